/*
 * Binds one order card per id in idArray, looking up each part of the card by that id in maps the
 * caller supplies: order number, trip date, order date, a status string, a badge key, and two
 * parallel lists of trip origins and destinations. The status string picks a status label and
 * color, and the badge key picks a pay or open-date badge. One trip row is inflated per origin.
 * Tapping a card sends its id, with button index 0, to AdapterInterface.listViewButtonClick.
 */
package com.bellenor.obdenia.activity.settings.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bellenor.obdenia.common.GlobalContext;
import com.bellenor.obdenia.utils.CommonUtils;

import eu.obdenia.app.R;

import java.util.ArrayList;
import java.util.HashMap;

public class ArrayAdapterForOrders extends RecyclerView.Adapter<ViewHolderForOrders> {
    private final AdapterInterface settingsActivityNewTest;
    private final Context context;

    /**
     * Positions map to ids through this list; every map below is looked up with
     * idArray.get(position).
     */
    private final ArrayList<String> idArray;

    private final HashMap<String, SpannableString> textDictionary;

    protected HashMap<String, String> additionalImagesDictionary;


    private final HashMap<String, ArrayList<SpannableString>> additionalArrayArray1;
    private final HashMap<String, ArrayList<SpannableString>> additionalArrayArray2;

    /**
     * Stores the caller's list and maps by reference, so later changes to them show on the next
     * bind.
     */
    public ArrayAdapterForOrders(AdapterInterface settingsActivityNewTest,
                                    Context context,
                                    ArrayList<String> idArray,
                                    HashMap<String, SpannableString> textDictionary,

                                    HashMap<String, SpannableString> additionalArray1,
                                    HashMap<String, SpannableString> additionalArray2,
                                    HashMap<String, SpannableString> additionalArray1_2,
                                    HashMap<String, SpannableString> additionalArray2_2,

                                    HashMap<String, String> additionalImagesDictionary,
                                    HashMap<String,ArrayList<SpannableString>> additionalArrayArray1,
                                    HashMap<String,ArrayList<SpannableString>> additionalArrayArray2) {
        this.settingsActivityNewTest = settingsActivityNewTest;
        this.context = context;
        this.idArray = idArray;
        this.textDictionary = textDictionary;
        this.additionalImagesDictionary = additionalImagesDictionary;
        this.additionalArrayArray1 = additionalArrayArray1;
        this.additionalArrayArray2 = additionalArrayArray2;


        this.additionalArray1 = additionalArray1;
        this.additionalArray2 = additionalArray2;
        this.additionalArray1_2 = additionalArray1_2;
        this.additionalArray2_2 = additionalArray2_2;
    }

    HashMap<String, SpannableString> additionalArray1;
    HashMap<String, SpannableString> additionalArray2;
    HashMap<String, SpannableString> additionalArray1_2;
    HashMap<String, SpannableString> additionalArray2_2;

