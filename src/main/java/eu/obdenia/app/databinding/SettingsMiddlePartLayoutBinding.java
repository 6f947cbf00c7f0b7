/*
 * Gives typed access to the middle settings section: a list, two checkable tabs with their button
 * row, and two included sub-layouts. The included layouts are exposed as nested binding objects
 * rather than plain views. bind takes the root first, then finds each child in a fixed order. For
 * each include, bind finds its top view and at once binds it with that sub-layout's own binding,
 * so an absent inner view stops binding right there. Any absent ID raises a NullPointerException
 * naming it.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.activity.search.CustomRecyclerView;
import com.bellenor.obdenia.common.CheckableTextView;

import eu.obdenia.app.R;

public final class SettingsMiddlePartLayoutBinding implements ViewBinding {
    /**
     * Returned by getRoot; the same object bind stores in contentLayoutLayer1.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout contentLayoutLayer1;

    /**
     * Nested holder for the included divider layout; its views are reached through this object
     * rather than through fields here.
     */
    @NonNull
    public final HorizontalDividerGrayListViewBinding searchSettingsFieldHorizontalDivider;

    @NonNull
    public final CustomRecyclerView settingsListView;

    /**
     * Nested SettingsMidPartSearchFieldBinding, built from the view found under
     * settings_search_mid_part_layout, giving access to the search block's eight views.
     */
    @NonNull
    public final SettingsMidPartSearchFieldBinding settingsSearchMidPartLayout;

    @NonNull
    public final CheckableTextView tvArchive;

    @NonNull
    public final CheckableTextView tvCurrent;

    @NonNull
    public final LinearLayout vButtons;

    private SettingsMiddlePartLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout contentLayoutLayer1,
            @NonNull HorizontalDividerGrayListViewBinding searchSettingsFieldHorizontalDivider,
            @NonNull CustomRecyclerView settingsListView,
            @NonNull SettingsMidPartSearchFieldBinding settingsSearchMidPartLayout,
            @NonNull CheckableTextView tvArchive, @NonNull CheckableTextView tvCurrent,
            @NonNull LinearLayout vButtons) {
        this.rootView = rootView;
        this.contentLayoutLayer1 = contentLayoutLayer1;
        this.searchSettingsFieldHorizontalDivider = searchSettingsFieldHorizontalDivider;
        this.settingsListView = settingsListView;
        this.settingsSearchMidPartLayout = settingsSearchMidPartLayout;
        this.tvArchive = tvArchive;
        this.tvCurrent = tvCurrent;
        this.vButtons = vButtons;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsMiddlePartLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent given, so the section is inflated detached with layout params from the layout
        // file alone.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsMiddlePartLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false only builds matching layout params. The addView
        // below runs only when attachToParent is true and then needs a non-null parent.
        View root = inflater.inflate(R.layout.settings_middle_part_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsMiddlePartLayoutBinding bind(@NonNull View rootView) {
        // Keeps the ID being looked up so a missing view can be reported by name.
        int id;
        missingId: {
            // The root carries this ID itself, so it is cast rather than looked up. This happens
            // before any search, so a non-LinearLayout root throws ClassCastException at once.
            LinearLayout contentLayoutLayer1 = (LinearLayout) rootView;

            id = R.id.search_settings_field_horizontal_divider;
            View searchSettingsFieldHorizontalDivider = ViewBindings.findChildViewById(rootView, id);
            if (searchSettingsFieldHorizontalDivider == null) {
                break missingId;
            }
            // The nested bind runs immediately. Any exception it throws propagates out of this
            // method and names an ID from the divider layout, and IDs later in this method are
            // never checked.
            HorizontalDividerGrayListViewBinding searchSettingsFieldHorizontalDividerBinding = HorizontalDividerGrayListViewBinding.bind(searchSettingsFieldHorizontalDivider);

            id = R.id.settings_list_view;
            CustomRecyclerView settingsListView = ViewBindings.findChildViewById(rootView, id);
            if (settingsListView == null) {
                break missingId;
            }

            id = R.id.settings_search_mid_part_layout;
            View settingsSearchMidPartLayout = ViewBindings.findChildViewById(rootView, id);
            if (settingsSearchMidPartLayout == null) {
                break missingId;
            }
            // SettingsMidPartSearchFieldBinding.bind needs all eight of its views and a
            // ConstraintLayout root. If one is absent, its NullPointerException names an ID inside
            // the search layout, not settings_search_mid_part_layout.
            SettingsMidPartSearchFieldBinding settingsSearchMidPartLayoutBinding = SettingsMidPartSearchFieldBinding.bind(settingsSearchMidPartLayout);

            id = R.id.tvArchive;
            CheckableTextView tvArchive = ViewBindings.findChildViewById(rootView, id);
            if (tvArchive == null) {
                break missingId;
            }

            id = R.id.tvCurrent;
            CheckableTextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrent == null) {
                break missingId;
            }

            id = R.id.vButtons;
            LinearLayout vButtons = ViewBindings.findChildViewById(rootView, id);
            if (vButtons == null) {
                break missingId;
            }

            // rootView and contentLayoutLayer1 are passed the same view, so the two fields always
            // refer to one LinearLayout.
            return new SettingsMiddlePartLayoutBinding((LinearLayout) rootView, contentLayoutLayer1,
                    searchSettingsFieldHorizontalDividerBinding, settingsListView,
                    settingsSearchMidPartLayoutBinding, tvArchive, tvCurrent, vButtons);
        }
        // Only a break from a direct lookup here reaches this line; failures inside the nested
        // binds have already thrown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
