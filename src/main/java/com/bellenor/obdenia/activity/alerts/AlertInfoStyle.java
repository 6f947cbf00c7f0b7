/*
 * An information popup activity that can show a title, a message, one of two images, an optional
 * action button and an optional auto-close timer. The four createIntent overloads each fill a
 * different subset of extras. onCreate reads every extra with a default, so an absent extra turns
 * into a hidden view. The action button returns result code 1, while the close button and the
 * timer finish without setting a result.
 */
package com.bellenor.obdenia.activity.alerts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bellenor.obdenia.common.GlobalContext;
import com.bellenor.obdenia.utils.CommonUtils;

import eu.obdenia.app.R;

public class AlertInfoStyle extends AppCompatActivity {

    public static final String ALERT_INFO_STYLE = "ALERT_INFO_STYLE";
    public static final String UNIQUE_ID = "UNIQUE_ID";
    public static final String ALERT_TEXT = "ALERT_TEXT";
    public static final String ALERT_TITLE = "ALERT_TITLE";
    public static final String ALERT_IMAGE = "ALERT_IMAGE";
    public static final String ALERT_IMAGE_2 = "ALERT_IMAGE_2";
    public static final String BUTTON_TEXT = "BUTTON_TEXT";
    public static final String BUTTON_IMAGE = "BUTTON_IMAGE";
    public static final String TIMER_AUTO_CLOSE = "TIMER_AUTO_CLOSE";
    public static final int DEFAULT_TIME_TO_CLOSE = 3;

    TextView alertTextView;
    TextView alertTitleView;
    ImageView alertImageView;
    ImageView alertImageView2;
    Button alertCloseButton;
    Button alertActionButton;
    private int timerAutoClose;
    private String uniqueId;

    /**
     * Passes no BUTTON_TEXT or TIMER_AUTO_CLOSE, so the action button is hidden and nothing closes
     * the screen automatically.
     */
    public  static Intent createIntent(Context context, String uniqueId, String alertText, String alertImage){
        Intent intent = new Intent(context, AlertInfoStyle.class);
        intent.putExtra(UNIQUE_ID, uniqueId);
        intent.putExtra(ALERT_TEXT, alertText);
        intent.putExtra(ALERT_IMAGE, alertImage);

        return intent;
    }

    /**
     * BUTTON_IMAGE 0 makes onCreate clear the action button's compound drawables.
     */
    public  static Intent createIntent(Context context, String uniqueId, String alertText, String alertImage, String btn){
        Intent intent = new Intent(context, AlertInfoStyle.class);
        intent.putExtra(UNIQUE_ID, uniqueId);
        intent.putExtra(ALERT_TEXT, alertText);
        intent.putExtra(ALERT_IMAGE, alertImage);
        intent.putExtra(BUTTON_TEXT, btn);
        intent.putExtra(BUTTON_IMAGE, 0);

        return intent;
    }

    /**
     * The only overload that sets a timer; values of 0 or less mean no auto-close.
     */
    public  static Intent createIntent(Context context, String uniqueId, String alertText, String alertImage, int timerAutoClose){
        Intent intent = new Intent(context, AlertInfoStyle.class);
        intent.putExtra(UNIQUE_ID, uniqueId);
        intent.putExtra(ALERT_TEXT, alertText);
        intent.putExtra(ALERT_IMAGE, alertImage);
        intent.putExtra(TIMER_AUTO_CLOSE, timerAutoClose);

        return intent;
    }

    /**
     * The only overload that passes a title and an int image id; it uses ALERT_IMAGE_2 and leaves
     * ALERT_IMAGE unset.
     */
    public static Intent createIntent(final Context context, final String uniqueId, final String title, final String text,
                                      final String buttonText, final int buttonImageId, final int imageId) {
        Intent intent = new Intent(context, AlertInfoStyle.class);
        intent.putExtra(UNIQUE_ID, uniqueId);
        intent.putExtra(ALERT_TITLE, title);
        intent.putExtra(ALERT_TEXT, text);
        intent.putExtra(ALERT_IMAGE_2, imageId);
        intent.putExtra(BUTTON_TEXT, buttonText);
        intent.putExtra(BUTTON_IMAGE, buttonImageId);

        return intent;
    }

