/*
 * Wraps the navigation_drawer layout, whose root must be a ScrollView, in typed references to its
 * buttons, radio buttons and radio group. inflate loads the layout, optionally adds it to a
 * parent, and passes the root to bind. bind looks up each required child by ID in a fixed order,
 * then either builds an instance or throws naming the first ID it could not find. Every field is
 * final and set once in the private constructor, so any instance that exists holds every view.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class NavigationDrawerBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as navigationDrawer, since bind passes the one root
   * view in for both.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnAbout;

  @NonNull
  public final Button btnAgentAccount;

  @NonNull
  public final RadioButton btnAir;

  @NonNull
  public final RadioButton btnBus;

  @NonNull
  public final Button btnClientAccount;

  @NonNull
  public final Button btnExitApp;

  @NonNull
  public final RadioButton btnOpenTicket;

  @NonNull
  public final RadioButton btnReservations;

  @NonNull
  public final Button btnSettingsCurrency;

  @NonNull
  public final Button btnSettingsLanguage;

  @NonNull
  public final Button btnSettingsRegion;

  @NonNull
  public final RadioButton btnTrain;

  /**
   * Not a child lookup: bind fills it by casting the root itself, so it always equals getRoot().
   */
  @NonNull
  public final ScrollView navigationDrawer;

  @NonNull
  public final RadioGroup rgMainFuncs;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every lookup
   * returned non-null.
   */
  private NavigationDrawerBinding(@NonNull ScrollView rootView, @NonNull Button btnAbout,
      @NonNull Button btnAgentAccount, @NonNull RadioButton btnAir, @NonNull RadioButton btnBus,
      @NonNull Button btnClientAccount, @NonNull Button btnExitApp,
      @NonNull RadioButton btnOpenTicket, @NonNull RadioButton btnReservations,
      @NonNull Button btnSettingsCurrency, @NonNull Button btnSettingsLanguage,
      @NonNull Button btnSettingsRegion, @NonNull RadioButton btnTrain,
      @NonNull ScrollView navigationDrawer, @NonNull RadioGroup rgMainFuncs) {
    this.rootView = rootView;
    this.btnAbout = btnAbout;
    this.btnAgentAccount = btnAgentAccount;
    this.btnAir = btnAir;
    this.btnBus = btnBus;
    this.btnClientAccount = btnClientAccount;
    this.btnExitApp = btnExitApp;
    this.btnOpenTicket = btnOpenTicket;
    this.btnReservations = btnReservations;
    this.btnSettingsCurrency = btnSettingsCurrency;
    this.btnSettingsLanguage = btnSettingsLanguage;
    this.btnSettingsRegion = btnSettingsRegion;
    this.btnTrain = btnTrain;
    this.navigationDrawer = navigationDrawer;
    this.rgMainFuncs = rgMainFuncs;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means LayoutInflater cannot resolve the XML root's layout parameters against a
    // container, so callers that need them should pass a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching, because inflating with true would
    // return the parent rather than the layout root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.navigation_drawer, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; the view is added only after inflation
      // succeeds.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationDrawerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the ID just searched,
    // skipping the return and falling through to the throw.
    missingId: {
      id = R.id.btn_about;
      Button btnAbout = ViewBindings.findChildViewById(rootView, id);
      if (btnAbout == null) {
        break missingId;
      }

      id = R.id.btn_agent_account;
      Button btnAgentAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnAgentAccount == null) {
        break missingId;
      }

      id = R.id.btn_air;
      RadioButton btnAir = ViewBindings.findChildViewById(rootView, id);
      if (btnAir == null) {
        break missingId;
      }

      id = R.id.btn_bus;
      RadioButton btnBus = ViewBindings.findChildViewById(rootView, id);
      if (btnBus == null) {
        break missingId;
      }

      id = R.id.btn_client_account;
      Button btnClientAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnClientAccount == null) {
        break missingId;
      }

      id = R.id.btn_exit_app;
      Button btnExitApp = ViewBindings.findChildViewById(rootView, id);
      if (btnExitApp == null) {
        break missingId;
      }

      id = R.id.btn_open_ticket;
      RadioButton btnOpenTicket = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenTicket == null) {
        break missingId;
      }

      id = R.id.btn_reservations;
      RadioButton btnReservations = ViewBindings.findChildViewById(rootView, id);
      if (btnReservations == null) {
        break missingId;
      }

      id = R.id.btnSettingsCurrency;
      Button btnSettingsCurrency = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingsCurrency == null) {
        break missingId;
      }

      id = R.id.btnSettingsLanguage;
      Button btnSettingsLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingsLanguage == null) {
        break missingId;
      }

      id = R.id.btnSettingsRegion;
      Button btnSettingsRegion = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingsRegion == null) {
        break missingId;
      }

      id = R.id.btn_train;
      RadioButton btnTrain = ViewBindings.findChildViewById(rootView, id);
      if (btnTrain == null) {
        break missingId;
      }

      // This cast runs before rg_main_funcs is checked, so a root that is not a ScrollView throws
      // ClassCastException even if that group is also absent.
      ScrollView navigationDrawer = (ScrollView) rootView;

      id = R.id.rg_main_funcs;
      RadioGroup rgMainFuncs = ViewBindings.findChildViewById(rootView, id);
      if (rgMainFuncs == null) {
        break missingId;
      }

      return new NavigationDrawerBinding((ScrollView) rootView, btnAbout, btnAgentAccount, btnAir,
          btnBus, btnClientAccount, btnExitApp, btnOpenTicket, btnReservations,
          btnSettingsCurrency, btnSettingsLanguage, btnSettingsRegion, btnTrain, navigationDrawer,
          rgMainFuncs);
    }
    // getResourceName turns the int ID into its full resource name. For example, if btn_bus is
    // absent, id was set to R.id.btn_bus just before the lookup, so the message names btn_bus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
