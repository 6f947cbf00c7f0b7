/*
 * Holds the SpreadingButton of one FAQ row, looked up by id once when the holder is created, so
 * binding code reaches it without another search.
 */
package com.bellenor.obdenia.activity.settings.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bellenor.obdenia.activity.account.view.SpreadingButton;

import eu.obdenia.app.R;

public class ViewHolderForFaqs extends RecyclerView.ViewHolder {

    SpreadingButton spreadingButton;

    public ViewHolderForFaqs(View itemView) {
        super(itemView);
        spreadingButton = itemView.findViewById(R.id.spreading_button);
    }
}
