/*
 * Finds the row's layout, two direction texts and divider once per inflated item, so
 * HistoryMainScreenArrayAdapter's onBindViewHolder can set the background, click tag, texts and
 * divider visibility without repeated lookups.
 */
package com.bellenor.obdenia.activity.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import eu.obdenia.app.R;

public class ViewHolderForHistoryMainScreen extends RecyclerView.ViewHolder {

    LinearLayout mainItemLayout;

    TextView orderFrom;
    TextView orderTo;

    public final View dividerView;

    public ViewHolderForHistoryMainScreen(View itemView) {
        super(itemView);

        mainItemLayout = itemView.findViewById(R.id.main_item_layout);

        orderFrom = itemView.findViewById(R.id.direction_title_1);
        orderTo = itemView.findViewById(R.id.direction_title_2);
        dividerView = itemView.findViewById(R.id.horizontal_divider);

    }
}
