/*
 * Binds the order_activity_layer_1 layout, a FrameLayout root with contact titles, add and delete
 * controls for a second number, four special-hint edit texts, an inner RelativeLayout and a
 * divider. inflate always inflates unattached and then optionally adds the root to a parent before
 * calling bind. bind walks eleven ids in declaration order, stopping at the first one absent, and
 * wraps the divider view in its own binding so that field holds a nested object. Every field is
 * set once in the private constructor, so a holder exists only when all lookups succeeded.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.activity.account.view.EditTextSpecialHint;

import eu.obdenia.app.R;

public final class OrderActivityLayer1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView addSecondNumberTitle;

  @NonNull
  public final TextView addSecondNumberTitleButton;

  @NonNull
  public final TextView contactsTitle;

  @NonNull
  public final TextView deleteSecondNumberTitle;

  @NonNull
  public final TextView deleteSecondNumberTitleButton;

  @NonNull
  public final EditTextSpecialHint line12EditText;

  @NonNull
  public final EditTextSpecialHint line1EditText;

  @NonNull
  public final EditTextSpecialHint line2EditText;

  @NonNull
  public final EditTextSpecialHint line3EditText;

  @NonNull
  public final RelativeLayout mainItemLayout;

  /**
   * Holds the divider's own binding object rather than the raw view, built by passing the found
   * view to that class's bind.
   */
  @NonNull
  public final HorizontalDividerGrayListView2Binding orderPassengerDataContactsDivider;

  private OrderActivityLayer1Binding(@NonNull FrameLayout rootView,
      @NonNull TextView addSecondNumberTitle, @NonNull TextView addSecondNumberTitleButton,
      @NonNull TextView contactsTitle, @NonNull TextView deleteSecondNumberTitle,
      @NonNull TextView deleteSecondNumberTitleButton,
      @NonNull EditTextSpecialHint line12EditText,
      @NonNull EditTextSpecialHint line1EditText,
      @NonNull EditTextSpecialHint line2EditText,
      @NonNull EditTextSpecialHint line3EditText, @NonNull RelativeLayout mainItemLayout,
      @NonNull HorizontalDividerGrayListView2Binding orderPassengerDataContactsDivider) {
    this.rootView = rootView;
    this.addSecondNumberTitle = addSecondNumberTitle;
    this.addSecondNumberTitleButton = addSecondNumberTitleButton;
    this.contactsTitle = contactsTitle;
    this.deleteSecondNumberTitle = deleteSecondNumberTitle;
    this.deleteSecondNumberTitleButton = deleteSecondNumberTitleButton;
    this.line12EditText = line12EditText;
    this.line1EditText = line1EditText;
    this.line2EditText = line2EditText;
    this.line3EditText = line3EditText;
    this.mainItemLayout = mainItemLayout;
    this.orderPassengerDataContactsDivider = orderPassengerDataContactsDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderActivityLayer1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderActivityLayer1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so a non-null parent only supplies layout parameters;
    // adding happens explicitly below, and passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.order_activity_layer_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderActivityLayer1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup so that, whichever check breaks out, the error message
      // names exactly the view that was missing.
      id = R.id.add_second_number_title;
      TextView addSecondNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (addSecondNumberTitle == null) {
        break missingId;
      }

      id = R.id.add_second_number_title_button;
      TextView addSecondNumberTitleButton = ViewBindings.findChildViewById(rootView, id);
      if (addSecondNumberTitleButton == null) {
        break missingId;
      }

      id = R.id.contacts_title;
      TextView contactsTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactsTitle == null) {
        break missingId;
      }

      id = R.id.delete_second_number_title;
      TextView deleteSecondNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (deleteSecondNumberTitle == null) {
        break missingId;
      }

      id = R.id.delete_second_number_title_button;
      TextView deleteSecondNumberTitleButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteSecondNumberTitleButton == null) {
        break missingId;
      }

      // Looked up before line_1_edit_text; the order of these checks only decides which id is
      // reported when several are missing.
      id = R.id.line_1_2_edit_text;
      EditTextSpecialHint line12EditText = ViewBindings.findChildViewById(rootView, id);
      if (line12EditText == null) {
        break missingId;
      }

      id = R.id.line_1_edit_text;
      EditTextSpecialHint line1EditText = ViewBindings.findChildViewById(rootView, id);
      if (line1EditText == null) {
        break missingId;
      }

      id = R.id.line_2_edit_text;
      EditTextSpecialHint line2EditText = ViewBindings.findChildViewById(rootView, id);
      if (line2EditText == null) {
        break missingId;
      }

      id = R.id.line_3_edit_text;
      EditTextSpecialHint line3EditText = ViewBindings.findChildViewById(rootView, id);
      if (line3EditText == null) {
        break missingId;
      }

      id = R.id.main_item_layout;
      RelativeLayout mainItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainItemLayout == null) {
        break missingId;
      }

      id = R.id.order_passenger_data_contacts_divider;
      // Kept as a plain View here because only its presence is checked at this point; the typed
      // wrapper comes from the nested bind on the next step.
      View orderPassengerDataContactsDivider = ViewBindings.findChildViewById(rootView, id);
      if (orderPassengerDataContactsDivider == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a found view.
      HorizontalDividerGrayListView2Binding binding_orderPassengerDataContactsDivider = HorizontalDividerGrayListView2Binding.bind(orderPassengerDataContactsDivider);

      // Reached only when all eleven lookups succeeded; the cast requires rootView to be a
      // FrameLayout.
      return new OrderActivityLayer1Binding((FrameLayout) rootView, addSecondNumberTitle,
          addSecondNumberTitleButton, contactsTitle, deleteSecondNumberTitle,
          deleteSecondNumberTitleButton, line12EditText, line1EditText, line2EditText, line3EditText,
          mainItemLayout, binding_orderPassengerDataContactsDivider);
    }
    // Converts the last id assigned, the one that failed, into its resource name, e.g. a missing
    // contacts_title gives a message ending in id/contacts_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
