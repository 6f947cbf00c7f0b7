/*
 * Exposes the views of the new_order_activity_new layout as typed final fields, so callers need no
 * id lookups of their own. Both inflate methods end in bind, and a caller may also pass an already
 * inflated tree to bind directly. bind checks the required ids in a fixed order and wraps the
 * roots of included layouts in their own binding classes. It builds an instance only when every id
 * is found, and otherwise throws for the first one it cannot find.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class NewOrderActivityNewBinding implements ViewBinding {
  /**
   * The view bind received, returned by getRoot; bind casts it to LinearLayout, so any tree handed
   * in must have that type at its root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout contentLayoutLayer1;

  /**
   * Wraps the view under content_layout_layer_1_content_1, and that view's own children are
   * reached through this nested binding rather than through fields here.
   */
  @NonNull
  public final OrderActivityLayer1Binding contentLayoutLayer1Content1;

  @NonNull
  public final RelativeLayout contentLayoutLayer3;

  @NonNull
  public final OrderActivityLayer3Binding contentLayoutLayer3Content1;

  @NonNull
  public final RelativeLayout contentLayoutLayer4;

  @NonNull
  public final OrderActivityLayer4Binding contentLayoutLayer4Content1;

  @NonNull
  public final RelativeLayout contentLayoutLayer5;

  @NonNull
  public final OrderActivityLayer5Binding contentLayoutLayer5Content1;

  @NonNull
  public final SearchResultsDescriptionLayer5Binding contentLayoutLayer5Content2;

  @NonNull
  public final RelativeLayout contentLayoutLayer6;

  @NonNull
  public final OrderActivityLayer6Binding contentLayoutLayer6Content1;

  @NonNull
  public final LinearLayout contentRoot;

  /**
   * promoResult, promoResultImg and promoResultText are each looked up separately beneath the
   * root, and bind never checks that the image and text sit inside promoResult.
   */
  @NonNull
  public final RelativeLayout promoResult;

  @NonNull
  public final AppCompatImageView promoResultImg;

  @NonNull
  public final TextView promoResultText;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Private, so instances come only from bind, which passes views it has already found non-null;
   * the constructor itself only stores them.
   */
  private NewOrderActivityNewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout contentLayoutLayer1,
      @NonNull OrderActivityLayer1Binding contentLayoutLayer1Content1,
      @NonNull RelativeLayout contentLayoutLayer3,
      @NonNull OrderActivityLayer3Binding contentLayoutLayer3Content1,
      @NonNull RelativeLayout contentLayoutLayer4,
      @NonNull OrderActivityLayer4Binding contentLayoutLayer4Content1,
      @NonNull RelativeLayout contentLayoutLayer5,
      @NonNull OrderActivityLayer5Binding contentLayoutLayer5Content1,
      @NonNull SearchResultsDescriptionLayer5Binding contentLayoutLayer5Content2,
      @NonNull RelativeLayout contentLayoutLayer6,
      @NonNull OrderActivityLayer6Binding contentLayoutLayer6Content1,
      @NonNull LinearLayout contentRoot, @NonNull RelativeLayout promoResult,
      @NonNull AppCompatImageView promoResultImg, @NonNull TextView promoResultText,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.contentLayoutLayer1 = contentLayoutLayer1;
    this.contentLayoutLayer1Content1 = contentLayoutLayer1Content1;
    this.contentLayoutLayer3 = contentLayoutLayer3;
    this.contentLayoutLayer3Content1 = contentLayoutLayer3Content1;
    this.contentLayoutLayer4 = contentLayoutLayer4;
    this.contentLayoutLayer4Content1 = contentLayoutLayer4Content1;
    this.contentLayoutLayer5 = contentLayoutLayer5;
    this.contentLayoutLayer5Content1 = contentLayoutLayer5Content1;
    this.contentLayoutLayer5Content2 = contentLayoutLayer5Content2;
    this.contentLayoutLayer6 = contentLayoutLayer6;
    this.contentLayoutLayer6Content1 = contentLayoutLayer6Content1;
    this.contentRoot = contentRoot;
    this.promoResult = promoResult;
    this.promoResultImg = promoResultImg;
    this.promoResultText = promoResultText;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container type from which to build layout parameters, so
   * the root's layout_ attributes are not applied.
   */
  @NonNull
  public static NewOrderActivityNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; with attachToParent true and parent
   * null, parent.addView throws a NullPointerException after inflation.
   */
  @NonNull
  public static NewOrderActivityNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters from parent without
    // adding the view, so the returned view is always the layout's own root, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.new_order_activity_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Nested bind calls run as soon as their view is found, so a missing id inside an included
   * layout is thrown from that nested bind before any later id here is checked.
   */
  @NonNull
  public static NewOrderActivityNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the first missing
    // view; the code after this block therefore runs only on failure, since success returns from
    // inside it.
    missingId: {
      id = R.id.content_layout_layer_1;
      // findChildViewById returns null when nothing matches, and its result is cast to the
      // declared type, so a view of another class under this id fails with ClassCastException
      // rather than the missing-id message.
      RelativeLayout contentLayoutLayer1 = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutLayer1 == null) {
        break missingId;
      }

      id = R.id.content_layout_layer_1_content_1;
      // Looked up as a plain View, because only the nested binding built from it is kept.
      View contentLayoutLayer1Content1 = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutLayer1Content1 == null) {
        break missingId;
      }
      OrderActivityLayer1Binding binding_contentLayoutLayer1Content1 = OrderActivityLayer1Binding.bind(contentLayoutLayer1Content1);

      id = R.id.content_layout_layer_3;
      RelativeLayout contentLayoutLayer3 = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutLayer3 == null) {
        break missingId;
      }

      id = R.id.content_layout_layer_3_content_1;
      View contentLayoutLayer3Content1 = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutLayer3Content1 == null) {
        break missingId;
      }
      OrderActivityLayer3Binding binding_contentLayoutLayer3Content1 = OrderActivityLayer3Binding.bind(contentLayoutLayer3Content1);

      id = R.id.content_layout_layer_4;
      RelativeLayout contentLayoutLayer4 = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutLayer4 == null) {
        break missingId;
      }

      id = R.id.content_layout_layer_4_content_1;
      View contentLayoutLayer4Content1 = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutLayer4Content1 == null) {
        break missingId;
      }
      OrderActivityLayer4Binding binding_contentLayoutLayer4Content1 = OrderActivityLayer4Binding.bind(contentLayoutLayer4Content1);

      id = R.id.content_layout_layer_5;
      RelativeLayout contentLayoutLayer5 = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutLayer5 == null) {
        break missingId;
      }

      id = R.id.content_layout_layer_5_content_1;
      View contentLayoutLayer5Content1 = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutLayer5Content1 == null) {
        break missingId;
      }
      OrderActivityLayer5Binding binding_contentLayoutLayer5Content1 = OrderActivityLayer5Binding.bind(contentLayoutLayer5Content1);

      id = R.id.content_layout_layer_5_content_2;
      View contentLayoutLayer5Content2 = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutLayer5Content2 == null) {
        break missingId;
      }
      SearchResultsDescriptionLayer5Binding binding_contentLayoutLayer5Content2 = SearchResultsDescriptionLayer5Binding.bind(contentLayoutLayer5Content2);

      id = R.id.content_layout_layer_6;
      RelativeLayout contentLayoutLayer6 = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutLayer6 == null) {
        break missingId;
      }

      id = R.id.content_layout_layer_6_content_1;
      View contentLayoutLayer6Content1 = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutLayer6Content1 == null) {
        break missingId;
      }
      OrderActivityLayer6Binding binding_contentLayoutLayer6Content1 = OrderActivityLayer6Binding.bind(contentLayoutLayer6Content1);

      id = R.id.content_root;
      LinearLayout contentRoot = ViewBindings.findChildViewById(rootView, id);
      if (contentRoot == null) {
        break missingId;
      }

      id = R.id.promo_result;
      RelativeLayout promoResult = ViewBindings.findChildViewById(rootView, id);
      if (promoResult == null) {
        break missingId;
      }

      id = R.id.promo_result_img;
      AppCompatImageView promoResultImg = ViewBindings.findChildViewById(rootView, id);
      if (promoResultImg == null) {
        break missingId;
      }

      id = R.id.promo_result_text;
      TextView promoResultText = ViewBindings.findChildViewById(rootView, id);
      if (promoResultText == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // rootView is cast only after every lookup has passed, so a non-LinearLayout root throws
      // ClassCastException here.
      return new NewOrderActivityNewBinding((LinearLayout) rootView, contentLayoutLayer1,
          binding_contentLayoutLayer1Content1, contentLayoutLayer3, binding_contentLayoutLayer3Content1,
          contentLayoutLayer4, binding_contentLayoutLayer4Content1, contentLayoutLayer5,
          binding_contentLayoutLayer5Content1, binding_contentLayoutLayer5Content2,
          contentLayoutLayer6, binding_contentLayoutLayer6Content1, contentRoot, promoResult,
          promoResultImg, promoResultText, scrollView);
    }
    // For example, if content_layout_layer_3 is absent, layer 1 and its nested binding were
    // already bound, id still holds R.id.content_layout_layer_3, and the message ends with a name
    // of the form package:id/content_layout_layer_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
