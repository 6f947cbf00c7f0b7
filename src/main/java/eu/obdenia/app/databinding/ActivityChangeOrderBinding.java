/*
 * Holds typed references to the activity_change_order layout: a ConstraintLayout root, a
 * FragmentContainerView, and two views of the project types NavigationBarSpace and StatusBarSpace.
 * inflate creates the root and passes it to bind. bind looks up three children by id and fills the
 * fourth field with the root itself.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.common.NavigationBarSpace;
import com.bellenor.obdenia.common.StatusBarSpace;

import eu.obdenia.app.R;

/**
 * A view binding with a root view of type {@link ConstraintLayout} for the layout resource
 * {@code R.layout.activity_change_order}.
 *
 * Instances of this class can be obtained with the inflation or binding methods
 * generated for this layout resource.
 */
@SuppressWarnings("ALL")
public final class ActivityChangeOrderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FragmentContainerView navHostFragment;

    /**
     * Refers to the same object as rootView, but it is exposed as a public field rather than
     * through getRoot.
     */
    @NonNull
    public final ConstraintLayout vContainer;

    @NonNull
    public final NavigationBarSpace vNavigationBar;

    @NonNull
    public final StatusBarSpace vStatusBar;

    private ActivityChangeOrderBinding(@NonNull ConstraintLayout rootView,
        @NonNull FragmentContainerView navHostFragment, @NonNull ConstraintLayout vContainer,
        @NonNull NavigationBarSpace vNavigationBar, @NonNull StatusBarSpace vStatusBar) {
        this.rootView = rootView;
        this.navHostFragment = navHostFragment;
        this.vContainer = vContainer;
        this.vNavigationBar = vNavigationBar;
        this.vStatusBar = vStatusBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChangeOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChangeOrderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so the inflater returns the layout root; if attachToParent is true and
        // parent is null, the next step fails at addView with NullPointerException.
        View root = inflater.inflate(R.layout.activity_change_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChangeOrderBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Breaking out skips the return, so the throw after this block is reached only by a failed
        // lookup.
        missingId: {
            id = R.id.nav_host_fragment;
            FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
            if (navHostFragment == null) {
                break missingId;
            }

            // The root is used as vContainer directly, with no lookup and no null check, because
            // findChildViewById searches only among the descendants of rootView. If the root is
            // not a ConstraintLayout, this throws ClassCastException before vNavigationBar and
            // vStatusBar are checked.
            ConstraintLayout vContainer = (ConstraintLayout) rootView;

            id = R.id.vNavigationBar;
            NavigationBarSpace vNavigationBar = ViewBindings.findChildViewById(rootView, id);
            if (vNavigationBar == null) {
                break missingId;
            }

            id = R.id.vStatusBar;
            StatusBarSpace vStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (vStatusBar == null) {
                break missingId;
            }

            return new ActivityChangeOrderBinding((ConstraintLayout) rootView, navHostFragment,
                vContainer, vNavigationBar, vStatusBar);
        }
        // Reached only through a break; for example, a layout without nav_host_fragment yields a
        // message ending in id/nav_host_fragment.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
