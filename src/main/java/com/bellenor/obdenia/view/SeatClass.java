/*
 * Models one cell of a seat plan (a seat, wall, door, service point or gap) and builds the Android
 * view that shows it inside a TableRow. createView picks a layout from seatType. For seat cells it
 * fills the number, price and currency texts, then calls setSeatHands and setSeatGender, and sets
 * colours and backgrounds from state. The view is built from the field values at call time and
 * nothing updates it afterwards, so after setState, setPriceOfSeat or setToShowPriceCurrency a
 * caller needs a new createView call to see the change.
 */
package com.bellenor.obdenia.view;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bellenor.obdenia.api.ApiUtils;
import com.bellenor.obdenia.utils.CommonUtils;

import eu.obdenia.app.R;

import java.util.Objects;

public class SeatClass {
    /**
     * Cell kinds used by createView: 0 to 2 are drawn as seats, 3 as wall, 6 as door, 4 as a
     * service icon only when icon is non-null, and 5 or any other value as empty space.
     */
    public static final int SEAT_TYPE_DEFAULT = 0;
    public static final int SEAT_TYPE_UP = 1;
    public static final int SEAT_TYPE_DOWN = 2;
    public static final int SEAT_TYPE_WALL = 3;
    public static final int SEAT_TYPE_SERVICE = 4;
    public static final int SEAT_TYPE_EMPTY_SPACE = 5;
    public static final int SEAT_TYPE_DOOR = 6;
    /**
     * Gender codes are compared with Objects.equals in setSeatGender; the empty string also serves
     * as the null fallback in getSeatProvision and getSeatType2.
     */
    public static final String SEAT_GENDER_UNDEFINED = "";
    public static final String SEAT_GENDER_MALE = "M";
    public static final String SEAT_GENDER_FEMALE = "F";

    /**
     * Drawable resource names looked up through CommonUtils.getDrawableByNameOrDefault.
     */
    public static final String MALE_IMAGE = "seat_gender_male";
    public static final String FEMALE_IMAGE = "seat_gender_female";

    /**
     * Only STATE_UNAVAILABLE disables the seat button through isEnabled; a state outside these
     * three hits the empty default branch in createView and keeps the inflated layout's defaults.
     */
    static final int STATE_UNAVAILABLE = 0;
    static final int STATE_AVAIL = 1;
    static final int STATE_SELECTED = 2;

    private final String number;
    private int state;
    private final String seatProvision;
    private final String seatType2;
    /**
     * A price of exactly 0 hides the price even when toShowPriceCurrency is true.
     */
    public double priceOfSeat;
    private final String currencyOfSeat;
    public boolean toShowPriceCurrency;
    private String seatGender;

    public void setPriceOfSeat(double priceOfSeat) {
        this.priceOfSeat = priceOfSeat;
    }

    public boolean isToShowPriceCurrency() {
        return toShowPriceCurrency;
    }

    private int seatType;

    public void setSeatType(int seatType) {
        this.seatType = seatType;
    }

    public String getSeatGender() {
        return seatGender != null ? seatGender : SEAT_GENDER_UNDEFINED;
    }

    public void setSeatGender(String seatGender) {
        this.seatGender = seatGender;
    }

    public String getSeatProvision() {
        return seatProvision != null ? seatProvision : SEAT_GENDER_UNDEFINED;
    }

    public String getSeatType2() {
        return seatType2 != null ? seatType2 : SEAT_GENDER_UNDEFINED;
    }

    /**
     * No argument is checked; for seat types number must be non-null, since createView calls
     * number.trim().
     */
    SeatClass(String number, int state, double priceOfSeat, String currencyOfSeat, boolean toShowPriceCurrency, int seatType, String seatGender, String seatProvision, String seatType2, String icon) {
        this.number = number;
        this.state = state;
        this.priceOfSeat = priceOfSeat;
        this.currencyOfSeat = currencyOfSeat;
        this.toShowPriceCurrency = toShowPriceCurrency;
        this.seatType = seatType;
        this.seatGender = seatGender;
        this.seatProvision = seatProvision;
        this.seatType2 = seatType2;
        this.icon = icon;
    }

    public int getSeatType() {
        return this.seatType;
    }

    public void setToShowPriceCurrency(boolean isDisplay) {
        this.toShowPriceCurrency = isDisplay;
    }

    public double getPriceOfSeat() {
        return priceOfSeat;
    }

    public String getCurrencyOfSeat() {
        return currencyOfSeat;
    }

    public String getNumber() {
        return number;
    }

    public String getIcon() {
        return icon;
    }

    /**
     * Image source handed to Glide for service cells and appended to the view tag for service and
     * empty cells.
     */
    private final String icon;


    int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    boolean isEnabled() {
        return state != STATE_UNAVAILABLE;
    }

