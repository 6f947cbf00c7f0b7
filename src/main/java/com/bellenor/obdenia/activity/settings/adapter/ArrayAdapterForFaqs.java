/*
 * Shows FAQ entries as expandable buttons, one per element of the given list. Each button is
 * filled with the element's title and description when it is bound.
 */
package com.bellenor.obdenia.activity.settings.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bellenor.obdenia.api.ApiGetFaqData;

import eu.obdenia.app.R;

import java.util.ArrayList;

public class ArrayAdapterForFaqs extends RecyclerView.Adapter<ViewHolderForFaqs>{

    private final ArrayList<ApiGetFaqData.FaqElement> dowloadedFaqArray;

    public ArrayAdapterForFaqs(AdapterInterface settingsActivityNewTest, ArrayList<ApiGetFaqData.FaqElement> dowloadedFaqArray) {
        // Keeps the caller's list itself, so later changes to it appear only after this adapter is
        // notified.
        this.dowloadedFaqArray = dowloadedFaqArray;
    }

    @Override
    public ViewHolderForFaqs onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View conVie =  LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_spreading_button_faq, parent, false);
        return new ViewHolderForFaqs(conVie);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderForFaqs holder, int position) {
        holder.spreadingButton.setPlainText(dowloadedFaqArray.get(position).getDescr());
        holder.spreadingButton.setTitleText(dowloadedFaqArray.get(position).getTitle());
        // Collapsed on every bind, so a reused holder does not stay expanded from the entry it
        // showed before.
        holder.spreadingButton.shrinkContent();
    }

    @Override
    public int getItemCount() {
        return dowloadedFaqArray.size();
    }

}
