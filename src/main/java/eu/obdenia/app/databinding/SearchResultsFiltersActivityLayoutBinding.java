/*
 * Holds direct references to every view of the search filters screen, so callers read fields
 * instead of repeating findViewById. Both inflate overloads build the layout and hand its root to
 * bind. bind looks up each required child by id in a fixed order, wraps the included range bar,
 * checkbox and divider sub-layouts in their own binding objects, and passes everything to the
 * private constructor. A missing child stops bind with a NullPointerException naming that id, so
 * an instance is only built after every one of the 28 lookups found its view.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

/**
 * Instances come only from bind through the private constructor, so every public field is assigned
 * once, never reassigned, and read directly by callers.
 */
public final class SearchResultsFiltersActivityLayoutBinding implements ViewBinding {
    /**
     * Outer LinearLayout of the layout, exposed through getRoot; bind casts the passed view to
     * this type only after all child lookups have succeeded.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout layer1Line1Layout;

    /**
     * Holds the binding of the included range bar rather than the raw view: bind finds the
     * include's root by id and passes it to RangeBarLayoutBinding.bind, and the other two line
     * rangebars follow the same pattern.
     */
    @NonNull
    public final RangeBarLayoutBinding layer1Line1LayoutRangebar;

    @NonNull
    public final TextView layer1Line1LayoutTitle;

    @NonNull
    public final RelativeLayout layer1Line2Layout;

    @NonNull
    public final RangeBarLayoutBinding layer1Line2LayoutRangebar;

    @NonNull
    public final TextView layer1Line2LayoutTitle;

    @NonNull
    public final RelativeLayout layer1Line3Layout;

    @NonNull
    public final RangeBarLayoutBinding layer1Line3LayoutRangebar;

    @NonNull
    public final TextView layer1Line3LayoutTitle;

    @NonNull
    public final LinearLayout layer25Layout;

    /**
     * Checkbox rows are stored as CheckboxCustomBlueWithTextBinding objects built from the view
     * found under each row's id; the layer25, layer2 and layer3 rows all follow this pattern.
     */
    @NonNull
    public final CheckboxCustomBlueWithTextBinding layer25LayoutLine1;

    @NonNull
    public final CheckboxCustomBlueWithTextBinding layer25LayoutLine2;

    @NonNull
    public final LinearLayout layer2Layout;

    @NonNull
    public final CheckboxCustomBlueWithTextBinding layer2LayoutLine1;

    @NonNull
    public final CheckboxCustomBlueWithTextBinding layer2LayoutLine2;

    @NonNull
    public final LinearLayout layer3Layout;

    @NonNull
    public final CheckboxCustomBlueWithTextBinding layer3LayoutLine1;

    @NonNull
    public final CheckboxCustomBlueWithTextBinding layer3LayoutLine2;

    @NonNull
    public final CheckboxCustomBlueWithTextBinding layer3LayoutLine3;

    /**
     * layer4Layout and layer5Layout are plain LinearLayouts with no nested binding, so callers
     * reach their contents through the container itself.
     */
    @NonNull
    public final LinearLayout layer4Layout;

    @NonNull
    public final LinearLayout layer5Layout;

    /**
     * Binding of the included divider layout, built from the view found under the
     * top_layer_divider id.
     */
    @NonNull
    public final HorizontalDividerGrayListViewBinding topLayerDivider;

    @NonNull
    public final TextView topLayerLayoutArrival;

    @NonNull
    public final TextView topLayerLayoutArrivalBtn;

    @NonNull
    public final TextView topLayerLayoutDeparture;

    @NonNull
    public final TextView topLayerLayoutDepartureBtn;

    @NonNull
    public final TextView topLayerLayoutTitle;

    @NonNull
    public final RelativeLayout topLayerMedium;

