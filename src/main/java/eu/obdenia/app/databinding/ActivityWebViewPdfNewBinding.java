/*
 * Binds the activity_web_view_pdf_new layout: a FrameLayout root holding a WebView, a
 * RelativeLayout and a CommonBlueButton. The inflate overloads inflate the layout and hand the new
 * root to bind, which can also be used on an existing tree. bind resolves the three children in
 * order and throws a NullPointerException naming the first id it cannot find, so a returned
 * instance never has a null field.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.activity.account.view.CommonBlueButton;

import eu.obdenia.app.R;

public final class ActivityWebViewPdfNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * bind only finds this view; a view under this id that is not a CommonBlueButton fails with
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final CommonBlueButton buttonMidView;

  @NonNull
  public final RelativeLayout customersAgreementLayout;

  @NonNull
  public final WebView customersAgreementView;

  private ActivityWebViewPdfNewBinding(@NonNull FrameLayout rootView,
      @NonNull CommonBlueButton buttonMidView, @NonNull RelativeLayout customersAgreementLayout,
      @NonNull WebView customersAgreementView) {
    this.rootView = rootView;
    this.buttonMidView = buttonMidView;
    this.customersAgreementLayout = customersAgreementLayout;
    this.customersAgreementView = customersAgreementView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewPdfNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewPdfNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the new root and not parent; parent only supplies
    // layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_web_view_pdf_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewPdfNewBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its ID.
    int id;
    missingId: {
      // findChildViewById searches below the root, so button_mid_view must be on a child, not on
      // the FrameLayout root.
      id = R.id.button_mid_view;
      CommonBlueButton buttonMidView = ViewBindings.findChildViewById(rootView, id);
      if (buttonMidView == null) {
        break missingId;
      }

      id = R.id.customersAgreementLayout;
      RelativeLayout customersAgreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (customersAgreementLayout == null) {
        break missingId;
      }

      id = R.id.customersAgreementView;
      WebView customersAgreementView = ViewBindings.findChildViewById(rootView, id);
      if (customersAgreementView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a layout with a different root type throws
      // ClassCastException here.
      return new ActivityWebViewPdfNewBinding((FrameLayout) rootView, buttonMidView,
          customersAgreementLayout, customersAgreementView);
    }
    // id holds the first of the three ids that was missing, reported by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
