// Stand-in for Google Pay's PayButton (com.google.android.gms:play-services-wallet), which the Maven registry does not serve.
// Only the members the app calls (activity/orders/PayActivityNew.java, databinding/PayActivityNewBinding.java).
// A layout view; initialize() puts a plain "Google Pay" label in it. Clicks go to the app's listener as for any view.
package com.google.android.gms.wallet.button;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class PayButton extends FrameLayout {
    private TextView label;

    public PayButton(Context context) {
        super(context);
    }

    public PayButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PayButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void initialize(ButtonOptions options) {
        if (label == null) {
            label = new TextView(getContext());
            label.setText("Google Pay");
            label.setGravity(Gravity.CENTER);
            addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }
}
