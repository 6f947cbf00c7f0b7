/*
 * Flattens the FjParamsDb items into a sectioned list for a DragSortListView. History comes first
 * with a header, its items and a divider, followed by a header, the favourite items and a trailing
 * divider. An empty section shows neither header nor divider. The db keeps favourites at indices 0
 * to getFavItemsCount()-1 and history after them, so getItemInd maps list positions back to db
 * indices for binding, reordering, removal and favourite toggling. Each change calls
 * notifyDataSetChanged to rebuild the rows.
 */
package com.bellenor.obdenia.activity.search;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bellenor.obdenia.api.ApiEnums;
import com.bellenor.obdenia.common.FjParamsDb;
import com.bellenor.obdenia.common.GlobalContext;
import com.bellenor.obdenia.view.FjParamRow;
import com.mobeta.android.dslv.DragSortListView;

import eu.obdenia.app.R;

public class HistoryAdapter extends BaseAdapter
        implements FjParamRow.IFjParamRowCallbacks, DragSortListView.DropListener, DragSortListView.RemoveListener {

    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_ITEM = 1;
    private static final int VIEW_TYPE_DIVIDER = 2;

    private final LayoutInflater inflater;
    private final FjParamsDb db;
    public Activity thisActivity;
    public Context thisContext;

    HistoryAdapterInterface historyAdapterInterface;


    public HistoryAdapter(Context context, Activity activity, HistoryAdapterInterface historyAdapterInterface, ApiEnums.ApiTrans apiTrans) {
        inflater = LayoutInflater.from(context);
        db = GlobalContext.get().getFjParamsDb(apiTrans);
        thisActivity = activity;
        thisContext = context;
        this.historyAdapterInterface = historyAdapterInterface;
    }

    /**
     * Example with 2 favourites and 3 history items: positions 1 to 3 give pr 0 to 2 and map to db
     * indices 2 to 4. Positions 6 and 7 skip the divider and header, giving pr 3 and 4, which map
     * to db indices 0 and 1. With no history, position p maps straight to db index p-1.
     */
    int getItemInd(int position) {
        int pr = position - 1;
        if (db.getHistItemsCount() > 0 && pr >= db.getHistItemsCount()) pr = position - 3;
        if (pr < db.getHistItemsCount()) return pr + db.getFavItemsCount();
        else return pr - db.getHistItemsCount();
    }

    @Override
    public int getCount() {
        // Each non-empty section adds a header and a divider: 2 favourites and 3 history items
        // give 5+2+2=9.
        return db.getItems().size() + (db.getFavItemsCount() > 0 ? 2 : 0) + (db.getHistItemsCount() > 0 ? 2 : 0);
    }

    /**
     * The position of the favourites header when history exists, since that header follows hist
     * items plus one header and one divider; otherwise -1.
     */
    public int getSecondSeparatorPosition() {
        if (db.getHistItemsCount() > 0)
            return db.getHistItemsCount() + 2;
        else
            return -1;
    }

    @Override
    public FjParamsDb.SavedFjParam getItem(int position) {
        return db.getItems().get(getItemInd(position));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Headers sit at 0 and at hist+2. Dividers sit at hist+1 and at the last position when
        // favourites exist. With 2 favourites and 3 history items, 0 and 5 are headers and 4 and 8
        // are dividers.
        if (position == 0 || (db.getHistItemsCount() > 0 && position == db.getHistItemsCount() + 2)) return VIEW_TYPE_HEADER;
        else if ((db.getHistItemsCount() > 0 && position == db.getHistItemsCount() + 1) || (db.getFavItemsCount() > 0 && position + 1 == getCount())) return VIEW_TYPE_DIVIDER;
        else return VIEW_TYPE_ITEM;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        // Headers and dividers cannot be clicked; only item rows can.
        return getItemViewType(position) == VIEW_TYPE_ITEM;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final int type = getItemViewType(position);
        if (type == VIEW_TYPE_HEADER) {
            View view;
            TextView tv;
            if (convertView == null) {
                view = inflater.inflate(R.layout.fj_param_list_separator, parent, false);
                tv = (TextView)view.findViewById(R.id.text);
                // The TextView is cached in the tag. Recycling is per view type, so a reused
                // header view always carries one.
                view.setTag(tv);
            } else {
                view = convertView;
                tv = (TextView)view.getTag();
            }
            // Position 0 reads "history" only when history exists; any other header, including
            // position 0 when history is empty, reads favourites.
            tv.setText(position == 0 && db.getHistItemsCount() > 0 ? R.string.fj_param_history : R.string.fj_param_favorites);
            return view;
        } else if (type == VIEW_TYPE_DIVIDER) {
            View view;
            if (convertView == null) {
                view = inflater.inflate(R.layout.btn_card_shadow, parent, false);
            } else {
                view = convertView;
            }
            // The final divider uses the card shadow height, and the one between sections uses the
            // border padding. The height is reset on every bind because views are recycled.
            view.getLayoutParams().height = thisContext.getResources().getDimensionPixelSize(position + 1 == getCount() ? R.dimen.card_shadow_height : R.dimen.card_out_vert_padding_wt_border);
            view.requestLayout();
            return view;
        } else { // FjParam
            View view;
            FjParamRow fjParamRow;
            if (convertView == null) {
                fjParamRow = new FjParamRow(thisActivity);
                AbsListView.LayoutParams lp = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                fjParamRow.setLayoutParams(lp);
                view = fjParamRow;
                fjParamRow.setIFjParamRowCallbacks(this);
            } else {
                view = convertView;
                fjParamRow = (FjParamRow)convertView;
            }
            int ind = getItemInd(position);
            FjParamsDb.SavedFjParam fjParam = db.getItems().get(ind);
            // The db index is stored on every bind, so recycled rows always carry their current
            // index for onFavoriteChange.
            fjParamRow.setTag(ind);
            // Favourite status follows from position in the db, since favourites fill the first
            // getFavItemsCount indices.
            fjParamRow.setSavedFjParam(fjParam, ind < db.getFavItemsCount());

            // The bottom card background closes a section, either after the last favourite or
            // after the last item overall.
            if (ind+1 == db.getItems().size() || ind+1  == db.getFavItemsCount()) { // last favourite item or last item
                fjParamRow.setBackgroundResource(R.drawable.btn_card_bottom_wt_divider_normal);
            } else {
                fjParamRow.setBackgroundResource(R.drawable.btn_card_center_wt_divider_normal);
            }
            // The drag handle appears only on favourite rows, and only when there are at least two
            // of them to reorder.
            fjParamRow.setHandleVisible(ind < db.getFavItemsCount() && db.getFavItemsCount() > 1);

            return view;
        }
    }

    @Override
    public void onFavoriteChange(FjParamRow fjParamRow, boolean addToFav) {
        // The tag holds the db index set in getView, not the list position.
        int ind = (Integer)fjParamRow.getTag();
        if (addToFav) db.addToFavorites(ind);
        else db.removeFromFavorites(ind);
        notifyDataSetChanged();
    }

    @Override
    public void onBtnFillClick(FjParamRow fjParamRow) {
        FjParamsDb.SavedFjParam fjParam = fjParamRow.getSavedFjParam();

        historyAdapterInterface.onHistoryButtonClick(fjParam);
    }

    @Override
    public void drop(int from, int to) {
        // Both list positions are converted to db indices first; the list's header and divider
        // rows have no db entry.
        db.move(getItemInd(from), getItemInd(to));
        notifyDataSetChanged();
    }

    @Override
    public void remove(int which) {
        db.removeAt(getItemInd(which));
        notifyDataSetChanged();
    }

    /**
     * Only favourite rows can be dragged, and only when more than one favourite exists, matching
     * the handle shown in getView.
     */
    public boolean canMoveItem(int position) {
        return getItemViewType(position) == VIEW_TYPE_ITEM && getItemInd(position) < db.getFavItemsCount() && db.getFavItemsCount() > 1;
    }

}
