/*
 * Caches the views of one order row: the order number, a layout with an image and text for orders
 * to pay, a container for trip items, the trip and order dates, the status and a calendar icon.
 * Each public field is set once in the constructor by findViewById on the inflated row, so an
 * adapter can bind data without repeated lookups. An id absent from the layout leaves its field
 * null.
 */
package com.bellenor.obdenia.activity.settings.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import eu.obdenia.app.R;

public class ViewHolderForOrders extends RecyclerView.ViewHolder {

    public ConstraintLayout mainItemLayout;

    public TextView orderNumber;
    public LinearLayout ordersToPayLayout;
    public LinearLayout layoutForTripItems;

    public ImageView orders_to_pay_image;
    public TextView orders_to_pay_text;

    public TextView trip_date;
    public TextView order_date;
    public TextView orders_status;
    public ImageView calendar_image;

    public ViewHolderForOrders(View itemView) {
        super(itemView);
        mainItemLayout = itemView.findViewById(R.id.main_item_layout);

        orderNumber = itemView.findViewById(R.id.order_number);
        ordersToPayLayout = itemView.findViewById(R.id.orders_to_pay_layout);
        layoutForTripItems = itemView.findViewById(R.id.linear_layout_for_trip_items);

        orders_to_pay_image = itemView.findViewById(R.id.orders_to_pay_image);
        orders_to_pay_text = itemView.findViewById(R.id.orders_to_pay_text);

        trip_date = itemView.findViewById(R.id.trip_date);
        order_date = itemView.findViewById(R.id.order_date);
        orders_status = itemView.findViewById(R.id.orders_status);
        calendar_image = itemView.findViewById(R.id.calendar_image);

    }
}
