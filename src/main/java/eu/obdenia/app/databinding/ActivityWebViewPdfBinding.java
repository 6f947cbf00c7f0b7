/*
 * Binds the activity_web_view_pdf layout: a ConstraintLayout root holding a WebView, a
 * LinearLayout, a TextView and a RelativeLayout. Callers either inflate through an inflate
 * overload or pass an existing tree to bind; both paths end in bind, which resolves the four
 * children in order and throws a NullPointerException naming the first missing id. A built
 * instance therefore has every field set.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class ActivityWebViewPdfBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the given view to ConstraintLayout, so a root of another
   * type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView backFrmWebviewBtn;

  @NonNull
  public final RelativeLayout backFrmWebviewBtnLayout;

  @NonNull
  public final LinearLayout customersAgreementLayout;

  @NonNull
  public final WebView customersAgreementView;

  private ActivityWebViewPdfBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView backFrmWebviewBtn, @NonNull RelativeLayout backFrmWebviewBtnLayout,
      @NonNull LinearLayout customersAgreementLayout, @NonNull WebView customersAgreementView) {
    this.rootView = rootView;
    this.backFrmWebviewBtn = backFrmWebviewBtn;
    this.backFrmWebviewBtnLayout = backFrmWebviewBtnLayout;
    this.customersAgreementLayout = customersAgreementLayout;
    this.customersAgreementView = customersAgreementView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so that bind receives the layout's own root; when
    // attachToParent is true, parent must be non-null since addView is called on it.
    View root = inflater.inflate(R.layout.activity_web_view_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewPdfBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.backFrmWebviewBtn;
      // Lookups run in field order, so if this view and the one below are both absent, this id is
      // the one reported.
      TextView backFrmWebviewBtn = ViewBindings.findChildViewById(rootView, id);
      if (backFrmWebviewBtn == null) {
        break missingId;
      }

      // The resource id is backFrmWebviewBtn_layout, which differs from the field name; match
      // layout edits against this id rather than the field.
      id = R.id.backFrmWebviewBtn_layout;
      RelativeLayout backFrmWebviewBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (backFrmWebviewBtnLayout == null) {
        break missingId;
      }

      id = R.id.customersAgreementLayout;
      LinearLayout customersAgreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (customersAgreementLayout == null) {
        break missingId;
      }

      id = R.id.customersAgreementView;
      WebView customersAgreementView = ViewBindings.findChildViewById(rootView, id);
      if (customersAgreementView == null) {
        break missingId;
      }

      // Only reached after all four lookups returned non-null views.
      return new ActivityWebViewPdfBinding((ConstraintLayout) rootView, backFrmWebviewBtn,
          backFrmWebviewBtnLayout, customersAgreementLayout, customersAgreementView);
    }
    // id still holds the id whose lookup returned null, turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
