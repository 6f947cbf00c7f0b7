/*
 * Lets the user choose how many adults, teens and toddlers are travelling by plane and whether the
 * cabin is economy or business, then returns those choices to the caller. The starting values come
 * from the launching Intent's extras. The plus and minus buttons change the counts within bounds,
 * and setColorsForAvailableButtons repaints them after every change. The accept button writes the
 * four values back under the same extra keys and finishes with RESULT_OK.
 */
package com.bellenor.obdenia.activity.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bellenor.obdenia.activity.account.view.CommonBlueButton;
import com.bellenor.obdenia.activity.base.BaseActivityNew;

import eu.obdenia.app.R;

public class SearchMainScreenPlanePassengersActivity extends BaseActivityNew {

    CommonBlueButton acceptButton;
    TextView minusLine1;
    TextView plusLine1;
    TextView textLine1;
    TextView minusLine2;
    TextView plusLine2;
    TextView textLine2;
    TextView minusLine3;
    TextView plusLine3;
    TextView textLine3;
    View economyUnderline;
    TextView economyText;
    View businessUnderline;
    TextView businessText;

    /**
     * True means the business tab is active. Its value is read and returned under the
     * IS_BUSINESS_CLASS key.
     */
    boolean isFirstClass = false;
    /**
     * onCreate replaces these initial values with the Intent extras, using the same fallbacks of
     * 1, 0 and 0.
     */
    int amountOfAdults = 1;
    int amountOfTeens = 0;
    int amountOfToddlers = 0;

    /**
     * checkLessThanLimit compares with a strict less-than, so the combined total can reach 4 but
     * not go beyond it.
     */
    int LIMIT_OF_PASSENGERS = 4;

    /**
     * These keys serve both as input extras read in onCreate and as output extras in the result
     * Intent.
     */
    public static final String IS_BUSINESS_CLASS = "IS_BUSINESS_CLASS";
    public static final String AMOUNT_OF_ADULTS = "AMOUNT_OF_ADULTS";
    public static final String AMOUNT_OF_TEENS = "AMOUNT_OF_TEENS";
    public static final String AMOUNT_OF_TODDLERS = "AMOUNT_OF_TODDLERS";

    /**
     * Returns an Intent with no extras. The caller adds the keys below to preset the counts and
     * class.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, SearchMainScreenPlanePassengersActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        middlePartView = LayoutInflater.from(this).inflate(R.layout.select_amount_of_passengers_plane, null, false);

        Log.d("ORDER_KNOW", "Start " + this.getClass().getSimpleName()); //cislo poradia Actvity
        setMidContentView(middlePartView);
        setActivityTitle(getString(R.string.select_amount_of_plane_passengers_title));

        // Counts arrive unchecked. If the three counts given total more than 4, every plus button
        // stays disabled until the user lowers the total.
        isFirstClass = getIntent().getBooleanExtra(IS_BUSINESS_CLASS, false);
        amountOfAdults = getIntent().getIntExtra(AMOUNT_OF_ADULTS, 1);
        amountOfTeens = getIntent().getIntExtra(AMOUNT_OF_TEENS, 0);
        amountOfToddlers = getIntent().getIntExtra(AMOUNT_OF_TODDLERS, 0);

        minusLine1 = (TextView) middlePartView.findViewById(R.id.amount_line_1_numbers_layout_minus);
        plusLine1 = (TextView) middlePartView.findViewById(R.id.amount_line_1_numbers_layout_plus);
        textLine1 = (TextView) middlePartView.findViewById(R.id.amount_line_1_numbers_layout_text);
        minusLine2 = (TextView) middlePartView.findViewById(R.id.amount_line_2_numbers_layout_minus);
        plusLine2 = (TextView) middlePartView.findViewById(R.id.amount_line_2_numbers_layout_plus);
        textLine2 = (TextView) middlePartView.findViewById(R.id.amount_line_2_numbers_layout_text);
        minusLine3 = (TextView) middlePartView.findViewById(R.id.amount_line_3_numbers_layout_minus);
        plusLine3 = (TextView) middlePartView.findViewById(R.id.amount_line_3_numbers_layout_plus);
        textLine3 = (TextView) middlePartView.findViewById(R.id.amount_line_3_numbers_layout_text);
        acceptButton = (CommonBlueButton) middlePartView.findViewById(R.id.accept_button);

        acceptButton.setButtonListener(view -> acceptButtonAction());

        economyText = (TextView) middlePartView.findViewById(R.id.economy_type_text);
        businessText = (TextView) middlePartView.findViewById(R.id.business_type_text);
        economyUnderline = middlePartView.findViewById(R.id.economy_type_underline);
        businessUnderline = middlePartView.findViewById(R.id.business_type_underline);


        // Concatenating with an empty string turns the int into text.
        textLine1.setText(""+amountOfAdults);
        textLine2.setText(""+amountOfTeens);
        textLine3.setText(""+amountOfToddlers);

        minusLine1.setOnClickListener(view -> minus1Act());
        minusLine2.setOnClickListener(view -> minus2Act());
        minusLine3.setOnClickListener(view -> minus3Act());
        plusLine1.setOnClickListener(view -> plus1Act());
        plusLine2.setOnClickListener(view -> plus2Act());
        plusLine3.setOnClickListener(view -> plus3Act());

        // This must run after the counts are read and the views are found, because it reads both.
        setColorsForAvailableButtons();

        // Restores the tab that matches the incoming class flag; the listeners below let the user
        // switch it afterwards.
        if (isFirstClass){
            activateBusiness();
        } else {
            activateEconomy();
        }

        economyText.setOnClickListener(view -> {activateEconomy();});
        businessText.setOnClickListener(view -> {activateBusiness();});

    }

    /**
     * Adults cannot go below 1, so a booking always keeps at least one adult.
     */
    public void minus1Act() {
        if (amountOfAdults > 1) {
            amountOfAdults--;
            textLine1.setText(""+amountOfAdults);
            setColorsForAvailableButtons();
        }
    }

