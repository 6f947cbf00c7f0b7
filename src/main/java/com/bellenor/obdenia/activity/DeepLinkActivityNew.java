/*
 * Shows the chosen air route and a list of sellers' booking links, each with a price button that
 * opens the seller's URL in an external viewer. createIntent packs the order state and the chosen
 * outbound and optional return items as extras, and onCreate reads them back under the same keys.
 * setFirstLayerView then fills the outbound summary panel, and the return panel only when a return
 * item was passed, using SearchResultAdapterMethods. onCreate next adds one row per deep link of
 * the order's next route without seat selection. Nothing beyond the title and the empty layout is
 * built when no order state arrives.
 */
package com.bellenor.obdenia.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellenor.obdenia.activity.base.BaseActivityNew;
import com.bellenor.obdenia.activity.search.SearchResultAdapterMethods;
import com.bellenor.obdenia.activity.search.SearchResultsItemClass;
import com.bellenor.obdenia.activity.search.ViewHolderSearchResults;
import com.bellenor.obdenia.api.ApiGetRoutes.ApiRouteAir;
import com.bellenor.obdenia.common.DirectionJourney;
import com.bellenor.obdenia.common.OrderBillet;
import com.bellenor.obdenia.lib.task.TaskInterfaces;

import eu.obdenia.app.R;

public class DeepLinkActivityNew extends BaseActivityNew implements TaskInterfaces.ITaskResultListener {
    private OrderBillet orderState;
    private SearchResultsItemClass thisChosenItem;
    private SearchResultsItemClass thisChosenItemBackAir;
    boolean testilka = false;
    boolean hasAirBack = false;
    /**
     * The extra keys here must match the ones onCreate reads: "orderState" is read back as a
     * Parcelable, and the two items as Serializable. thisChosenItemBackAir may be null, which
     * leaves the return panel hidden.
     */
    public static Intent createIntent(Context context, OrderBillet orderState, SearchResultsItemClass chosenItem,
                                      SearchResultsItemClass thisChosenItemBackAir) {
        Intent intent = new Intent(context, DeepLinkActivityNew.class);
        intent.putExtra("orderState", orderState);
        intent.putExtra("chosenItem", chosenItem);
        intent.putExtra("chosenItemBackAir", thisChosenItemBackAir);
        return intent;
    }
    /**
     * Hides the map header layer of one item panel; setFirstLayerView calls it for both the
     * outbound and the return panel.
     */
    private static void setMapHeader(View mainView) {
        RelativeLayout mapRl = mainView.findViewById(R.id.route_description_layer_1_0);
        mapRl.setVisibility(View.GONE);
    }

