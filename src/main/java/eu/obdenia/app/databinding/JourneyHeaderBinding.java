/*
 * Binds the journey header layout, whose root is a RelativeLayout, to five typed child fields: two
 * icons, a nested RelativeLayout and two text views. The inflate overloads delegate to bind. bind
 * checks the five ids in order and builds the binding only when every one is present. Field names
 * such as promoutionsIcon mirror the layout ids they come from.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class JourneyHeaderBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to that class before constructing.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView promoutionsIcon;

  /**
   * A RelativeLayout found by id below the root, separate from the root RelativeLayout held in
   * rootView.
   */
  @NonNull
  public final RelativeLayout promoutionsLayout;

  @NonNull
  public final ImageView recommendationsIcon;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDuration;

  private JourneyHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView promoutionsIcon, @NonNull RelativeLayout promoutionsLayout,
      @NonNull ImageView recommendationsIcon, @NonNull TextView txtDate,
      @NonNull TextView txtDuration) {
    this.rootView = rootView;
    this.promoutionsIcon = promoutionsIcon;
    this.promoutionsLayout = promoutionsLayout;
    this.recommendationsIcon = recommendationsIcon;
    this.txtDate = txtDate;
    this.txtDuration = txtDuration;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JourneyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JourneyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater attaches nothing; attaching, if requested, is done by addView below, so the
    // returned root is always the header itself.
    View root = inflater.inflate(R.layout.journey_header, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JourneyHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.promoutions_icon;
      // The ids used here are snake_case, such as promoutions_icon, while the fields are
      // camelCase; a failed lookup leaves id on that snake_case id for the message.
      ImageView promoutionsIcon = ViewBindings.findChildViewById(rootView, id);
      if (promoutionsIcon == null) {
        break missingId;
      }

      id = R.id.promoutions_layout;
      RelativeLayout promoutionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoutionsLayout == null) {
        break missingId;
      }

      id = R.id.recommendations_icon;
      ImageView recommendationsIcon = ViewBindings.findChildViewById(rootView, id);
      if (recommendationsIcon == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_duration;
      TextView txtDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtDuration == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a RelativeLayout.
      return new JourneyHeaderBinding((RelativeLayout) rootView, promoutionsIcon, promoutionsLayout,
          recommendationsIcon, txtDate, txtDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
