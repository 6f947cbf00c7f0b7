/*
 * Wraps an inflated cancel_ticket_item layout, whose root must be a LinearLayout, and exposes its
 * TextView and Button as final fields. Either inflate overload builds the view tree and passes it
 * to bind, which finds each required child by id and builds the holder. Callers then attach or
 * read the tree through getRoot.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class CancelTicketItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alreadyCancelled;

  @NonNull
  public final Button cancelTicket;

  private CancelTicketItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alreadyCancelled, @NonNull Button cancelTicket) {
    this.rootView = rootView;
    this.alreadyCancelled = alreadyCancelled;
    this.cancelTicket = cancelTicket;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelTicketItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With attachToParent false the parent is never dereferenced, so null reaches LayoutInflater,
    // which then ignores the root's layout_* attributes until the view is added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancelTicketItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards lets the parent supply layout params while
    // bind still gets the layout's own root; inflating with true would return the parent instead.
    View root = inflater.inflate(R.layout.cancel_ticket_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelTicketItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last id tried, so a null lookup leaves it naming the missing view for
    // the message; alreadyCancelled is checked before cancelTicket.
    missingId: {
      id = R.id.alreadyCancelled;
      TextView alreadyCancelled = ViewBindings.findChildViewById(rootView, id);
      if (alreadyCancelled == null) {
        break missingId;
      }

      id = R.id.cancelTicket;
      Button cancelTicket = ViewBindings.findChildViewById(rootView, id);
      if (cancelTicket == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new CancelTicketItemBinding((LinearLayout) rootView, alreadyCancelled, cancelTicket);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
