/*
 * Draws a custom checkbox from an inflated layout with a background image, a foreground image and
 * a button laid over them. The two-argument constructor reads the initial enabled and checked
 * flags and five drawables from XML attributes. It then applies them through setEnabled and
 * setChecked and installs the click handler. A click on the button toggles the state only while
 * the checkbox is enabled, then forwards the click to any listener passed to setCheckBoxAction.
 * The one- and three-argument constructors inflate nothing and leave the view fields null, so the
 * other methods need an instance built from attributes.
 */
package com.bellenor.obdenia.activity.account.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bellenor.obdenia.utils.CommonUtils;

import eu.obdenia.app.R;

public class CheckBoxCustomed extends RelativeLayout
{
    private Context mContext;
    RelativeLayout main_layout;
    ImageView backgroundImage, foregroundImage;
    Button button;

    /**
     * These are resolved once in the constructor, and setChecked only swaps among them.
     */
    Drawable drawableBackChecked, drawableForeChecked, drawableBackUnchecked, drawableForeUnchecked, drawableButton;
    private boolean isChecked, isCheckBoxEnabled;
    public boolean isChecked(){ return isChecked; }
    public boolean isCheckBoxEnabled(){ return isCheckBoxEnabled; }

    public CheckBoxCustomed(Context context) {
        super(context);
        mContext = context;
    }

    public CheckBoxCustomed(Context context, AttributeSet attrs) {
        super(context, attrs);

        mContext = context;

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CheckBoxCustomed);

        isCheckBoxEnabled = a.getBoolean(R.styleable.CheckBoxCustomed_checkBoxIsEnabled, true);
        isChecked = a.getBoolean(R.styleable.CheckBoxCustomed_checkBoxIsChecked, false);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        main_layout = (RelativeLayout) inflater.inflate(R.layout.check_box_customed, this, true).findViewById(R.id.main_layout);
        backgroundImage = (ImageView) main_layout.findViewById(R.id.background_image);
        foregroundImage = (ImageView) main_layout.findViewById(R.id.foreground_image);
        button = (Button) main_layout.findViewById(R.id.button_checkbox);

        // a.getDrawable returns null when the attribute is unset, so each call passes the XML
        // drawable, possibly null, together with the name of a fallback image for the helper.
        drawableBackChecked = CommonUtils.getDrawableOrDefault(mContext, a.getDrawable(R.styleable.CheckBoxCustomed_checkBoxBackgroundChecked), CommonUtils.DEFAULT_IMAGE_NAME);
        drawableForeChecked = CommonUtils.getDrawableOrDefault(mContext, a.getDrawable(R.styleable.CheckBoxCustomed_checkBoxForegroundChecked), CommonUtils.DEFAULT_IMAGE_NAME);
        drawableBackUnchecked = CommonUtils.getDrawableOrDefault(mContext, a.getDrawable(R.styleable.CheckBoxCustomed_checkBoxBackgroundUnchecked), CommonUtils.DEFAULT_IMAGE_NAME);
        drawableForeUnchecked = CommonUtils.getDrawableOrDefault(mContext, a.getDrawable(R.styleable.CheckBoxCustomed_checkBoxForegroundUnchecked), CommonUtils.DEFAULT_IMAGE_NAME);
        drawableButton = CommonUtils.getDrawableOrDefault(mContext, a.getDrawable(R.styleable.CheckBoxCustomed_checkBoxButtonDrawable), "transparent_background_ripple");

        button.setBackground(drawableButton);
        // setChecked leaves the background untouched when the checked and unchecked backgrounds
        // are equal. In that case this line is the only one that ever shows a background.
        backgroundImage.setBackground(drawableBackChecked);

        // Both calls touch main_layout and the image views, so they must come after the inflation
        // and lookups above.
        setEnabled(isCheckBoxEnabled);
        setChecked(isChecked);

        // A wrapper is installed even without a caller listener, so a tap toggles the state from
        // the start. A later setCheckBoxAction call replaces it.
        setCheckBoxAction(null);

        // The TypedArray is recycled only after every attribute has been read from it.
        a.recycle();
    }

    public CheckBoxCustomed(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
    }

    /**
     * Dims the inner layout to half alpha and records the flag; while disabled, clicks do not
     * toggle the state.
     */
    @Override
    public void setEnabled(boolean isEnabled)
    {
        super.setEnabled(isEnabled);
        if(isEnabled)
            main_layout.setAlpha(1.0f);
        else
            main_layout.setAlpha(0.5f);

        isCheckBoxEnabled = isEnabled;
    }

    public void checkBoxPressed()
    {
        // No enabled check is made here. A direct call toggles even a disabled checkbox, because
        // only the click wrapper tests isCheckBoxEnabled.
        setChecked(!isChecked);
    }

    /**
     * The state is toggled before the wrapped listener runs, so that listener already sees the new
     * value from isChecked().
     */
    private class CompositeOnClickListener implements OnClickListener
    {
        OnClickListener listener;

        public CompositeOnClickListener(OnClickListener listener){
            this.listener=listener;
        }

        @Override
        public void onClick(View v) {
            if(!isCheckBoxEnabled)
                return;
            checkBoxPressed();
            if(listener != null)
                listener.onClick(v);
        }
    }

    /**
     * Each call builds a new wrapper and replaces the button's previous listener, so only the
     * latest listener is kept. Passing null keeps plain toggling.
     */
    public void setCheckBoxAction(OnClickListener listener)
    {
        OnClickListener onClickListener = new CompositeOnClickListener(listener);

        button.setOnClickListener(onClickListener);
    }

    public void setChecked(boolean isChecked) {
        if(isChecked)
        {
            // Equality here is Drawable.equals. When the checked and unchecked backgrounds are the
            // same object, the background is not reset on every toggle.
            if(!(drawableBackChecked.equals(drawableBackUnchecked)))
                backgroundImage.setBackground(drawableBackChecked);

            foregroundImage.setImageDrawable(drawableForeChecked);
        }
        else
        {
            if(!(drawableBackChecked.equals(drawableBackUnchecked)))
                backgroundImage.setBackground(drawableBackUnchecked);

            foregroundImage.setImageDrawable(drawableForeUnchecked);
        }

        // The flag is stored after the images are applied. Passing the current value just
        // re-applies the same drawables.
        this.isChecked = isChecked;
    }
}
