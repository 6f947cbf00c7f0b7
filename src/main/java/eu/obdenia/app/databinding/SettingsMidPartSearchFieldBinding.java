/*
 * Gives typed access to a settings search block: a title and icon, two custom hint text fields, a
 * custom button and their surrounding layouts. inflate builds the block from its layout resource
 * and hands it to bind. bind is also called directly by SettingsMiddlePartLayoutBinding.bind with
 * the view found under its included-layout ID. bind checks eight child IDs in a fixed order and
 * constructs the holder only when all are found.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.activity.account.view.CommonBlueButton;
import com.bellenor.obdenia.activity.account.view.EditTextSpecialHint;

import eu.obdenia.app.R;

public final class SettingsMidPartSearchFieldBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is cast to ConstraintLayout only in the final constructor call, so a
     * root of another type fails after all eight lookups succeed.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout additionalDataLayer;

    /**
     * Custom view type; the lookup result is cast to it, so a plain EditText carrying this ID
     * throws ClassCastException instead of the missing-view error.
     */
    @NonNull
    public final EditTextSpecialHint line1EditText;

    @NonNull
    public final EditTextSpecialHint line2Search;

    /**
     * mainLayout and relativeLayout share a type but come from different IDs, so they are separate
     * views.
     */
    @NonNull
    public final RelativeLayout mainLayout;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final CommonBlueButton searchFieldButton;

    @NonNull
    public final ImageView searchImage;

    @NonNull
    public final TextView searchTitle;

    private SettingsMidPartSearchFieldBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout additionalDataLayer, @NonNull EditTextSpecialHint line1EditText,
            @NonNull EditTextSpecialHint line2Search, @NonNull RelativeLayout mainLayout,
            @NonNull RelativeLayout relativeLayout, @NonNull CommonBlueButton searchFieldButton,
            @NonNull ImageView searchImage, @NonNull TextView searchTitle) {
        this.rootView = rootView;
        this.additionalDataLayer = additionalDataLayer;
        this.line1EditText = line1EditText;
        this.line2Search = line2Search;
        this.mainLayout = mainLayout;
        this.relativeLayout = relativeLayout;
        this.searchFieldButton = searchFieldButton;
        this.searchImage = searchImage;
        this.searchTitle = searchTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsMidPartSearchFieldBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the block is inflated detached, and only the layout file decides its
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsMidPartSearchFieldBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so a non-null parent only shapes the layout params. The view is
        // added below only when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.settings_mid_part_search_field, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsMidPartSearchFieldBinding bind(@NonNull View rootView) {
        // Keeps the ID being looked up so a missing view can be reported by name.
        int id;
        // The first lookup that returns null leaves the block with id naming that view. For
        // example, if line_2_search and search_image are both absent, the message names
        // line_2_search because it is checked first.
        missingId: {
            id = R.id.additional_data_layer;
            LinearLayout additionalDataLayer = ViewBindings.findChildViewById(rootView, id);
            if (additionalDataLayer == null) {
                break missingId;
            }

            id = R.id.line_1_edit_text;
            EditTextSpecialHint line1EditText = ViewBindings.findChildViewById(rootView, id);
            if (line1EditText == null) {
                break missingId;
            }

            id = R.id.line_2_search;
            EditTextSpecialHint line2Search = ViewBindings.findChildViewById(rootView, id);
            if (line2Search == null) {
                break missingId;
            }

            id = R.id.main_layout;
            RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainLayout == null) {
                break missingId;
            }

            id = R.id.relativeLayout;
            RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout == null) {
                break missingId;
            }

            id = R.id.search_field_button;
            // Cast to CommonBlueButton happens here, so a different view class with this ID fails
            // with ClassCastException.
            CommonBlueButton searchFieldButton = ViewBindings.findChildViewById(rootView, id);
            if (searchFieldButton == null) {
                break missingId;
            }

            id = R.id.search_image;
            ImageView searchImage = ViewBindings.findChildViewById(rootView, id);
            if (searchImage == null) {
                break missingId;
            }

            id = R.id.search_title;
            TextView searchTitle = ViewBindings.findChildViewById(rootView, id);
            if (searchTitle == null) {
                break missingId;
            }

            return new SettingsMidPartSearchFieldBinding((ConstraintLayout) rootView,
                    additionalDataLayer, line1EditText, line2Search, mainLayout, relativeLayout,
                    searchFieldButton, searchImage, searchTitle);
        }
        // Converts the id kept from the failed step into its resource name so the
        // NullPointerException says which layout entry is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