    /**
     * Teens and toddlers stop at 0. Their buttons use the same check as
     * setColorsForAvailableButtons, so button colour and behaviour stay in step.
     */
    public void minus2Act() {
        if (amountOfTeens >= 1) {
            amountOfTeens--;
            textLine2.setText(""+amountOfTeens);
            setColorsForAvailableButtons();
        }
    }

    public void minus3Act() {
        if (amountOfToddlers >= 1) {
            amountOfToddlers--;
            textLine3.setText(""+amountOfToddlers);
            setColorsForAvailableButtons();
        }
    }

    /**
     * The limit is checked before incrementing. For example, 2 adults + 1 teen = 3 is under 4, so
     * the count rises to 3 adults and a total of 4, and further plus presses are ignored.
     */
    public void plus1Act() {
        if (checkLessThanLimit()) {
            amountOfAdults++;
            textLine1.setText(""+amountOfAdults);
            setColorsForAvailableButtons();
        }
    }

    public void plus2Act() {
        if (checkLessThanLimit()) {
            amountOfTeens++;
            textLine2.setText(""+amountOfTeens);
            setColorsForAvailableButtons();
        }
    }

    public void plus3Act() {
        if (checkLessThanLimit()){
            amountOfToddlers++;
            textLine3.setText(""+amountOfToddlers);
            setColorsForAvailableButtons();
        }
    }


    /**
     * Swaps text and underline colours between the two tabs and records the choice.
     * activateBusiness mirrors it.
     */
    public void activateEconomy(){
        economyText.setTextColor(ContextCompat.getColor(this, R.color.intro_text_color));
        businessText.setTextColor(ContextCompat.getColor(this, R.color.gray_text));

        economyUnderline.setBackgroundColor(ContextCompat.getColor(this, R.color.intro_text_color));
        businessUnderline.setBackgroundColor(ContextCompat.getColor(this, R.color.gray_field_bg));
        isFirstClass = false;
    }
    public void activateBusiness(){
        economyText.setTextColor(ContextCompat.getColor(this, R.color.gray_text));
        businessText.setTextColor(ContextCompat.getColor(this, R.color.intro_text_color));

        economyUnderline.setBackgroundColor(ContextCompat.getColor(this, R.color.gray_field_bg));
        businessUnderline.setBackgroundColor(ContextCompat.getColor(this, R.color.intro_text_color));
        isFirstClass = true;
    }

    /**
     * The three plus buttons share one state because any of them adds to the same total. Each
     * minus button depends only on its own count.
     */
    public void setColorsForAvailableButtons(){

        if (checkLessThanLimit()) {
            plusLine1.setTextColor(ContextCompat.getColor(this, R.color.intro_text_color));
            plusLine2.setTextColor(ContextCompat.getColor(this, R.color.intro_text_color));
            plusLine3.setTextColor(ContextCompat.getColor(this, R.color.intro_text_color));
        } else {
            plusLine1.setTextColor(ContextCompat.getColor(this, R.color.gray_text));
            plusLine2.setTextColor(ContextCompat.getColor(this, R.color.gray_text));
            plusLine3.setTextColor(ContextCompat.getColor(this, R.color.gray_text));
        }

        // Every minus button is first painted gray and then highlighted only if its count can
        // drop, using the same floors as minus1Act to minus3Act.
        minusLine1.setTextColor(ContextCompat.getColor(this, R.color.gray_text));
        minusLine2.setTextColor(ContextCompat.getColor(this, R.color.gray_text));
        minusLine3.setTextColor(ContextCompat.getColor(this, R.color.gray_text));


        if (amountOfAdults > 1) {
            minusLine1.setTextColor(ContextCompat.getColor(this, R.color.intro_text_color));
        }
        if (amountOfTeens >= 1) {
            minusLine2.setTextColor(ContextCompat.getColor(this, R.color.intro_text_color));
        }
        if (amountOfToddlers >= 1) {
            minusLine3.setTextColor(ContextCompat.getColor(this, R.color.intro_text_color));
        }


    }

    public boolean checkLessThanLimit(){
        return amountOfAdults+amountOfTeens+amountOfToddlers < LIMIT_OF_PASSENGERS;
    }

    /**
     * Reuses the launching Intent, so any extras the caller passed in are returned alongside the
     * updated counts.
     */
    public void acceptButtonAction(){
        Intent intent = getIntent();
        intent.putExtra(IS_BUSINESS_CLASS, isFirstClass);
        intent.putExtra(AMOUNT_OF_ADULTS, amountOfAdults);
        intent.putExtra(AMOUNT_OF_TEENS, amountOfTeens);
        intent.putExtra(AMOUNT_OF_TODDLERS, amountOfToddlers);

        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Sets which parts of the base screen's frame appear: the back button, title and top bar are
     * shown, while the logo, social button, bottom bar, top background and extra middle margin are
     * hidden.
     */
    @Override
    public void initialActivityConfig() {
        hideBackButton(false);
        hideRightSocialButton(true);
        hideTopTitle(false);
        hideTopLogo(true);
        hideTopBarLayout(false);
        hideBottomBarLayout(true);
        hideTopBackgroundPart(true);
        hideAdditionalMiddleMargin(true);
    }
}
