/*
 * Shows two mutually exclusive options, each a button with an image and a label. chosenItem
 * records 0, 1, or -1 for none. A click calls switchRadioButton with the option's index, then
 * reports that index to the listener. Every switch resets the bottom divider to its captured
 * colour, so highlightError's red lasts only until the next switch. The one- and three-argument
 * constructors inflate nothing, leaving the view fields null.
 */
package com.bellenor.obdenia.activity.account.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellenor.obdenia.utils.CommonUtils;

import eu.obdenia.app.R;

public class CustomDoubleRadioButton extends RelativeLayout
{
    private Context mContext;
    private Listener listener;
    TextView firstText, secondText;
    ImageView firstImage, secondImage;
    Button firstButton, secondButton;
    /**
     * The labels default to empty strings when the attributes are missing.
     */
    String drawableActiveName, drawableDisName, firstElementText = "", secondElementText = "";
    private View bottomDivider;
    private int dividerColor;

    int highlightErrorColor = Color.RED;

    /**
     * Holds -1 while nothing has been chosen.
     */
    int chosenItem = -1;
    /**
     * Only this view's own flag is checked, not its ancestors. INVISIBLE and GONE both give false.
     */
    public boolean isVisible() {
        if (this.getVisibility() == VISIBLE) {
            return true;
        } else {
            return false;
        }
    }
    public int getChosenItem(){return chosenItem;}
    /**
     * Any other value passes through unchanged, including numbers other than 0 and 1 stored
     * through setChosenItem.
     */
    public int getChosenItemSafe(){return chosenItem == -1 ? 2 : chosenItem;} // returns 2 when nothing is chosen
    /**
     * Stores the index only and leaves the images as they are, unlike switchRadioButton.
     */
    public void setChosenItem(int chosenItem){this.chosenItem = chosenItem;}

    public void setListener(Listener listener){this.listener = listener;}

    public CustomDoubleRadioButton(Context context) {
        super(context);
        mContext = context;
    }

    public CustomDoubleRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomDoubleRadioButton);

        firstElementText = CommonUtils.getStylableString(a, R.styleable.CustomDoubleRadioButton_customDblRadioButtonFirstElementText, "");
        secondElementText = CommonUtils.getStylableString(a, R.styleable.CustomDoubleRadioButton_customDblRadioButtonSecondElementText, "");

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RelativeLayout main_layout = (RelativeLayout) inflater.inflate(R.layout.custom_double_radio_button, this, true);

        // Missing image names fall back to fixed drawable names for the active and inactive
        // states.
        drawableActiveName = a.getString(R.styleable.CustomDoubleRadioButton_customDblRadioButtonActiveImage);
        if(drawableActiveName == null)
            drawableActiveName = "custom_radio_button_active";

        drawableDisName = a.getString(R.styleable.CustomDoubleRadioButton_customDblRadioButtonDisImage);
        if(drawableDisName == null)
            drawableDisName = "custom_radio_button_dis";

        // first element layout
        firstButton = main_layout.findViewById(R.id.first_element_button);
        firstImage = main_layout.findViewById(R.id.first_element_image);
        // The first option's image starts active while chosenItem is still -1. getChosenItem
        // reports -1 until a click or a switch call.
        firstImage.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(mContext, drawableActiveName));
        firstText = main_layout.findViewById(R.id.first_element_text);
        firstText.setText(firstElementText);

        // second element layout
        secondButton = main_layout.findViewById(R.id.second_element_button);
        secondImage = main_layout.findViewById(R.id.second_element_image);
        secondImage.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(mContext, drawableDisName));
        secondText = main_layout.findViewById(R.id.second_element_text);
        secondText.setText(secondElementText);

        bottomDivider = main_layout.findViewById(R.id.bottom_divider_horizontal);

        // The divider's layout colour is captured, or black when its background is not a plain
        // colour, so each switch can undo highlightError.
        dividerColor = Color.BLACK;
        Drawable drawable = bottomDivider.getBackground();
        if(drawable instanceof ColorDrawable)
            dividerColor =  ((ColorDrawable) drawable).getColor();
        bottomDivider.setBackgroundColor(dividerColor);

        // The state is updated before the listener runs, so the listener sees the new index from
        // getChosenItem.
        firstButton.setOnClickListener(v ->
        {
            switchRadioButton(0);

            if(listener != null)
                listener.onClicked(0);
        });
        secondButton.setOnClickListener(v -> {
            switchRadioButton(1);

            if(listener != null)
                listener.onClicked(1);

        });

        a.recycle();
    }

    public CustomDoubleRadioButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
    }

    public void switchRadioButton(int buttonNumber)
    {
        bottomDivider.setBackgroundColor(dividerColor);

        // Any number is stored as given. Example: switchRadioButton(5) shows both images inactive,
        // and getChosenItem and getChosenItemSafe both return 5.
        chosenItem = buttonNumber;

        if(buttonNumber == 0)
        {
            firstImage.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(mContext, drawableActiveName));
            secondImage.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(mContext, drawableDisName));
        }
        else if(buttonNumber == 1)
        {
            firstImage.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(mContext, drawableDisName));
            secondImage.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(mContext, drawableActiveName));
        }
        else
        {
            firstImage.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(mContext, drawableDisName));
            secondImage.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(mContext, drawableDisName));
        }
    }

    /**
     * Like switchRadioButton, but it also disables the option not chosen. switchRadioButton does
     * not enable it again. Values other than 0 and 1 disable neither button.
     */
    public void switchAndDisableRadioButton(int buttonNumber)
    {
        bottomDivider.setBackgroundColor(dividerColor);

        chosenItem = buttonNumber;

        if(buttonNumber == 0)
        {
            firstImage.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(mContext, drawableActiveName));
            secondImage.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(mContext, drawableDisName));
            secondButton.setEnabled(false);
        }
        else if(buttonNumber == 1)
        {
            firstImage.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(mContext, drawableDisName));
            secondImage.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(mContext, drawableActiveName));
            firstButton.setEnabled(false);
        }
        else
        {
            firstImage.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(mContext, drawableDisName));
            secondImage.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(mContext, drawableDisName));
        }
    }

    public void setNoneSelected()
    {
        // -1 falls through to the branch that shows both images inactive, and clears any error
        // highlight.
        switchRadioButton(-1);
    }

    public int getSelectedButtonNumber() { return chosenItem; }

    public void highlightError()
    {
        // The red stays until the next switchRadioButton or switchAndDisableRadioButton call
        // repaints the divider.
        bottomDivider.setBackgroundColor(highlightErrorColor);
    }

    public interface Listener
    {
        /**
         * Receives 0 for the first option or 1 for the second, after the images have switched.
         */
        void onClicked(int number);
    }
}
