/*
 * Shows each wagon of a TrainSeatsResponse as one selectable row and tracks which row index is
 * active. A bind picks the icon from the ferry flag and type, then fills in the number,
 * description, class, formatted price and free seats. Checked state, text size and margins come
 * from comparing the row position with activeWagon. Tapping a different row updates activeWagon,
 * tells the listener and rebinds every row, so the old active row unchecks and the new one checks.
 */
package com.bellenor.obdenia.activity.settings.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bellenor.obdenia.activity.comments.CommentsPopupKt;
import com.bellenor.obdenia.activity.seats.WagonChoiceRecycleInterface;
import com.bellenor.obdenia.api.ApiEnums;
import com.bellenor.obdenia.api.ApiUtils;
import com.bellenor.obdenia.api.TrainSeatsResponse;
import com.bellenor.obdenia.api.WagonResponse;

import eu.obdenia.app.R;

import java.util.List;
import java.util.Objects;

public class WagonChoiceAdapter extends RecyclerView.Adapter<ViewHolderVagonChoice> {

    private final List<WagonResponse> wagons;
    private final WagonChoiceRecycleInterface listener;
    private TrainSeatsResponse train;
    private int activeWagon;
    private final boolean isFerry;
    private final String type;

    /**
     * The wagon list is taken from train.getWagons() once, and getItemCount and binding both read
     * it, so the row count follows that list.
     */
    public WagonChoiceAdapter(WagonChoiceRecycleInterface listener, TrainSeatsResponse train, int activeWagon, boolean isFerry, String type) {
        this.listener = listener;
        this.wagons = train.getWagons();
        this.train = train;
        this.activeWagon = activeWagon;
        this.isFerry = isFerry;
        this.type = type;
    }

    @Override
    public ViewHolderVagonChoice onCreateViewHolder(ViewGroup parent, int viewType) {
        View listviewItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.vagon_choice_layout_new, null, false);
        return new ViewHolderVagonChoice(listviewItem);
    }

    @Override
    public void onBindViewHolder(ViewHolderVagonChoice holder, int position) {
        // Ferry rows choose a seat, bed or generic ferry icon by matching type exactly. A null or
        // unrecognised type falls to the generic one, and non-ferry rows always use the wagon
        // icon.
        if (isFerry) {
            if (Objects.equals(type, "sitting")) {
                holder.wagonImage.setImageResource(R.drawable.sl_seat_ferry);
            } else if (Objects.equals(type, "sleeping")) {
                holder.wagonImage.setImageResource(R.drawable.sl_bed_ferry);
            } else {
                holder.wagonImage.setImageResource(R.drawable.sl_ferry_selected);
            }
        } else {
            holder.wagonImage.setImageResource(R.drawable.sl_wagon_selected);
        }

        WagonResponse wagon = wagons.get(position);
        Log.i("zxzxczxczxc",wagon.toString());
        Log.i("zxzxczxczxc", train.toString());

        if (wagon != null) {
            String wagonClass = wagon.getWagonClass();
            String freeSeats = wagon.getFreeSeats();
            String wagonNumber = wagon.getWagonNumber();

            try {
                // A null wagon number is shown as an empty string; other values are trimmed of
                // surrounding spaces.
                String number = wagonNumber != null ? wagonNumber.trim() : "";
                holder.wagonNumber.setText(String.format("%s", number));

                if (wagon.getApiWagonType() == ApiEnums.ApiVagonType.UNSUPPORTED) {
                    holder.vagon_type.setText(wagon.getWagonTypeDesc());
                } else {
                    holder.vagon_type.setText(wagon.getWagonTypeDesc());
                }

                holder.vagon_class.setText(wagonClass);
                // Price text is ApiUtils.printIntE3 of getPriceE3, then a space, then the
                // currency.
                holder.vagon_price.setText(String.format("%s %s", ApiUtils.printIntE3(wagon.getApiPrice().getPriceE3()), wagon.getApiPrice().getCurrency()));
                holder.vagon_amount_of_seats.setText(freeSeats);

                // The tag carries the position from bind time, and the listener reads it on click
                // instead of capturing position.
                holder.contentLayout.setTag(position);
                holder.contentLayout.setOnClickListener(view -> {
                    // A tap on the row that is already active does nothing, so the listener fires
                    // only when the selection changes.
                    if ((int) view.getTag() != activeWagon) {
                        activeWagon = (int) view.getTag();
                        listener.onWagonPressed((int) view.getTag());
                        // Every row is notified because both the old and the new active row must
                        // rebind; notifying only the tapped row would leave two rows checked.
                        for (int i = 0; i < getItemCount(); i++) {
                            notifyItemChanged(i);
                        }
                    }
                });

                // The existing params are edited in place and applied again below, so other rules
                // set in the layout survive.
                RelativeLayout.LayoutParams wagonImageParams = ((RelativeLayout.LayoutParams) holder.wagonImage.getLayoutParams());
                RelativeLayout.LayoutParams wagonNumberParams = ((RelativeLayout.LayoutParams) holder.wagonNumber.getLayoutParams());

                // The active row uses 16sp number text and an image offset 16dp from the top,
                // against 14sp and 22dp otherwise. Its left offset is 12dp, or 24dp on ferries,
                // against 10dp and 20dp.
                if (position == activeWagon) {
                    holder.wagonImage.setChecked(true);
                    holder.wagonNumber.setChecked(true);

                    holder.wagonNumber.setTextSize(16f);

                    if (isFerry) {
                        wagonImageParams.setMargins(CommentsPopupKt.dpToPx(24), CommentsPopupKt.dpToPx(16), 0, 0);
                    } else {
                        wagonImageParams.setMargins(CommentsPopupKt.dpToPx(12), CommentsPopupKt.dpToPx(16), 0, 0);
                    }

                    wagonNumberParams.setMargins(0, 0, 0, 0);
                } else {
                    holder.wagonImage.setChecked(false);
                    holder.wagonNumber.setChecked(false);

                    holder.wagonNumber.setTextSize(14f);

                    if (isFerry) {
                        wagonImageParams.setMargins(CommentsPopupKt.dpToPx(20), CommentsPopupKt.dpToPx(22), 0, 0);
                    } else {
                        wagonImageParams.setMargins(CommentsPopupKt.dpToPx(10), CommentsPopupKt.dpToPx(22), 0, 0);
                    }

                    // Inactive rows also push the number 6dp down and fix its height at 27dp.
                    wagonNumberParams.setMargins(0, CommentsPopupKt.dpToPx(6), 0, 0);
                    wagonNumberParams.height = CommentsPopupKt.dpToPx(27);
                }

                // setLayoutParams is called again so the changed margins trigger a new layout
                // pass.
                holder.wagonImage.setLayoutParams(wagonImageParams);
                holder.wagonNumber.setLayoutParams(wagonNumberParams);

            } catch (Exception e) {
                // Any exception while filling the row is logged, and the views set before it keep
                // their new values.
                Log.e("okh", "err", e);
            }

        }
    }

    @Override
    public int getItemCount() {
        // Equals the wagon list size, one row per wagon, including null entries, which bind only
        // their icon.
        return wagons.size();
    }
}
