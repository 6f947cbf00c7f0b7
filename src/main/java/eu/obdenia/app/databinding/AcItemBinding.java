/*
 * Binds the ac_item layout, a RelativeLayout root, to eight typed fields: a nested divider
 * binding, an image, the LinearLayout named inner, two text views, an inner RelativeLayout, and
 * the root again as mainItemLayout. inflate creates the tree and calls bind. bind checks the six
 * descendants in field order, casts the root, and throws at the first missing one. A binding is
 * returned only when every lookup has succeeded.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class AcItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HorizontalDividerGrayListViewBinding horizontalDivider;

  @NonNull
  public final AppCompatImageView image1;

  /**
   * Typed as LinearLayout; bind assigns the lookup result to this type, so a view of another class
   * under R.id.inner throws ClassCastException.
   */
  @NonNull
  public final LinearLayout inner;

  /**
   * The same object as the root view.
   */
  @NonNull
  public final RelativeLayout mainItemLayout;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final RelativeLayout textLayout;

  /**
   * Only bind calls this, after every required view has been found.
   */
  private AcItemBinding(@NonNull RelativeLayout rootView,
      @NonNull HorizontalDividerGrayListViewBinding horizontalDivider,
      @NonNull AppCompatImageView image1, @NonNull LinearLayout inner,
      @NonNull RelativeLayout mainItemLayout, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull RelativeLayout textLayout) {
    this.rootView = rootView;
    this.horizontalDivider = horizontalDivider;
    this.image1 = image1;
    this.inner = inner;
    this.mainItemLayout = mainItemLayout;
    this.text1 = text1;
    this.text2 = text2;
    this.textLayout = textLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root. Manual attaching
    // below needs a non-null parent and must not be used for an AdapterView parent.
    View root = inflater.inflate(R.layout.ac_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each step records its id before searching, so a break leaves id naming the first view that
    // was absent.
    missingId: {
      id = R.id.horizontal_divider;
      View horizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider == null) {
        break missingId;
      }
      // The divider subtree is bound by its own class; a failure inside it surfaces from that
      // call, not as a missingId break.
      HorizontalDividerGrayListViewBinding binding_horizontalDivider = HorizontalDividerGrayListViewBinding.bind(horizontalDivider);

      id = R.id.image1;
      AppCompatImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.inner;
      LinearLayout inner = ViewBindings.findChildViewById(rootView, id);
      if (inner == null) {
        break missingId;
      }

      // The root is the main item layout. findChildViewById skips the view it starts from, so the
      // root is cast instead of looked up, and id keeps the value from the inner step.
      RelativeLayout mainItemLayout = (RelativeLayout) rootView;

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text_layout;
      RelativeLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      // rootView appears twice, as the root and as mainItemLayout; a root that is not a
      // RelativeLayout makes the cast throw.
      return new AcItemBinding((RelativeLayout) rootView, binding_horizontalDivider, image1, inner,
          mainItemLayout, text1, text2, textLayout);
    }
    // getResourceName maps the failed id to its full name, for example one ending in id/inner when
    // that step broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
