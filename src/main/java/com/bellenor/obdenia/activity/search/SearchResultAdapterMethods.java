/*
 * Static helpers that fill the three lines of a search-result item view from a
 * SearchResultsItemClass. The first line shows date, duration and bonuses. The second shows
 * departure and arrival times, alert icons, end points and the transfer schedule. The third shows
 * the wagon class block and the transfer icons. Each helper finds child views by id inside its
 * line's layout and hands the formatting to static ViewHolderSearchResults methods. The public
 * static flags hold for every call at once; only INVISIBLE_BONUSES_MOVED_DURATION is read here.
 */
package com.bellenor.obdenia.activity.search;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import eu.obdenia.app.R;

public class SearchResultAdapterMethods{
    public static boolean
            INVISIBLE_BONUSES_MOVED_DURATION = true,
            INVISIBLE_PRINTER_AND_TICKET = true,
            INVISIBLE_PRINTER = true;

    public static void setItemHeader(Context context, View view, SearchResultsItemClass val){

        RelativeLayout search_results_line_1 = view.findViewById(R.id.search_results_list_item_line_1);

        // The line's height is forced to a fixed dimension on every call, whatever height the
        // layout file gives it.
        search_results_line_1.getLayoutParams().height = context.getResources().getDimensionPixelSize(R.dimen.search_results_line_1_h_1);

        TextView search_res_elem_1 = search_results_line_1.findViewById(R.id.search_res_item_line_1_elem_1),
                search_res_elem_2 = search_results_line_1.findViewById(R.id.search_res_item_line_1_elem_2),
                search_res_elem_3 = search_results_line_1.findViewById(R.id.search_res_item_line_1_elem_3);


        ImageView search_res_elem_2_image = search_results_line_1.findViewById(R.id.search_res_item_line_1_elem_2_image),
                search_res_elem_3_image = search_results_line_1.findViewById(R.id.search_res_item_line_1_elem_3_image);

        // Bonuses are filled even when the flag below hides them right away.
        ViewHolderSearchResults.setDuration(context, val.getDuration(), search_res_elem_2, search_res_elem_2_image);
        ViewHolderSearchResults.setItemHeaderStartDate(context, val.getStartDate(), val.getStartDate2(), search_res_elem_1, val.isOpenDate, val.openDays);
        ViewHolderSearchResults.setBonuses(val.getBonusesEur(), search_res_elem_3, search_res_elem_3_image);

        // The same layout params object is changed in place. Duration loses its centring rule and
        // is aligned to the right edge, taking the space the hidden bonuses leave.
        if(INVISIBLE_BONUSES_MOVED_DURATION) {
            // Hide the bonuses and move the duration to the right edge
            search_results_line_1.findViewById(R.id.search_res_item_line_1_elem_3_image).setVisibility(View.GONE);
            search_results_line_1.findViewById(R.id.search_res_item_line_1_elem_3).setVisibility(View.GONE);

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) search_res_elem_2.getLayoutParams();
            params.removeRule(RelativeLayout.CENTER_IN_PARENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            search_res_elem_2.setLayoutParams(params);

        }

    }

    public static void setItemTimeLines(Context context, View view, SearchResultsItemClass val, boolean isDetailPage){

        RelativeLayout searchRes2LineLayout = view.findViewById(R.id.search_results_list_item_line_2);

        TextView search_res_elem_2_1_1 = searchRes2LineLayout.findViewById(R.id.search_res_item_line_2_elem_1_1),
                search_res_elem_2_1_2 = searchRes2LineLayout.findViewById(R.id.search_res_item_line_2_elem_1_2);

        // The fourth to sixth alert variables hold the views with ids image_5, image_6 and
        // image_7; no image_4 is looked up.
        ImageView search_res_elem_2_3_1_img_1 = searchRes2LineLayout.findViewById(R.id.search_res_item_line_2_elem_3_image_1),
                search_res_elem_2_3_1_img_2 = searchRes2LineLayout.findViewById(R.id.search_res_item_line_2_elem_3_image_2),
                search_res_elem_2_3_1_img_3 = searchRes2LineLayout.findViewById(R.id.search_res_item_line_2_elem_3_image_3),
                search_res_elem_2_3_1_img_4 = searchRes2LineLayout.findViewById(R.id.search_res_item_line_2_elem_3_image_5),
                search_res_elem_2_3_1_img_5 = searchRes2LineLayout.findViewById(R.id.search_res_item_line_2_elem_3_image_6),
                search_res_elem_2_3_1_img_6 = searchRes2LineLayout.findViewById(R.id.search_res_item_line_2_elem_3_image_7);

        TextView search_res_elem_2_2_1_1 = searchRes2LineLayout.findViewById(R.id.search_res_item_line_2_elem_2_1_1),
                search_res_elem_2_2_1_2 = searchRes2LineLayout.findViewById(R.id.search_res_item_line_2_elem_2_1_2),
                search_res_elem_2_2_3_1 = searchRes2LineLayout.findViewById(R.id.search_res_item_line_2_elem_2_3_1),
                search_res_elem_2_2_3_2 = searchRes2LineLayout.findViewById(R.id.search_res_item_line_2_elem_2_3_2);

        LinearLayout search_res_elem_2_2_2 = searchRes2LineLayout.findViewById(R.id.search_res_item_line_2_elem_2_2);

        ViewHolderSearchResults.setDepartureArrivalTime(context, val.getStartDate(), val.getArrivingDate(), search_res_elem_2_1_1, search_res_elem_2_1_2);
        ViewHolderSearchResults.setTimeLineAlerts(val.getAlerts(), search_res_elem_2_3_1_img_1, search_res_elem_2_3_1_img_2, search_res_elem_2_3_1_img_3, search_res_elem_2_3_1_img_4, search_res_elem_2_3_1_img_5, search_res_elem_2_3_1_img_6);
        // Removes any line limit on the two stop-name views before they are filled, so long names
        // wrap in full.
        search_res_elem_2_2_1_2.setMaxLines(Integer.MAX_VALUE);
        search_res_elem_2_2_3_2.setMaxLines(Integer.MAX_VALUE);
        ViewHolderSearchResults.setDepartureArrivalPoints(val.getTransfers(), search_res_elem_2_2_1_1, search_res_elem_2_2_1_2, search_res_elem_2_2_3_1, search_res_elem_2_2_3_2);

        // This changes the shared item itself, before setTransfersSchedule reads it. Nothing here
        // sets the flag back to false, so the same item stays expanded wherever it is bound later.
        if(isDetailPage)
            val.getTransfers().isExpanded = true;

        ViewHolderSearchResults.setTransfersSchedule(context, val.getStartDate(), val.getTransfers(), search_res_elem_2_2_2, isDetailPage);

    }

