/*
 * Builds a button with an optional icon, a main text line and an optional second line, styled from
 * the CommonBlueButton XML attributes. The attribute constructor stores two text colours and two
 * background drawable names. switchTextColorToSecond and switchBackgroundToSecond flip between
 * these pairs later. setHorizontalGravity(false) stretches the text and re-anchors its start to a
 * guideline through a ConstraintSet. The one- and three-argument constructors inflate nothing and
 * leave every view field null.
 */
package com.bellenor.obdenia.activity.account.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Guideline;

import com.bellenor.obdenia.utils.CommonUtils;
import com.bellenor.obdenia.utils.Utils;

import eu.obdenia.app.R;

public class CommonBlueButtonWithIcon extends RelativeLayout
{
    private static final String TAG = "CommonBlueButtonWithIco";

    private final Context mContext;

    /**
     * This is the clickable layer, typed as a plain View. setHorizontalGravity looks the same id
     * up again as a ConstraintLayout, so that layer must be one in the layout.
     */
    View button;
    ImageView imageView;
    TextView textView;
    TextView textView2;
    RelativeLayout layout_2;

    /**
     * The second colour falls back to the main colour, so both always hold a value after the
     * attribute constructor.
     */
    int textColorMain, textColorSecond;

    String drawableButtonNameMain, drawableButtonNameSecond;

    public CommonBlueButtonWithIcon(Context context) {
        super(context);
        mContext = context;
    }

    public CommonBlueButtonWithIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        // The CommonBlueButton attribute set is reused, which adds second-colour,
        // second-background and small-text entries.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonBlueButton);
        String text = a.getString(R.styleable.CommonBlueButton_commonBlueButtonText);
        if(text == null)
            text = "";

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // With attachToRoot true, inflate returns the root passed in, so layout_2 is this view
        // itself and lookups search the inflated children.
        layout_2 = (RelativeLayout) inflater.inflate(R.layout.common_blue_button_with_icon, this, true);
        button = layout_2.findViewById(R.id.button_layer);
        imageView = layout_2.findViewById(R.id.button_icon);
        textView = layout_2.findViewById(R.id.button_text);
        textView2 = layout_2.findViewById(R.id.button_text_2);

        textColorMain = textView.getCurrentTextColor();
        // Example: with neither colour attribute set, both colours equal the layout's text colour,
        // and switching colours has no visible effect.
        textColorMain = a.getColor(R.styleable.CommonBlueButton_commonBlueButtonTextColorMain, textColorMain);
        textColorSecond = a.getColor(R.styleable.CommonBlueButton_commonBlueButtonTextColorSecond, textColorMain);

        textView.setTextColor(textColorMain);

        drawableButtonNameMain = a.getString(R.styleable.CommonBlueButton_commonBlueButtonDrawableBackground);
        drawableButtonNameSecond = a.getString(R.styleable.CommonBlueButton_commonBlueButtonDrawableBackgroundSecond);

        boolean isSmallText = a.getBoolean(R.styleable.CommonBlueButton_commonBlueButtonSmallText, false);
        if (isSmallText) {
            // The single-float setTextSize uses scaled pixels, so this is 14sp.
            textView.setTextSize(14F);
        }

        // Example: only a main name gives second = main. No main name replaces both with the
        // default image name, even if a second name was given.
        if (drawableButtonNameMain != null) {
            if (drawableButtonNameSecond == null)
                drawableButtonNameSecond = drawableButtonNameMain;
        }
        else{
            drawableButtonNameMain = CommonUtils.DEFAULT_IMAGE_NAME;
            drawableButtonNameSecond = CommonUtils.DEFAULT_IMAGE_NAME;
        }

        // Only the main background is shown at first. The second applies after
        // switchBackgroundToSecond(true).
        button.setBackground(CommonUtils.getDrawableByNameOrDefault(context, drawableButtonNameMain));

        textView.setText(text);
        a.recycle();
    }

    public void setHorizontalGravity(boolean isHorizontalGravity) {

        if (!isHorizontalGravity) {

            // get and set Layout Params for the textView
            ViewGroup.LayoutParams params = textView.getLayoutParams();
            // Full width lets the start alignment and the start constraint below place the text
            // within the whole row.
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            textView.setLayoutParams(params);

            // set the text align to left(start)
            textView.setTextAlignment(TextView.TEXT_ALIGNMENT_VIEW_START);
            textView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);

            // get the layout for the button
            ConstraintLayout buttonLayout = layout_2.findViewById(R.id.button_layer);

            // copy the current constraints
            ConstraintSet buttonSet = new ConstraintSet();
            // Cloning copies the existing constraints, so only the text's start edge changes when
            // the set is applied.
            buttonSet.clone(buttonLayout);

            // get the pre existing guideline
            Guideline guideline = layout_2.findViewById(R.id.guideline);

            // changing/add new constrains
            // text start -> constraint to the start of the Guideline, with specified default padding
            buttonSet.clear(textView.getId(), ConstraintSet.START);
            // The old start constraint is cleared first so it cannot conflict. The text start is
            // then tied to the guideline start with the medium padding as margin.
            buttonSet.connect(textView.getId(), ConstraintSet.START, guideline.getId(), ConstraintSet.START, mContext.getResources().getDimensionPixelSize(R.dimen.padding_size_medium));

            // apply the changes
            buttonSet.applyTo(buttonLayout);
        }
        else {
            // get and set Layout Params for the textView
            ViewGroup.LayoutParams params = textView.getLayoutParams();
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
    }

    public void switchBackgroundToSecond(boolean isSecond) {
        // The drawable is looked up by name on every switch, from the names fixed in the
        // constructor.
        if(isSecond)
            button.setBackground(CommonUtils.getDrawableByNameOrDefault(mContext, drawableButtonNameSecond));
        else
            button.setBackground(CommonUtils.getDrawableByNameOrDefault(mContext, drawableButtonNameMain));
    }

    public void switchTextColorToSecond(boolean isSecond) {
        // Only the main text line changes colour; the second line keeps its own.
        if(isSecond)
            textView.setTextColor(textColorSecond);
        else
            textView.setTextColor(textColorMain);
    }

    public CommonBlueButtonWithIcon(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;

    }

    public void setTextSecondLine(String secondText) {
        Log.d(TAG, "setTextSecondLine: " + secondText);
        // secondText must be non-null. An empty string hides the line with GONE, so it takes no
        // space.
        if (!secondText.isEmpty()) {
            textView2.setVisibility(View.VISIBLE);
            // The helper receives the text and the view, and the full string is then set on the
            // view.
            Utils.getEllipsizedString2(secondText, textView2, TextUtils.TruncateAt.END);
            textView2.setText(secondText);
        } else {
            textView2.setVisibility(View.GONE);
        }
    }

    public void setTextSecondLineFull(String secondText) {
        // Same visibility rule as setTextSecondLine, but the string is set without the ellipsis
        // helper.
        if (!secondText.isEmpty()) {
            textView2.setText(secondText);
            textView2.setVisibility(View.VISIBLE);
        } else {
            textView2.setVisibility(View.GONE);
        }
    }
    
    public View getButton() { return button; }

    public void setButtonListener(OnClickListener buttonListener) {
        button.setOnClickListener(buttonListener);
    }

    public void setButtonText(String buttonText) {
        textView.setText(buttonText);
    }

    public void setIcon(Drawable icon) {
        // A null icon hides the image view with GONE, so it takes no space.
        if (icon == null) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageDrawable(icon);
        }
    }
    
    public void setMaxLines (int maxlines){
        textView.setMaxLines(maxlines);
    }

}
