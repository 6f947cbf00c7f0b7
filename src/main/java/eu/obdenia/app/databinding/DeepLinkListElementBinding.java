/*
 * Binds the deep_link_list_element view tree: a RelativeLayout root with a seller name TextView, a
 * price Button, and an included gray horizontal divider wrapped in its own
 * HorizontalDividerGrayListViewBinding. inflate creates the tree and hands it to bind. bind
 * resolves the three ids in order and either builds the instance or throws a NullPointerException
 * naming the first missing id.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class DeepLinkListElementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding for the included divider layout rather than the raw include view.
   */
  @NonNull
  public final HorizontalDividerGrayListViewBinding searchSettingsFieldHorizontalDivider;

  @NonNull
  public final TextView sellersName;

  @NonNull
  public final Button textPriceButton;

  private DeepLinkListElementBinding(@NonNull RelativeLayout rootView,
      @NonNull HorizontalDividerGrayListViewBinding searchSettingsFieldHorizontalDivider,
      @NonNull TextView sellersName, @NonNull Button textPriceButton) {
    this.rootView = rootView;
    this.searchSettingsFieldHorizontalDivider = searchSettingsFieldHorizontalDivider;
    this.sellersName = sellersName;
    this.textPriceButton = textPriceButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeepLinkListElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeepLinkListElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params for the root; attaching is left to the explicit
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.deep_link_list_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeepLinkListElementBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.search_settings_field_horizontal_divider;
      // Found as a plain View because it is an include root, then wrapped by the divider binding's
      // own bind.
      View searchSettingsFieldHorizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (searchSettingsFieldHorizontalDivider == null) {
        break missingId;
      }
      HorizontalDividerGrayListViewBinding binding_searchSettingsFieldHorizontalDivider = HorizontalDividerGrayListViewBinding.bind(searchSettingsFieldHorizontalDivider);

      id = R.id.sellersName;
      TextView sellersName = ViewBindings.findChildViewById(rootView, id);
      if (sellersName == null) {
        break missingId;
      }

      id = R.id.textPriceButton;
      Button textPriceButton = ViewBindings.findChildViewById(rootView, id);
      if (textPriceButton == null) {
        break missingId;
      }

      // Succeeds only if rootView is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new DeepLinkListElementBinding((RelativeLayout) rootView,
          binding_searchSettingsFieldHorizontalDivider, sellersName, textPriceButton);
    }
    // Only reached via break; for example, a missing textPriceButton leaves id at
    // R.id.textPriceButton, and its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
