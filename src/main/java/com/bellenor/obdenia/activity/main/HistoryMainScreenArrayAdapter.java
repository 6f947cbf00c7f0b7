/*
 * Shows one row per id in idArray, in list order; each row gets its two texts by looking that id
 * up in additionalArray1 and additionalArray2. Clicking a row passes the id, with 0, to the
 * AdapterInterface callback. The id list alone sets the row count, so ids and map keys must match.
 */
package com.bellenor.obdenia.activity.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bellenor.obdenia.activity.settings.adapter.AdapterInterface;
import com.bellenor.obdenia.utils.CommonUtils;

import eu.obdenia.app.R;

import java.util.ArrayList;
import java.util.HashMap;

public class HistoryMainScreenArrayAdapter extends RecyclerView.Adapter<ViewHolderForHistoryMainScreen> {


    private final Context context;
    /**
     * Sets the row order and count. Each entry is also the lookup key for both maps and the value
     * passed on click.
     */
    private final ArrayList<String> idArray;
    /**
     * Keyed by the ids in idArray. Its values fill the orderFrom text of each row.
     */
    private final HashMap<String, String> additionalArray1;
    private final HashMap<String, String> additionalArray2;
    private final AdapterInterface settingsActivityNewTest;


    public HistoryMainScreenArrayAdapter(AdapterInterface settingsActivityNewTest,
                                         Context context,
                                         ArrayList<String> idArray,
                                         HashMap<String, String> additionalArray1,
                                         HashMap<String, String> additionalArray2) {
        this.settingsActivityNewTest = settingsActivityNewTest;
        this.context = context;
        this.idArray = idArray;
        this.additionalArray1 = additionalArray1;
        this.additionalArray2 = additionalArray2;

    }

    @NonNull
    @Override
    public ViewHolderForHistoryMainScreen onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View listItem = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_for_history_main_screen, parent, false);

        return new ViewHolderForHistoryMainScreen(listItem);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderForHistoryMainScreen holder, int position) {
        holder.mainItemLayout.setBackground(CommonUtils.getDrawableByNameOrDefault(context, "white_background_rounded"));
        holder.mainItemLayout.setEnabled(true);
        // The listener reads the id back from this tag at click time, not from the bind-time
        // position.
        holder.mainItemLayout.setTag(R.id.BUTTON_TAG, idArray.get(position));

        holder.mainItemLayout.setOnClickListener(view -> {
            String id = (String) view.getTag(R.id.BUTTON_TAG);
            settingsActivityNewTest.listViewButtonClick(id, 0);
        });

        // An id that is absent from a map yields a null text for that row.
        holder.orderFrom.setText(additionalArray1.get(idArray.get(position)));
        holder.orderTo.setText(additionalArray2.get(idArray.get(position)));


        // Only the row at the final position changes its divider visibility here. With 3 ids,
        // position 2 hides it.
        if (position == idArray.size() - 1) {
            holder.dividerView.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return idArray.size();
    }

}
