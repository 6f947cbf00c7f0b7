/*
 * Binds the fragment_intro layout, a ConstraintLayout root with three text actions, five step
 * views inside a step container and a ViewPager2, to final fields. inflate creates the view tree
 * and delegates to bind. bind finds all ten ids in order and throws on the first missing one, so
 * every field of a returned instance refers to a real view in that tree.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import eu.obdenia.app.R;

public final class FragmentIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvSkip;

  /**
   * Declared as plain View, so the lookup accepts any widget class carrying this id; the same
   * holds for vStep1 through vStep4.
   */
  @NonNull
  public final View vStep0;

  @NonNull
  public final View vStep1;

  @NonNull
  public final View vStep2;

  @NonNull
  public final View vStep3;

  @NonNull
  public final View vStep4;

  @NonNull
  public final LinearLayout vSteps;

  @NonNull
  public final ViewPager2 vpIntro;

  /**
   * Private; bind is the only path that builds an instance.
   */
  private FragmentIntroBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvLogin,
      @NonNull TextView tvRegister, @NonNull TextView tvSkip, @NonNull View vStep0,
      @NonNull View vStep1, @NonNull View vStep2, @NonNull View vStep3, @NonNull View vStep4,
      @NonNull LinearLayout vSteps, @NonNull ViewPager2 vpIntro) {
    this.rootView = rootView;
    this.tvLogin = tvLogin;
    this.tvRegister = tvRegister;
    this.tvSkip = tvSkip;
    this.vStep0 = vStep0;
    this.vStep1 = vStep1;
    this.vStep2 = vStep2;
    this.vStep3 = vStep3;
    this.vStep4 = vStep4;
    this.vSteps = vSteps;
    this.vpIntro = vpIntro;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument form with a null parent and attachToParent false.
   */
  @NonNull
  public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here so that the returned view is the layout root, not parent.
    View root = inflater.inflate(R.layout.fragment_intro, parent, false);
    if (attachToParent) {
      // Needs a non-null parent, since this call is made whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id first, so a break from this labeled block carries the missing id
    // to the error code after it.
    missingId: {
      id = R.id.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvRegister;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.vStep0;
      View vStep0 = ViewBindings.findChildViewById(rootView, id);
      if (vStep0 == null) {
        break missingId;
      }

      id = R.id.vStep1;
      View vStep1 = ViewBindings.findChildViewById(rootView, id);
      if (vStep1 == null) {
        break missingId;
      }

      id = R.id.vStep2;
      View vStep2 = ViewBindings.findChildViewById(rootView, id);
      if (vStep2 == null) {
        break missingId;
      }

      // Example: if vStep3 is absent, the first six lookups succeed, id becomes R.id.vStep3 here,
      // and the exception names vStep3 even if later ids are also absent.
      id = R.id.vStep3;
      View vStep3 = ViewBindings.findChildViewById(rootView, id);
      if (vStep3 == null) {
        break missingId;
      }

      id = R.id.vStep4;
      View vStep4 = ViewBindings.findChildViewById(rootView, id);
      if (vStep4 == null) {
        break missingId;
      }

      id = R.id.vSteps;
      LinearLayout vSteps = ViewBindings.findChildViewById(rootView, id);
      if (vSteps == null) {
        break missingId;
      }

      id = R.id.vpIntro;
      ViewPager2 vpIntro = ViewBindings.findChildViewById(rootView, id);
      if (vpIntro == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout.
      return new FragmentIntroBinding((ConstraintLayout) rootView, tvLogin, tvRegister, tvSkip,
          vStep0, vStep1, vStep2, vStep3, vStep4, vSteps, vpIntro);
    }
    // getResourceName expands the id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
