/*
 * Renders one bonus record as a row of four text fields: id, name, amount and date. The bonus
 * constructor inflates the row layout and fills it through setBonusInfo. The attribute-set
 * constructor only inflates, and the context-only constructor inflates nothing.
 * ClientBonusesView's adapter calls setBonusInfo again when it reuses a row.
 */
package com.bellenor.obdenia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellenor.obdenia.api.ListBonus;
import com.bellenor.obdenia.lib.utils.TimeAndDistanceUtils;

import eu.obdenia.app.R;

import java.util.Locale;
import java.util.Objects;

public class BonusListItem extends LinearLayout {
    public BonusListItem(Context context) {
        super(context);
    }

    public BonusListItem(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = Objects.requireNonNull((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        inflater.inflate(R.layout.bonus_list_item, this, true);
    }

    public BonusListItem(Context context, ListBonus bonus) {
        super(context);
        setBonusInfo(bonus);
    }

    protected void setBonusInfo(ListBonus bonus) {
        LayoutInflater inflater = Objects.requireNonNull((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        inflater.inflate(R.layout.bonus_list_item, this, true);

        TextView textView1 = (findViewById(R.id.textView1));
        TextView textView2 = (findViewById(R.id.textView2));
        TextView textView3 = (findViewById(R.id.textView3));
        TextView textView4 = (findViewById(R.id.textView4));

        textView1.setText(String.valueOf(bonus.getBonusId()));
        textView2.setText(bonus.getBonusName());

        // A null or empty amount leaves the third field's text as it was.
        if ((bonus.getBonusEur() != null) && (!bonus.getBonusEur().isEmpty())) {
            // The amount is parsed as a float and scaled by 100, so "1.25" becomes 125.0, which is
            // then printed with no decimals in the device locale; non-numeric text makes
            // parseFloat throw.
            String eur = Float.toString(Float.parseFloat(bonus.getBonusEur())*100);
            String str = String.format(Locale.getDefault(), "%1$.0f", Float.parseFloat(eur));
            textView3.setText(str);
        }

        // A null or empty date leaves the fourth field untouched; otherwise TimeAndDistanceUtils
        // formats it with the view's context.
        if ((bonus.getBonusDate() != null) && (!bonus.getBonusDate().isEmpty())) {
            String s = TimeAndDistanceUtils.getFormattedDateString(getContext(), bonus.getBonusDate());
            textView4.setText(s);
        }
    }
}
