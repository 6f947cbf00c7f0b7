/*
 * Wraps one inflated ticket-detail layout and exposes its named child views as typed fields, so
 * callers never call findViewById themselves. Both inflate overloads build the view tree and then
 * hand it to bind. bind is the only path to the private constructor: it resolves every child view
 * by id in a fixed order and either returns a binding with all eighteen fields set or throws. An
 * instance holds references only and performs no lookups or view updates after it is built.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class OrderDetailTicketNewBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout, and returned unchanged by getRoot; unlike the
   * other fields it is not found by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This binding only stores the RecyclerView reference and never sets an adapter or layout
   * manager on it, so the caller must configure it.
   */
  @NonNull
  public final RecyclerView luggageInfo;

  /**
   * Like every public view field, this is final and set once in the constructor, so it keeps
   * pointing at the same view for the life of the binding.
   */
  @NonNull
  public final RelativeLayout passengerBirthdayInfoLayout;

  @NonNull
  public final RelativeLayout passengerCitizenInfoLayout;

  @NonNull
  public final RelativeLayout passengerDocExpInfoLayout;

  @NonNull
  public final RelativeLayout passengerDocInfoLayout;

  @NonNull
  public final RelativeLayout passengerInfoLayout;

  @NonNull
  public final RelativeLayout passengerSexInfoLayout;

  @NonNull
  public final TextView ticketCode;

  @NonNull
  public final TextView ticketCodeSecurity;

  @NonNull
  public final TextView ticketNumberText;

  @NonNull
  public final TextView txtBirthday;

  @NonNull
  public final TextView txtCitizen;

  @NonNull
  public final TextView txtDoc;

  @NonNull
  public final TextView txtDocExp;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtSeat;

  @NonNull
  public final TextView txtSex;

  private OrderDetailTicketNewBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView luggageInfo, @NonNull RelativeLayout passengerBirthdayInfoLayout,
      @NonNull RelativeLayout passengerCitizenInfoLayout,
      @NonNull RelativeLayout passengerDocExpInfoLayout,
      @NonNull RelativeLayout passengerDocInfoLayout, @NonNull RelativeLayout passengerInfoLayout,
      @NonNull RelativeLayout passengerSexInfoLayout, @NonNull TextView ticketCode,
      @NonNull TextView ticketCodeSecurity, @NonNull TextView ticketNumberText,
      @NonNull TextView txtBirthday, @NonNull TextView txtCitizen, @NonNull TextView txtDoc,
      @NonNull TextView txtDocExp, @NonNull TextView txtName, @NonNull TextView txtPrice,
      @NonNull TextView txtSeat, @NonNull TextView txtSex) {
    this.rootView = rootView;
    this.luggageInfo = luggageInfo;
    this.passengerBirthdayInfoLayout = passengerBirthdayInfoLayout;
    this.passengerCitizenInfoLayout = passengerCitizenInfoLayout;
    this.passengerDocExpInfoLayout = passengerDocExpInfoLayout;
    this.passengerDocInfoLayout = passengerDocInfoLayout;
    this.passengerInfoLayout = passengerInfoLayout;
    this.passengerSexInfoLayout = passengerSexInfoLayout;
    this.ticketCode = ticketCode;
    this.ticketCodeSecurity = ticketCodeSecurity;
    this.ticketNumberText = ticketNumberText;
    this.txtBirthday = txtBirthday;
    this.txtCitizen = txtCitizen;
    this.txtDoc = txtDoc;
    this.txtDocExp = txtDocExp;
    this.txtName = txtName;
    this.txtPrice = txtPrice;
    this.txtSeat = txtSeat;
    this.txtSex = txtSex;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root instance on every call and never re-inflates.
    return rootView;
  }

  @NonNull
  public static OrderDetailTicketNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is not attached anywhere, and LayoutInflater cannot build layout
    // params for the layout's root from a parent, so the caller must add it to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailTicketNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater returns the parent rather than the
    // layout root when it attaches; passing the parent still lets it create matching layout
    // params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.order_detail_ticket_new, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // Every path through inflate ends in bind, so an inflated layout missing a required view fails
    // here, not later when a field is used.
    return bind(root);
  }

  @NonNull
  public static OrderDetailTicketNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup either falls through to the next one or breaks out of this labeled block; the
    // return at the end is the only normal exit, so control reaching the code after the block
    // means a lookup failed and id still holds that lookup's id.
    missingId: {
      // Lookups run in this fixed order, and the first one that returns null stops the search, so
      // the error names only the earliest missing view even if several are absent.
      id = R.id.luggageInfo;
      RecyclerView luggageInfo = ViewBindings.findChildViewById(rootView, id);
      if (luggageInfo == null) {
        break missingId;
      }

      id = R.id.passenger_birthday_info_layout;
      RelativeLayout passengerBirthdayInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (passengerBirthdayInfoLayout == null) {
        break missingId;
      }

      id = R.id.passenger_citizen_info_layout;
      RelativeLayout passengerCitizenInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (passengerCitizenInfoLayout == null) {
        break missingId;
      }

      id = R.id.passenger_doc_exp_info_layout;
      RelativeLayout passengerDocExpInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (passengerDocExpInfoLayout == null) {
        break missingId;
      }

      id = R.id.passenger_doc_info_layout;
      RelativeLayout passengerDocInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (passengerDocInfoLayout == null) {
        break missingId;
      }

      id = R.id.passenger_info_layout;
      RelativeLayout passengerInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (passengerInfoLayout == null) {
        break missingId;
      }

      id = R.id.passenger_sex_info_layout;
      RelativeLayout passengerSexInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (passengerSexInfoLayout == null) {
        break missingId;
      }

      id = R.id.ticketCode;
      TextView ticketCode = ViewBindings.findChildViewById(rootView, id);
      if (ticketCode == null) {
        break missingId;
      }

      id = R.id.ticketCodeSecurity;
      TextView ticketCodeSecurity = ViewBindings.findChildViewById(rootView, id);
      if (ticketCodeSecurity == null) {
        break missingId;
      }

      id = R.id.ticket_number_text;
      TextView ticketNumberText = ViewBindings.findChildViewById(rootView, id);
      if (ticketNumberText == null) {
        break missingId;
      }

      id = R.id.txt_birthday;
      TextView txtBirthday = ViewBindings.findChildViewById(rootView, id);
      if (txtBirthday == null) {
        break missingId;
      }

      id = R.id.txt_citizen;
      TextView txtCitizen = ViewBindings.findChildViewById(rootView, id);
      if (txtCitizen == null) {
        break missingId;
      }

      id = R.id.txt_doc;
      TextView txtDoc = ViewBindings.findChildViewById(rootView, id);
      if (txtDoc == null) {
        break missingId;
      }

      id = R.id.txt_doc_exp;
      TextView txtDocExp = ViewBindings.findChildViewById(rootView, id);
      if (txtDocExp == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_seat;
      TextView txtSeat = ViewBindings.findChildViewById(rootView, id);
      if (txtSeat == null) {
        break missingId;
      }

      id = R.id.txt_sex;
      TextView txtSex = ViewBindings.findChildViewById(rootView, id);
      if (txtSex == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a RelativeLayout;
      // that check happens only after all eighteen lookups succeed.
      return new OrderDetailTicketNewBinding((RelativeLayout) rootView, luggageInfo,
          passengerBirthdayInfoLayout, passengerCitizenInfoLayout, passengerDocExpInfoLayout,
          passengerDocInfoLayout, passengerInfoLayout, passengerSexInfoLayout, ticketCode,
          ticketCodeSecurity, ticketNumberText, txtBirthday, txtCitizen, txtDoc, txtDocExp, txtName,
          txtPrice, txtSeat, txtSex);
    }
    // Example: if the first five lookups succeed but passenger_info_layout is absent, id equals
    // R.id.passenger_info_layout here, and getResourceName turns it into its full
    // package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
