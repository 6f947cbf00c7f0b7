/*
 * Holds the views of the cash_view layout: a FrameLayout root containing two ListViews and three
 * TextViews. The inflate overloads build the tree and pass it to bind, which looks up
 * bonusesListView, btn_from, btn_until, searchBtn and sumListView in that order and fails at the
 * first one absent. The resulting final fields give callers direct access to each view without
 * repeated id lookups.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class CashViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView bonusesListView;

  @NonNull
  public final TextView btnFrom;

  @NonNull
  public final TextView btnUntil;

  @NonNull
  public final TextView searchBtn;

  @NonNull
  public final ListView sumListView;

  private CashViewBinding(@NonNull FrameLayout rootView, @NonNull ListView bonusesListView,
      @NonNull TextView btnFrom, @NonNull TextView btnUntil, @NonNull TextView searchBtn,
      @NonNull ListView sumListView) {
    this.rootView = rootView;
    this.bonusesListView = bonusesListView;
    this.btnFrom = btnFrom;
    this.btnUntil = btnUntil;
    this.searchBtn = searchBtn;
    this.sumListView = sumListView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_* attributes unapplied until the view is placed in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added afterwards so that bind receives the layout's
    // root, not the parent that an attached inflate would return.
    View root = inflater.inflate(R.layout.cash_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the lookup in progress; if btn_until is missing, the break leaves
    // id at R.id.btn_until, and searchBtn and sumListView are never looked up.
    missingId: {
      id = R.id.bonusesListView;
      ListView bonusesListView = ViewBindings.findChildViewById(rootView, id);
      if (bonusesListView == null) {
        break missingId;
      }

      id = R.id.btn_from;
      TextView btnFrom = ViewBindings.findChildViewById(rootView, id);
      if (btnFrom == null) {
        break missingId;
      }

      id = R.id.btn_until;
      TextView btnUntil = ViewBindings.findChildViewById(rootView, id);
      if (btnUntil == null) {
        break missingId;
      }

      id = R.id.searchBtn;
      TextView searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.sumListView;
      ListView sumListView = ViewBindings.findChildViewById(rootView, id);
      if (sumListView == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if the layout's root is of another type.
      return new CashViewBinding((FrameLayout) rootView, bonusesListView, btnFrom, btnUntil,
          searchBtn, sumListView);
    }
    // The numeric id is turned into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
