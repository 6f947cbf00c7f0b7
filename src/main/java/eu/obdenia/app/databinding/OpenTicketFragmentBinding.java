/*
 * Gives typed access to the open_ticket_fragment layout: a FrameLayout root holding a loader
 * layout, a progress bar, a search control and two text inputs for ticket number and security
 * code. inflate creates the root detached, optionally adds it to a parent, and hands it to bind,
 * which resolves the five children in a fixed order and throws with the name of the first one
 * missing.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class OpenTicketFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout loaderLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView searchBtn;

  @NonNull
  public final EditText securityCodeText;

  @NonNull
  public final EditText ticketNumberText;

  private OpenTicketFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout loaderLayout, @NonNull ProgressBar progressBar,
      @NonNull TextView searchBtn, @NonNull EditText securityCodeText,
      @NonNull EditText ticketNumberText) {
    this.rootView = rootView;
    this.loaderLayout = loaderLayout;
    this.progressBar = progressBar;
    this.searchBtn = searchBtn;
    this.securityCodeText = securityCodeText;
    this.ticketNumberText = ticketNumberText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenTicketFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form for callers that attach the returned root themselves; no parent is consulted
    // for layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenTicketFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.open_ticket_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenTicketFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loaderLayout;
      // findChildViewById is generic, so the view is cast to FrameLayout at this assignment; a
      // view of another type under loaderLayout throws ClassCastException here rather than
      // returning null.
      FrameLayout loaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.searchBtn;
      // searchBtn is typed as TextView, so any TextView subclass carrying this id satisfies the
      // lookup.
      TextView searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.securityCodeText;
      EditText securityCodeText = ViewBindings.findChildViewById(rootView, id);
      if (securityCodeText == null) {
        break missingId;
      }

      id = R.id.ticketNumberText;
      EditText ticketNumberText = ViewBindings.findChildViewById(rootView, id);
      if (ticketNumberText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; bind called on a view of another type fails here even
      // after every child was found.
      return new OpenTicketFragmentBinding((FrameLayout) rootView, loaderLayout, progressBar,
          searchBtn, securityCodeText, ticketNumberText);
    }
    // id still holds the value assigned just before the failed lookup, e.g. a missing
    // securityCodeText yields a message ending in id/securityCodeText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
