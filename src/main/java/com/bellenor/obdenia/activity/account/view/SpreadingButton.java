/*
 * A collapsible section made of a header row (buttonLayout) with a title, an optional icon and an
 * optional extra button, above a content area (contentLayout). Callers fill the content area
 * through setContentLayout, or through setPlainText when the plain-text layer is enabled. The
 * AttributeSet constructor inflates the layout and reads the styleable attributes. After that,
 * header clicks toggle the content through spreadContent, while spreadContentBool, unfold and
 * shrinkContent set the state directly. Every state change keeps three things in step: content
 * visibility, the extra button's visibility when it is enabled, and the header height, which is
 * spreading_button_h when closed and spreading_button_h_cut when open.
 */
package com.bellenor.obdenia.activity.account.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bellenor.obdenia.utils.ColourUtilsKt;
import com.bellenor.obdenia.utils.CommonUtils;

import eu.obdenia.app.R;

public class SpreadingButton extends RelativeLayout {
    private TextView mainButtonTextview;
    private Context mContext;

    private TextView additionalOnMainButton;
    private RelativeLayout mainLayout;
    private ImageView mainButtonImage;
    RelativeLayout buttonLayout;
    FrameLayout contentLayout;
    private boolean spreadingEnabled;
    private boolean plainTextLayerEnabled;
    private TextView plainText;
    private boolean showAdditionalButton;


    /**
     * Only stores the context; nothing is inflated here, so the view fields stay null and the
     * other public methods need an instance built with the AttributeSet constructor.
     */
    public SpreadingButton(Context context) {
        super(context);
        mContext = context;
    }

    public SpreadingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        // The TypedArray is released by a.recycle() at the end of this constructor, so every
        // attribute read has to happen before that call.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SpreadingButton);
        String spreadingButtonText = a.getString(R.styleable.SpreadingButton_spreadingButtonText);

        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, inflate returns the root passed in, so mainLayout is this
        // SpreadingButton itself and the lookups below search its inflated children.
        mainLayout = (RelativeLayout) inflater.inflate(R.layout.spreading_button, this, true);

        additionalOnMainButton = mainLayout.findViewById(R.id.additional_on_main_button);
        mainButtonTextview = mainLayout.findViewById(R.id.main_button_textview);
        mainButtonImage = mainLayout.findViewById(R.id.main_button_icon);
        String spreadingButtonIconResourceName = a.getString(R.styleable.SpreadingButton_spreadingButtonIcon);
        if(spreadingButtonIconResourceName != null) {
            mainButtonImage.setImageDrawable(
                    CommonUtils.getDrawableByNameOrDefault(mContext, spreadingButtonIconResourceName));

            // In a night configuration the icon goes through handleIcon only after the drawable is
            // set, so it acts on the drawable just chosen.
            if (getContext().getResources().getBoolean(R.bool.night)) {
                ColourUtilsKt.handleIcon(mainButtonImage, context);
            }
        }
        else {
            // Without a spreadingButtonIcon attribute the icon takes no space in the header.
            mainButtonImage.setVisibility(GONE);
        }

        mainButtonTextview.setText(CommonUtils.getStringOrEmpty(spreadingButtonText));
        buttonLayout = mainLayout.findViewById(R.id.button_layout);
        contentLayout = mainLayout.findViewById(R.id.content_layout);
        // The default header click only toggles; setButtonListener later replaces this listener
        // with one that still toggles.
        buttonLayout.setOnClickListener(v -> spreadContent());

        // Spreading defaults to on; when false, spreadContent and spreadContentBool do nothing,
        // while unfold and shrinkContent still change the state.
        spreadingEnabled = a.getBoolean(R.styleable.SpreadingButton_spreadingButtonSpreadable, true);
        plainTextLayerEnabled = a.getBoolean(R.styleable.SpreadingButton_enablePlainTextLayer,false);

        showAdditionalButton = a.getBoolean(R.styleable.SpreadingButton_spreadingShowAdditionalButton, false);
        // The extra button is shown here once; from then on every open and close also shows or
        // hides it together with the content.
        if(showAdditionalButton) {
            additionalOnMainButton.setVisibility(VISIBLE);
            String spreadingAdditionalButtonText = a.getString(R.styleable.SpreadingButton_additionalButtonText);
            additionalOnMainButton.setText(CommonUtils.getHighlightedString(spreadingAdditionalButtonText));
        }

        if(plainTextLayerEnabled) {
            // The plain-text view is added to contentLayout before callers add anything, so it is
            // the first child.
            plainText = new TextView(context);
            setContentLayout(plainText);
            plainText.setTextColor(ContextCompat.getColor(getContext(), R.color.gray));

            float textSize = context.getResources().getDimension(R.dimen.text_size_small);
            // getDimension returns pixels, so dividing by density gives dp back for the
            // COMPLEX_UNIT_DIP call: a 14dp dimension on a density-3 screen is 42px, and 42 / 3 =
            // 14dp.
            float pixels = textSize / context.getResources().getDisplayMetrics().density;
            plainText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, pixels);

