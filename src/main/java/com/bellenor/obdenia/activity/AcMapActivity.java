/*
 * Sets up a map screen whose content comes entirely from its layout, and defines the result object
 * handed back to the caller. AcMapActivityResult wraps one optional suggestion and uses the
 * ApiParcelable scheme. save writes that suggestion, and CREATOR rebuilds the object through the
 * package-private reading constructor, so the write and read sides must stay in step.
 */
package com.bellenor.obdenia.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bellenor.obdenia.api.ApiAutocomplete;
import com.bellenor.obdenia.lib.base.ApiBase.ApiCreator;
import com.bellenor.obdenia.lib.base.ApiBase.ApiParcelable;
import com.bellenor.obdenia.lib.base.ApiDataIO.ApiDataInput;
import com.bellenor.obdenia.lib.base.ApiDataIO.ApiDataOutput;

import eu.obdenia.app.R;

/**
 * Place choice on a map; answers (request 501 of AcActivityNew) with an {@link AcMapActivityResult}
 * through ActivityUtils.setResultParcelable.
 */
public class AcMapActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_map_activity);
    }

    public static class AcMapActivityResult extends ApiParcelable {
        public final ApiAutocomplete.ApiSuggestion suggestion;

        public AcMapActivityResult(ApiAutocomplete.ApiSuggestion suggestion) {
            this.suggestion = suggestion;
        }

        AcMapActivityResult(ApiDataInput in) {
            // This read must mirror the writeOptWithName call in save, because the suggestion is
            // the only field written and read.
            suggestion = in.readOptParcelableWithName();
        }

        @Override
        public void save(ApiDataOutput out, int flags) {
            out.writeOptWithName(suggestion, flags);
        }

        /**
         * CREATOR rebuilds instances by handing the ApiDataInput to the reading constructor;
         * newArray only allocates an empty array of the requested size.
         */
        public static final ApiCreator<AcMapActivityResult> CREATOR = new ApiCreator<AcMapActivityResult>() {
            @Override
            public AcMapActivityResult create(ApiDataInput in) {
                return new AcMapActivityResult(in);
            }

            @Override
            public AcMapActivityResult[] newArray(int size) {
                return new AcMapActivityResult[size];
            }
        };
    }
}
