/*
 * Binds the fj_result_order layout, a LinearLayout containing three TextViews: a bonus text, an
 * online label and a price. bind finds each one by ID in order and fails fast on the first one
 * absent, reporting its resource name. The inflate overloads pass bind the freshly inflated root.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class FjResultOrderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView bonusTextView;

    @NonNull
    public final TextView online;

    @NonNull
    public final TextView txtPrice;

    /**
     * Private; bind is the only place that builds an instance, and it does so after all three
     * views are found.
     */
    private FjResultOrderBinding(@NonNull LinearLayout rootView,
            @NonNull TextView bonusTextView, @NonNull TextView online, @NonNull TextView txtPrice) {
        this.rootView = rootView;
        this.bonusTextView = bonusTextView;
        this.online = online;
        this.txtPrice = txtPrice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FjResultOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FjResultOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding the view afterwards keeps the parent's layout
        // parameters on the root in both cases. When attachToParent is true, parent must not be
        // null.
        View root = inflater.inflate(R.layout.fj_result_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FjResultOrderBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each search, so a break exits with the ID of the first missing
        // TextView, which is turned into a resource name for the exception below.
        missingId: {
            id = R.id.bonusTextView;
            TextView bonusTextView = ViewBindings.findChildViewById(rootView, id);
            if (bonusTextView == null) {
                break missingId;
            }

            id = R.id.online;
            TextView online = ViewBindings.findChildViewById(rootView, id);
            if (online == null) {
                break missingId;
            }

            id = R.id.txt_price;
            TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
            if (txtPrice == null) {
                break missingId;
            }

            // The LinearLayout cast comes last, so a root of another type throws
            // ClassCastException only once all three children exist.
            return new FjResultOrderBinding((LinearLayout) rootView, bonusTextView, online,
                    txtPrice);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
