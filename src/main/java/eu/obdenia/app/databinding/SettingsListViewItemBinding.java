/*
 * Binds a list item layout whose FrameLayout root holds two ImageViews, a Button, three TextViews,
 * a RelativeLayout and an included divider layout. bind finds the children in field order and
 * reuses the root itself as listItemView instead of searching for it. It wraps the divider's root
 * view in its own HorizontalDividerGrayListViewBinding through that class's bind. A missing id at
 * any lookup raises a NullPointerException naming it, and the private constructor only stores what
 * bind found.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class SettingsListViewItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView additionalRightIconImage;

  @NonNull
  public final Button itemButton;

  @NonNull
  public final TextView itemText;

  @NonNull
  public final TextView listItemAdditionalInfo;

  @NonNull
  public final ImageView listItemImage;

  @NonNull
  public final TextView listItemTextInsteadImage;

  /**
   * Refers to the same object as the private rootView, so callers can reach the root through this
   * field as well as through getRoot.
   */
  @NonNull
  public final FrameLayout listItemView;

  @NonNull
  public final RelativeLayout mainItemLayout;

  /**
   * Holds a nested binding rather than a View; the divider's own views are reached through this
   * object.
   */
  @NonNull
  public final HorizontalDividerGrayListViewBinding searchSettingsFieldHorizontalDivider;

  private SettingsListViewItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView additionalRightIconImage, @NonNull Button itemButton,
      @NonNull TextView itemText, @NonNull TextView listItemAdditionalInfo,
      @NonNull ImageView listItemImage, @NonNull TextView listItemTextInsteadImage,
      @NonNull FrameLayout listItemView, @NonNull RelativeLayout mainItemLayout,
      @NonNull HorizontalDividerGrayListViewBinding searchSettingsFieldHorizontalDivider) {
    this.rootView = rootView;
    this.additionalRightIconImage = additionalRightIconImage;
    this.itemButton = itemButton;
    this.itemText = itemText;
    this.listItemAdditionalInfo = listItemAdditionalInfo;
    this.listItemImage = listItemImage;
    this.listItemTextInsteadImage = listItemTextInsteadImage;
    this.listItemView = listItemView;
    this.mainItemLayout = mainItemLayout;
    this.searchSettingsFieldHorizontalDivider = searchSettingsFieldHorizontalDivider;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsListViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because parent.addView is
   * then called.
   */
  @NonNull
  public static SettingsListViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, which bind needs, while still letting
    // the parent supply layout parameters.
    View root = inflater.inflate(R.layout.settings_list_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsListViewItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order and the first missing id stops the search; for example, a
      // missing item_text means only the first two lookups ran.
      id = R.id.additional_right_icon_image;
      ImageView additionalRightIconImage = ViewBindings.findChildViewById(rootView, id);
      if (additionalRightIconImage == null) {
        break missingId;
      }

      id = R.id.item_button;
      Button itemButton = ViewBindings.findChildViewById(rootView, id);
      if (itemButton == null) {
        break missingId;
      }

      id = R.id.item_text;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      id = R.id.list_item_additional_info;
      TextView listItemAdditionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (listItemAdditionalInfo == null) {
        break missingId;
      }

      id = R.id.list_item_image;
      ImageView listItemImage = ViewBindings.findChildViewById(rootView, id);
      if (listItemImage == null) {
        break missingId;
      }

      id = R.id.list_item_text_instead_image;
      TextView listItemTextInsteadImage = ViewBindings.findChildViewById(rootView, id);
      if (listItemTextInsteadImage == null) {
        break missingId;
      }

      // No lookup happens here because the field is the root itself, so it can never be missing.
      // The cast comes before the remaining lookups, so a root that is not a FrameLayout fails
      // here before main_item_layout is searched.
      FrameLayout listItemView = (FrameLayout) rootView;

      id = R.id.main_item_layout;
      RelativeLayout mainItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainItemLayout == null) {
        break missingId;
      }

      // The included layout is found as a plain View by its include id; its children are not
      // checked at this step.
      id = R.id.search_settings_field_horizontal_divider;
      View searchSettingsFieldHorizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (searchSettingsFieldHorizontalDivider == null) {
        break missingId;
      }
      // Hands the found view to HorizontalDividerGrayListViewBinding.bind as its root; whatever
      // that method checks runs only after every lookup above has succeeded.
      HorizontalDividerGrayListViewBinding binding_searchSettingsFieldHorizontalDivider = HorizontalDividerGrayListViewBinding.bind(searchSettingsFieldHorizontalDivider);

      // rootView goes in twice, once cast as the private root and once as listItemView, so both
      // fields hold the same view.
      return new SettingsListViewItemBinding((FrameLayout) rootView, additionalRightIconImage,
          itemButton, itemText, listItemAdditionalInfo, listItemImage, listItemTextInsteadImage,
          listItemView, mainItemLayout, binding_searchSettingsFieldHorizontalDivider);
    }
    // id still holds the failed lookup's id, so the resource name reported is that of the first
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
