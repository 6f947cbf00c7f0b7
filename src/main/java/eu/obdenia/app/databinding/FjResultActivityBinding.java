/*
 * Binds the fj_result_activity layout, a FrameLayout holding a ListView, a loading view, two arrow
 * images, a CheckBox and three LinearLayouts for sorting controls. The inflate overloads create
 * the layout, attach it to a parent if asked, and pass it to bind. bind looks up the eight child
 * views in a fixed order and casts the root to FrameLayout. A child that is missing aborts binding
 * with a NullPointerException that names its ID.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.lib.view.LoadingView;

import eu.obdenia.app.R;

public final class FjResultActivityBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView dateArrow;

    @NonNull
    public final ListView list;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final ImageView priceArrow;

    @NonNull
    public final CheckBox sortByChange;

    @NonNull
    public final LinearLayout sortByPrice;

    @NonNull
    public final LinearLayout sortByTime;

    @NonNull
    public final LinearLayout sortingParams;

    private FjResultActivityBinding(@NonNull FrameLayout rootView, @NonNull ImageView dateArrow,
            @NonNull ListView list, @NonNull LoadingView loadingView, @NonNull ImageView priceArrow,
            @NonNull CheckBox sortByChange, @NonNull LinearLayout sortByPrice,
            @NonNull LinearLayout sortByTime, @NonNull LinearLayout sortingParams) {
        this.rootView = rootView;
        this.dateArrow = dateArrow;
        this.list = list;
        this.loadingView = loadingView;
        this.priceArrow = priceArrow;
        this.sortByChange = sortByChange;
        this.sortByPrice = sortByPrice;
        this.sortByTime = sortByTime;
        this.sortingParams = sortingParams;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FjResultActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FjResultActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent is used only for layout parameters here. Attaching is done separately, so
        // one path serves both cases. If attachToParent is true and parent is null, addView
        // throws.
        View root = inflater.inflate(R.layout.fj_result_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FjResultActivityBinding bind(@NonNull View rootView) {
        int id;
        // Each id assignment comes before its lookup, so a break leaves id holding the missing
        // view's ID, which is reported after the block.
        missingId: {
            id = R.id.dateArrow;
            ImageView dateArrow = ViewBindings.findChildViewById(rootView, id);
            if (dateArrow == null) {
                break missingId;
            }

            // This lookup uses the platform ID android.R.id.list rather than an app ID. The layout
            // must give its ListView that framework ID for binding to succeed, and a failure here
            // reports a name in the android package.
            id = android.R.id.list;
            ListView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.loading_view;
            LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.priceArrow;
            ImageView priceArrow = ViewBindings.findChildViewById(rootView, id);
            if (priceArrow == null) {
                break missingId;
            }

            id = R.id.sort_by_change;
            CheckBox sortByChange = ViewBindings.findChildViewById(rootView, id);
            if (sortByChange == null) {
                break missingId;
            }

            id = R.id.sort_by_price;
            LinearLayout sortByPrice = ViewBindings.findChildViewById(rootView, id);
            if (sortByPrice == null) {
                break missingId;
            }

            id = R.id.sort_by_time;
            LinearLayout sortByTime = ViewBindings.findChildViewById(rootView, id);
            if (sortByTime == null) {
                break missingId;
            }

            id = R.id.sorting_params;
            LinearLayout sortingParams = ViewBindings.findChildViewById(rootView, id);
            if (sortingParams == null) {
                break missingId;
            }

            // The FrameLayout cast happens only after all eight children are found. A root of the
            // wrong type therefore shows up as a ClassCastException, not as a missing-ID error.
            return new FjResultActivityBinding((FrameLayout) rootView, dateArrow, list, loadingView,
                    priceArrow, sortByChange, sortByPrice, sortByTime, sortingParams);
        }
        // Reached only through a break. For example, if sort_by_time was the first view absent,
        // the message ends with id/sort_by_time.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
