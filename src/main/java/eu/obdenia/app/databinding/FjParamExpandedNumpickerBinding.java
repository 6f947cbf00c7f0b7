/*
 * Wraps the views of the fj_param_expanded_numpicker layout in a holder that exposes a caption
 * TextView and a value TextView. inflate adds the layout's views directly into a required parent
 * and then calls bind on that parent, so the holder's root is the parent itself rather than a
 * separate inflated view.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class FjParamExpandedNumpickerBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView txtCaption;

    @NonNull
    public final TextView txtValue;

    private FjParamExpandedNumpickerBinding(@NonNull View rootView,
            @NonNull TextView txtCaption, @NonNull TextView txtValue) {
        this.rootView = rootView;
        this.txtCaption = txtCaption;
        this.txtValue = txtValue;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FjParamExpandedNumpickerBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent fails here with an exception naming "parent", before the two-argument
        // inflate, which needs a parent to attach the views to, is ever called.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate with a non-null parent attaches the inflated views to parent.
        // Its return value is not used, because bind searches beneath parent.
        inflater.inflate(R.layout.fj_param_expanded_numpicker, parent);
        return bind(parent);
    }

    @NonNull
    public static FjParamExpandedNumpickerBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so when a break leaves the block, id holds the ID of the
        // first view that was not found. Reaching the return means both views were present.
        missingId: {
            id = R.id.txt_caption;
            TextView txtCaption = ViewBindings.findChildViewById(rootView, id);
            if (txtCaption == null) {
                break missingId;
            }

            id = R.id.txt_value;
            TextView txtValue = ViewBindings.findChildViewById(rootView, id);
            if (txtValue == null) {
                break missingId;
            }

            return new FjParamExpandedNumpickerBinding(rootView, txtCaption, txtValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
