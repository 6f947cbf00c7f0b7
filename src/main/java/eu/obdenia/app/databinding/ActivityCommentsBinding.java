/*
 * Holds typed references to the seventeen public views of the activity_comments layout, with a
 * ConstraintLayout root. They include Buttons, text views, linear and frame layouts, a
 * RecyclerView inside a CardView, four CheckableTextView items and two bar-space views. inflate
 * builds the root and hands it to bind. bind looks up sixteen views by id in a fixed order, takes
 * vRoot from the root itself, and passes everything to the private constructor. Any absent id
 * aborts binding with an exception that names it.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.common.CheckableTextView;
import com.bellenor.obdenia.common.NavigationBarSpace;
import com.bellenor.obdenia.common.StatusBarSpace;

import eu.obdenia.app.R;

/**
 * A view binding with a root view of type {@link ConstraintLayout} for the layout resource
 * {@code R.layout.activity_comments}.
 *
 * Instances of this class can be obtained with the inflation or binding methods
 * generated for this layout resource.
 */
@SuppressWarnings("ALL")
public final class ActivityCommentsBinding implements ViewBinding {
    /**
     * Private root returned by getRoot; vRoot holds this same object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button backLeftButton;

    @NonNull
    public final AppCompatImageView backLeftButtonImage;

    @NonNull
    public final TextView baseViewTitleTop;

    /**
     * Typed as a plain View, so bind accepts whatever view class the layout puts at
     * base_view_top_bar_background_color, and only View methods are available on it without a
     * cast.
     */
    @NonNull
    public final View baseViewTopBarBackgroundColor;

    @NonNull
    public final RelativeLayout baseViewTopBarLayout;

    @NonNull
    public final FrameLayout bottomPartLayout;

    @NonNull
    public final LinearLayout languages;

    /**
     * loadingView and languages are both LinearLayouts found by id; this class never shows, hides
     * or fills them.
     */
    @NonNull
    public final LinearLayout loadingView;

    @NonNull
    public final RecyclerView rvComments;

    @NonNull
    public final CardView rvWrapper;

    /**
     * tvLangAll and tvLangAllText, and likewise tvLangCurrent and tvLangCurrentText, are four
     * separate views, each bound from its own id; this class does not link their checked states.
     */
    @NonNull
    public final CheckableTextView tvLangAll;

    @NonNull
    public final CheckableTextView tvLangAllText;

    @NonNull
    public final CheckableTextView tvLangCurrent;

    @NonNull
    public final CheckableTextView tvLangCurrentText;

    /**
     * If the view at vNavigationBar has another class, the assignment from the generic lookup
     * throws ClassCastException instead of the missing-view exception.
     */
    @NonNull
    public final NavigationBarSpace vNavigationBar;

    @NonNull
    public final ConstraintLayout vRoot;

    @NonNull
    public final StatusBarSpace vStatusBar;

