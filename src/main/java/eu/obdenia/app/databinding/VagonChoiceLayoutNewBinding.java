/*
 * Binds the views of the vagon_choice_layout_new layout to typed fields so callers reach them
 * without repeated lookups. Either inflate overload builds the view tree and passes its root to
 * bind, which looks up seven child views by ID. Only when all seven are found does bind build the
 * binding through the private constructor. The root must be a RelativeLayout because bind casts
 * it, and a missing child raises NullPointerException naming the first absent ID.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.common.CheckableImageView;
import com.bellenor.obdenia.common.CheckableTextView;

import eu.obdenia.app.R;

public final class VagonChoiceLayoutNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView vagonAmountOfSeats;

  @NonNull
  public final LinearLayout vagonChoiceLayoutContent;

  @NonNull
  public final TextView vagonClass;

  @NonNull
  public final CheckableImageView vagonImage;

  @NonNull
  public final CheckableTextView vagonNumber;

  @NonNull
  public final TextView vagonPrice;

  @NonNull
  public final TextView vagonType;

  /**
   * Private so instances come only from bind, which has already checked that every child view was
   * found.
   */
  private VagonChoiceLayoutNewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView vagonAmountOfSeats, @NonNull LinearLayout vagonChoiceLayoutContent,
      @NonNull TextView vagonClass, @NonNull CheckableImageView vagonImage,
      @NonNull CheckableTextView vagonNumber, @NonNull TextView vagonPrice,
      @NonNull TextView vagonType) {
    this.rootView = rootView;
    this.vagonAmountOfSeats = vagonAmountOfSeats;
    this.vagonChoiceLayoutContent = vagonChoiceLayoutContent;
    this.vagonClass = vagonClass;
    this.vagonImage = vagonImage;
    this.vagonNumber = vagonNumber;
    this.vagonPrice = vagonPrice;
    this.vagonType = vagonType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VagonChoiceLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes from the XML have no container to build
    // layout parameters against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VagonChoiceLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching, while parent still supplies the root's layout
    // parameters; the separate addView keeps the returned view the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.vagon_choice_layout_new, parent, false);
    // A true flag with a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VagonChoiceLayoutNewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.vagon_amount_of_seats;
      // Each lookup searches below rootView, and the order of these blocks decides which ID is
      // reported when several are missing.
      TextView vagonAmountOfSeats = ViewBindings.findChildViewById(rootView, id);
      if (vagonAmountOfSeats == null) {
        break missingId;
      }

      id = R.id.vagon_choice_layout_content;
      LinearLayout vagonChoiceLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (vagonChoiceLayoutContent == null) {
        break missingId;
      }

      id = R.id.vagon_class;
      TextView vagonClass = ViewBindings.findChildViewById(rootView, id);
      if (vagonClass == null) {
        break missingId;
      }

      id = R.id.vagon_image;
      CheckableImageView vagonImage = ViewBindings.findChildViewById(rootView, id);
      if (vagonImage == null) {
        break missingId;
      }

      id = R.id.vagon_number;
      CheckableTextView vagonNumber = ViewBindings.findChildViewById(rootView, id);
      if (vagonNumber == null) {
        break missingId;
      }

      id = R.id.vagon_price;
      TextView vagonPrice = ViewBindings.findChildViewById(rootView, id);
      if (vagonPrice == null) {
        break missingId;
      }

      id = R.id.vagon_type;
      TextView vagonType = ViewBindings.findChildViewById(rootView, id);
      if (vagonType == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even when all
      // seven children exist.
      return new VagonChoiceLayoutNewBinding((RelativeLayout) rootView, vagonAmountOfSeats,
          vagonChoiceLayoutContent, vagonClass, vagonImage, vagonNumber, vagonPrice, vagonType);
    }
    // Reached only through a break; getResourceName turns the int ID into its package:type/entry
    // form, such as one ending in id/vagon_price, for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
