/*
 * Binds the views of the search_activity_about_app_layout resource to typed final fields, so
 * callers can reach each child without their own lookups. A caller either uses one of the two
 * inflate methods, which both end in bind, or passes an already inflated root straight to bind.
 * bind looks up each required child by ID and throws at the first absent one. Otherwise it hands
 * all references to the private constructor, which only stores them. getRoot then returns the root
 * RelativeLayout, and that same object is also exposed as searchHistoryListViewMainLayout.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

/**
 * Instances come only from bind, because the constructor is private. Every field is final and set
 * once, so a binding keeps pointing at the views it found even if the hierarchy is changed later.
 */
public final class SearchActivityAboutAppLayoutBinding implements ViewBinding {
  /**
   * This is the same object as searchHistoryListViewMainLayout, because bind casts the one root
   * view into both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView aboutTitle;

  @NonNull
  public final RelativeLayout aboutTitleLayout;

  @NonNull
  public final ImageView fbIcon;

  @NonNull
  public final ImageView igIcon;

  @NonNull
  public final RelativeLayout line1Layout;

  @NonNull
  public final TextView line1LayoutText;

  @NonNull
  public final RelativeLayout line2Layout;

  @NonNull
  public final TextView line2LayoutText;

  @NonNull
  public final RelativeLayout line3Layout;

  /**
   * This is looked up by its own ID and is separate from line3Layout. Its text view is
   * line3Layout2Text, not line3LayoutText.
   */
  @NonNull
  public final RelativeLayout line3Layout2;

  @NonNull
  public final TextView line3Layout2Text;

  @NonNull
  public final TextView line3LayoutText;

  @NonNull
  public final RelativeLayout line4Layout;

  @NonNull
  public final TextView line4LayoutText;

  @NonNull
  public final RelativeLayout line5Layout;

  @NonNull
  public final TextView line5LayoutText;

  @NonNull
  public final RelativeLayout line6Layout;

  @NonNull
  public final TextView line6LayoutText;

  /**
   * This is typed as a TextView, so the view with this ID only needs to be a TextView or a
   * subclass of it.
   */
  @NonNull
  public final TextView line6LayoutTextBtn;

  @NonNull
  public final RelativeLayout line7Layout;

  @NonNull
  public final TextView line7LayoutText;

  @NonNull
  public final Button onlineSupportButton;

  /**
   * This field is never searched for by ID. bind fills it with the root itself, so it is identical
   * to what getRoot returns.
   */
  @NonNull
  public final RelativeLayout searchHistoryListViewMainLayout;

  @NonNull
  public final Button social1Button;

  @NonNull
  public final RelativeLayout social1Wrapper;

  @NonNull
  public final Button social2Button;

  @NonNull
  public final RelativeLayout social2Wrapper;

  @NonNull
  public final Button social3Button;

  @NonNull
  public final RelativeLayout social3Wrapper;

  @NonNull
  public final Button social4Button;

  @NonNull
  public final RelativeLayout social4Wrapper;

  @NonNull
  public final Button social5Button;

  @NonNull
  public final RelativeLayout social5Wrapper;

