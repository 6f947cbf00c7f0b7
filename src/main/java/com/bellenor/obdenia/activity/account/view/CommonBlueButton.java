/*
 * Wraps an inflated AppCompatButton in a RelativeLayout and styles its text, text colour and
 * background from the CommonBlueButton XML attributes. All later calls go straight to that inner
 * button. init inflates only when attributes are given. With the one-argument constructor, attrs
 * is null, button stays null, getButton returns null and the setters have no view to act on.
 */
package com.bellenor.obdenia.activity.account.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.bellenor.obdenia.utils.CommonUtils;

import eu.obdenia.app.R;

public class CommonBlueButton extends RelativeLayout
{
    private final Context mContext;

    AppCompatButton button;

    int textColor;

    public CommonBlueButton(Context context) {
        super(context);
        mContext = context;

        init(context, null);
    }

    public CommonBlueButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        init(context, attrs);
    }

    public CommonBlueButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;

        init(context, attrs);
    }

    /**
     * All three constructors route here, so inflation and styling happen in one place.
     */
    private void init(Context context, AttributeSet attrs)
    {
        if(attrs != null)
        {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonBlueButton);
            String text = a.getString(R.styleable.CommonBlueButton_commonBlueButtonText);
            // A missing text attribute becomes an empty label rather than null.
            if(text == null)
                text = "";

            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            button = (AppCompatButton) inflater.inflate(R.layout.common_blue_button, this, true).findViewById(R.id.main_button);
            // The layout's own text colour is read first and used as the default below, so without
            // the colour attribute the colour stays unchanged.
            textColor = button.getCurrentTextColor();

            textColor = a.getColor(R.styleable.CommonBlueButton_commonBlueButtonTextColorMain, textColor);
            button.setTextColor(textColor);

            String drawableName = a.getString(R.styleable.CommonBlueButton_commonBlueButtonDrawableBackground);
            // The background is replaced only when a drawable name is given. Otherwise the
            // layout's own background stays.
            if(drawableName != null)
                button.setBackground(CommonUtils.getDrawableByNameOrDefault(mContext, drawableName));

            button.setText(text);
            a.recycle();
        }
    }

    public void setTint() {
        // Replaces the whole background with a fixed ripple drawable, discarding any background
        // set from XML.
        button.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.common_btn_bg_ripple));
    }

    public Button getButton() { return button; }

    public void setButtonListener(OnClickListener buttonListener) {
        // Replaces any listener set earlier on the inner button.
        button.setOnClickListener(buttonListener);
    }

    public void setButtonText(String buttonText) {
        button.setText(buttonText);
    }


}
