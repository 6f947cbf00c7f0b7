/*
 * Gives typed access to the views of the account_entrance_recovery_layout resource, which is
 * rooted in a FrameLayout. Either inflate method inflates the layout and passes the result to
 * bind. bind looks up each of the 13 required children in a fixed order and builds the binding
 * only when all of them are present. The private constructor just stores those references, so
 * every field of a returned binding is final and non-null, and a missing child ends in a
 * NullPointerException naming its resource id.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.activity.account.view.CommonBlueButton;
import com.bellenor.obdenia.activity.account.view.EditTextSpecialHint;

import eu.obdenia.app.R;

public final class AccountEntranceRecoveryLayoutBinding implements ViewBinding {
    /**
     * Returned by getRoot; typed FrameLayout because bind casts its argument to that class.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CommonBlueButton buttonMidView;

    @NonNull
    public final EditTextSpecialHint line1EditText;

    @NonNull
    public final RelativeLayout line1Layout;

    @NonNull
    public final EditTextSpecialHint line2EditText;

    @NonNull
    public final RelativeLayout line2Layout;

    @NonNull
    public final EditTextSpecialHint line3EditText;

    @NonNull
    public final RelativeLayout line3Layout;

    /**
     * Unlike lines one to three, line four has only a layout field here and no EditTextSpecialHint
     * field paired with it.
     */
    @NonNull
    public final RelativeLayout line4Layout;

    /**
     * Uses the same main_layout id as the mid-part binding, but is typed RelativeLayout here, so
     * this resource must declare that id on a RelativeLayout.
     */
    @NonNull
    public final RelativeLayout mainLayout;

    @NonNull
    public final Button tab1;

    @NonNull
    public final View tab1Divider;

    @NonNull
    public final Button tab2;

    @NonNull
    public final LinearLayout tabsLayout;

    /**
     * Only bind calls this, after every lookup has succeeded; it copies the references and checks
     * nothing.
     */
    private AccountEntranceRecoveryLayoutBinding(@NonNull FrameLayout rootView,
            @NonNull CommonBlueButton buttonMidView, @NonNull EditTextSpecialHint line1EditText,
            @NonNull RelativeLayout line1Layout, @NonNull EditTextSpecialHint line2EditText,
            @NonNull RelativeLayout line2Layout, @NonNull EditTextSpecialHint line3EditText,
            @NonNull RelativeLayout line3Layout, @NonNull RelativeLayout line4Layout,
            @NonNull RelativeLayout mainLayout, @NonNull Button tab1, @NonNull View tab1Divider,
            @NonNull Button tab2, @NonNull LinearLayout tabsLayout) {
        this.rootView = rootView;
        this.buttonMidView = buttonMidView;
        this.line1EditText = line1EditText;
        this.line1Layout = line1Layout;
        this.line2EditText = line2EditText;
        this.line2Layout = line2Layout;
        this.line3EditText = line3EditText;
        this.line3Layout = line3Layout;
        this.line4Layout = line4Layout;
        this.mainLayout = mainLayout;
        this.tab1 = tab1;
        this.tab1Divider = tab1Divider;
        this.tab2 = tab2;
        this.tabsLayout = tabsLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent and does not attach, so the caller places getRoot in a container
     * afterwards.
     */
    @NonNull
    public static AccountEntranceRecoveryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent serves only to resolve the root's layout parameters. Attaching is done afterwards
     * with addView, which needs a non-null parent when attachToParent is true.
     */
    @NonNull
    public static AccountEntranceRecoveryLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.account_entrance_recovery_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a FrameLayout holding every required id among its descendants. A root of
     * the wrong class fails at the final cast, and a missing id fails at the first lookup that
     * returns null.
     */
    @NonNull
    public static AccountEntranceRecoveryLayoutBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so a missing view can be reported by name.
        int id;
        // Breaking out of this block skips the return and leaves id set to the lookup that failed.
        missingId: {
            // The order only affects reporting: with both tab_1 and tab_2 absent, the message
            // names tab_1 because it is tried earlier.
            id = R.id.button_mid_view;
            CommonBlueButton buttonMidView = ViewBindings.findChildViewById(rootView, id);
            if (buttonMidView == null) {
                break missingId;
            }

            id = R.id.line_1_edit_text;
            EditTextSpecialHint line1EditText = ViewBindings.findChildViewById(rootView, id);
            if (line1EditText == null) {
                break missingId;
            }

            id = R.id.line_1_layout;
            RelativeLayout line1Layout = ViewBindings.findChildViewById(rootView, id);
            if (line1Layout == null) {
                break missingId;
            }

            id = R.id.line_2_edit_text;
            EditTextSpecialHint line2EditText = ViewBindings.findChildViewById(rootView, id);
            if (line2EditText == null) {
                break missingId;
            }

            id = R.id.line_2_layout;
            RelativeLayout line2Layout = ViewBindings.findChildViewById(rootView, id);
            if (line2Layout == null) {
                break missingId;
            }

            id = R.id.line_3_edit_text;
            EditTextSpecialHint line3EditText = ViewBindings.findChildViewById(rootView, id);
            if (line3EditText == null) {
                break missingId;
            }

            id = R.id.line_3_layout;
            RelativeLayout line3Layout = ViewBindings.findChildViewById(rootView, id);
            if (line3Layout == null) {
                break missingId;
            }

            id = R.id.line_4_layout;
            RelativeLayout line4Layout = ViewBindings.findChildViewById(rootView, id);
            if (line4Layout == null) {
                break missingId;
            }

            id = R.id.main_layout;
            RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainLayout == null) {
                break missingId;
            }

            id = R.id.tab_1;
            Button tab1 = ViewBindings.findChildViewById(rootView, id);
            if (tab1 == null) {
                break missingId;
            }

            id = R.id.tab_1_divider;
            View tab1Divider = ViewBindings.findChildViewById(rootView, id);
            if (tab1Divider == null) {
                break missingId;
            }

            id = R.id.tab_2;
            Button tab2 = ViewBindings.findChildViewById(rootView, id);
            if (tab2 == null) {
                break missingId;
            }

            id = R.id.tabs_layout;
            LinearLayout tabsLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabsLayout == null) {
                break missingId;
            }

            // Reached only when all 13 lookups returned a view.
            return new AccountEntranceRecoveryLayoutBinding((FrameLayout) rootView, buttonMidView,
                    line1EditText, line1Layout, line2EditText, line2Layout, line3EditText,
                    line3Layout, line4Layout, mainLayout, tab1, tab1Divider, tab2, tabsLayout);
        }
        // Converts the failing id to its full resource name for the exception text, so a missing
        // tabs_layout reports a name ending in tabs_layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
