/*
 * Binds the ac_inner_item_bus layout, a RelativeLayout root, to typed fields: a nested divider
 * binding, an image, a single text view and an inner RelativeLayout. The root is also exposed as
 * mainItemLayout. inflate builds the tree and delegates to bind. bind stops at the first missing
 * descendant and otherwise returns a fully populated binding.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class AcInnerItemBusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HorizontalDividerGrayListViewBinding horizontalDivider;

  @NonNull
  public final AppCompatImageView image1;

  /**
   * Refers to the same object as the root view.
   */
  @NonNull
  public final RelativeLayout mainItemLayout;

  @NonNull
  public final TextView text1;

  @NonNull
  public final RelativeLayout textLayout;

  /**
   * Called only from bind, with views that have already passed their null checks.
   */
  private AcInnerItemBusBinding(@NonNull RelativeLayout rootView,
      @NonNull HorizontalDividerGrayListViewBinding horizontalDivider,
      @NonNull AppCompatImageView image1, @NonNull RelativeLayout mainItemLayout,
      @NonNull TextView text1, @NonNull RelativeLayout textLayout) {
    this.rootView = rootView;
    this.horizontalDivider = horizontalDivider;
    this.image1 = image1;
    this.mainItemLayout = mainItemLayout;
    this.text1 = text1;
    this.textLayout = textLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcInnerItemBusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcInnerItemBusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. When attachToParent is true the root is added by
    // hand, which needs a non-null parent; that is not allowed when the parent is an AdapterView.
    View root = inflater.inflate(R.layout.ac_inner_item_bus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcInnerItemBusBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // id is set before every lookup, so the first missing view's id is the one left when control
    // breaks out.
    missingId: {
      id = R.id.horizontal_divider;
      View horizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider == null) {
        break missingId;
      }
      // HorizontalDividerGrayListViewBinding.bind handles the divider's own views; any exception
      // it raises passes straight through this method.
      HorizontalDividerGrayListViewBinding binding_horizontalDivider = HorizontalDividerGrayListViewBinding.bind(horizontalDivider);

      id = R.id.image1;
      AppCompatImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      // Taken by cast because the root is the main item layout, and findChildViewById does not
      // match the view it starts from. Nothing here can fail, so id is not reassigned.
      RelativeLayout mainItemLayout = (RelativeLayout) rootView;

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // Last required view; when it is absent, id stays R.id.text_layout for the message below.
      id = R.id.text_layout;
      RelativeLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      // rootView is passed as both the root and mainItemLayout; the cast requires a RelativeLayout
      // root.
      return new AcInnerItemBusBinding((RelativeLayout) rootView, binding_horizontalDivider, image1,
          mainItemLayout, text1, textLayout);
    }
    // getResourceName gives the full package:type/entry form of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
