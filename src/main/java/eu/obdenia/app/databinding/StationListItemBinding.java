/*
 * Gives typed access to a clickable list row and its text. bind uses the root as the click target
 * and looks up the single text child, failing with the missing ID's name if it is absent.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class StationListItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not a separate child: bind stores the cast root here, so click and getRoot() return the same
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout click;

    @NonNull
    public final TextView text;

    private StationListItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout click, @NonNull TextView text) {
        this.rootView = rootView;
        this.click = click;
        this.text = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StationListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StationListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so parent only supplies layout params. It is added below only when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.station_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StationListItemBinding bind(@NonNull View rootView) {
        // Keeps the ID being looked up so a missing view can be reported by name.
        int id;
        missingId: {
            // The root carries this ID, so it is cast rather than searched for. It throws
            // ClassCastException before the text lookup if the root is not a ConstraintLayout.
            ConstraintLayout click = (ConstraintLayout) rootView;

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // The same view is passed as both rootView and click.
            return new StationListItemBinding((ConstraintLayout) rootView, click, text);
        }
        // Only reached when text is absent, so the message always names that single ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