    public static void setTransfersIcons(Context context, View view, SearchResultsItemClass val, boolean hideBottomLine){

        RelativeLayout search_results_line_3 = view.findViewById(R.id.search_results_list_item_line_3);

        LinearLayout search_res_rating = search_results_line_3.findViewById(R.id.search_results_list_item_line_3_linear_layout_1);
        RatingBar ratingBar = search_results_line_3.findViewById(R.id.ratingBar);
        LinearLayout search_res_icons = search_results_line_3.findViewById(R.id.search_results_list_item_line_3_linear_layout_3);
        LinearLayout multiple = search_results_line_3.findViewById(R.id.multiple);
        TextView detailText = search_results_line_3.findViewById(R.id.details);
        View aviaLayout = search_results_line_3.findViewById(R.id.avia);

        // The divider is only ever hidden here and never made visible again, so on a reused view
        // it stays hidden.
        if (hideBottomLine) view.findViewById(R.id.search_results_list_item_line_3_divider).setVisibility(View.GONE);

        SearchResultsItemClass.SearchResultsItemTransfersClass transfers = val.getTransfers();

        ConstraintLayout classesLayout = view.findViewById(R.id.search_results_list_item_line_class);
        // Some layouts have no class block, so the null check skips the wagon handling for them.
        if (classesLayout != null) {
            TextView wagonClassLabel = classesLayout.findViewById(R.id.class_label);
            TextView wagonClassValue = classesLayout.findViewById(R.id.class_value);
            TextView wagonTypeLabel = classesLayout.findViewById(R.id.type_label);
            TextView wagonTypeValue = classesLayout.findViewById(R.id.type_value);
            TextView wagonLabel = classesLayout.findViewById(R.id.wagon_label);
            // The wagon label text is set before the emptiness checks, so it is in place whenever
            // the wagon row shows.
            wagonLabel.setText(String.format("%s:", context.getString(R.string.vagon_unsupported_type)));
            TextView wagonValue = classesLayout.findViewById(R.id.wagon_value);

            // Only the first entry of each array is shown. The block is hidden only when all three
            // arrays are empty.
            if (transfers.wagonClassArray.isEmpty() && transfers.wagonNumberArray.isEmpty() && transfers.wagonTypeDescArray.isEmpty()) {
                classesLayout.setVisibility(View.GONE);
            } else {
                classesLayout.setVisibility(View.VISIBLE);
                // Stays true only if none of the class, wagon number or type texts is filled
                boolean notSupported = true;
                if (!transfers.wagonClassArray.isEmpty()) {
                    wagonClassLabel.setVisibility(View.VISIBLE);
                    wagonClassValue.setVisibility(View.VISIBLE);
                    wagonClassValue.setText(transfers.wagonClassArray.get(0));
                    // This is a plain assignment, not an if, so it replaces the initial true. For
                    // example, with class [""] and number ["12"] it stays true here, the number
                    // check then sets it to false, and the block shows. The class label stays
                    // visible with empty text.
                    notSupported = TextUtils.isEmpty(transfers.wagonClassArray.get(0));
                } else {
                    wagonClassLabel.setVisibility(View.GONE);
                    wagonClassValue.setVisibility(View.GONE);
                }
                if (!transfers.wagonNumberArray.isEmpty()) {
                    wagonLabel.setVisibility(View.VISIBLE);
                    wagonValue.setVisibility(View.VISIBLE);
                    wagonValue.setText(transfers.wagonNumberArray.get(0));
                    if (!TextUtils.isEmpty(transfers.wagonNumberArray.get(0))) notSupported = false;
                } else {
                    wagonLabel.setVisibility(View.GONE);
                    wagonValue.setVisibility(View.GONE);
                }
                if (!transfers.wagonTypeDescArray.isEmpty()) {
                    wagonTypeLabel.setVisibility(View.VISIBLE);
                    wagonTypeValue.setVisibility(View.VISIBLE);
                    wagonTypeValue.setText(transfers.wagonTypeDescArray.get(0));
                    if (!TextUtils.isEmpty(transfers.wagonTypeDescArray.get(0))) notSupported = false;
                } else {
                    wagonTypeLabel.setVisibility(View.GONE);
                    wagonTypeValue.setVisibility(View.GONE);
                }

                // Hides the block when every array that has entries holds only empty text, for
                // example class [""] with the other two arrays empty.
                if (notSupported) classesLayout.setVisibility(View.GONE);
            }
        }

        // The last argument is always true from this helper.
        ViewHolderSearchResults.setTransfersIconsMethod(context, search_results_line_3, search_res_rating, ratingBar, search_res_icons, multiple, detailText, aviaLayout, transfers, true);
    }
}