    /**
     * Every argument is non-null by the time bind calls this; the constructor only stores the
     * references and does no checks of its own.
     */
    private ActivityCommentsBinding(@NonNull ConstraintLayout rootView,
        @NonNull Button backLeftButton, @NonNull AppCompatImageView backLeftButtonImage,
        @NonNull TextView baseViewTitleTop, @NonNull View baseViewTopBarBackgroundColor,
        @NonNull RelativeLayout baseViewTopBarLayout, @NonNull FrameLayout bottomPartLayout,
        @NonNull LinearLayout languages, @NonNull LinearLayout loadingView,
        @NonNull RecyclerView rvComments, @NonNull CardView rvWrapper,
        @NonNull CheckableTextView tvLangAll, @NonNull CheckableTextView tvLangAllText,
        @NonNull CheckableTextView tvLangCurrent, @NonNull CheckableTextView tvLangCurrentText,
        @NonNull NavigationBarSpace vNavigationBar, @NonNull ConstraintLayout vRoot,
        @NonNull StatusBarSpace vStatusBar) {
        this.rootView = rootView;
        this.backLeftButton = backLeftButton;
        this.backLeftButtonImage = backLeftButtonImage;
        this.baseViewTitleTop = baseViewTitleTop;
        this.baseViewTopBarBackgroundColor = baseViewTopBarBackgroundColor;
        this.baseViewTopBarLayout = baseViewTopBarLayout;
        this.bottomPartLayout = bottomPartLayout;
        this.languages = languages;
        this.loadingView = loadingView;
        this.rvComments = rvComments;
        this.rvWrapper = rvWrapper;
        this.tvLangAll = tvLangAll;
        this.tvLangAllText = tvLangAllText;
        this.tvLangCurrent = tvLangCurrent;
        this.tvLangCurrentText = tvLangCurrentText;
        this.vNavigationBar = vNavigationBar;
        this.vRoot = vRoot;
        this.vStatusBar = vStatusBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCommentsBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached with no parent, so the caller must attach it, for example
        // through setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCommentsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so the inflater returns the layout root, which bind needs.
        // If attachToParent is true, parent.addView runs next and throws NullPointerException when
        // parent is null.
        View root = inflater.inflate(R.layout.activity_comments, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCommentsBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Each failed lookup breaks out of this block and skips the return, so the statements
        // after the block run only on failure.
        missingId: {
            // The order decides which id is reported: if back_left_button and languages were both
            // missing, the message names back_left_button, because the first null ends the search.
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

            id = R.id.base_view_title_top;
            TextView baseViewTitleTop = ViewBindings.findChildViewById(rootView, id);
            if (baseViewTitleTop == null) {
                break missingId;
            }

            id = R.id.base_view_top_bar_background_color;
            View baseViewTopBarBackgroundColor = ViewBindings.findChildViewById(rootView, id);
            if (baseViewTopBarBackgroundColor == null) {
                break missingId;
            }

            id = R.id.base_view_top_bar_layout;
            RelativeLayout baseViewTopBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (baseViewTopBarLayout == null) {
                break missingId;
            }

            id = R.id.bottom_part_layout;
            FrameLayout bottomPartLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomPartLayout == null) {
                break missingId;
            }

            id = R.id.languages;
            LinearLayout languages = ViewBindings.findChildViewById(rootView, id);
            if (languages == null) {
                break missingId;
            }

            id = R.id.loading_view;
            LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.rvComments;
            RecyclerView rvComments = ViewBindings.findChildViewById(rootView, id);
            if (rvComments == null) {
                break missingId;
            }

            id = R.id.rvWrapper;
            CardView rvWrapper = ViewBindings.findChildViewById(rootView, id);
            if (rvWrapper == null) {
                break missingId;
            }

            id = R.id.tvLangAll;
            CheckableTextView tvLangAll = ViewBindings.findChildViewById(rootView, id);
            if (tvLangAll == null) {
                break missingId;
            }

            id = R.id.tvLangAllText;
            CheckableTextView tvLangAllText = ViewBindings.findChildViewById(rootView, id);
            if (tvLangAllText == null) {
                break missingId;
            }

            id = R.id.tvLangCurrent;
            CheckableTextView tvLangCurrent = ViewBindings.findChildViewById(rootView, id);
            if (tvLangCurrent == null) {
                break missingId;
            }

            id = R.id.tvLangCurrentText;
            CheckableTextView tvLangCurrentText = ViewBindings.findChildViewById(rootView, id);
            if (tvLangCurrentText == null) {
                break missingId;
            }

            id = R.id.vNavigationBar;
            NavigationBarSpace vNavigationBar = ViewBindings.findChildViewById(rootView, id);
            if (vNavigationBar == null) {
                break missingId;
            }

            // vRoot is the root itself, taken by a cast instead of a lookup because
            // findChildViewById searches only the root's descendants. For a root that is not a
            // ConstraintLayout, this cast throws ClassCastException, and it does so before
            // vStatusBar is checked.
            ConstraintLayout vRoot = (ConstraintLayout) rootView;

            id = R.id.vStatusBar;
            StatusBarSpace vStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (vStatusBar == null) {
                break missingId;
            }

            // rootView is passed twice: once as the private root and once as vRoot.
            return new ActivityCommentsBinding((ConstraintLayout) rootView, backLeftButton,
                backLeftButtonImage, baseViewTitleTop, baseViewTopBarBackgroundColor,
                baseViewTopBarLayout, bottomPartLayout, languages, loadingView, rvComments,
                rvWrapper, tvLangAll, tvLangAllText, tvLangCurrent, tvLangCurrentText,
                vNavigationBar, vRoot, vStatusBar);
        }
        // getResourceName maps id back to its full name, package:id/entry, so the message shows
        // which layout entry is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