    /**
     * Sets the base activity's chrome: back button and title shown, logo, social button and middle
     * title hidden; for the bottom bar, the last call made here wins.
     */
    @Override
    public void initialActivityConfig() {
        hideBackButton(false);
        hideRightSocialButton(true);
        hideTopTitle(false);
        hideTopLogo(true);
        hideTopBarLayout(false);
        hideBottomBarLayout(false);
        hideAdditionalMiddleMargin(true);
        hideTopBackgroundPart(true);
        hideMidContentTitle(true);
        hideBottomBarLayout(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle(getString(R.string.fj_result_title_air));
        // With a null parent the inflated root is not attached, and setMidContentView places it.
        // The middlePartView field stays set, so setFirstLayerView and the item helpers can look
        // up their panels in it.
        middlePartView = LayoutInflater.from(this).inflate(R.layout.deep_link_activity_new, null, false);
        setMidContentView(middlePartView);
        orderState = getIntent().getParcelableExtra("orderState");
        thisChosenItem = (SearchResultsItemClass) getIntent().getSerializableExtra("chosenItem");
        thisChosenItemBackAir = (SearchResultsItemClass) getIntent().getSerializableExtra("chosenItemBackAir");

        if (orderState != null) {
            // The cast assumes the next route is an air route; any other route type throws
            // ClassCastException here.
            ApiRouteAir route = (ApiRouteAir) orderState.getNextRouteWithoutSeatSelection();
            setFirstLayerView();
            // The list container is looked up through the activity, so it must already be in the
            // content set just above.
            LinearLayout deepLinkList = findViewById(R.id.scrollViewContent);
            for (int i = 0; i < route.getDeepLinks().size(); ++i) {
                // List of deepLinks
                View view = LayoutInflater.from(this).inflate(R.layout.deep_link_list_element, null);
                Button textPriceButton = view.findViewById(R.id.textPriceButton);
                View lineDiv = view.findViewById(R.id.search_settings_field_horizontal_divider);
                // The divider of the last row is made invisible but still keeps its space; with
                // three links, only the row at index 2 loses its divider.
                if (i == route.getDeepLinks().size()-1){
                    lineDiv.setVisibility(View.INVISIBLE);
                }
                // The currency comes from the first forward journey's total price and is the same
                // for every row. For example, a price of 120 with currency EUR reads "120 EUR".
                // This needs at least one forward journey.
                textPriceButton.setText(String.valueOf(route.getDeepLinks().get(i).getPrice()) + " " + ((DirectionJourney) orderState.getForward().getJourneys().get(0)).getTotalPrice().getCurrency());
                TextView textSellersName = view.findViewById(R.id.sellersName);
                textSellersName.setText(route.getDeepLinks().get(i).getAgentName());
                // The row index is stored as the tag so the click handler knows which link was
                // tapped. The handler reads the route again from orderState at click time instead
                // of keeping this loop's route.
                textPriceButton.setTag(i);
                textPriceButton.setOnClickListener((v) -> {
                    int deepLinkId = (int) v.getTag();
                    ApiRouteAir route2 = (ApiRouteAir) orderState.getNextRouteWithoutSeatSelection();
                    // ACTION_VIEW with the URL as data lets the system choose the app that opens
                    // it. startActivity throws ActivityNotFoundException if no app can handle it.
                    Intent openURL = new Intent(android.content.Intent.ACTION_VIEW);
                    openURL.setData(Uri.parse(route2.getDeepLinks().get(deepLinkId).getDeepLinkUrl()));
                    startActivity(openURL);
                });
                deepLinkList.addView(view);
            }
            if (testilka) {
                View mainView = middlePartView.findViewById(R.id.content_layout_layer_1_content_1);
                setItemHeader2(this, mainView, thisChosenItem);
                setItemTimeLines2(this, mainView, thisChosenItem);
                setTransfersIcons2(this, mainView, thisChosenItem, true);
            }
        }
    }

    /**
     * Hides the routes list and the fourth line in the content tree and in the return panel, and
     * hides both map headers. It always fills the outbound panel from thisChosenItem. It needs
     * middlePartView inflated and the extras read first.
     */
    private void setFirstLayerView(){
        View mainView1 = middlePartView.findViewById(R.id.content_layout_layer_1_content_1);
        View mainView2 = middlePartView.findViewById(R.id.content_layout_layer_1_content_1_air_back);
        (middlePartView.findViewById(R.id.layout_for_routes)).setVisibility(View.GONE);
        // The fourth line may be absent from the layout, so it is only hidden when found.
        if (middlePartView.findViewById(R.id.search_results_list_item_line_4) != null) {
            (middlePartView.findViewById(R.id.search_results_list_item_line_4)).setVisibility(View.GONE);
        }
        (mainView2.findViewById(R.id.layout_for_routes)).setVisibility(View.GONE);
        if (mainView2.findViewById(R.id.search_results_list_item_line_4) != null) {
            (mainView2.findViewById(R.id.search_results_list_item_line_4)).setVisibility(View.GONE);
        }
        setMapHeader(mainView1);
        setMapHeader(mainView2);
        // The return panel becomes visible and hasAirBack is set only when a return item exists;
        // hasAirBack then gates filling that panel.
        if (thisChosenItemBackAir != null) {
            mainView2.setVisibility(View.VISIBLE);
            hasAirBack = true;
        }
        SearchResultAdapterMethods.setItemHeader(this, mainView1, thisChosenItem);
        SearchResultAdapterMethods.setItemTimeLines(this, mainView1, thisChosenItem, true);
        SearchResultAdapterMethods.setTransfersIcons(this, mainView1, thisChosenItem, true);
        if (hasAirBack) {
            SearchResultAdapterMethods.setItemHeader(this, mainView2, thisChosenItemBackAir);
            SearchResultAdapterMethods.setItemTimeLines(this, mainView2, thisChosenItemBackAir, false);
            SearchResultAdapterMethods.setTransfersIcons(this, mainView2, thisChosenItemBackAir, true);
        }
    }

    @Override
    public void onTaskCompleted(String taskId, TaskInterfaces.ITaskResult taskResult, Bundle userState) {

    }
    /**
     * Fills the header row with the start date (or open-date days), the duration and the bonuses,
     * through ViewHolderSearchResults.
     */
    public static void setItemHeader2(Context thisContext, View mainView, SearchResultsItemClass item)
    {
        RelativeLayout itemHeadLay = mainView.findViewById(R.id.search_results_list_item_line_1);

        TextView itemHeadText1 = itemHeadLay.findViewById(R.id.search_res_item_line_1_elem_1);
        TextView itemHeadText2 = itemHeadLay.findViewById(R.id.search_res_item_line_1_elem_2);
        ImageView itemHeadImage2 = itemHeadLay.findViewById(R.id.search_res_item_line_1_elem_2_image);
        TextView itemHeadText3 = itemHeadLay.findViewById(R.id.search_res_item_line_1_elem_3);
        ImageView itemHeadImage3 = itemHeadLay.findViewById(R.id.search_res_item_line_1_elem_3_image);
        ViewHolderSearchResults.setDuration(thisContext, item.getDuration(), itemHeadText2, itemHeadImage2);
        ViewHolderSearchResults.setItemHeaderStartDate(thisContext, item.getStartDate(), null,
                itemHeadText1, item.isOpenDate(), item.getOpenDays());
        ViewHolderSearchResults.setBonuses(item.getBonusesEur(), itemHeadText3, itemHeadImage3);

        // The rule change only takes effect once the edited params are passed back through
        // setLayoutParams. Removing CENTER_IN_PARENT first stops the centering from overriding the
        // right alignment.
        if (SearchResultAdapterMethods.INVISIBLE_BONUSES_MOVED_DURATION)
        {
            // hide bonuses and move the duration to the right edge
            itemHeadLay.findViewById(R.id.search_res_item_line_1_elem_3_image).setVisibility(View.GONE);
            itemHeadLay.findViewById(R.id.search_res_item_line_1_elem_3).setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) itemHeadText2.getLayoutParams();
            layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            itemHeadText2.setLayoutParams(layoutParams);
        }
    }