    @SuppressLint("UseCompatLoadingForDrawables")
    @NonNull
    @Override
    public ViewHolderForOrders onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View conVie =  LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_for_orders, parent, false);
        return new ViewHolderForOrders(conVie);
    }

    /**
     * Drawable names resolved at bind time by CommonUtils.getDrawableByNameOrDefault for the
     * open-date and pay badges.
     */
    public static String BLUE_BACKGROUND =  "blue_background_rounded_left_bottom_right_top";
    public static String GREEN_BACKGROUND =  "green_background_ripple_rounded_left_bottom_right_top";

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolderForOrders holder, int position) {
        // Holders are reused, so the background, enabled state and tag are reset on every bind.
        holder.mainItemLayout.setBackground(CommonUtils.getDrawableByNameOrDefault(context,"white_background_rounded"));
        holder.mainItemLayout.setEnabled(true);
        // The click listener reads the id back from this tag when the card is tapped.
        holder.mainItemLayout.setTag(R.id.BUTTON_TAG, idArray.get(position));

        holder.mainItemLayout.setOnClickListener(view -> {
            settingsActivityNewTest.listViewButtonClick((String) view.getTag(R.id.BUTTON_TAG), 0);
        });

        holder.orderNumber.setText(textDictionary.get(idArray.get(position)));
        holder.trip_date.setText(additionalArray2_2.get(idArray.get(position)));
        holder.order_date.setText(additionalArray2.get(idArray.get(position)));

        // A missing status becomes "null", matches no branch and leaves an empty label. Matching
        // trims but is case-sensitive: " buy " shows as paid, while "Buy" does not.
        String orderStatus =  String.valueOf(additionalArray1_2.get(idArray.get(position)));
        String orderStatusText = "";

        if(orderStatus.trim().equals("reserve") || orderStatus.trim().equals("reserve_ok")) {
            orderStatusText = context.getString(R.string.booking_status_reserved_new);
            holder.orders_status.setTextColor(ContextCompat.getColor(context, R.color.intro_button_color));
        } else if(orderStatus.trim().equals("buy")) {
            orderStatusText =  context.getString(R.string.booking_status_paid_new);
            holder.orders_status.setTextColor(ContextCompat.getColor(context, R.color.text_green));
        } else if(orderStatus.trim().equals("cancel")) {
            orderStatusText =  context.getString(R.string.booking_status_canceled_new);
            holder.orders_status.setTextColor(ContextCompat.getColor(context, R.color.list_ipu_txt_color_red));
        }

        holder.orders_status.setText(orderStatusText);

        // The pay badge appears whatever the status, while the open-date badge is suppressed for
        // canceled orders. Any other key makes the badge INVISIBLE, so it still takes up its space
        // in the layout.
        if (CommonUtils.getStringOrEmpty(additionalImagesDictionary.get(idArray.get(position))).equals("ORDER_IMAGE_TO_PAY")){
            holder.ordersToPayLayout.setVisibility(View.VISIBLE);
            holder.ordersToPayLayout.setBackground(CommonUtils.getDrawableByNameOrDefault(context, GREEN_BACKGROUND));

            holder.orders_to_pay_image.setImageDrawable(ContextCompat.getDrawable(GlobalContext.get().getAndroidContext(), R.drawable.orders_status_to_pay));
            holder.orders_to_pay_text.setText(R.string.order_pay);
        } else if (CommonUtils.getStringOrEmpty(additionalImagesDictionary.get(idArray.get(position))).equals("ORDER_IMAGE_OPEN_DATE") && !orderStatus.trim().equals("cancel")){
            holder.ordersToPayLayout.setVisibility(View.VISIBLE);
            holder.orders_to_pay_image.setImageDrawable(ContextCompat.getDrawable(GlobalContext.get().getAndroidContext(), R.drawable.calendar_image));
            holder.ordersToPayLayout.setBackground(CommonUtils.getDrawableByNameOrDefault(context, BLUE_BACKGROUND));
            holder.orders_to_pay_text.setText(R.string.open_date_text);
        } else {
            holder.ordersToPayLayout.setVisibility(View.INVISIBLE);
        }

        // Each id needs an entry in both maps, and dist must be at least as long as conv, because
        // each row reads both lists with the same index i.
        ArrayList<SpannableString> conv = additionalArrayArray1.get(idArray.get(position));
        ArrayList<SpannableString> dist = additionalArrayArray2.get(idArray.get(position));

        // Trip rows from the previous binding are removed before this order's rows are appended.
        holder.layoutForTripItems.removeAllViews();
        for (int i = 0; i < conv.size(); i++) {
            View someTripLayout = LayoutInflater.from(context).inflate(R.layout.orders_trip_item_layout, holder.layoutForTripItems, false);

            TextView ordersTripFrom = someTripLayout.findViewById(R.id.order_from);
            TextView ordersTripTo = someTripLayout.findViewById(R.id.order_to);
            View orderDivider = someTripLayout.findViewById(R.id.way_back_divider);

            ordersTripFrom.setText(conv.get(i));
            ordersTripTo.setText(dist.get(i));

            // Every row but the last gets a divider: with 3 trips, rows 0 and 1 show it, and the
            // last row keeps the layout's default.
            if (i < conv.size()-1) orderDivider.setVisibility(View.VISIBLE);

            holder.layoutForTripItems.addView(someTripLayout);
        }

    }

    @Override
    public int getItemCount() {
        return idArray.size();
    }


}