  /**
   * This is the only LinearLayout in the binding. The view with this ID must be a LinearLayout or
   * a subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout socialNetsLayout;

  @NonNull
  public final AppCompatImageView titleIcon;

  /**
   * The constructor stores each argument unchanged and checks nothing. The non-null contract holds
   * only because bind passes nothing but successful lookups.
   */
  private SearchActivityAboutAppLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView aboutTitle, @NonNull RelativeLayout aboutTitleLayout,
      @NonNull ImageView fbIcon, @NonNull ImageView igIcon, @NonNull RelativeLayout line1Layout,
      @NonNull TextView line1LayoutText, @NonNull RelativeLayout line2Layout,
      @NonNull TextView line2LayoutText, @NonNull RelativeLayout line3Layout,
      @NonNull RelativeLayout line3Layout2, @NonNull TextView line3Layout2Text,
      @NonNull TextView line3LayoutText, @NonNull RelativeLayout line4Layout,
      @NonNull TextView line4LayoutText, @NonNull RelativeLayout line5Layout,
      @NonNull TextView line5LayoutText, @NonNull RelativeLayout line6Layout,
      @NonNull TextView line6LayoutText, @NonNull TextView line6LayoutTextBtn,
      @NonNull RelativeLayout line7Layout, @NonNull TextView line7LayoutText,
      @NonNull Button onlineSupportButton, @NonNull RelativeLayout searchHistoryListViewMainLayout,
      @NonNull Button social1Button, @NonNull RelativeLayout social1Wrapper,
      @NonNull Button social2Button, @NonNull RelativeLayout social2Wrapper,
      @NonNull Button social3Button, @NonNull RelativeLayout social3Wrapper,
      @NonNull Button social4Button, @NonNull RelativeLayout social4Wrapper,
      @NonNull Button social5Button, @NonNull RelativeLayout social5Wrapper,
      @NonNull LinearLayout socialNetsLayout, @NonNull AppCompatImageView titleIcon) {
    this.rootView = rootView;
    this.aboutTitle = aboutTitle;
    this.aboutTitleLayout = aboutTitleLayout;
    this.fbIcon = fbIcon;
    this.igIcon = igIcon;
    this.line1Layout = line1Layout;
    this.line1LayoutText = line1LayoutText;
    this.line2Layout = line2Layout;
    this.line2LayoutText = line2LayoutText;
    this.line3Layout = line3Layout;
    this.line3Layout2 = line3Layout2;
    this.line3Layout2Text = line3Layout2Text;
    this.line3LayoutText = line3LayoutText;
    this.line4Layout = line4Layout;
    this.line4LayoutText = line4LayoutText;
    this.line5Layout = line5Layout;
    this.line5LayoutText = line5LayoutText;
    this.line6Layout = line6Layout;
    this.line6LayoutText = line6LayoutText;
    this.line6LayoutTextBtn = line6LayoutTextBtn;
    this.line7Layout = line7Layout;
    this.line7LayoutText = line7LayoutText;
    this.onlineSupportButton = onlineSupportButton;
    this.searchHistoryListViewMainLayout = searchHistoryListViewMainLayout;
    this.social1Button = social1Button;
    this.social1Wrapper = social1Wrapper;
    this.social2Button = social2Button;
    this.social2Wrapper = social2Wrapper;
    this.social3Button = social3Button;
    this.social3Wrapper = social3Wrapper;
    this.social4Button = social4Button;
    this.social4Wrapper = social4Wrapper;
    this.social5Button = social5Button;
    this.social5Wrapper = social5Wrapper;
    this.socialNetsLayout = socialNetsLayout;
    this.titleIcon = titleIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchActivityAboutAppLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with no parent and no attaching, so the returned root belongs to no view
    // group until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchActivityAboutAppLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With true it would return the parent instead of
    // the layout root, and bind needs the root. Passing parent still lets the inflater build
    // layout params from it.
    View root = inflater.inflate(R.layout.search_activity_about_app_layout, parent, false);
    // If attachToParent is true, parent must be non-null. A null parent here throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so if a required view is missing, the root is already inside parent
    // when the exception is thrown.
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout. Each other view is searched for beneath it, in the fixed
   * order below, and the first failed lookup decides which ID the error names.
   */
  @NonNull
  public static SearchActivityAboutAppLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break jumps past the return to the error code, with id still holding the ID that failed.
    // Falling through to the return means every lookup succeeded.
    missingId: {
      // id is assigned before each lookup, so at any break it names exactly the view that was
      // being searched for.
      id = R.id.about_title;
      // The lookup is generic, so the assignment to a TextView inserts a cast. A view found under
      // this ID with an unrelated class throws ClassCastException, not the missing-view error.
      TextView aboutTitle = ViewBindings.findChildViewById(rootView, id);
      if (aboutTitle == null) {
        break missingId;
      }

      id = R.id.about_title_layout;
      RelativeLayout aboutTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutTitleLayout == null) {
        break missingId;
      }

      id = R.id.fb_icon;
      ImageView fbIcon = ViewBindings.findChildViewById(rootView, id);
      if (fbIcon == null) {
        break missingId;
      }

      id = R.id.ig_icon;
      ImageView igIcon = ViewBindings.findChildViewById(rootView, id);
      if (igIcon == null) {
        break missingId;
      }

      id = R.id.line_1_layout;
      RelativeLayout line1Layout = ViewBindings.findChildViewById(rootView, id);
      if (line1Layout == null) {
        break missingId;
      }

      id = R.id.line_1_layout_text;
      TextView line1LayoutText = ViewBindings.findChildViewById(rootView, id);
      if (line1LayoutText == null) {
        break missingId;
      }

      id = R.id.line_2_layout;
      RelativeLayout line2Layout = ViewBindings.findChildViewById(rootView, id);
      if (line2Layout == null) {
        break missingId;
      }

      id = R.id.line_2_layout_text;
      TextView line2LayoutText = ViewBindings.findChildViewById(rootView, id);
      if (line2LayoutText == null) {
        break missingId;
      }

      id = R.id.line_3_layout;
      RelativeLayout line3Layout = ViewBindings.findChildViewById(rootView, id);
      if (line3Layout == null) {
        break missingId;
      }

      id = R.id.line_3_layout_2;
      RelativeLayout line3Layout2 = ViewBindings.findChildViewById(rootView, id);
      if (line3Layout2 == null) {
        break missingId;
      }

      id = R.id.line_3_layout_2_text;
      TextView line3Layout2Text = ViewBindings.findChildViewById(rootView, id);
      if (line3Layout2Text == null) {
        break missingId;
      }

      id = R.id.line_3_layout_text;
      TextView line3LayoutText = ViewBindings.findChildViewById(rootView, id);
      if (line3LayoutText == null) {
        break missingId;
      }

      id = R.id.line_4_layout;
      RelativeLayout line4Layout = ViewBindings.findChildViewById(rootView, id);
      if (line4Layout == null) {
        break missingId;
      }

      id = R.id.line_4_layout_text;
      TextView line4LayoutText = ViewBindings.findChildViewById(rootView, id);
      if (line4LayoutText == null) {
        break missingId;
      }

      id = R.id.line_5_layout;
      RelativeLayout line5Layout = ViewBindings.findChildViewById(rootView, id);
      if (line5Layout == null) {
        break missingId;
      }

      id = R.id.line_5_layout_text;
      TextView line5LayoutText = ViewBindings.findChildViewById(rootView, id);
      if (line5LayoutText == null) {
        break missingId;
      }

      id = R.id.line_6_layout;
      RelativeLayout line6Layout = ViewBindings.findChildViewById(rootView, id);
      if (line6Layout == null) {
        break missingId;
      }

      id = R.id.line_6_layout_text;
      TextView line6LayoutText = ViewBindings.findChildViewById(rootView, id);
      if (line6LayoutText == null) {
        break missingId;
      }

      id = R.id.line_6_layout_text_btn;
      TextView line6LayoutTextBtn = ViewBindings.findChildViewById(rootView, id);
      if (line6LayoutTextBtn == null) {
        break missingId;
      }

      id = R.id.line_7_layout;
      RelativeLayout line7Layout = ViewBindings.findChildViewById(rootView, id);
      if (line7Layout == null) {
        break missingId;
      }

      id = R.id.line_7_layout_text;
      TextView line7LayoutText = ViewBindings.findChildViewById(rootView, id);
      if (line7LayoutText == null) {
        break missingId;
      }

      id = R.id.online_support_button;
      Button onlineSupportButton = ViewBindings.findChildViewById(rootView, id);
      if (onlineSupportButton == null) {
        break missingId;
      }

      // The root is cast instead of looked up. A root that is not a RelativeLayout throws
      // ClassCastException here, but only after every lookup above has succeeded.
      RelativeLayout searchHistoryListViewMainLayout = (RelativeLayout) rootView;

      id = R.id.social_1_button;
      Button social1Button = ViewBindings.findChildViewById(rootView, id);
      if (social1Button == null) {
        break missingId;
      }

      id = R.id.social_1_wrapper;
      RelativeLayout social1Wrapper = ViewBindings.findChildViewById(rootView, id);
      if (social1Wrapper == null) {
        break missingId;
      }

      id = R.id.social_2_button;
      Button social2Button = ViewBindings.findChildViewById(rootView, id);
      if (social2Button == null) {
        break missingId;
      }

      id = R.id.social_2_wrapper;
      RelativeLayout social2Wrapper = ViewBindings.findChildViewById(rootView, id);
      if (social2Wrapper == null) {
        break missingId;
      }

      id = R.id.social_3_button;
      Button social3Button = ViewBindings.findChildViewById(rootView, id);
      if (social3Button == null) {
        break missingId;
      }

      id = R.id.social_3_wrapper;
      RelativeLayout social3Wrapper = ViewBindings.findChildViewById(rootView, id);
      if (social3Wrapper == null) {
        break missingId;
      }

      id = R.id.social_4_button;
      Button social4Button = ViewBindings.findChildViewById(rootView, id);
      if (social4Button == null) {
        break missingId;
      }

      id = R.id.social_4_wrapper;
      RelativeLayout social4Wrapper = ViewBindings.findChildViewById(rootView, id);
      if (social4Wrapper == null) {
        break missingId;
      }

      id = R.id.social_5_button;
      Button social5Button = ViewBindings.findChildViewById(rootView, id);
      if (social5Button == null) {
        break missingId;
      }

      id = R.id.social_5_wrapper;
      RelativeLayout social5Wrapper = ViewBindings.findChildViewById(rootView, id);
      if (social5Wrapper == null) {
        break missingId;
      }

      id = R.id.social_nets_layout;
      LinearLayout socialNetsLayout = ViewBindings.findChildViewById(rootView, id);
      if (socialNetsLayout == null) {
        break missingId;
      }

      id = R.id.title_icon;
      // As with the other lookups, the view must be an AppCompatImageView or a subclass. A plain
      // ImageView with this ID fails the inserted cast.
      AppCompatImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      // The same rootView is cast again for the root field, so rootView and
      // searchHistoryListViewMainLayout refer to one object.
      return new SearchActivityAboutAppLayoutBinding((RelativeLayout) rootView, aboutTitle,
          aboutTitleLayout, fbIcon, igIcon, line1Layout, line1LayoutText, line2Layout,
          line2LayoutText, line3Layout, line3Layout2, line3Layout2Text, line3LayoutText,
          line4Layout, line4LayoutText, line5Layout, line5LayoutText, line6Layout, line6LayoutText,
          line6LayoutTextBtn, line7Layout, line7LayoutText, onlineSupportButton,
          searchHistoryListViewMainLayout, social1Button, social1Wrapper, social2Button,
          social2Wrapper, social3Button, social3Wrapper, social4Button, social4Wrapper,
          social5Button, social5Wrapper, socialNetsLayout, titleIcon);
    }
    // getResourceName turns the numeric ID into its full name. For example, if ig_icon is absent,
    // the lookups for about_title, about_title_layout and fb_icon succeed, the break leaves id as
    // R.id.ig_icon, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is thrown rather than null being returned, so a caller of bind or inflate never
    // gets a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