    /*
     * Drawable's switching according to seat's and hand's state
     */
    private static void setSeatHands(Context context, ImageView seatHandImage, int seatType, int state) {
        // Only UP and DOWN seats get a hand drawable, gray when unavailable and white otherwise;
        // for DEFAULT seats the hand image is left as inflated.
        if (state == STATE_UNAVAILABLE) {
            // Hand color and gravity
            if (seatType == SEAT_TYPE_UP) {
                seatHandImage.setVisibility(View.VISIBLE);
                // The cast assumes the hand image sits directly in a RelativeLayout in the seat
                // layout; any other parent throws ClassCastException here.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) seatHandImage.getLayoutParams();
                seatHandImage.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(context, "seat_hand_gray_up"));

                // The opposite rule is removed first because RelativeLayout keeps both rules, and
                // the hand would then be aligned to both top and bottom at once.
                layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);

                seatHandImage.setLayoutParams(layoutParams);
            } else if (seatType == SEAT_TYPE_DOWN) {
                seatHandImage.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) seatHandImage.getLayoutParams();
                seatHandImage.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(context, "seat_hand_gray_down"));

                layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                seatHandImage.setLayoutParams(layoutParams);
            }

        } else {
            if (seatType == SEAT_TYPE_UP) {
                seatHandImage.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) seatHandImage.getLayoutParams();
                seatHandImage.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(context, "seat_hand_white_up"));
                layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                seatHandImage.setLayoutParams(layoutParams);

            } else if (seatType == SEAT_TYPE_DOWN) {
                seatHandImage.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) seatHandImage.getLayoutParams();
                seatHandImage.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(context, "seat_hand_white_down"));
                layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                seatHandImage.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Unavailable seats hide the gender icon. Otherwise it is shown, but only "F" or "M" replaces
     * its drawable, so an undefined gender shows whatever image the layout holds.
     */
    private static void setSeatGender(Context context, ImageView genderTypeImage, String gender, int state) {
        if (state == STATE_UNAVAILABLE) {
            genderTypeImage.setVisibility(View.GONE);
        } else {
            genderTypeImage.setVisibility(View.VISIBLE);

            if (Objects.equals(gender, SEAT_GENDER_FEMALE)) {
                genderTypeImage.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(context, FEMALE_IMAGE));
            } else if (Objects.equals(gender, SEAT_GENDER_MALE)) {
                genderTypeImage.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(context, MALE_IMAGE));
            }
        }

    }

    public View createView(Context context, LayoutInflater inflater, TableRow tbr) {
        if (seatType == SEAT_TYPE_DOWN || seatType == SEAT_TYPE_UP || seatType == SEAT_TYPE_DEFAULT) {


            // attachToRoot is false, so tbr only supplies layout params and the caller must add
            // the returned view to the row itself.
            View view = inflater.inflate(R.layout.seat_plan_view_seat_new_new, tbr, false);

            RelativeLayout seat_background_layout = view.findViewById(R.id.seat_background_layout);
            ImageView seat_hand_image = view.findViewById(R.id.seat_hand_image);
            ImageButton seatButton = view.findViewById(R.id.seatButton);
            TextView seatNumber = view.findViewById(R.id.seatNumber);
            TextView seatNumberSmallLeft = view.findViewById(R.id.seatNumberSmallLeft);
            TextView seatPrice = view.findViewById(R.id.seatPrice);
            TextView seatCurrency = view.findViewById(R.id.seatCurrency);
            ImageView genderTypeImage = view.findViewById(R.id.genderTypeImage);

            Log.d("seats sss", "number " + number + ", gen " + seatGender);

            seatNumber.setText(number);
            seatNumberSmallLeft.setText(number);
            // The enabled flag is set before the blank check, so placeholder cells also get it.
            seatButton.setEnabled(isEnabled());

            // A blank number marks a placeholder. The root becomes INVISIBLE rather than GONE, so
            // it still takes its width in the row and keeps later columns aligned.
            if (number.trim().isEmpty() || " ".equals(number)) {
                view.setVisibility(View.INVISIBLE);
                seat_background_layout.setVisibility(View.GONE);
                seat_hand_image.setVisibility(View.GONE);
                seatButton.setVisibility(View.GONE);
                seatNumber.setVisibility(View.GONE);
                seatNumberSmallLeft.setVisibility(View.GONE);
                seatPrice.setVisibility(View.GONE);
                seatCurrency.setVisibility(View.GONE);
                genderTypeImage.setVisibility(View.GONE);

                Log.e("Null seat", ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
                return view;
            }

            // Hands and gender are drawn before the switch; both read state themselves.
            setSeatHands(context, seat_hand_image, seatType, state);
            setSeatGender(context, genderTypeImage, seatGender, state);

            // Each branch sets visibility for all four texts, because the inflated layout does not
            // fix which ones show.
            switch (state) {
                case STATE_UNAVAILABLE:
                    seatNumberSmallLeft.setVisibility(View.GONE);
                    seatPrice.setVisibility(View.GONE);
                    seatCurrency.setVisibility(View.GONE);
                    seatNumber.setVisibility(View.VISIBLE);
                    seatNumber.setTextColor(ContextCompat.getColor(context, R.color.text_black_light));
                    seat_background_layout.setBackground(CommonUtils.getDrawableByNameOrDefault(context, "gray_background_rounded"));
                    break;
                case STATE_AVAIL:
                    // The price replaces the big number only if the flag is set and the price is
                    // non-zero. The (int) cast drops the fraction: 1500.7 is printed from 1500,
                    // and 0.4 passes the check but is printed from 0.
                    if (toShowPriceCurrency && priceOfSeat != 0) {
                        seatNumberSmallLeft.setVisibility(View.VISIBLE);
                        seatPrice.setVisibility(View.VISIBLE);
                        seatCurrency.setVisibility(View.VISIBLE);
                        seatPrice.setText(ApiUtils.printIntE3((int) priceOfSeat));
                        seatCurrency.setText(currencyOfSeat);
                        seatNumber.setVisibility(View.GONE);
                    } else {
                        hidePriceOnSeat(seatNumberSmallLeft, seatPrice, seatCurrency, seatNumber);
                    }
                    // The white colour is applied even when seatNumber was just hidden, so it is
                    // correct if a later change shows it.
                    seatNumber.setTextColor(ContextCompat.getColor(context, R.color.text_white));
                    seat_background_layout.setBackground(CommonUtils.getDrawableByNameOrDefault(context, "green_background_ripple_for_seat"));
                    break;
                // Same layout rules as STATE_AVAIL; only the background differs.
                case STATE_SELECTED:
                    if (toShowPriceCurrency && priceOfSeat != 0) {
                        seatNumberSmallLeft.setVisibility(View.VISIBLE);
                        seatPrice.setVisibility(View.VISIBLE);
                        seatCurrency.setVisibility(View.VISIBLE);
                        seatPrice.setText(ApiUtils.printIntE3((int) priceOfSeat));
                        seatCurrency.setText(currencyOfSeat);
                        seatNumber.setVisibility(View.GONE);
                    } else {
                        hidePriceOnSeat(seatNumberSmallLeft, seatPrice, seatCurrency, seatNumber);
                    }
                    seatNumber.setTextColor(ContextCompat.getColor(context, R.color.text_white));
                    seat_background_layout.setBackground(CommonUtils.getDrawableByNameOrDefault(context, "blue_background_ripple"));
                    break;
                default:
                    break;
            }
            return view;
        } else if (seatType == SEAT_TYPE_WALL) {
            // Wall and door cells carry no data, so their layouts are returned as inflated.
            return inflater.inflate(R.layout.seat_plan_view_seat_wall, tbr, false);
        } else if (seatType == SEAT_TYPE_DOOR) {
            return inflater.inflate(R.layout.seat_plan_view_seat_door, tbr, false);
        } else if (seatType == SEAT_TYPE_SERVICE && icon != null) {
            Log.e("ORDER_KNOW", "service icon " + icon);
            View view = inflater.inflate(R.layout.seat_plan_view_seat_service, tbr, false);
            ImageView serviceIcon = view.findViewById(R.id.service_icon);
            // Glide loads the icon asynchronously, so the image may appear after the view is
            // returned and added.
            Glide.with(context).load(icon).into(serviceIcon);
            // The tag joins a kind label and the icon, letting other code tell service and empty
            // cells apart.
            view.setTag("service " + icon);
            return view;
        } else if (seatType == SEAT_TYPE_EMPTY_SPACE) {
            Log.e("ORDER_KNOW", "empty icon " + icon);
            View view = inflater.inflate(R.layout.seat_plan_view_seat_empty_space, tbr, false);
            ImageView serviceIcon = view.findViewById(R.id.service_icon);
            // Empty cells get the same kind of tag as service cells, with the icon appended even
            // when it is null.
            view.setTag("empty " + icon);
            return view;

        } else return inflater.inflate(R.layout.seat_plan_view_seat_empty_space, tbr, false);
    }

    /**
     * Used by both the available and selected branches when no price is shown: the small number,
     * price and currency go away and the large number alone stays visible.
     */
    public void hidePriceOnSeat(TextView seatNumberSmallLeft, TextView seatPrice, TextView seatCurrency, TextView seatNumber) {
        seatNumberSmallLeft.setVisibility(View.GONE);
        seatPrice.setVisibility(View.GONE);
        seatCurrency.setVisibility(View.GONE);
        seatNumber.setVisibility(View.VISIBLE);
    }
}
