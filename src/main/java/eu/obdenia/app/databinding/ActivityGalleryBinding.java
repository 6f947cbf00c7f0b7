/*
 * Holds typed references to the activity_gallery layout: a ConstraintLayout root, a Button, an
 * AppCompatImageView, a ViewPhotoPager and two project bar-space views. inflate creates the root
 * and passes it to bind. bind finds five children by id, takes vRoot from the root itself, and
 * builds the instance; a missing id makes bind throw.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.activity.gallery.ViewPhotoPager;
import com.bellenor.obdenia.common.NavigationBarSpace;
import com.bellenor.obdenia.common.StatusBarSpace;

import eu.obdenia.app.R;

/**
 * A view binding with a root view of type {@link ConstraintLayout} for the layout resource
 * {@code R.layout.activity_gallery}.
 *
 * Instances of this class can be obtained with the inflation or binding methods
 * generated for this layout resource.
 */
@SuppressWarnings("ALL")
public final class ActivityGalleryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button backLeftButton;

    @NonNull
    public final AppCompatImageView backLeftButtonImage;

    @NonNull
    public final NavigationBarSpace vNavigationBar;

    /**
     * The same object as rootView, exposed as a public field.
     */
    @NonNull
    public final ConstraintLayout vRoot;

    @NonNull
    public final StatusBarSpace vStatusBar;

    /**
     * Bound from the id viewPager; its type is a project class, so the assignment from the generic
     * lookup throws ClassCastException if the layout puts another view class there.
     */
    @NonNull
    public final ViewPhotoPager viewPager;

    private ActivityGalleryBinding(@NonNull ConstraintLayout rootView,
        @NonNull Button backLeftButton, @NonNull AppCompatImageView backLeftButtonImage,
        @NonNull NavigationBarSpace vNavigationBar, @NonNull ConstraintLayout vRoot,
        @NonNull StatusBarSpace vStatusBar, @NonNull ViewPhotoPager viewPager) {
        this.rootView = rootView;
        this.backLeftButton = backLeftButton;
        this.backLeftButtonImage = backLeftButtonImage;
        this.vNavigationBar = vNavigationBar;
        this.vRoot = vRoot;
        this.vStatusBar = vStatusBar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller must attach the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so root is the layout root; if
        // attachToParent is true and parent is null, addView fails.
        View root = inflater.inflate(R.layout.activity_gallery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGalleryBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Any failed lookup breaks past the return to the throw, so the return is reached only
        // when all five views were found.
        missingId: {
            id = R.id.back_left_button;
            Button backLeftButton = ViewBindings.findChildViewById(rootView, id);
            if (backLeftButton == null) {
                break missingId;
            }

            id = R.id.back_left_button_image;
            AppCompatImageView backLeftButtonImage = ViewBindings.findChildViewById(rootView, id);
            if (backLeftButtonImage == null) {
                break missingId;
            }

            id = R.id.vNavigationBar;
            NavigationBarSpace vNavigationBar = ViewBindings.findChildViewById(rootView, id);
            if (vNavigationBar == null) {
                break missingId;
            }

            // There is no lookup for vRoot, because findChildViewById searches only below
            // rootView, so the root is cast directly. A root that is not a ConstraintLayout throws
            // ClassCastException here, before vStatusBar and viewPager are checked.
            ConstraintLayout vRoot = (ConstraintLayout) rootView;

            id = R.id.vStatusBar;
            StatusBarSpace vStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (vStatusBar == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPhotoPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new ActivityGalleryBinding((ConstraintLayout) rootView, backLeftButton,
                backLeftButtonImage, vNavigationBar, vRoot, vStatusBar, viewPager);
        }
        // For example, a layout with no viewPager id gives a message ending in id/viewPager, since
        // viewPager is the last of the five checked and all the others were found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
