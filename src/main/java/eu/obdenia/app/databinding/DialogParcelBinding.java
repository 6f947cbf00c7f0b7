/*
 * Holds typed references to the views of the dialog_parcel layout so callers use fields instead of
 * repeated lookups. Both inflate paths inflate the layout and hand the root to bind. bind looks up
 * each of the fourteen child ids in a fixed order and constructs the binding only when every one
 * is found. A missing id stops binding with a NullPointerException naming that resource, so every
 * field of a constructed instance is non-null. The root must be a ConstraintLayout for the cast in
 * bind to succeed.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class DialogParcelBinding implements ViewBinding {
  /**
   * The layout root, reachable only through getRoot; the public fields below are views found under
   * it by bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout dialog;

  @NonNull
  public final ConstraintLayout intro;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivIconContacts;

  @NonNull
  public final AppCompatImageView ivIconContactsMsg;

  @NonNull
  public final AppCompatImageView ivIconGeo;

  @NonNull
  public final AppCompatImageView ivIconTitle;

  @NonNull
  public final TextView tvContacts;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvFaq;

  @NonNull
  public final TextView tvGeo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout vChat;

  @NonNull
  public final WebView web;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private DialogParcelBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout dialog,
      @NonNull ConstraintLayout intro, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivIconContacts, @NonNull AppCompatImageView ivIconContactsMsg,
      @NonNull AppCompatImageView ivIconGeo, @NonNull AppCompatImageView ivIconTitle,
      @NonNull TextView tvContacts, @NonNull TextView tvCreate, @NonNull TextView tvFaq,
      @NonNull TextView tvGeo, @NonNull TextView tvTitle, @NonNull FrameLayout vChat,
      @NonNull WebView web) {
    this.rootView = rootView;
    this.dialog = dialog;
    this.intro = intro;
    this.ivClose = ivClose;
    this.ivIconContacts = ivIconContacts;
    this.ivIconContactsMsg = ivIconContactsMsg;
    this.ivIconGeo = ivIconGeo;
    this.ivIconTitle = ivIconTitle;
    this.tvContacts = tvContacts;
    this.tvCreate = tvCreate;
    this.tvFaq = tvFaq;
    this.tvGeo = tvGeo;
    this.tvTitle = tvTitle;
    this.vChat = vChat;
    this.web = web;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogParcelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the root are not turned into layout params
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogParcelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent with attachToRoot false lets the inflater build layout params that match
    // parent while leaving attachment to the next step. parent may be null only when
    // attachToParent is false, because addView below would otherwise throw a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_parcel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogParcelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup first stores its id in id, so a break leaves id naming exactly the view that
    // failed, and later views are not searched. Example: if tvFaq is absent, the nine lookups
    // before it succeed, id holds R.id.tvFaq, and the exception below names that resource.
    missingId: {
      id = R.id.dialog;
      // findChildViewById searches rootView's descendants and returns null when the id is not
      // found.
      ConstraintLayout dialog = ViewBindings.findChildViewById(rootView, id);
      if (dialog == null) {
        break missingId;
      }

      id = R.id.intro;
      ConstraintLayout intro = ViewBindings.findChildViewById(rootView, id);
      if (intro == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivIconContacts;
      AppCompatImageView ivIconContacts = ViewBindings.findChildViewById(rootView, id);
      if (ivIconContacts == null) {
        break missingId;
      }

      id = R.id.ivIconContactsMsg;
      AppCompatImageView ivIconContactsMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivIconContactsMsg == null) {
        break missingId;
      }

      id = R.id.ivIconGeo;
      AppCompatImageView ivIconGeo = ViewBindings.findChildViewById(rootView, id);
      if (ivIconGeo == null) {
        break missingId;
      }

      id = R.id.ivIconTitle;
      AppCompatImageView ivIconTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivIconTitle == null) {
        break missingId;
      }

      id = R.id.tvContacts;
      TextView tvContacts = ViewBindings.findChildViewById(rootView, id);
      if (tvContacts == null) {
        break missingId;
      }

      id = R.id.tvCreate;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tvFaq;
      TextView tvFaq = ViewBindings.findChildViewById(rootView, id);
      if (tvFaq == null) {
        break missingId;
      }

      id = R.id.tvGeo;
      TextView tvGeo = ViewBindings.findChildViewById(rootView, id);
      if (tvGeo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vChat;
      FrameLayout vChat = ViewBindings.findChildViewById(rootView, id);
      if (vChat == null) {
        break missingId;
      }

      id = R.id.web;
      WebView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null; the cast throws
      // ClassCastException if the inflated root is not a ConstraintLayout.
      return new DialogParcelBinding((ConstraintLayout) rootView, dialog, intro, ivClose,
          ivIconContacts, ivIconContactsMsg, ivIconGeo, ivIconTitle, tvContacts, tvCreate, tvFaq,
          tvGeo, tvTitle, vChat, web);
    }
    // getResourceName turns the numeric id into its package:type/entry name to give a readable
    // message; it can itself throw Resources.NotFoundException if these resources do not know the
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
