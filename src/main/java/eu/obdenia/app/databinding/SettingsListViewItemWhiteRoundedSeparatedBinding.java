/*
 * Gives typed access to the views of one settings list row so callers can set its icon, texts and
 * divider without looking each one up. The inflate methods build the row from its layout resource
 * and pass it to bind. bind finds each child by ID in a fixed order and builds the holder only
 * when every one is present. Otherwise it throws, naming the first missing ID. All fields are
 * final and set once in the private constructor, so a holder always points into the single tree it
 * was bound to.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class SettingsListViewItemWhiteRoundedSeparatedBinding implements ViewBinding {
    /**
     * Top view of the row, returned by getRoot; it is the same object that bind also stores in
     * mainItemLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView additionalRightIconImage;

    @NonNull
    public final TextView itemText;

    @NonNull
    public final TextView listItemAdditionalInfo;

    @NonNull
    public final ImageView listItemImage;

    @NonNull
    public final TextView listItemTextInsteadImage;

    /**
     * Not searched for: bind assigns the cast root here, so this field and getRoot() always return
     * the same RelativeLayout.
     */
    @NonNull
    public final RelativeLayout mainItemLayout;

    @NonNull
    public final View searchSettingsFieldHorizontalDivider;

    private SettingsListViewItemWhiteRoundedSeparatedBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView additionalRightIconImage, @NonNull TextView itemText,
            @NonNull TextView listItemAdditionalInfo, @NonNull ImageView listItemImage,
            @NonNull TextView listItemTextInsteadImage, @NonNull RelativeLayout mainItemLayout,
            @NonNull View searchSettingsFieldHorizontalDivider) {
        this.rootView = rootView;
        this.additionalRightIconImage = additionalRightIconImage;
        this.itemText = itemText;
        this.listItemAdditionalInfo = listItemAdditionalInfo;
        this.listItemImage = listItemImage;
        this.listItemTextInsteadImage = listItemTextInsteadImage;
        this.mainItemLayout = mainItemLayout;
        this.searchSettingsFieldHorizontalDivider = searchSettingsFieldHorizontalDivider;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsListViewItemWhiteRoundedSeparatedBinding inflate(
            @NonNull LayoutInflater inflater) {
        // No parent is given, so the row stays detached and its layout params come only from the
        // layout file.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsListViewItemWhiteRoundedSeparatedBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false so the inflater can build layout params
        // suited to it without adding the view yet. Adding happens below only on request, and then
        // parent must be non-null or addView fails.
        View root = inflater.inflate(R.layout.settings_list_view_item_white_rounded_separated, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsListViewItemWhiteRoundedSeparatedBinding bind(@NonNull View rootView) {
        // Keeps the ID being looked up so a missing view can be reported by name.
        int id;
        // Each step sets id before searching, and the first null result breaks out with id still
        // holding that ID. If two views are missing, only the one checked first in this order is
        // reported.
        missingId: {
            id = R.id.additional_right_icon_image;
            // findChildViewById searches the root's descendants. A view with this ID but another
            // class fails the assignment's cast with ClassCastException, not the missing-view
            // NullPointerException.
            ImageView additionalRightIconImage = ViewBindings.findChildViewById(rootView, id);
            if (additionalRightIconImage == null) {
                break missingId;
            }

            id = R.id.item_text;
            TextView itemText = ViewBindings.findChildViewById(rootView, id);
            if (itemText == null) {
                break missingId;
            }

            id = R.id.list_item_additional_info;
            TextView listItemAdditionalInfo = ViewBindings.findChildViewById(rootView, id);
            if (listItemAdditionalInfo == null) {
                break missingId;
            }

            id = R.id.list_item_image;
            ImageView listItemImage = ViewBindings.findChildViewById(rootView, id);
            if (listItemImage == null) {
                break missingId;
            }

            id = R.id.list_item_text_instead_image;
            TextView listItemTextInsteadImage = ViewBindings.findChildViewById(rootView, id);
            if (listItemTextInsteadImage == null) {
                break missingId;
            }

            // The root itself is this view, so it is taken by cast rather than by lookup. A root
            // that is not a RelativeLayout throws ClassCastException here, after five lookups have
            // already succeeded.
            RelativeLayout mainItemLayout = (RelativeLayout) rootView;

            id = R.id.search_settings_field_horizontal_divider;
            View searchSettingsFieldHorizontalDivider = ViewBindings.findChildViewById(rootView, id);
            if (searchSettingsFieldHorizontalDivider == null) {
                break missingId;
            }

            return new SettingsListViewItemWhiteRoundedSeparatedBinding((RelativeLayout) rootView,
                    additionalRightIconImage, itemText, listItemAdditionalInfo, listItemImage,
                    listItemTextInsteadImage, mainItemLayout, searchSettingsFieldHorizontalDivider);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // "package:type/entry" name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
