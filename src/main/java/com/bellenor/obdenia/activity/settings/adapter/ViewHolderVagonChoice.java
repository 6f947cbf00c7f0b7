/*
 * Caches the views of one wagon row for WagonChoiceAdapter: a clickable content layout, a
 * checkable image and number, and text fields for type, class, price and free seats. All fields
 * are final and set once in the constructor. The checkable pair lets the adapter mark the active
 * wagon with setChecked instead of swapping views.
 */
package com.bellenor.obdenia.activity.settings.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellenor.obdenia.common.CheckableImageView;
import com.bellenor.obdenia.common.CheckableTextView;

import eu.obdenia.app.R;

public class ViewHolderVagonChoice extends RecyclerView.ViewHolder {

    /**
     * The adapter stores the row position in this layout's tag and attaches the click listener
     * here.
     */
    public final LinearLayout contentLayout;
    final CheckableImageView wagonImage;
    final CheckableTextView wagonNumber;
    final TextView vagon_type;
    final TextView vagon_class;
    final TextView vagon_price;
    final TextView vagon_amount_of_seats;

    public ViewHolderVagonChoice(View itemView) {
        super(itemView);

        contentLayout = itemView.findViewById(R.id.vagon_choice_layout_content);

        wagonImage = itemView.findViewById(R.id.vagon_image);
        wagonNumber = itemView.findViewById(R.id.vagon_number);

        vagon_type= itemView.findViewById(R.id.vagon_type);
        vagon_class = itemView.findViewById(R.id.vagon_class);
        vagon_price = itemView.findViewById(R.id.vagon_price);
        vagon_amount_of_seats = itemView.findViewById(R.id.vagon_amount_of_seats);

    }
}
