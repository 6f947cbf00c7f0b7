/*
 * A share prompt activity: tapping the share area returns RESULT_OK with ALERT_RESULT set to
 * PRESSED_SHARE_BUTTON and the caller's UNIQUE_ID. The close button finishes with the default
 * cancelled result. Each time the screen resumes, it logs a Firebase screen-view event named
 * ShareApp.
 */
package com.bellenor.obdenia.activity.alerts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bellenor.obdenia.common.GlobalContext;
import com.google.firebase.analytics.FirebaseAnalytics;

import eu.obdenia.app.R;

public class AlertSocialButtonsStyle extends AppCompatActivity {

    public static final String ALERT_SOCIAL_BUTTONS_STYLE = "ALERT_SOCIAL_BUTTONS_STYLE";
    public static final String UNIQUE_ID = "UNIQUE_ID";
    public static final String ALERT_RESULT ="ALERT_RESULT";
    public static final String PRESSED_OK_BUTTON ="PRESSED_OK_BUTTON";
    public static final String PRESSED_SHARE_BUTTON ="PRESSED_SHARE_BUTTON";

    TextView alertTextView;
    Button alertCloseButton;
    LinearLayout shareAppLayout;
    private FirebaseAnalytics firebaseAnalytics;

    public static Intent createIntent(Context context, String uniqueId){
        Intent intent = new Intent(context, AlertSocialButtonsStyle.class);
        intent.putExtra(UNIQUE_ID, uniqueId);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created in onCreate, which always runs before onResume uses it.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        GlobalContext.get().getSharedPrefDb().setupLocale(this);

        String uniqueId = getIntent().getStringExtra(UNIQUE_ID);

        Context context = GlobalContext.get().getAndroidContext();

        setContentView(R.layout.alert_social_buttons_style);

        shareAppLayout = findViewById(R.id.share_app_layout);
        alertCloseButton = findViewById(R.id.info_alert_up_close_button);

        alertCloseButton.setOnClickListener(v -> finish());

        shareAppLayout.setOnClickListener(view -> {
            // The launching intent is sent back as the result data, carrying its original extras
            // plus the result and the id.
            Intent intent = getIntent();
            intent.putExtra(ALERT_RESULT, PRESSED_SHARE_BUTTON);
            intent.putExtra(UNIQUE_ID, uniqueId);
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // This is logged on every resume, not just on creation, so coming back to this screen from
        // another app counts as a new view.
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "ShareApp");
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "ShareApp");
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }
}
