/*
 * Binds the eleven views of the fragment_dialog_reklama layout, whose root is a ConstraintLayout,
 * to typed final fields. The two inflate overloads inflate the layout and hand the root to bind;
 * bind can also be called on its own with an existing root. bind checks each id in declaration
 * order and throws on the first one it cannot find. As a result, a constructed instance always has
 * every public field set.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class FragmentDialogReklamaBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; bind stores the same view it was given, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bg;

  @NonNull
  public final Button btn;

  @NonNull
  public final TextView buttonTitle;

  @NonNull
  public final TextView description;

  @NonNull
  public final ConstraintLayout icSuccesBlock;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final Button infoAlertUpCloseButton;

  @NonNull
  public final RelativeLayout infoAlertUpCloseButtonLayout;

  @NonNull
  public final ConstraintLayout reklama;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView titleAd;

  /**
   * Only bind calls this constructor, after confirming that each argument is non-null.
   */
  private FragmentDialogReklamaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bg, @NonNull Button btn, @NonNull TextView buttonTitle,
      @NonNull TextView description, @NonNull ConstraintLayout icSuccesBlock,
      @NonNull ImageView imageView2, @NonNull Button infoAlertUpCloseButton,
      @NonNull RelativeLayout infoAlertUpCloseButtonLayout, @NonNull ConstraintLayout reklama,
      @NonNull TextView text1, @NonNull TextView titleAd) {
    this.rootView = rootView;
    this.bg = bg;
    this.btn = btn;
    this.buttonTitle = buttonTitle;
    this.description = description;
    this.icSuccesBlock = icSuccesBlock;
    this.imageView2 = imageView2;
    this.infoAlertUpCloseButton = infoAlertUpCloseButton;
    this.infoAlertUpCloseButtonLayout = infoAlertUpCloseButtonLayout;
    this.reklama = reklama;
    this.text1 = text1;
    this.titleAd = titleAd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching; the caller must add getRoot to a
   * container itself.
   */
  @NonNull
  public static FragmentDialogReklamaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogReklamaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root; parent still
    // supplies layout params when it is non-null.
    View root = inflater.inflate(R.layout.fragment_dialog_reklama, parent, false);
    if (attachToParent) {
      // Attaching happens here instead of in the inflater, and a null parent combined with
      // attachToParent true would throw on this line.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id, or ClassCastException if the root is
   * not a ConstraintLayout.
   */
  @NonNull
  public static FragmentDialogReklamaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before every lookup means the break leaves id pointing at the view that was
    // absent, which the code after the block turns into a message.
    missingId: {
      id = R.id.bg;
      ConstraintLayout bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.btn;
      Button btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.button_title;
      TextView buttonTitle = ViewBindings.findChildViewById(rootView, id);
      if (buttonTitle == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.ic_succes_block;
      ConstraintLayout icSuccesBlock = ViewBindings.findChildViewById(rootView, id);
      if (icSuccesBlock == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.info_alert_up_close_button;
      Button infoAlertUpCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (infoAlertUpCloseButton == null) {
        break missingId;
      }

      // For example, if only info_alert_up_close_button_layout is missing, the lookups for bg
      // through info_alert_up_close_button succeed, and the break here leaves id at this value.
      id = R.id.info_alert_up_close_button_layout;
      RelativeLayout infoAlertUpCloseButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoAlertUpCloseButtonLayout == null) {
        break missingId;
      }

      id = R.id.reklama;
      ConstraintLayout reklama = ViewBindings.findChildViewById(rootView, id);
      if (reklama == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.title_ad;
      TextView titleAd = ViewBindings.findChildViewById(rootView, id);
      if (titleAd == null) {
        break missingId;
      }

      // The cast on rootView requires the layout root to be a ConstraintLayout.
      return new FragmentDialogReklamaBinding((ConstraintLayout) rootView, bg, btn, buttonTitle,
          description, icSuccesBlock, imageView2, infoAlertUpCloseButton,
          infoAlertUpCloseButtonLayout, reklama, text1, titleAd);
    }
    // Converts the numeric id into its package:type/entry name so the exception text identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