    /**
     * Only stores its arguments. bind is the single caller and passes them in field order, so
     * adding a view means changing the field, this parameter list, the assignment and the call in
     * bind together.
     */
    private SearchResultsFiltersActivityLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout layer1Line1Layout,
            @NonNull RangeBarLayoutBinding layer1Line1LayoutRangebar,
            @NonNull TextView layer1Line1LayoutTitle,
            @NonNull RelativeLayout layer1Line2Layout,
            @NonNull RangeBarLayoutBinding layer1Line2LayoutRangebar,
            @NonNull TextView layer1Line2LayoutTitle,
            @NonNull RelativeLayout layer1Line3Layout,
            @NonNull RangeBarLayoutBinding layer1Line3LayoutRangebar,
            @NonNull TextView layer1Line3LayoutTitle, @NonNull LinearLayout layer25Layout,
            @NonNull CheckboxCustomBlueWithTextBinding layer25LayoutLine1,
            @NonNull CheckboxCustomBlueWithTextBinding layer25LayoutLine2,
            @NonNull LinearLayout layer2Layout,
            @NonNull CheckboxCustomBlueWithTextBinding layer2LayoutLine1,
            @NonNull CheckboxCustomBlueWithTextBinding layer2LayoutLine2,
            @NonNull LinearLayout layer3Layout,
            @NonNull CheckboxCustomBlueWithTextBinding layer3LayoutLine1,
            @NonNull CheckboxCustomBlueWithTextBinding layer3LayoutLine2,
            @NonNull CheckboxCustomBlueWithTextBinding layer3LayoutLine3,
            @NonNull LinearLayout layer4Layout, @NonNull LinearLayout layer5Layout,
            @NonNull HorizontalDividerGrayListViewBinding topLayerDivider,
            @NonNull TextView topLayerLayoutArrival, @NonNull TextView topLayerLayoutArrivalBtn,
            @NonNull TextView topLayerLayoutDeparture,
            @NonNull TextView topLayerLayoutDepartureBtn, @NonNull TextView topLayerLayoutTitle,
            @NonNull RelativeLayout topLayerMedium) {
        this.rootView = rootView;
        this.layer1Line1Layout = layer1Line1Layout;
        this.layer1Line1LayoutRangebar = layer1Line1LayoutRangebar;
        this.layer1Line1LayoutTitle = layer1Line1LayoutTitle;
        this.layer1Line2Layout = layer1Line2Layout;
        this.layer1Line2LayoutRangebar = layer1Line2LayoutRangebar;
        this.layer1Line2LayoutTitle = layer1Line2LayoutTitle;
        this.layer1Line3Layout = layer1Line3Layout;
        this.layer1Line3LayoutRangebar = layer1Line3LayoutRangebar;
        this.layer1Line3LayoutTitle = layer1Line3LayoutTitle;
        this.layer25Layout = layer25Layout;
        this.layer25LayoutLine1 = layer25LayoutLine1;
        this.layer25LayoutLine2 = layer25LayoutLine2;
        this.layer2Layout = layer2Layout;
        this.layer2LayoutLine1 = layer2LayoutLine1;
        this.layer2LayoutLine2 = layer2LayoutLine2;
        this.layer3Layout = layer3Layout;
        this.layer3LayoutLine1 = layer3LayoutLine1;
        this.layer3LayoutLine2 = layer3LayoutLine2;
        this.layer3LayoutLine3 = layer3LayoutLine3;
        this.layer4Layout = layer4Layout;
        this.layer5Layout = layer5Layout;
        this.topLayerDivider = topLayerDivider;
        this.topLayerLayoutArrival = topLayerLayoutArrival;
        this.topLayerLayoutArrivalBtn = topLayerLayoutArrivalBtn;
        this.topLayerLayoutDeparture = topLayerLayoutDeparture;
        this.topLayerLayoutDepartureBtn = topLayerLayoutDepartureBtn;
        this.topLayerLayoutTitle = topLayerLayoutTitle;
        this.topLayerMedium = topLayerMedium;
    }

    /**
     * Returns the same LinearLayout that was passed to bind, which is the object callers attach to
     * a window or parent.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchResultsFiltersActivityLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // container and the caller must attach it, for example through setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchResultsFiltersActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. When a parent is given, LayoutInflater only
        // uses it to create layout params for the root. With attach set to true, inflate would
        // return the parent instead of the layout root, and bind needs the layout root.
        View root = inflater.inflate(R.layout.search_results_filters_activity_layout, parent, false);
        // attachToParent true requires a non-null parent; with a null parent the addView call
        // below throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // A layout that lacks any required child fails here with the NullPointerException thrown
        // by bind.
        return bind(root);
    }

    /**
     * Also works on a view that already holds this layout but was inflated elsewhere. Lookups stop
     * at the first view that is absent, so when several are missing only the earliest in this
     * order is reported.
     */
    @NonNull
    public static SearchResultsFiltersActivityLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // id is assigned before each search so that, if the search returns null, the break
            // leaves it naming that exact view for the message built after the block.
            id = R.id.layer_1_line_1_layout;
            // findChildViewById searches below rootView, not rootView itself. Its result is cast
            // to the declared type, so a view with this id but another class fails with
            // ClassCastException instead of the missing-view message.
            RelativeLayout layer1Line1Layout = ViewBindings.findChildViewById(rootView, id);
            if (layer1Line1Layout == null) {
                break missingId;
            }

            id = R.id.layer_1_line_1_layout_rangebar;
            // Found as a plain View because it is the root of an included layout; it is wrapped by
            // RangeBarLayoutBinding.bind only after the null check.
            View layer1Line1LayoutRangebar = ViewBindings.findChildViewById(rootView, id);
            if (layer1Line1LayoutRangebar == null) {
                break missingId;
            }
            // An exception from the nested bind leaves this method directly, without passing
            // through the missing-id message below, and the remaining ids are not checked.
            RangeBarLayoutBinding binding_layer1Line1LayoutRangebar = RangeBarLayoutBinding.bind(layer1Line1LayoutRangebar);

            id = R.id.layer_1_line_1_layout_title;
            TextView layer1Line1LayoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layer1Line1LayoutTitle == null) {
                break missingId;
            }

            id = R.id.layer_1_line_2_layout;
            RelativeLayout layer1Line2Layout = ViewBindings.findChildViewById(rootView, id);
            if (layer1Line2Layout == null) {
                break missingId;
            }

            id = R.id.layer_1_line_2_layout_rangebar;
            View layer1Line2LayoutRangebar = ViewBindings.findChildViewById(rootView, id);
            if (layer1Line2LayoutRangebar == null) {
                break missingId;
            }
            RangeBarLayoutBinding binding_layer1Line2LayoutRangebar = RangeBarLayoutBinding.bind(layer1Line2LayoutRangebar);

            id = R.id.layer_1_line_2_layout_title;
            TextView layer1Line2LayoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layer1Line2LayoutTitle == null) {
                break missingId;
            }

            id = R.id.layer_1_line_3_layout;
            RelativeLayout layer1Line3Layout = ViewBindings.findChildViewById(rootView, id);
            if (layer1Line3Layout == null) {
                break missingId;
            }

            id = R.id.layer_1_line_3_layout_rangebar;
            View layer1Line3LayoutRangebar = ViewBindings.findChildViewById(rootView, id);
            if (layer1Line3LayoutRangebar == null) {
                break missingId;
            }
            RangeBarLayoutBinding binding_layer1Line3LayoutRangebar = RangeBarLayoutBinding.bind(layer1Line3LayoutRangebar);

            id = R.id.layer_1_line_3_layout_title;
            TextView layer1Line3LayoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layer1Line3LayoutTitle == null) {
                break missingId;
            }

            id = R.id.layer_2_5_layout;
            LinearLayout layer25Layout = ViewBindings.findChildViewById(rootView, id);
            if (layer25Layout == null) {
                break missingId;
            }

            id = R.id.layer_2_5_layout_line_1;
            // Checkbox rows use the same two steps: a null check on the raw view, then
            // CheckboxCustomBlueWithTextBinding.bind on it.
            View layer25LayoutLine1 = ViewBindings.findChildViewById(rootView, id);
            if (layer25LayoutLine1 == null) {
                break missingId;
            }
            CheckboxCustomBlueWithTextBinding binding_layer25LayoutLine1 = CheckboxCustomBlueWithTextBinding.bind(layer25LayoutLine1);

            id = R.id.layer_2_5_layout_line_2;
            View layer25LayoutLine2 = ViewBindings.findChildViewById(rootView, id);
            if (layer25LayoutLine2 == null) {
                break missingId;
            }
            CheckboxCustomBlueWithTextBinding binding_layer25LayoutLine2 = CheckboxCustomBlueWithTextBinding.bind(layer25LayoutLine2);

            id = R.id.layer_2_layout;
            LinearLayout layer2Layout = ViewBindings.findChildViewById(rootView, id);
            if (layer2Layout == null) {
                break missingId;
            }

            id = R.id.layer_2_layout_line_1;
            View layer2LayoutLine1 = ViewBindings.findChildViewById(rootView, id);
            if (layer2LayoutLine1 == null) {
                break missingId;
            }
            CheckboxCustomBlueWithTextBinding binding_layer2LayoutLine1 = CheckboxCustomBlueWithTextBinding.bind(layer2LayoutLine1);

            id = R.id.layer_2_layout_line_2;
            View layer2LayoutLine2 = ViewBindings.findChildViewById(rootView, id);
            if (layer2LayoutLine2 == null) {
                break missingId;
            }
            CheckboxCustomBlueWithTextBinding binding_layer2LayoutLine2 = CheckboxCustomBlueWithTextBinding.bind(layer2LayoutLine2);

            id = R.id.layer_3_layout;
            LinearLayout layer3Layout = ViewBindings.findChildViewById(rootView, id);
            if (layer3Layout == null) {
                break missingId;
            }

            id = R.id.layer_3_layout_line_1;
            View layer3LayoutLine1 = ViewBindings.findChildViewById(rootView, id);
            if (layer3LayoutLine1 == null) {
                break missingId;
            }
            CheckboxCustomBlueWithTextBinding binding_layer3LayoutLine1 = CheckboxCustomBlueWithTextBinding.bind(layer3LayoutLine1);

            id = R.id.layer_3_layout_line_2;
            View layer3LayoutLine2 = ViewBindings.findChildViewById(rootView, id);
            if (layer3LayoutLine2 == null) {
                break missingId;
            }
            CheckboxCustomBlueWithTextBinding binding_layer3LayoutLine2 = CheckboxCustomBlueWithTextBinding.bind(layer3LayoutLine2);

            id = R.id.layer_3_layout_line_3;
            View layer3LayoutLine3 = ViewBindings.findChildViewById(rootView, id);
            if (layer3LayoutLine3 == null) {
                break missingId;
            }
            CheckboxCustomBlueWithTextBinding binding_layer3LayoutLine3 = CheckboxCustomBlueWithTextBinding.bind(layer3LayoutLine3);

            id = R.id.layer_4_layout;
            LinearLayout layer4Layout = ViewBindings.findChildViewById(rootView, id);
            if (layer4Layout == null) {
                break missingId;
            }

            id = R.id.layer_5_layout;
            LinearLayout layer5Layout = ViewBindings.findChildViewById(rootView, id);
            if (layer5Layout == null) {
                break missingId;
            }

            id = R.id.top_layer_divider;
            // The divider is looked up as a plain View and wrapped afterwards, like the other
            // included layouts.
            View topLayerDivider = ViewBindings.findChildViewById(rootView, id);
            if (topLayerDivider == null) {
                break missingId;
            }
            HorizontalDividerGrayListViewBinding binding_topLayerDivider = HorizontalDividerGrayListViewBinding.bind(topLayerDivider);

            id = R.id.top_layer_layout_arrival;
            TextView topLayerLayoutArrival = ViewBindings.findChildViewById(rootView, id);
            if (topLayerLayoutArrival == null) {
                break missingId;
            }

            id = R.id.top_layer_layout_arrival_btn;
            TextView topLayerLayoutArrivalBtn = ViewBindings.findChildViewById(rootView, id);
            if (topLayerLayoutArrivalBtn == null) {
                break missingId;
            }

            id = R.id.top_layer_layout_departure;
            TextView topLayerLayoutDeparture = ViewBindings.findChildViewById(rootView, id);
            if (topLayerLayoutDeparture == null) {
                break missingId;
            }

            id = R.id.top_layer_layout_departure_btn;
            TextView topLayerLayoutDepartureBtn = ViewBindings.findChildViewById(rootView, id);
            if (topLayerLayoutDepartureBtn == null) {
                break missingId;
            }

            id = R.id.top_layer_layout_title;
            TextView topLayerLayoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (topLayerLayoutTitle == null) {
                break missingId;
            }

            id = R.id.top_layer_medium;
            // Last lookup. Reaching the return below means every lookup in the block found a
            // non-null view.
            RelativeLayout topLayerMedium = ViewBindings.findChildViewById(rootView, id);
            if (topLayerMedium == null) {
                break missingId;
            }

            // The cast of rootView to LinearLayout comes last, so a root of another type fails
            // with ClassCastException only after all children were found. Arguments follow the
            // constructor's parameter order.
            return new SearchResultsFiltersActivityLayoutBinding((LinearLayout) rootView,
                    layer1Line1Layout, binding_layer1Line1LayoutRangebar, layer1Line1LayoutTitle,
                    layer1Line2Layout, binding_layer1Line2LayoutRangebar, layer1Line2LayoutTitle,
                    layer1Line3Layout, binding_layer1Line3LayoutRangebar, layer1Line3LayoutTitle,
                    layer25Layout, binding_layer25LayoutLine1, binding_layer25LayoutLine2,
                    layer2Layout, binding_layer2LayoutLine1, binding_layer2LayoutLine2,
                    layer3Layout, binding_layer3LayoutLine1, binding_layer3LayoutLine2,
                    binding_layer3LayoutLine3, layer4Layout, layer5Layout,
                    binding_topLayerDivider, topLayerLayoutArrival, topLayerLayoutArrivalBtn,
                    topLayerLayoutDeparture, topLayerLayoutDepartureBtn, topLayerLayoutTitle,
                    topLayerMedium);
        }
        // getResourceName gives the full package:type/entry name of the id whose lookup failed, so
        // the message points at the exact view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
