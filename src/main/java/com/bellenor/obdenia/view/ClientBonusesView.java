/*
 * Shows a list of bonuses inside a frame. Only the constructor that takes an Activity and a list
 * inflates the layout and attaches the adapter; the other constructors leave the frame empty. The
 * inner adapter reads the shared bonusList field directly for count, items and rows. It builds a
 * BonusListItem for each new row and refills reused ones.
 */
package com.bellenor.obdenia.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.bellenor.obdenia.api.ListBonus;
import com.bellenor.obdenia.common.GlobalContext;
import com.bellenor.obdenia.utils.KtKt;

import eu.obdenia.app.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ClientBonusesView extends FrameLayout {

    /**
     * Shared with the inner adapter, which reads it on every count, item and view request.
     */
    private List<ListBonus> bonusList;

    public ClientBonusesView(Activity context, List<ListBonus> bonusList) {
        super(context);
        this.bonusList = bonusList;
        setupUI(context);
    }

    public ClientBonusesView(Context context) {
        super(context);
    }

    public ClientBonusesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClientBonusesView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void setupUI(Activity context) {
        LayoutInflater inflater = Objects.requireNonNull((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        inflater.inflate(R.layout.bonuses_view, this, true);

        // A null list is replaced by an empty one, so getCount returns 0 instead of throwing.
        if (bonusList == null) bonusList = new ArrayList<>();
        ListView listView = findViewById(R.id.bonusesListView);
        listView.setAdapter(new BonusListAdapter());
        // The list view's height is set once here from KtKt.getListHeight for the list as it is at
        // setup.
        listView.getLayoutParams().height = KtKt.getListHeight(context, bonusList);
    }


    private class BonusListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return bonusList.size();
        }

        @Override
        public Object getItem(int position) {
            return bonusList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are just list positions.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // New rows are built with the context from GlobalContext, not the parent's context.
            if (convertView == null)
                return new BonusListItem(GlobalContext.get().getAndroidContext(), bonusList.get(position));
            else {
                // The cast expects every recycled view to be a BonusListItem made by this adapter;
                // setBonusInfo then refills it for the new position.
                BonusListItem v = (BonusListItem) convertView;
                v.setBonusInfo(bonusList.get(position));
                return convertView;
            }
        }

    }

}
