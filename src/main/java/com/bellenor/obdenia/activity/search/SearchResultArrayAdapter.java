/*
 * RecyclerView adapter that binds search results by id and shows them in a growing window. Only
 * the first numberOfItemsToShow ids are reported to RecyclerView. When the last row of that window
 * is bound, the window grows by ELEMENTS_TO_EXTEND and the page listener is told. The id list and
 * maps are the activity's own instances, so any change made there appears on the next bind or
 * refresh. Button clicks pass the row's id as a string, with button index 0 or 1, to
 * AdapterInterface.
 */
package com.bellenor.obdenia.activity.search;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bellenor.obdenia.activity.settings.adapter.AdapterInterface;
import com.bellenor.obdenia.api.ApiEnums;
import com.bellenor.obdenia.api.ApiGetRoutes;

import eu.obdenia.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class SearchResultArrayAdapter extends RecyclerView.Adapter<ViewHolderSearchResults>{

    private final AdapterInterface searchActivityInterface;
    private final ArrayList<Integer> idArray;
    private final HashMap<Integer, SearchResultsItemClass> resultItemArray, resultItemArrayBack;
    private final HashMap<Integer, ApiGetRoutes.ApiJourney> journeyItemArray;
    private static final String TAG = "SearchResultArrayAdapte";
    PagesSearchUpdateInterface pagesSearchUpdateListener;

    /**
     * numberOfItemsToShow starts at 20, so 20 rows are shown at first; getItemCount lowers it to
     * the list size when fewer ids exist.
     */
    int ELEMENTS_TO_EXTEND = 20, ELEMENTS_TO_EDGE = 2, numberOfItemsToShow = 20;
    private ArrayList<Boolean> shownElements;

    public Context thisContext;

    public SearchResultArrayAdapter(AdapterInterface searchActivityInterface,
                                    Context thisContext,
                                    ArrayList<Integer> idArray,
                                    HashMap<Integer, SearchResultsItemClass> resultItemArray,
                                    HashMap<Integer, ApiGetRoutes.ApiJourney> journeyItemArray,
                                    HashMap<Integer, SearchResultsItemClass> resultItemArrayBack,
                                    PagesSearchUpdateInterface pagesSearchUpdateListener) {

        this.searchActivityInterface = searchActivityInterface;
        this.idArray = idArray;
        this.resultItemArray = resultItemArray;
        this.thisContext = thisContext;
        this.resultItemArrayBack = resultItemArrayBack;

        this.pagesSearchUpdateListener = pagesSearchUpdateListener;

        this.journeyItemArray = journeyItemArray;

    }

    public int getNumberOfItemsToShow() {
        return numberOfItemsToShow;
    }

    // Sets the number of items we’re showing to a new value.
    public void setNumberOfItemsToShow(int value) {
        numberOfItemsToShow = value;
    }

    @NonNull
    @Override
    public ViewHolderSearchResults onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_results_list_item, parent, false);
        ViewHolderSearchResults vh = new ViewHolderSearchResults(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolderSearchResults holder, final int position) {

        // The id is stored as a tag, so the listeners read the row's current id from the view when
        // clicked rather than capturing a position that recycling could make stale.
        holder.setButtonTag(R.id.BUTTON_TAG, String.valueOf(idArray.get(position)));

        holder.setButtonOnClickListener(
                view -> searchActivityInterface.listViewButtonClick((String) view.getTag(R.id.BUTTON_TAG), 0),
                view -> searchActivityInterface.listViewButtonClick((String) view.getTag(R.id.BUTTON_TAG), 1));

        holder.setItemHeader(thisContext, resultItemArray.get(idArray.get(position)));
        // Objects.requireNonNull throws when an id has no journey entry, so every shown id needs
        // one; the charter check below dereferences it too.
        Log.i("charter_log", "charter_log "+Objects.requireNonNull(journeyItemArray.get(idArray.get(position))).getSrc().isCharter());

        holder.setItemTimeLines(thisContext, resultItemArray.get(idArray.get(position)));
        holder.setTransfersIcons(thisContext, resultItemArray.get(idArray.get(position)));
        holder.setItemBottom(thisContext, resultItemArray.get(idArray.get(position)));
        // The charter icon is shown for charter rows and hidden otherwise, since holders are recycled.
        if (journeyItemArray.get(idArray.get(position)).getSrc().isCharter()==1) {
            holder.icIsCharter.setVisibility(View.VISIBLE);
        } else {
            holder.icIsCharter.setVisibility(View.GONE);
        }

        // The return leg is shown only for air results and only when return data exists, and
        // hidden otherwise, since holders are recycled.
        if(resultItemArrayBack != null && !resultItemArrayBack.isEmpty() && resultItemArray.get(idArray.get(position)).getTransportType().equals(ApiEnums.ApiTrans.AIR)) {
            holder.setAirBackLayoutVisible();
            holder.setItemHeaderBack(thisContext, resultItemArrayBack.get(idArray.get(position)));
            holder.setItemTimeLinesBack(thisContext, resultItemArrayBack.get(idArray.get(position)));
            holder.setTransfersIconsBack(thisContext, resultItemArrayBack.get(idArray.get(position)));
            Log.i("okh9", "air back");
        } else {
            holder.airBackLayout.setVisibility(View.GONE);
        }

        // Close to the end of the shown items: extend the page and notify the listener
        if(numberOfItemsToShow - position < ELEMENTS_TO_EDGE && numberOfItemsToShow != idArray.size())
        {
            // The new size is counted from the bound position, not from the old window size.
            numberOfItemsToShow = position + ELEMENTS_TO_EXTEND;
            // The listener posts notifyDataSetChanged, and that is when getItemCount reports the
            // larger window.
            pagesSearchUpdateListener.reachedEndOfThePage();
        }

    }

    @Override
    public int getItemCount() {
        // This also lowers the stored field, which is what makes the equality test in
        // onBindViewHolder stop paging once every id is shown.
        if(numberOfItemsToShow > idArray.size())
        {
            //Near the bottom we don't have enough data to show numberOfItemsToShow items
            numberOfItemsToShow = idArray.size();
        }
        return numberOfItemsToShow;
    }

}
