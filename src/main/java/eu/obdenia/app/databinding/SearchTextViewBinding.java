/*
 * Gives typed access to an EditText and two TextViews inside the LinearLayout root of the
 * search_text_view layout. inflate creates the tree, adds it to a parent if asked, and passes it
 * to bind. bind resolves editText, nextText and titleText in that order and then builds the
 * binding. A missing id aborts with a NullPointerException naming that id.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class SearchTextViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView nextText;

  @NonNull
  public final TextView titleText;

  private SearchTextViewBinding(@NonNull LinearLayout rootView, @NonNull EditText editText,
      @NonNull TextView nextText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.editText = editText;
    this.nextText = nextText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the layout root that bind expects; attaching is handled
    // separately on the next line.
    View root = inflater.inflate(R.layout.search_text_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchTextViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Lookup order only affects the error: if editText and titleText are both absent, the
      // message names editText.
      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.nextText;
      TextView nextText = ViewBindings.findChildViewById(rootView, id);
      if (nextText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The root cast requires a LinearLayout and
      // throws ClassCastException for any other type.
      return new SearchTextViewBinding((LinearLayout) rootView, editText, nextText, titleText);
    }
    // Resolves to a package-qualified name such as eu.obdenia.app:id/nextText, for the first view
    // found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