    /**
     * Reads timerAutoClose in seconds, so onCreate must set it first: a value of 3 gives finish
     * after 3 × 1000 = 3000 ms. The no-argument Handler uses the calling thread's looper, which is
     * the main thread when this is called from onCreate.
     */
    public void setTimerAutoClose(){
        new Handler().postDelayed(this::finish, timerAutoClose * 1000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        GlobalContext.get().getSharedPrefDb().setupLocale(this);

        String uniqueId = getIntent().getStringExtra(UNIQUE_ID);
        String alertTitle = getIntent().getStringExtra(ALERT_TITLE);
        String alertText = getIntent().getStringExtra(ALERT_TEXT);
        String alertImage = CommonUtils.getStringOrEmpty(getIntent().getStringExtra(ALERT_IMAGE));
        int alertImage2 = getIntent().getIntExtra(ALERT_IMAGE_2, 0);
        String buttonText = getIntent().getStringExtra(BUTTON_TEXT);
        int buttonImageId = getIntent().getIntExtra(BUTTON_IMAGE, 0);
        // Defaults to -1 when absent, which fails the > 0 check at the end of onCreate.
        timerAutoClose = getIntent().getIntExtra(TIMER_AUTO_CLOSE, -1);

        // Drawables are looked up with the app-wide context from GlobalContext rather than with
        // this activity.
        Context context = GlobalContext.get().getAndroidContext();

        setContentView(R.layout.alert_info_style);


        alertTitleView = findViewById(R.id.info_alert_title);
        alertTextView = findViewById(R.id.info_alert_text);
        alertImageView = findViewById(R.id.info_alert_image);
        alertImageView2 = findViewById(R.id.info_alert_image_2);

        // The named drawable takes priority over ALERT_IMAGE_2, and at most one of the two image
        // views is left visible.
        if(!alertImage.isEmpty()) {
            alertImageView.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(context, alertImage));
            alertImageView.setVisibility(View.VISIBLE);
            alertImageView2.setVisibility(View.GONE);
        }
        else if (alertImage2 != 0) {
            alertImageView.setVisibility(View.GONE);
            alertImageView2.setVisibility(View.VISIBLE);
        }
        else{
            alertImageView.setVisibility(View.GONE);
            alertImageView2.setVisibility(View.GONE);
        }

        alertCloseButton = findViewById(R.id.info_alert_up_close_button);
        alertActionButton = findViewById(R.id.info_button);

        // A zero BUTTON_IMAGE, which is also the default, strips any drawables the layout gives
        // the button; a nonzero id leaves those drawables unchanged.
        if(buttonImageId == 0){
            alertActionButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0,0);
        }

        // The action button appears only when BUTTON_TEXT was passed, which only the second and
        // fourth overloads do.
        if(buttonText != null){
            alertActionButton.setText(buttonText);
            alertActionButton.setVisibility(View.VISIBLE);
            alertActionButton.setOnClickListener(v -> {
                // Result code 1 comes with no data intent, so the caller gets no UNIQUE_ID back
                // from this screen.
                setResult(1);//1 - Button pressed
                finish();
            });
        }
        else{
            alertActionButton.setVisibility(View.GONE);
        }

        // Only the fourth overload sets ALERT_TITLE; otherwise the title view is hidden.
        if(alertTitle != null){
            alertTitleView.setText(alertTitle);
            alertTitleView.setVisibility(View.VISIBLE);
        }
        else{
            alertTitleView.setVisibility(View.GONE);
        }

        alertTextView.setText(alertText);

        alertCloseButton.setOnClickListener(v -> finish());

        // The timer is started last, after every view has been set up.
        if(timerAutoClose > 0){
            setTimerAutoClose();
        }
    }
}