    /**
     * Fills the timeline row of an item panel: departure and arrival times, six alert icons, the
     * start and end locations and stops, and the transfer schedule built into scheduleLayout.
     */
    public static void setItemTimeLines2(Context thisContext, View mainView, SearchResultsItemClass itemClass)
    {
        RelativeLayout itemTimeLine = mainView.findViewById(R.id.search_results_list_item_line_2);
        {
            TextView timeStartTime =  itemTimeLine.findViewById(R.id.search_res_item_line_2_elem_1_1);
            TextView timeEndTime =  itemTimeLine.findViewById(R.id.search_res_item_line_2_elem_1_2);
            ImageView image1 =  itemTimeLine.findViewById(R.id.search_res_item_line_2_elem_3_image_1);
            ImageView image2 =  itemTimeLine.findViewById(R.id.search_res_item_line_2_elem_3_image_2);
            ImageView image3 =  itemTimeLine.findViewById(R.id.search_res_item_line_2_elem_3_image_3);
            ImageView image5 =  itemTimeLine.findViewById(R.id.search_res_item_line_2_elem_3_image_5);
            ImageView image6 =  itemTimeLine.findViewById(R.id.search_res_item_line_2_elem_3_image_6);
            ImageView image7 =  itemTimeLine.findViewById(R.id.search_res_item_line_2_elem_3_image_7);
            TextView textStartLoc =  itemTimeLine.findViewById(R.id.search_res_item_line_2_elem_2_1_1);
            TextView textStartStop =  itemTimeLine.findViewById(R.id.search_res_item_line_2_elem_2_1_2);
            TextView textEndLoc =  itemTimeLine.findViewById(R.id.search_res_item_line_2_elem_2_3_1);
            TextView textEndStop =  itemTimeLine.findViewById(R.id.search_res_item_line_2_elem_2_3_2);
            LinearLayout scheduleLayout =  itemTimeLine.findViewById(R.id.search_res_item_line_2_elem_2_2);
            ViewHolderSearchResults.setDepartureArrivalTime(thisContext, itemClass.getStartDate(), itemClass.getArrivingDate(), timeStartTime, timeEndTime);
            ViewHolderSearchResults.setTimeLineAlerts(itemClass.getAlerts(), image1, image2, image3, image5, image6, image7);
            ViewHolderSearchResults.setDepartureArrivalPoints(itemClass.getTransfers(), textStartLoc, textStartStop, textEndLoc, textEndStop);
            ViewHolderSearchResults.setTransfersSchedule(thisContext, itemClass.getStartDate(), itemClass.getTransfers(), scheduleLayout, false);
        }
    }

    /**
     * Fills the third row with transfer icons, the rating and details through
     * ViewHolderSearchResults. When hideBottomDivider is true, the divider is looked up in
     * mainView rather than in the row itself and is removed from layout.
     */
    public static void setTransfersIcons2(Context thisContext, View mainView, SearchResultsItemClass itemClass, boolean hideBottomDivider)
    {
        RelativeLayout itemTimeLine = mainView.findViewById(R.id.search_results_list_item_line_3);
        {
            LinearLayout linLay1 = (LinearLayout) itemTimeLine.findViewById(R.id.search_results_list_item_line_3_linear_layout_1);
            RatingBar ratingBar = (RatingBar) itemTimeLine.findViewById(R.id.ratingBar);
            LinearLayout linLay2 = (LinearLayout) itemTimeLine.findViewById(R.id.search_results_list_item_line_3_linear_layout_3);
            LinearLayout multLay = (LinearLayout) itemTimeLine.findViewById(R.id.multiple);
            TextView details = (TextView) itemTimeLine.findViewById(R.id.details);
            View avia = itemTimeLine.findViewById(R.id.avia);
            if (hideBottomDivider) {
                mainView.findViewById(R.id.search_results_list_item_line_3_divider).setVisibility(View.GONE);
            }
            ViewHolderSearchResults.setTransfersIconsMethod(thisContext, itemTimeLine, linLay1, ratingBar, linLay2, multLay,
                    details, avia, itemClass.getTransfers(), true);
        }
    }
}
