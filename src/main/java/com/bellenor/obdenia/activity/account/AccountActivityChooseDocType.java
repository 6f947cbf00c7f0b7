/*
 * Lists the document types from AccountActivityInsideOffice.documentsEnum as a full-screen text
 * list, keyed by each type's numeric id turned into a string. The tapped row's id goes back as
 * text in the launching intent. For example, a type whose id is 3 is returned as "3".
 */
package com.bellenor.obdenia.activity.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;

import com.bellenor.obdenia.activity.settings.SettingsActivityBaseClass;
import com.bellenor.obdenia.api.ApiEnums;

import eu.obdenia.app.R;

/**
 * Document type list (AccountActivityInsideOffice.documentsEnum); the picked type id is returned
 * under CHOOSE_DOC_TYPE_RESULT_ID, with the field id it was opened for.
 */
public class AccountActivityChooseDocType extends SettingsActivityBaseClass {

    public static final String CHOOSE_DOC_TYPE_RESULT_ID = "CHOOSE_DOC_TYPE_RESULT_ID";

    public static Intent createIntent(Context context) {
        return new Intent(context, AccountActivityChooseDocType.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        listForWholeScreen = true;
        super.onCreate(savedInstanceState);
        setActivityTitle(getString(R.string.order_doc_type));
        for (ApiEnums.ApiDocType docType : AccountActivityInsideOffice.documentsEnum) {
            // Ids are stored as strings because the list and listViewButtonClick work with String
            // tags. Each row's text comes from its type's string resource.
            String id = String.valueOf(docType.getId());
            idArray.add(id);
            textDictionary.put(id, SpannableString.valueOf(getString(docType.getTextRes())));
        }
        filteredIdArray = new java.util.ArrayList<>(idArray);
        toUseTextInsteadImage = true;
        setArrayAdapter();
        setListViewOrSearchTitle("");
    }

    @Override
    public void listViewButtonClick(String tag, int elementPressed) {
        // Returning the launching intent sends its field id extra back together with the chosen
        // id.
        Intent intent = getIntent();
        intent.putExtra(CHOOSE_DOC_TYPE_RESULT_ID, tag);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
