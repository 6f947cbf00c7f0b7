/*
 * Binds the fragment_change_order layout. inflate builds the view tree, and bind finds seven
 * children by id: a background layout, four text views, a close button and the layout around it.
 * It stores them in final public fields. Lookups run in a fixed order and stop at the first
 * missing id, which is reported through a NullPointerException, so bind returns a binding only
 * when every field is non-null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class FragmentChangeOrderBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot. Unlike bg, it is not found by id but cast from the view
   * handed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bg;

  @NonNull
  public final TextView infoAlertPax;

  @NonNull
  public final TextView infoAlertSeat;

  @NonNull
  public final TextView infoAlertTime;

  @NonNull
  public final TextView infoAlertTitle;

  @NonNull
  public final Button infoAlertUpCloseButton;

  @NonNull
  public final RelativeLayout infoAlertUpCloseButtonLayout;

  private FragmentChangeOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bg, @NonNull TextView infoAlertPax, @NonNull TextView infoAlertSeat,
      @NonNull TextView infoAlertTime, @NonNull TextView infoAlertTitle,
      @NonNull Button infoAlertUpCloseButton,
      @NonNull RelativeLayout infoAlertUpCloseButtonLayout) {
    this.rootView = rootView;
    this.bg = bg;
    this.infoAlertPax = infoAlertPax;
    this.infoAlertSeat = infoAlertSeat;
    this.infoAlertTime = infoAlertTime;
    this.infoAlertTitle = infoAlertTitle;
    this.infoAlertUpCloseButton = infoAlertUpCloseButton;
    this.infoAlertUpCloseButtonLayout = infoAlertUpCloseButtonLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout params while leaving
    // the root unattached. The addView call below attaches it on request, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_change_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeOrderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching. Breaking out of this block therefore leaves id
    // pointing at the view that was not found, and the code after the block reports it.
    missingId: {
      id = R.id.bg;
      ConstraintLayout bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.info_alert_pax;
      TextView infoAlertPax = ViewBindings.findChildViewById(rootView, id);
      if (infoAlertPax == null) {
        break missingId;
      }

      id = R.id.info_alert_seat;
      TextView infoAlertSeat = ViewBindings.findChildViewById(rootView, id);
      if (infoAlertSeat == null) {
        break missingId;
      }

      id = R.id.info_alert_time;
      TextView infoAlertTime = ViewBindings.findChildViewById(rootView, id);
      if (infoAlertTime == null) {
        break missingId;
      }

      id = R.id.info_alert_title;
      TextView infoAlertTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoAlertTitle == null) {
        break missingId;
      }

      id = R.id.info_alert_up_close_button;
      Button infoAlertUpCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (infoAlertUpCloseButton == null) {
        break missingId;
      }

      id = R.id.info_alert_up_close_button_layout;
      RelativeLayout infoAlertUpCloseButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoAlertUpCloseButtonLayout == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is reached only after all seven lookups succeed. A root of
      // any other type fails here with ClassCastException instead of the missing-view exception.
      return new FragmentChangeOrderBinding((ConstraintLayout) rootView, bg, infoAlertPax,
          infoAlertSeat, infoAlertTime, infoAlertTitle, infoAlertUpCloseButton,
          infoAlertUpCloseButtonLayout);
    }
    // Reports the missing view by resource name rather than number. For example, a layout without
    // info_alert_time produces a message that ends with that entry's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
