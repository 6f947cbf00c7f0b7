/*
 * Wraps the inflated subscribe layout in an object with typed references to its views, so callers
 * can reach the edit field, its action text, the title, the description and the icon without
 * repeated lookups. Both inflate overloads lead into bind, the only caller of the private
 * constructor. bind either returns a fully populated instance or throws, so no field is null after
 * construction.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class SearchActivitySubscribeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout searchHistoryListViewMainLayout;

  @NonNull
  public final TextView subscribeDesc;

  @NonNull
  public final AppCompatEditText subscribeEt;

  @NonNull
  public final TextView subscribeEtAction;

  @NonNull
  public final RelativeLayout subscribeEtLayout;

  @NonNull
  public final TextView subscribeTitle;

  @NonNull
  public final RelativeLayout subscribeTitleLayout;

  @NonNull
  public final AppCompatImageView titleIcon;

  private SearchActivitySubscribeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout searchHistoryListViewMainLayout, @NonNull TextView subscribeDesc,
      @NonNull AppCompatEditText subscribeEt, @NonNull TextView subscribeEtAction,
      @NonNull RelativeLayout subscribeEtLayout, @NonNull TextView subscribeTitle,
      @NonNull RelativeLayout subscribeTitleLayout, @NonNull AppCompatImageView titleIcon) {
    this.rootView = rootView;
    this.searchHistoryListViewMainLayout = searchHistoryListViewMainLayout;
    this.subscribeDesc = subscribeDesc;
    this.subscribeEt = subscribeEt;
    this.subscribeEtAction = subscribeEtAction;
    this.subscribeEtLayout = subscribeEtLayout;
    this.subscribeTitle = subscribeTitle;
    this.subscribeTitleLayout = subscribeTitleLayout;
    this.titleIcon = titleIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchActivitySubscribeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchActivitySubscribeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, so a given parent only supplies layout params
    // for the root. Attaching is done by hand below, and passing attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.search_activity_subscribe_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchActivitySubscribeLayoutBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after any break it still holds the id whose
    // lookup came back null, which the code after the block turns into the message.
    int id;
    missingId: {
      // The root itself is cast, not looked up, so this field and getRoot hold the same object. A
      // root that is not a RelativeLayout throws ClassCastException here, before any child is
      // checked.
      RelativeLayout searchHistoryListViewMainLayout = (RelativeLayout) rootView;

      id = R.id.subscribe_desc;
      // The result type is inferred from the variable, so a view found under this id but of
      // another class fails with ClassCastException rather than a break.
      TextView subscribeDesc = ViewBindings.findChildViewById(rootView, id);
      if (subscribeDesc == null) {
        break missingId;
      }

      id = R.id.subscribe_et;
      AppCompatEditText subscribeEt = ViewBindings.findChildViewById(rootView, id);
      if (subscribeEt == null) {
        break missingId;
      }

      id = R.id.subscribe_et_action;
      TextView subscribeEtAction = ViewBindings.findChildViewById(rootView, id);
      if (subscribeEtAction == null) {
        break missingId;
      }

      id = R.id.subscribe_et_layout;
      RelativeLayout subscribeEtLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscribeEtLayout == null) {
        break missingId;
      }

      id = R.id.subscribe_title;
      TextView subscribeTitle = ViewBindings.findChildViewById(rootView, id);
      if (subscribeTitle == null) {
        break missingId;
      }

      id = R.id.subscribe_title_layout;
      RelativeLayout subscribeTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscribeTitleLayout == null) {
        break missingId;
      }

      id = R.id.title_icon;
      AppCompatImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      // Reached only when all seven child lookups succeeded; the root is passed twice, once as the
      // binding root and once as the layout field.
      return new SearchActivitySubscribeLayoutBinding((RelativeLayout) rootView,
          searchHistoryListViewMainLayout, subscribeDesc, subscribeEt, subscribeEtAction,
          subscribeEtLayout, subscribeTitle, subscribeTitleLayout, titleIcon);
    }
    // getResourceName gives the full entry name, for example eu.obdenia.app:id/subscribe_et when
    // the edit field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
