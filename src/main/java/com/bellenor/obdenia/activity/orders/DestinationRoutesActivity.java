/*
 * Lists each route of an order passed in through the launching intent and lets the user start
 * turn-by-turn navigation to a route's departure stop. onCreate builds the screen and reads the
 * order extra before it calls createRoutes, which needs both tripsLinearLayout and order to be
 * set. createRoutes inflates one card per route, fills it through OrderDetailActivityNewMethods
 * and attaches a click handler that hands the stop to Google Maps.
 */
package com.bellenor.obdenia.activity.orders;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.bellenor.obdenia.activity.base.BaseActivityNew;
import com.bellenor.obdenia.activity.order.OrderDetailActivityNewMethods;
import com.bellenor.obdenia.api.ApiGetOrder;
import com.bellenor.obdenia.lib.location.LocPoint;

import eu.obdenia.app.R;

public class DestinationRoutesActivity extends BaseActivityNew {
    public static Intent createIntent(Context context) {
        return new Intent(context, DestinationRoutesActivity.class);
    }

    @Override
    public void initialActivityConfig() {
        hideBackButton(false);
        hideRightSocialButton(true);
        hideTopTitle(false);
        hideTopLogo(true);
        hideTopBarLayout(false);
        hideBottomBarLayout(true);
        hideAdditionalMiddleMargin(true);
        hideTopBackgroundPart(true);
        hideMidContentTitle(true);
    }

    LinearLayout tripsLinearLayout;
    private ApiGetOrder.ApiOrder order;

    public void createRoutes() {
        // Clearing first makes a repeated call rebuild the list instead of appending a second set
        // of cards.
        tripsLinearLayout.removeAllViews();
        // Position of the current route in order.getRoutes(), passed to createChosenItem so each
        // card shows its own route; it advances once per route at the end of the loop.
        int LocalIndexRoutes = 0;
        for (ApiGetOrder.ApiOrderRoute route : order.getRoutes()) {
            LinearLayout item = (LinearLayout) getLayoutInflater().inflate(R.layout.order_detail_activity_trips_linear_layout, tripsLinearLayout, false);
            LinearLayout tripres = item.findViewById(R.id.trips_layout);


            item.findViewById(R.id.passengers_layout).setVisibility(View.GONE);


            View tripView = getLayoutInflater().inflate(R.layout.search_results_description_layer_1, tripres, false);
            // INVISIBLE rather than GONE keeps the rating bar's space, so the rest of the
            // description row keeps its layout.
            tripView.findViewById(R.id.ratingBar_layout).setVisibility(View.INVISIBLE);
            item.findViewById(R.id.search_results_list_item_line_4).setVisibility(View.GONE);
            OrderDetailActivityNewMethods.setFirstLayerView(this, tripView, OrderDetailActivityNewMethods.
                    createChosenItem(order, LocalIndexRoutes));
            tripres.addView(tripView);

            // Tapping a route starts Google Maps navigation to its departure stop
             item.setOnClickListener((v)-> {


                String station = route.getTrip().getStopFrom().getStation();
                LocPoint locPoint = route.getTrip().getStopFrom().getLocPoint();
                String lat = locPoint.getLatitudeString();
                String lng = locPoint.getLongitudeString();
                 Intent intent;
                // Identity comparison against the shared INVALID instance; a stop without usable
                // coordinates falls back to a search on the station name, URL-encoded so spaces
                // and symbols survive inside the URI.
                if (locPoint == LocPoint.INVALID) {
                    Log.e("okh", "invalid "+station);
                    intent= new Intent(Intent.ACTION_VIEW,
                            Uri.parse("google.navigation:q="+Uri.encode(station)));
                }else{
                    Log.e("okh", "valid "+station+" geo:"+lat+","+lng);
                    intent= new Intent(Intent.ACTION_VIEW,
                            Uri.parse("google.navigation:q="+lat+","+lng));
                }
                // Limiting the intent to the Maps package means startActivity throws when that app
                // is absent; the catch below absorbs this, so the tap does nothing instead of
                // crashing.
                intent.setPackage("com.google.android.apps.maps");
                try {
                    startActivity(intent);
                }catch (Exception ex){
                    ex.printStackTrace();
                }

            });
            tripsLinearLayout.addView(item);
            LocalIndexRoutes++;
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("ORDER_KNOW", "Start " + this.getClass().getSimpleName());
        LayoutInflater inflater = LayoutInflater.from(this);
        middlePartView = inflater.inflate(R.layout.destination_route_activity_layout, null, false);
        setMidContentView(middlePartView);
        setActivityTitle(getString(R.string.choose_destination_route_title));


        tripsLinearLayout = middlePartView.findViewById(R.id.trips_layout_main);

        // The order extra must be present under this key, because createRoutes reads
        // order.getRoutes() right away.
        order = getIntent().getParcelableExtra("ORDER_DATA_TAG");
        OrderInfo orderInfo = getIntent().getParcelableExtra("ORDER_INFO");

        createRoutes();

    }


}
