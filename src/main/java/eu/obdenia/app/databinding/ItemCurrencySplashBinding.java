/*
 * Binds the item_currency_splash layout, a ConstraintLayout root with currency and title text
 * views and a divider, to typed fields. inflate creates the tree and passes it to bind, which
 * finds the three children in order and throws naming the first missing one. Unlike the block item
 * binding, its labels are plain TextViews and there is no end icon. vRoot again refers to the root
 * itself.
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

public final class ItemCurrencySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  /**
   * The same object that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout vRoot;

  private ItemCurrencySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCurrency, @NonNull TextView tvTitle, @NonNull View vDivider,
      @NonNull ConstraintLayout vRoot) {
    this.rootView = rootView;
    this.tvCurrency = tvCurrency;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
    this.vRoot = vRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurrencySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurrencySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the root is added as the parent's last child through addView
    // below.
    View root = inflater.inflate(R.layout.item_currency_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurrencySplashBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.tvCurrency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The root's own id is not searched, since findChildViewById looks only below the view it is
      // given; vRoot therefore cannot be missing.
      ConstraintLayout vRoot = (ConstraintLayout) rootView;

      return new ItemCurrencySplashBinding((ConstraintLayout) rootView, tvCurrency, tvTitle,
          vDivider, vRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
