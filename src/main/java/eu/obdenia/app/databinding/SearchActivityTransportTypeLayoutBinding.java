/*
 * Binds the transport-type tab strip layout: five tabs numbered 0 to 4, each made of a button, an
 * image, a text and an enclosing RelativeLayout, plus the LinearLayout holding them and the root.
 * inflate produces the root view and hands it to bind. bind resolves twenty-one child ids in a
 * fixed order and either builds the binding through the private constructor or throws, naming the
 * first id it could not find. Callers then reach each tab's views through public final fields that
 * are set once and never reassigned.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class SearchActivityTransportTypeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Fields come in groups of four per tab, and the n in a field name always matches tab_n in the
   * resource id bind used to fill it.
   */
  @NonNull
  public final Button tab0Button;

  @NonNull
  public final ImageView tab0Image;

  @NonNull
  public final RelativeLayout tab0Layout;

  @NonNull
  public final TextView tab0Text;

  @NonNull
  public final Button tab1Button;

  @NonNull
  public final ImageView tab1Image;

  @NonNull
  public final RelativeLayout tab1Layout;

  @NonNull
  public final TextView tab1Text;

  @NonNull
  public final Button tab2Button;

  @NonNull
  public final ImageView tab2Image;

  @NonNull
  public final RelativeLayout tab2Layout;

  @NonNull
  public final TextView tab2Text;

  @NonNull
  public final Button tab3Button;

  @NonNull
  public final ImageView tab3Image;

  @NonNull
  public final RelativeLayout tab3Layout;

  @NonNull
  public final TextView tab3Text;

  @NonNull
  public final Button tab4Button;

  @NonNull
  public final ImageView tab4Image;

  @NonNull
  public final RelativeLayout tab4Layout;

  @NonNull
  public final TextView tab4Text;

  @NonNull
  public final LinearLayout tabsLayout;

  /**
   * Not a separate view: bind assigns the root itself here, so this field and getRoot return the
   * same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout typeTransportLayout;

  /**
   * Private, so bind is the only way in; it stores the views without checking them and relies on
   * bind having found each one.
   */
  private SearchActivityTransportTypeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button tab0Button, @NonNull ImageView tab0Image,
      @NonNull RelativeLayout tab0Layout, @NonNull TextView tab0Text, @NonNull Button tab1Button,
      @NonNull ImageView tab1Image, @NonNull RelativeLayout tab1Layout,
      @NonNull TextView tab1Text, @NonNull Button tab2Button, @NonNull ImageView tab2Image,
      @NonNull RelativeLayout tab2Layout, @NonNull TextView tab2Text, @NonNull Button tab3Button,
      @NonNull ImageView tab3Image, @NonNull RelativeLayout tab3Layout,
      @NonNull TextView tab3Text, @NonNull Button tab4Button, @NonNull ImageView tab4Image,
      @NonNull RelativeLayout tab4Layout, @NonNull TextView tab4Text,
      @NonNull LinearLayout tabsLayout, @NonNull RelativeLayout typeTransportLayout) {
    this.rootView = rootView;
    this.tab0Button = tab0Button;
    this.tab0Image = tab0Image;
    this.tab0Layout = tab0Layout;
    this.tab0Text = tab0Text;
    this.tab1Button = tab1Button;
    this.tab1Image = tab1Image;
    this.tab1Layout = tab1Layout;
    this.tab1Text = tab1Text;
    this.tab2Button = tab2Button;
    this.tab2Image = tab2Image;
    this.tab2Layout = tab2Layout;
    this.tab2Text = tab2Text;
    this.tab3Button = tab3Button;
    this.tab3Image = tab3Image;
    this.tab3Layout = tab3Layout;
    this.tab3Text = tab3Text;
    this.tab4Button = tab4Button;
    this.tab4Image = tab4Image;
    this.tab4Layout = tab4Layout;
    this.tab4Text = tab4Text;
    this.tabsLayout = tabsLayout;
    this.typeTransportLayout = typeTransportLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchActivityTransportTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for a detached view; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchActivityTransportTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView so bind always receives the layout's own root,
    // because an inflater told to attach returns the parent instead. attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.search_activity_transport_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchActivityTransportTypeLayoutBinding bind(@NonNull View rootView) {
    // Each lookup writes id before searching, so when the block is left by break, id names the
    // missing view. The order of lookups decides which id is reported when several are absent: a
    // layout lacking both tab_2_text and tab_4_button reports tab_2_text.
    int id;
    missingId: {
      id = R.id.tab_0_button;
      // The result type comes from the variable's declared type, so a view found under this id but
      // of another class throws ClassCastException here instead of breaking out.
      Button tab0Button = ViewBindings.findChildViewById(rootView, id);
      if (tab0Button == null) {
        break missingId;
      }

      id = R.id.tab_0_image;
      ImageView tab0Image = ViewBindings.findChildViewById(rootView, id);
      if (tab0Image == null) {
        break missingId;
      }

      id = R.id.tab_0_layout;
      RelativeLayout tab0Layout = ViewBindings.findChildViewById(rootView, id);
      if (tab0Layout == null) {
        break missingId;
      }

      id = R.id.tab_0_text;
      TextView tab0Text = ViewBindings.findChildViewById(rootView, id);
      if (tab0Text == null) {
        break missingId;
      }

      id = R.id.tab_1_button;
      Button tab1Button = ViewBindings.findChildViewById(rootView, id);
      if (tab1Button == null) {
        break missingId;
      }

      id = R.id.tab_1_image;
      ImageView tab1Image = ViewBindings.findChildViewById(rootView, id);
      if (tab1Image == null) {
        break missingId;
      }

      id = R.id.tab_1_layout;
      RelativeLayout tab1Layout = ViewBindings.findChildViewById(rootView, id);
      if (tab1Layout == null) {
        break missingId;
      }

      id = R.id.tab_1_text;
      TextView tab1Text = ViewBindings.findChildViewById(rootView, id);
      if (tab1Text == null) {
        break missingId;
      }

      id = R.id.tab_2_button;
      Button tab2Button = ViewBindings.findChildViewById(rootView, id);
      if (tab2Button == null) {
        break missingId;
      }

      id = R.id.tab_2_image;
      ImageView tab2Image = ViewBindings.findChildViewById(rootView, id);
      if (tab2Image == null) {
        break missingId;
      }

      id = R.id.tab_2_layout;
      RelativeLayout tab2Layout = ViewBindings.findChildViewById(rootView, id);
      if (tab2Layout == null) {
        break missingId;
      }

      id = R.id.tab_2_text;
      TextView tab2Text = ViewBindings.findChildViewById(rootView, id);
      if (tab2Text == null) {
        break missingId;
      }

      id = R.id.tab_3_button;
      Button tab3Button = ViewBindings.findChildViewById(rootView, id);
      if (tab3Button == null) {
        break missingId;
      }

      id = R.id.tab_3_image;
      ImageView tab3Image = ViewBindings.findChildViewById(rootView, id);
      if (tab3Image == null) {
        break missingId;
      }

      id = R.id.tab_3_layout;
      RelativeLayout tab3Layout = ViewBindings.findChildViewById(rootView, id);
      if (tab3Layout == null) {
        break missingId;
      }

      id = R.id.tab_3_text;
      TextView tab3Text = ViewBindings.findChildViewById(rootView, id);
      if (tab3Text == null) {
        break missingId;
      }

      id = R.id.tab_4_button;
      Button tab4Button = ViewBindings.findChildViewById(rootView, id);
      if (tab4Button == null) {
        break missingId;
      }

      id = R.id.tab_4_image;
      ImageView tab4Image = ViewBindings.findChildViewById(rootView, id);
      if (tab4Image == null) {
        break missingId;
      }

      id = R.id.tab_4_layout;
      RelativeLayout tab4Layout = ViewBindings.findChildViewById(rootView, id);
      if (tab4Layout == null) {
        break missingId;
      }

      id = R.id.tab_4_text;
      TextView tab4Text = ViewBindings.findChildViewById(rootView, id);
      if (tab4Text == null) {
        break missingId;
      }

      // tabs_layout is looked up like the tab children, so it must be a descendant of the root
      // rather than the root itself.
      id = R.id.tabs_layout;
      LinearLayout tabsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabsLayout == null) {
        break missingId;
      }

      // The root is cast only after all twenty-one lookups pass, so a root of the wrong type
      // surfaces as ClassCastException only once every child was found.
      RelativeLayout typeTransportLayout = (RelativeLayout) rootView;

      // Argument order must follow the constructor's parameter list exactly, since many
      // neighbouring parameters share a type and a swap would still compile.
      return new SearchActivityTransportTypeLayoutBinding((RelativeLayout) rootView, tab0Button,
          tab0Image, tab0Layout, tab0Text, tab1Button, tab1Image, tab1Layout, tab1Text, tab2Button,
          tab2Image, tab2Layout, tab2Text, tab3Button, tab3Image, tab3Layout, tab3Text, tab4Button,
          tab4Image, tab4Layout, tab4Text, tabsLayout, typeTransportLayout);
    }
    // Builds a message such as "Missing required view with ID: eu.obdenia.app:id/tab_3_text". The
    // exception is a NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