            contentLayout.setVisibility(View.GONE);
            CommonUtils.setMargins(plainText,
                context.getResources().getDimensionPixelSize(R.dimen.padding_size_medium),
                0,
                context.getResources().getDimensionPixelSize(R.dimen.padding_size_medium),
                context.getResources().getDimensionPixelSize(R.dimen.padding_size_small));

            float mainButtonTextSize = context.getResources().getDimension(R.dimen.text_size_medium);
            float mainButtonTextPixels = mainButtonTextSize / context.getResources().getDisplayMetrics().density;
            // The title auto-sizes from 1dp up to the medium text size in 1dp steps, so long
            // titles shrink instead of overflowing; the maximum is truncated to an int.
            mainButtonTextview.setAutoSizeTextTypeUniformWithConfiguration(1, (int)mainButtonTextPixels, 1, TypedValue.COMPLEX_UNIT_DIP);
        }

        a.recycle();
    }
    /**
     * Needs enablePlainTextLayer, because plainText is only created in that case.
     */
    public void setPlainText (String text){
        // Html.fromHtml treats raw line breaks as whitespace, so CRLF pairs and the encoded
        // carriage-return entity are turned into <br /> first; a lone \n is left as it is.
        String plainOfferInfo = text
                .replace("\r\n", "<br />")
                .replace("&#13;", "<br />");
        plainText.setText(Html.fromHtml(plainOfferInfo, Html.FROM_HTML_MODE_LEGACY));
        // Lets links in the parsed HTML respond to taps.
        plainText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setTitleText(String text){
        mainButtonTextview.setText(text);
    }

    public SpreadingButton(Context context, AttributeSet attrs,
                           int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
    }

    public void setButtonListener(View.OnClickListener listener) {
        // Wrapping keeps the toggle: the caller's listener runs first, then spreadContent, and a
        // null listener just toggles.
        CompositeOnClickListener list = new CompositeOnClickListener(listener);

        buttonLayout.setOnClickListener(list);
    }

    public void setAdditionalButtonListener(View.OnClickListener listener) {
        additionalOnMainButton.setOnClickListener(listener);
    }

    /**
     * Closes without checking spreadingEnabled.
     */
    public void shrinkContent(){
        contentLayout.setVisibility(View.GONE);
        if(showAdditionalButton) {
            additionalOnMainButton.setVisibility(View.GONE);
        }

        CommonUtils.setViewHeightByDimenId(mContext, buttonLayout, R.dimen.spreading_button_h);

    }

    /**
     * Sets the state from open instead of toggling, so repeated calls with the same value leave it
     * unchanged.
     */
    public void spreadContentBool(boolean open){
        if(spreadingEnabled) {
            if (!open) {
                contentLayout.setVisibility(View.GONE);
                if(showAdditionalButton) {
                    additionalOnMainButton.setVisibility(View.GONE);
                }
                CommonUtils.setViewHeightByDimenId(mContext, buttonLayout, R.dimen.spreading_button_h);
            } else {
                contentLayout.setVisibility(View.VISIBLE);
                if(showAdditionalButton) {
                    additionalOnMainButton.setVisibility(View.VISIBLE);
                }
                CommonUtils.setViewHeightByDimenId(mContext, buttonLayout, R.dimen.spreading_button_h_cut);
            }
        }
    }

    public void spreadContent(){
        if(spreadingEnabled) {
            // The current state is read from contentLayout's visibility, so content that is
            // INVISIBLE counts as closed and gets opened.
            if (contentLayout.getVisibility() == View.VISIBLE) {
                contentLayout.setVisibility(View.GONE);
                if(showAdditionalButton) {
                    additionalOnMainButton.setVisibility(View.GONE);
                }
                CommonUtils.setViewHeightByDimenId(mContext, buttonLayout, R.dimen.spreading_button_h);
            } else {
                contentLayout.setVisibility(View.VISIBLE);
                if(showAdditionalButton) {
                    additionalOnMainButton.setVisibility(View.VISIBLE);
                }
                CommonUtils.setViewHeightByDimenId(mContext, buttonLayout, R.dimen.spreading_button_h_cut);
            }
        }
    }

    public void setContentLayout(View view) {
        contentLayout.addView(view);
    }


    /**
     * The flag is the reverse of spreadContentBool: true closes and false opens, and
     * spreadingEnabled is not checked.
     */
    public void unfold(boolean close) {
        if(close){
            contentLayout.setVisibility(View.GONE);
            CommonUtils.setViewHeightByDimenId(mContext, buttonLayout, R.dimen.spreading_button_h);
            if(showAdditionalButton) {
                additionalOnMainButton.setVisibility(View.GONE);
            }
        }
        else{
            contentLayout.setVisibility(View.VISIBLE);
            CommonUtils.setViewHeightByDimenId(mContext, buttonLayout, R.dimen.spreading_button_h_cut);
            if(showAdditionalButton) {
                additionalOnMainButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Used by setButtonListener so that custom header clicks keep the open/close behaviour.
     */
    private class CompositeOnClickListener implements View.OnClickListener {
        View.OnClickListener listener;

        public CompositeOnClickListener(View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View view) {
            if (listener != null)
                listener.onClick(view);

            spreadContent();
        }
    }
}
