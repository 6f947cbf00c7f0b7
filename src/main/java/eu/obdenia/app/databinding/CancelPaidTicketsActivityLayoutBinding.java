/*
 * Wraps the cancel_paid_tickets_activity_layout layout, exposing a CommonBlueButton and a
 * LinearLayout found by ID under a LinearLayout root. inflate creates the tree and passes its root
 * to bind. bind looks both views up in order and either builds the binding or throws
 * NullPointerException naming the first missing ID.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.activity.account.view.CommonBlueButton;

import eu.obdenia.app.R;

public final class CancelPaidTicketsActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonBlueButton cancelAllTicketsButton;

  /**
   * Looked up by the trips_layout_main ID, so it is a descendant of the root rather than the root
   * itself.
   */
  @NonNull
  public final LinearLayout tripsLayoutMain;

  private CancelPaidTicketsActivityLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CommonBlueButton cancelAllTicketsButton, @NonNull LinearLayout tripsLayoutMain) {
    this.rootView = rootView;
    this.cancelAllTicketsButton = cancelAllTicketsButton;
    this.tripsLayoutMain = tripsLayoutMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelPaidTicketsActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancelPaidTicketsActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. It must be non-null when attachToParent is true, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.cancel_paid_tickets_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelPaidTicketsActivityLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before each lookup so the throw below names the one that failed;
      // cancel_all_tickets_button is checked first.
      id = R.id.cancel_all_tickets_button;
      CommonBlueButton cancelAllTicketsButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelAllTicketsButton == null) {
        break missingId;
      }

      id = R.id.trips_layout_main;
      LinearLayout tripsLayoutMain = ViewBindings.findChildViewById(rootView, id);
      if (tripsLayoutMain == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups pass, so a missing ID is reported before a
      // wrong root type could raise ClassCastException.
      return new CancelPaidTicketsActivityLayoutBinding((LinearLayout) rootView,
          cancelAllTicketsButton, tripsLayoutMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
