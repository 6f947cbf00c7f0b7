/*
 * Binds one search-result row of a RecyclerView: a header with date, duration and bonuses, a time
 * line with stations, transfer rows and alert icons, a carrier strip, and a bottom bar with promo
 * and price. The constructor looks up every view once, including a second set inside the air-back
 * layout that reuses the same view ids, so the same static binders can fill either the outbound
 * half or the return half. The public instance methods pick the front or back fields and pass
 * them, with a SearchResultsItemClass, to those static binders. Because holders are recycled, each
 * binder resets visibility, listeners or child views before filling them. The expanded state of a
 * transfer list is kept on the transfers object, not in the holder.
 */
package com.bellenor.obdenia.activity.search;

import static com.bellenor.obdenia.activity.comments.CommentsPopupKt.dpToPx;
import static com.bellenor.obdenia.utils.ColourUtilsKt.handleIcon;
import static com.bellenor.obdenia.utils.ColourUtilsKt.handleIconLight;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bellenor.obdenia.activity.comments.CommentsActivity;
import com.bellenor.obdenia.api.ApiEnums;
import com.bellenor.obdenia.api.ApiGetRoutes;
import com.bellenor.obdenia.api.ApiUtils;
import com.bellenor.obdenia.lib.utils.TimeAndDistanceUtils;
import com.bellenor.obdenia.utils.CommonUtils;

import eu.obdenia.app.BuildConfig;
import eu.obdenia.app.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.joda.time.DateTime;
import org.joda.time.Duration;

/**
 * Holds view references only and stores no item data, so every bind must pass the item again and
 * every binder must overwrite whatever an earlier bind left in these views.
 */
public class ViewHolderSearchResults extends RecyclerView.ViewHolder {

    /**
     * Main clickable area of the row; setButtonTag and setButtonOnClickListener give it the same
     * tag and listener as the details links and avia blocks.
     */
    LinearLayout button;
    /**
     * Front-half header views: start date text, duration text and icon, bonus text and icon.
     */
    RelativeLayout itemHeaderLayout;
    TextView itemHeaderStartTime;
    TextView itemHeaderDuration;
    ImageView itemHeaderDurationImage;
    TextView itemHeaderBonuses;
    ImageView itemHeaderBonusesImage;

    /**
     * Front-half time line: departure and arrival times, six alert icons, the station texts, and
     * the container that setTransfersSchedule fills with transfer rows.
     */
    RelativeLayout itemTimeLinesLayout;
    TextView itemTimeLinesDeparture;
    TextView itemTimeLinesArrival;
    ImageView itemTimeLinesAlertPrinted;
    ImageView itemTimeLinesAlertNonRefundable;
    ImageView itemTimeLinesAlertEticket;
    ImageView itemTimeLinesAlertHandBag;
    ImageView itemTimeLinesAlertBaggage;
    ImageView itemTimeLinesAlertOnboardPayment;
    TextView itemDeparturePoint;
    TextView itemDepartureAddress;
    TextView itemArrivalPoint;
    TextView itemArrivalAddress;
    LinearLayout itemTransfersLinearLayout;

    /**
     * Front-half carrier strip; setTransfersIconsMethod leaves only one of the icon, multiple or
     * avia groups visible, depending on carriers and transport types.
     */
    RelativeLayout itemTransfersLayout;
    LinearLayout itemTransfersIconLayout;
    RatingBar itemTransfersRateLayout;
    LinearLayout itemTransfersCarrierLayout;
    LinearLayout itemTransfersMultipleLayout;
    TextView itemTransfersDetailsLayout;
    View aviaLayout;

    /**
     * Container of the return half and its own carrier-strip views, all found inside it.
     */
    LinearLayout airBackLayout;
    RelativeLayout itemTransfersLayoutBack;
    LinearLayout itemTransfersIconLayoutBack;
    RatingBar itemTransfersRateLayoutBack;
    LinearLayout itemTransfersCarrierLayoutBack;
    LinearLayout itemTransfersMultipleLayoutBack;
    TextView itemTransfersDetailsLayoutBack;
    View aviaLayoutBack;

    /**
     * Bottom bar shared by the whole row: promo text, promo image and price text.
     */
    RelativeLayout itemBottomLayout;
    TextView itemBottomPromoText;
    ImageView itemBottomPromoImage;
    TextView itemBottomPriceText;
    /**
     * Return-half header and time-line views, matching the front ones but resolved inside
     * airBackLayout.
     */
    RelativeLayout itemHeaderLayoutBack;
    TextView itemHeaderStartTimeBack;
    TextView itemHeaderDurationBack;
    ImageView itemHeaderDurationImageBack;
    TextView itemHeaderBonusesBack;
    ImageView itemHeaderBonusesImageBack;
    RelativeLayout itemTimeLinesLayoutBack;
    TextView itemTimeLinesDepartureBack;
    TextView itemTimeLinesArrivalBack;
    ImageView itemTimeLinesAlertPrintedBack;
    ImageView itemTimeLinesAlertNonRefundableBack;
    ImageView itemTimeLinesAlertEticketBack;
    ImageView itemTimeLinesAlertHandBagBack;
    ImageView itemTimeLinesAlertBaggageBack;
    ImageView itemTimeLinesAlertOnboardPaymentBack;
    TextView itemDeparturePointBack;
    TextView itemDepartureAddressBack;
    TextView itemArrivalPointBack;
    TextView itemArrivalAddressBack;
    LinearLayout itemTransfersLinearLayoutBack;
    ImageView icIsCharter;


    /**
     * Each child is looked up through its nearest container rather than the root. This matters for
     * the return half: the same ids exist in both halves, and searching inside airBackLayout
     * returns the return-half copy instead of the first match in the whole row.
     */
    public ViewHolderSearchResults(View view) {
        super(view);

        button = view.findViewById(R.id.main_item_layout_click);

        itemHeaderLayout = view.findViewById(R.id.search_results_list_item_line_1);
        itemHeaderStartTime = itemHeaderLayout.findViewById(R.id.search_res_item_line_1_elem_1);
        itemHeaderDuration = itemHeaderLayout.findViewById(R.id.search_res_item_line_1_elem_2);
        itemHeaderDurationImage = itemHeaderLayout.findViewById(R.id.search_res_item_line_1_elem_2_image);
        itemHeaderBonuses = itemHeaderLayout.findViewById(R.id.search_res_item_line_1_elem_3);
        itemHeaderBonusesImage = itemHeaderLayout.findViewById(R.id.search_res_item_line_1_elem_3_image);

        itemTimeLinesLayout = view.findViewById(R.id.search_results_list_item_line_2);
        itemTimeLinesDeparture = itemTimeLinesLayout.findViewById(R.id.search_res_item_line_2_elem_1_1);
        itemTimeLinesArrival = itemTimeLinesLayout.findViewById(R.id.search_res_item_line_2_elem_1_2);
        itemTimeLinesAlertPrinted = itemTimeLinesLayout.findViewById(R.id.search_res_item_line_2_elem_3_image_1);
        itemTimeLinesAlertNonRefundable = itemTimeLinesLayout.findViewById(R.id.search_res_item_line_2_elem_3_image_2);
        itemTimeLinesAlertEticket = itemTimeLinesLayout.findViewById(R.id.search_res_item_line_2_elem_3_image_3);
        // The extra alert icon is kept only in a local, because it is themed here in night mode
        // and no binder touches it afterwards.
        ImageView itemTimeLinesAlertExtra = itemTimeLinesLayout.findViewById(R.id.search_res_item_line_2_elem_3_image_4);
        itemTimeLinesAlertHandBag = itemTimeLinesLayout.findViewById(R.id.search_res_item_line_2_elem_3_image_5);
        itemTimeLinesAlertBaggage = itemTimeLinesLayout.findViewById(R.id.search_res_item_line_2_elem_3_image_6);
        itemTimeLinesAlertOnboardPayment = itemTimeLinesLayout.findViewById(R.id.search_res_item_line_2_elem_3_image_7);

        // When the night boolean resource is true, each front alert icon, including the extra one,
        // is passed once to handleIcon at creation time.
        if(view.getResources().getBoolean(R.bool.night)) {
            handleIcon(itemTimeLinesAlertPrinted, view.getContext());
            handleIcon(itemTimeLinesAlertNonRefundable, view.getContext());
            handleIcon(itemTimeLinesAlertEticket, view.getContext());
            handleIcon(itemTimeLinesAlertHandBag, view.getContext());
            handleIcon(itemTimeLinesAlertBaggage, view.getContext());
            handleIcon(itemTimeLinesAlertOnboardPayment, view.getContext());
            handleIcon(itemTimeLinesAlertExtra, view.getContext());
        }

        itemDeparturePoint = itemTimeLinesLayout.findViewById(R.id.search_res_item_line_2_elem_2_1_1);
        itemDepartureAddress = itemTimeLinesLayout.findViewById(R.id.search_res_item_line_2_elem_2_1_2);
        itemArrivalPoint = itemTimeLinesLayout.findViewById(R.id.search_res_item_line_2_elem_2_3_1);
        itemArrivalAddress = itemTimeLinesLayout.findViewById(R.id.search_res_item_line_2_elem_2_3_2);
        itemTransfersLinearLayout = itemTimeLinesLayout.findViewById(R.id.search_res_item_line_2_elem_2_2);

        // Front carrier strip; its rating bar, carrier, multiple-icons and details views are all
        // found inside it, and the avia block replaces them for some items.
        itemTransfersLayout = view.findViewById(R.id.search_results_list_item_line_3);
        itemTransfersIconLayout = itemTransfersLayout.findViewById(R.id.search_results_list_item_line_3_linear_layout_1);
        itemTransfersRateLayout = itemTransfersLayout.findViewById(R.id.ratingBar);
        itemTransfersCarrierLayout = itemTransfersLayout.findViewById(R.id.search_results_list_item_line_3_linear_layout_3);
        itemTransfersMultipleLayout = itemTransfersLayout.findViewById(R.id.multiple);
        itemTransfersDetailsLayout = itemTransfersLayout.findViewById(R.id.details);
        aviaLayout = itemTransfersLayout.findViewById(R.id.avia);
        // The details link starts visible; setTransfersIconsMethod later hides or shows it for
        // each item.
        itemTransfersDetailsLayout.setVisibility(View.VISIBLE);

        // Everything for the return half sits under this layout, which keeps the visibility set by
        // its layout file until setAirBackLayoutVisible is called.
        airBackLayout = view.findViewById(R.id.search_results_list_item_air_back_layout);
        itemTransfersLayoutBack = airBackLayout.findViewById(R.id.search_results_list_item_line_3);
        itemTransfersIconLayoutBack = itemTransfersLayoutBack.findViewById(R.id.search_results_list_item_line_3_linear_layout_1);
        itemTransfersRateLayoutBack = itemTransfersLayoutBack.findViewById(R.id.ratingBar);
        itemTransfersCarrierLayoutBack = itemTransfersLayoutBack.findViewById(R.id.search_results_list_item_line_3_linear_layout_3);
        itemTransfersMultipleLayoutBack = itemTransfersLayoutBack.findViewById(R.id.multiple);
        itemTransfersDetailsLayoutBack = itemTransfersLayoutBack.findViewById(R.id.details);
        aviaLayoutBack = itemTransfersLayoutBack.findViewById(R.id.avia);
        itemTransfersDetailsLayoutBack.setVisibility(View.VISIBLE);

        // The bottom bar is found from the root, so there is one bar per row rather than one per
        // half.
        itemBottomLayout = view.findViewById(R.id.search_results_list_item_line_4);
        itemBottomPromoText = itemBottomLayout.findViewById(R.id.search_res_item_line_3_elem_2_2_1);
        itemBottomPromoImage = itemBottomLayout.findViewById(R.id.search_res_item_line_3_elem_1_1);
        itemBottomPriceText = itemBottomLayout.findViewById(R.id.search_res_item_line_3_elem_2_1);

        // Header views of the return half, resolved through airBackLayout so they point at its own
        // copies of the shared ids.
        itemHeaderLayoutBack = airBackLayout.findViewById(R.id.search_results_list_item_line_1);
        itemHeaderStartTimeBack = itemHeaderLayoutBack.findViewById(R.id.search_res_item_line_1_elem_1);
        itemHeaderDurationBack = itemHeaderLayoutBack.findViewById(R.id.search_res_item_line_1_elem_2);
        itemHeaderDurationImageBack = itemHeaderLayoutBack.findViewById(R.id.search_res_item_line_1_elem_2_image);
        itemHeaderBonusesBack = itemHeaderLayoutBack.findViewById(R.id.search_res_item_line_1_elem_3);
        itemHeaderBonusesImageBack = itemHeaderLayoutBack.findViewById(R.id.search_res_item_line_1_elem_3_image);

        // Return-half time line, again resolved inside airBackLayout; it has no extra alert icon.
        itemTimeLinesLayoutBack = airBackLayout.findViewById(R.id.search_results_list_item_line_2);
        itemTimeLinesDepartureBack = itemTimeLinesLayoutBack.findViewById(R.id.search_res_item_line_2_elem_1_1);
        itemTimeLinesArrivalBack = itemTimeLinesLayoutBack.findViewById(R.id.search_res_item_line_2_elem_1_2);
        itemTimeLinesAlertPrintedBack = itemTimeLinesLayoutBack.findViewById(R.id.search_res_item_line_2_elem_3_image_1);
        itemTimeLinesAlertNonRefundableBack = itemTimeLinesLayoutBack.findViewById(R.id.search_res_item_line_2_elem_3_image_2);
        itemTimeLinesAlertEticketBack = itemTimeLinesLayoutBack.findViewById(R.id.search_res_item_line_2_elem_3_image_3);
        itemTimeLinesAlertHandBagBack = itemTimeLinesLayoutBack.findViewById(R.id.search_res_item_line_2_elem_3_image_5);
        itemTimeLinesAlertBaggageBack = itemTimeLinesLayoutBack.findViewById(R.id.search_res_item_line_2_elem_3_image_6);
        itemTimeLinesAlertOnboardPaymentBack = itemTimeLinesLayoutBack.findViewById(R.id.search_res_item_line_2_elem_3_image_7);
        itemDeparturePointBack = itemTimeLinesLayoutBack.findViewById(R.id.search_res_item_line_2_elem_2_1_1);
        itemDepartureAddressBack = itemTimeLinesLayoutBack.findViewById(R.id.search_res_item_line_2_elem_2_1_2);
        itemArrivalPointBack = itemTimeLinesLayoutBack.findViewById(R.id.search_res_item_line_2_elem_2_3_1);
        itemArrivalAddressBack = itemTimeLinesLayoutBack.findViewById(R.id.search_res_item_line_2_elem_2_3_2);
        itemTransfersLinearLayoutBack = itemTimeLinesLayoutBack.findViewById(R.id.search_res_item_line_2_elem_2_2);
        icIsCharter = itemTransfersLayout.findViewById(R.id.is_charter);

    }


    /**
     * Drawable names resolved at runtime through CommonUtils.getDrawableByNameOrDefault; setPromo
     * picks one of them for each promo code it recognises.
     */
    public static final String PROMO_IMAGE_1 = "ic_promo_icon_new";
    public static final String PROMO_IMAGE_2 = "ic_recomend_icon_new";
    public static final String PROMO_IMAGE_3 = "ic_mobile_icon_new";
    public static final String PROMO_IMAGE_4 = "ic_promocode_icon_new";


    /**
     * Shows a promo label and icon for the given code, or falls back to an on-board-payment note.
     * Codes 1, 5, 6, 7, 11, 12, 13 and 15 give the recommendation title with PROMO_IMAGE_2; 2, 8,
     * 9 and 14 the hot title with PROMO_IMAGE_1; 3 and 10 the mobile title with PROMO_IMAGE_3; 4
     * the promocode title with PROMO_IMAGE_4. Any other value, such as 0, shows only the on-board
     * text, and only when alerts.onboard is set.
     */
    public static void setPromo(Context thisContext, int recommendPromo, TextView itemBottomPromoText, ImageView itemBottomPromoImage, SearchResultsItemClass.SearchResultsItemAlertsClass alerts) {
        Log.d("ORDER_KNOW", "recommendPromo " + recommendPromo);
        // Both views are hidden first so a recycled row does not keep the previous item's promo
        // when the new code matches no branch.
        itemBottomPromoText.setVisibility(View.GONE);
        itemBottomPromoImage.setVisibility(View.GONE);
        if (recommendPromo == 15) {
            itemBottomPromoText.setVisibility(View.VISIBLE);
            itemBottomPromoText.setText(R.string.search_results_recommendation_title);
            itemBottomPromoImage.setVisibility(View.VISIBLE);
            itemBottomPromoImage.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(thisContext, PROMO_IMAGE_2));

        } else if (recommendPromo == 11) {
            itemBottomPromoText.setVisibility(View.VISIBLE);
            itemBottomPromoText.setText(R.string.search_results_recommendation_title);
            itemBottomPromoImage.setVisibility(View.VISIBLE);
            itemBottomPromoImage.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(thisContext, PROMO_IMAGE_2));

        } else if (recommendPromo == 12) {
            itemBottomPromoText.setVisibility(View.VISIBLE);
            itemBottomPromoText.setText(R.string.search_results_recommendation_title);
            itemBottomPromoImage.setVisibility(View.VISIBLE);
            itemBottomPromoImage.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(thisContext, PROMO_IMAGE_2));

        } else if (recommendPromo == 13) {
            itemBottomPromoText.setVisibility(View.VISIBLE);
            itemBottomPromoText.setText(R.string.search_results_recommendation_title);
            itemBottomPromoImage.setVisibility(View.VISIBLE);
            itemBottomPromoImage.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(thisContext, PROMO_IMAGE_2));

        } else if (recommendPromo == 14) {
            itemBottomPromoText.setVisibility(View.VISIBLE);
            itemBottomPromoText.setText(R.string.search_results_hot_title);
            itemBottomPromoImage.setVisibility(View.VISIBLE);
            itemBottomPromoImage.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(thisContext, PROMO_IMAGE_1));

        } else if (recommendPromo == 5) {
            itemBottomPromoText.setVisibility(View.VISIBLE);
            itemBottomPromoText.setText(R.string.search_results_recommendation_title);
            itemBottomPromoImage.setVisibility(View.VISIBLE);
            itemBottomPromoImage.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(thisContext, PROMO_IMAGE_2));

        } else if (recommendPromo == 6) {
            itemBottomPromoText.setVisibility(View.VISIBLE);
            itemBottomPromoText.setText(R.string.search_results_recommendation_title);
            itemBottomPromoImage.setVisibility(View.VISIBLE);
            itemBottomPromoImage.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(thisContext, PROMO_IMAGE_2));

        } else if (recommendPromo == 7) {
            itemBottomPromoText.setVisibility(View.VISIBLE);
            itemBottomPromoText.setText(R.string.search_results_recommendation_title);
            itemBottomPromoImage.setVisibility(View.VISIBLE);
            itemBottomPromoImage.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(thisContext, PROMO_IMAGE_2));

        } else if (recommendPromo == 8) {
            itemBottomPromoText.setText(R.string.search_results_hot_title);
            itemBottomPromoText.setVisibility(View.VISIBLE);
            itemBottomPromoImage.setVisibility(View.VISIBLE);
            itemBottomPromoImage.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(thisContext, PROMO_IMAGE_1));

        } else if (recommendPromo == 9) {
            itemBottomPromoText.setText(R.string.search_results_hot_title);
            itemBottomPromoText.setVisibility(View.VISIBLE);
            itemBottomPromoImage.setVisibility(View.VISIBLE);
            itemBottomPromoImage.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(thisContext, PROMO_IMAGE_1));

        } else if (recommendPromo == 10) {
            itemBottomPromoText.setText(R.string.search_results_mobile_title);
            itemBottomPromoText.setVisibility(View.VISIBLE);
            itemBottomPromoImage.setVisibility(View.VISIBLE);
            itemBottomPromoImage.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(thisContext, PROMO_IMAGE_3));

        } else if (recommendPromo == 1) {
            itemBottomPromoText.setVisibility(View.VISIBLE);
            itemBottomPromoText.setText(R.string.search_results_recommendation_title);
            itemBottomPromoImage.setVisibility(View.VISIBLE);
            itemBottomPromoImage.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(thisContext, PROMO_IMAGE_2));

        } else if (recommendPromo == 2) {
            itemBottomPromoText.setText(R.string.search_results_hot_title);
            itemBottomPromoText.setVisibility(View.VISIBLE);
            itemBottomPromoImage.setVisibility(View.VISIBLE);
            itemBottomPromoImage.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(thisContext, PROMO_IMAGE_1));

        } else if (recommendPromo == 3) {
            itemBottomPromoText.setText(R.string.search_results_mobile_title);
            itemBottomPromoText.setVisibility(View.VISIBLE);
            itemBottomPromoImage.setVisibility(View.VISIBLE);
            itemBottomPromoImage.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(thisContext, PROMO_IMAGE_3));

        } else if (recommendPromo == 4) {
            itemBottomPromoText.setText(R.string.promocode_title);
            itemBottomPromoText.setVisibility(View.VISIBLE);
            itemBottomPromoImage.setVisibility(View.VISIBLE);
            itemBottomPromoImage.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(thisContext, PROMO_IMAGE_4));

        } else {
            // In this fallback the image stays hidden and alerts is dereferenced, so it must be
            // non-null when the code is unrecognised.
            if (alerts.onboard) {
                itemBottomPromoText.setText(R.string.payment_onboard_enable);
                itemBottomPromoText.setVisibility(View.VISIBLE);
            }
        }


    }




    /**
     * Shows the duration text and its icon only for a non-null duration strictly longer than zero;
     * a zero or missing duration hides both. A positive duration becomes the pretext string, a
     * space, then whatever getDurationToStringHM returns for it.
     */
    public static void setDuration(Context thisContext, Duration objDuration, TextView itemHeaderDuration, ImageView itemHeaderDurationImage) {
        String duration = "";
        if(objDuration != null && objDuration.isLongerThan(Duration.ZERO)) {
            duration = thisContext.getString(R.string.search_results_duration_pretext) + " " + TimeAndDistanceUtils.getDurationToStringHM(thisContext, objDuration, true);
            itemHeaderDuration.setVisibility(View.VISIBLE);
            itemHeaderDurationImage.setVisibility(View.VISIBLE);
            handleIconLight(itemHeaderDurationImage, thisContext);
        } else {
            itemHeaderDuration.setVisibility(View.GONE);
            itemHeaderDurationImage.setVisibility(View.GONE);
        }

        // The text is written in both cases, empty when hidden, so a recycled view never carries
        // over an earlier item's duration.
        itemHeaderDuration.setText(duration);
    }


    /**
     * Fills the start-date header. For a fixed date the java.util.Date argument wins and the Joda
     * DateTime is used only when it is null; the chosen date is formatted, capitalised and passed
     * through deleteLastSpecialCharInString. For an open date the openDays string is shown as it
     * is, and neither date is read.
     */
    public static void setItemHeaderStartDate(Context thisContext, DateTime date1, Date date2, TextView itemHeaderStartTime, boolean isOpenDate, String openDays) {
        Log.i("zczczczxczxc_dates", "date1: " + date1 + "  date2:" + date2 + " open_days: " + openDays);
        if (!isOpenDate) {
            if (date2 != null) {
                itemHeaderStartTime.setText(CommonUtils.deleteLastSpecialCharInString(CommonUtils.capitalizeFirstLetter(TimeAndDistanceUtils.getDateToString(thisContext, date2))));
            } else {
                itemHeaderStartTime.setText(CommonUtils.deleteLastSpecialCharInString(CommonUtils.capitalizeFirstLetter(TimeAndDistanceUtils.getDateToString(thisContext, date1))));
            }
        } else {
            itemHeaderStartTime.setText(openDays);
        }
    }


    /**
     * Rebuilds the transfer rows under the given container. With changeNotInfo set and no transfer
     * items it shows one unknown-transfers row; in expandable mode it adds a summary row followed
     * by entry, duration and exit rows for each transfer; otherwise one compact duration row per
     * transfer. With changeNotInfo false and no items nothing is added, so the container ends up
     * empty.
     */
    public static void setTransfersSchedule(Context thisContext, DateTime startDate, SearchResultsItemClass.SearchResultsItemTransfersClass transfers, LinearLayout itemTransfersLinearLayout, boolean expandable) {
        // Every inflated row puts the route's departure time in its first time column, not a time
        // of the transfer itself.
        String departureTime = TimeAndDistanceUtils.getTimeToString(thisContext, startDate);
        // Clearing first is needed because holders are recycled; without it, rows from earlier
        // binds would pile up under the new ones.
        itemTransfersLinearLayout.removeAllViews();

        // Only an empty item list takes this path; changeNotInfo with two items still goes to the
        // rich or compact layout below.
        if (transfers.changeNotInfo && transfers.getTransferItemArray().size() == 0) {
            View bottomLine = LayoutInflater.from(thisContext).inflate(R.layout.search_results_item_transfer_point_line, itemTransfersLinearLayout, false);
            String transfersQty = thisContext.getString(R.string.trip_detail_trans_unknown);
            // Swaps the normal transfer dot for the second image, and setTextSize(float) shrinks
            // the label to 10 sp.
            View image = bottomLine.findViewById(R.id.transfer_image);
            View imageFullIcon = bottomLine.findViewById(R.id.transfer_image_2);
            image.setVisibility(View.GONE);
            imageFullIcon.setVisibility(View.VISIBLE);
            TextView time = bottomLine.findViewById(R.id.search_res_item_line_2_elem_1_1);
            time.setText(departureTime);
            TextView transfersText0 = bottomLine.findViewById(R.id.transfer_text);
            transfersText0.setText(transfersQty);
            transfersText0.setTextSize(10f);
            itemTransfersLinearLayout.addView(bottomLine);

        } else {
            // Expandable mode is what setItemTimeLines and setItemTimeLinesBack request; whether
            // rows start open depends on transfers.isExpanded, which survives rebinding.
            if (expandable) {
                // Collects every entry, duration and exit row of this bind so the details click
                // can reveal all of them.
                List<View> list = new ArrayList<>();

                for (int i = 0; i < transfers.getTransferItemArray().size(); i++) {
                    // The summary row is built once, inside the first iteration and before that
                    // iteration's own rows, so it ends up at the top of the container.
                    if (i == 0) {
                        View bottomLine = LayoutInflater.from(thisContext).inflate(R.layout.search_results_item_transfer_point_line_first, itemTransfersLinearLayout, false);

                        TextView time = bottomLine.findViewById(R.id.search_res_item_line_2_elem_1_1);
                        time.setText(departureTime);
                        ImageView image = bottomLine.findViewById(R.id.transfer_image);
                        TextView transfersText2 = bottomLine.findViewById(R.id.transfer_text_2);
                        TextView transfersText = bottomLine.findViewById(R.id.transfer_text_1);

                        // отдельно обработали ic_station_change
                        String type = "";
                        // Picks one change type for the whole route. The first type is taken, and
                        // it is overwritten only while the current value is "" or "manual". So
                        // once a non-manual type is found, it sticks. For example, the sequence
                        // manual, auto, manual gives "auto", and manual, manual gives "manual". A
                        // null type from the data is skipped.
                        try {
                            for (int k = 0; k < transfers.getTransferItemArray().size(); k++) {
                                String typeNew = transfers.getTransferItemArray().get(k).getChangeType();
                                if ((Objects.equals(type, "") || Objects.equals(type, "manual")) && typeNew != null)
                                    type = typeNew;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The chosen type colours the summary: yellow for auto, green with white
                        // text for manual, and a gray dot with no background for anything else,
                        // including the empty string left when no item had a type.
                        switch (type) {
                            case "auto":
                                image.setImageResource(R.drawable.ic_transfers_circle_yellow);
                                transfersText.setBackgroundResource(R.drawable.ic_transfers_bg_yellow);
                                transfersText.setTextColor(ContextCompat.getColor(thisContext, R.color.black));
                                transfersText2.setBackgroundResource(R.drawable.ic_transfers_bg_yellow);
                                transfersText2.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_station_change, 0, 0, 0);
                                transfersText2.setTextColor(ContextCompat.getColor(thisContext, R.color.black));
                                break;

                            case "manual":
                                image.setImageResource(R.drawable.ic_transfers_circle_green);
                                transfersText.setBackgroundResource(R.drawable.ic_transfers_bg_green);
                                transfersText.setTextColor(ContextCompat.getColor(thisContext, R.color.white));
                                transfersText2.setBackgroundResource(R.drawable.ic_transfers_bg_green);
                                transfersText2.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_station_change_w, 0, 0, 0);
                                transfersText2.setTextColor(ContextCompat.getColor(thisContext, R.color.white));
                                break;

                            default:
                                image.setImageResource(R.drawable.ic_transfers_circle_gray);
                                transfersText.setBackgroundResource(0);
                                transfersText.setTextColor(ContextCompat.getColor(thisContext, R.color.almost_black));
                                transfersText2.setBackgroundResource(0);
                                transfersText2.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_station_change, 0, 0, 0);
                                transfersText2.setTextColor(ContextCompat.getColor(thisContext, R.color.almost_black));
                                break;
                        }

                        // Plural string picked by the number of transfer items; the same count is
                        // the format argument, so three items select the plural form for 3 and
                        // insert 3.
                        String transfersQty = thisContext.getResources().getQuantityString(R.plurals.trip_transfers_qty, transfers.getTransferItemArray().size(), transfers.getTransferItemArray().size());
                        transfersText.setText(transfersQty);


                        // если хотя бы одна станция поменялась, мы показываем смену станции

                        String changeStation = "";
                        // Takes the first non-null change-station value and keeps it. Example: the
                        // values null, "0", "1" give "0", so the station-change label stays
                        // hidden; the label shows only when that first non-null value is "1".
                        try {
                            for (int j = 0; j < transfers.getTransferItemArray().size(); j++) {
                                String changeStationNew = transfers.getTransferItemArray().get(j).getChangeStation();
                                if (Objects.equals(changeStation, "") && changeStationNew != null)
                                    changeStation = changeStationNew;

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        if (Objects.equals(changeStation, "1")) {
                            transfersText2.setVisibility(View.VISIBLE);
                        } else {
                            transfersText2.setVisibility(View.GONE);
                        }



                        // The underlined details text is the only control in these rows that
                        // expands the list.
                        TextView details = bottomLine.findViewById(R.id.transfer_text_3);
                        details.setPaintFlags(details.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

                        // The listener runs after the loop has filled list, so it reveals the rows
                        // of every transfer, not only those created before it. Setting isExpanded
                        // makes the next bind of this same item start expanded.
                        details.setOnClickListener(v -> {
                            transfers.isExpanded = true;
                            bottomLine.setVisibility(View.GONE);
                            for (int j = 0; j < list.size(); j++) {
                                list.get(j).setVisibility(View.VISIBLE);
                            }
                        });
                        // An item already expanded keeps its summary hidden on rebind, matching
                        // the rows made visible further down.
                        if (transfers.isExpanded) {
                            bottomLine.setVisibility(View.GONE);
                        }


                        itemTransfersLinearLayout.addView(bottomLine);
                    }


                    // вход
                    View bottomLine = LayoutInflater.from(thisContext).inflate(R.layout.search_results_item_transfer_point_line_rich, itemTransfersLinearLayout, false);
                    // Entry row for transfer i; its second time comes from getDateIn, and any
                    // failure there leaves that time empty instead of aborting the bind.
                    TextView time = bottomLine.findViewById(R.id.search_res_item_line_2_elem_1_1);
                    TextView timeIn = bottomLine.findViewById(R.id.search_res_item_line_2_elem_1_2);
                    TextView pointIn = bottomLine.findViewById(R.id.search_res_item_line_2_elem_2_1_1);
                    TextView addressIn = bottomLine.findViewById(R.id.search_res_item_line_2_elem_2_1_2);

                    time.setText(departureTime);
                    try {
                        timeIn.setText(TimeAndDistanceUtils.getTimeToString(thisContext, transfers.getTransferItemArray().get(i).getDateIn()));
                    } catch (Exception e) {
                        e.printStackTrace();
                        timeIn.setText("");
                    }


                    // промежуточная строка между входом и выходом с длительностью трансфера
                    View mbottomLine = LayoutInflater.from(thisContext).inflate(R.layout.search_results_item_transfer_point_line_duration, itemTransfersLinearLayout, false);
                    TextView mtime = mbottomLine.findViewById(R.id.search_res_item_line_2_elem_1_1);
                    TextView mText = mbottomLine.findViewById(R.id.transfer_text_1);
                    ImageView mimage = mbottomLine.findViewById(R.id.transfer_image);

                    mtime.setText(departureTime);


                    // отдельно обрабатываем код change type для каждого трансфера
                    String changeType = "";
                    // Reads this transfer's own change type; unlike the summary, no other transfer
                    // is consulted.
                    try {
                        changeType = transfers.getTransferItemArray().get(i).getChangeType();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // A null changeType is treated as empty, because a switch on a null String
                    // throws, and this switch is outside the try.
                    switch (changeType != null ? changeType : "") {
                        case "auto":
                            mimage.setImageResource(R.drawable.ic_transfers_circle_yellow);
                            mText.setBackgroundResource(R.drawable.ic_transfers_bg_yellow);
                            mText.setTextColor(ContextCompat.getColor(thisContext, R.color.black));
                            break;

                        case "manual":
                            mimage.setImageResource(R.drawable.ic_transfers_circle_green);
                            mText.setBackgroundResource(R.drawable.ic_transfers_bg_green);
                            mText.setTextColor(ContextCompat.getColor(thisContext, R.color.white));
                            break;

                        default:
                            mimage.setImageResource(R.drawable.ic_transfers_circle_gray);
                            mText.setBackgroundResource(0);
                            mText.setTextColor(ContextCompat.getColor(thisContext, R.color.almost_black));
                            break;
                    }

                    // The waiting time shown is getDuration by default, replaced by
                    // getChangeDuration whenever that value is positive. A change duration of 0
                    // keeps the getDuration text.
                    Duration duration = transfers.getTransferItemArray().get(i).getDuration();
                    String s = thisContext.getString(R.string.search_results_duration_transfer);
                    String m = TimeAndDistanceUtils.getDurationToStringHM(thisContext, duration, true);
                    if (transfers.getTransferItemArray().get(i).getChangeDuration() > 0) {
                        m = TimeAndDistanceUtils.getDurationToStringHM(thisContext, transfers.getTransferItemArray().get(i).getChangeDuration(), true);
                    }
                    mText.setText(s + " " + m);


                    // выход
                    View bbottomLine = LayoutInflater.from(thisContext).inflate(R.layout.search_results_item_transfer_point_line_rich, itemTransfersLinearLayout, false);
                    TextView btime = bbottomLine.findViewById(R.id.search_res_item_line_2_elem_1_1);
                    TextView btimeOut = bbottomLine.findViewById(R.id.search_res_item_line_2_elem_1_2);
                    TextView bpointOut = bbottomLine.findViewById(R.id.search_res_item_line_2_elem_2_1_1);
                    TextView baddressOut = bbottomLine.findViewById(R.id.search_res_item_line_2_elem_2_1_2);

                    btime.setText(departureTime);
                    try {
                        // Exit row time comes from getDateOut, again falling back to an empty
                        // string on failure.
                        btimeOut.setText(TimeAndDistanceUtils.getTimeToString(thisContext, transfers.getTransferItemArray().get(i).getDateOut()));
                    } catch (Exception e) {
                        e.printStackTrace();
                        btimeOut.setText("");
                    }

                    // Fills the entry row's station text from pointIn and addressIn and the exit
                    // row's from pointOut and addressOut, merging each address into its point
                    // text.
                    setDepartureArrivalPoints(transfers.getTransferItemArray().get(i).getPointIn(), transfers.getTransferItemArray().get(i).getAddressIn(), transfers.getTransferItemArray().get(i).getPointOut(), transfers.getTransferItemArray().get(i).getAddressOut(), pointIn, addressIn, bpointOut, baddressOut);



                    // Rows start hidden unless the item was expanded before; the details click on
                    // the summary row reveals them.
                    if (transfers.isExpanded) {
                        bottomLine.setVisibility(View.VISIBLE);
                        mbottomLine.setVisibility(View.VISIBLE);
                        bbottomLine.setVisibility(View.VISIBLE);
                    } else {
                        bottomLine.setVisibility(View.GONE);
                        mbottomLine.setVisibility(View.GONE);
                        bbottomLine.setVisibility(View.GONE);
                    }

                    list.add(bottomLine);
                    list.add(mbottomLine);
                    list.add(bbottomLine);


                    // Added in entry, duration, exit order, so the container holds the summary,
                    // then three rows per transfer.
                    itemTransfersLinearLayout.addView(bottomLine);
                    itemTransfersLinearLayout.addView(mbottomLine);
                    itemTransfersLinearLayout.addView(bbottomLine);


                }

            } else {
                // Compact mode: one gray duration row per transfer with that transfer's pointIn
                // appended. Two transfers give two rows, each with the duration label, the time
                // text and the change point name.
                for (int i = 0; i < transfers.getTransferItemArray().size(); i++) {
                    View bottomLine = LayoutInflater.from(thisContext).inflate(R.layout.search_results_item_transfer_point_line_duration, itemTransfersLinearLayout, false);

                    TextView time = bottomLine.findViewById(R.id.search_res_item_line_2_elem_1_1);
                    TextView mText = bottomLine.findViewById(R.id.transfer_text_1);
                    ImageView mimage = bottomLine.findViewById(R.id.transfer_image);

                    time.setText(departureTime);

                    mimage.setImageResource(R.drawable.ic_transfers_circle_gray);
                    mText.setBackgroundResource(0);
                    mText.setTextColor(Color.parseColor("#858a8e"));

                    Duration duration = transfers.getTransferItemArray().get(i).getDuration();
                    String s = thisContext.getString(R.string.search_results_duration_transfer);
                    String m = TimeAndDistanceUtils.getDurationToStringHM(thisContext, duration, true);
                    if (transfers.getTransferItemArray().get(i).getChangeDuration() > 0) {
                        m = TimeAndDistanceUtils.getDurationToStringHM(thisContext, transfers.getTransferItemArray().get(i).getChangeDuration(), true);
                    }
                    mText.setText(s + " " + m + " " + transfers.getTransferItemArray().get(i).getPointIn());

                    itemTransfersLinearLayout.addView(bottomLine);
                }

            }
        }
    }

    /**
     * Fills one carrier strip, front or back, from transfers. It first picks a single-carrier or
     * multi-carrier layout, then may override both: when a relevant transport type is AIR the avia
     * block replaces everything, and otherwise, when the route has more than one transport type,
     * the avia block shows text and icons without logos or rating. descMode only decides whether
     * the details link is shown outside the AIR path.
     */
    public static void setTransfersIconsMethod(Context thisContext, View itemTransfersLayout, LinearLayout itemTransfersIconLayout, RatingBar itemTransfersRateLayout, LinearLayout itemTransfersCarrierLayout, LinearLayout itemTransfersMultipleLayout, TextView details, View aviaLayout, SearchResultsItemClass.SearchResultsItemTransfersClass transfers, boolean descMode) {
        // Child views are cleared before any branch runs, so icons from a recycled bind do not
        // stay.
        itemTransfersIconLayout.removeAllViews();
        itemTransfersCarrierLayout.removeAllViews();
        itemTransfersMultipleLayout.removeAllViews();

        // Side-view drawable names per transport type; a type missing from the map yields null as
        // the name.
        Map<ApiEnums.ApiTrans, String> typesOfTransport = new HashMap<>();
        {
            typesOfTransport.put(ApiEnums.ApiTrans.BUS, "search_result_item_bus");
            typesOfTransport.put(ApiEnums.ApiTrans.TRAIN, "search_result_item_train");
            typesOfTransport.put(ApiEnums.ApiTrans.AIR, "search_result_item_plane");
            typesOfTransport.put(ApiEnums.ApiTrans.FERRY, "ic_ferryship_sideway_black");

        }

        // Front-view drawable names, used where several icons stand side by side.
        Map<ApiEnums.ApiTrans, String> typesOfTransportFront = new HashMap<>();
        {
            typesOfTransportFront.put(ApiEnums.ApiTrans.BUS, "ic_bus_front");
            typesOfTransportFront.put(ApiEnums.ApiTrans.TRAIN, "ic_train_front");
            typesOfTransportFront.put(ApiEnums.ApiTrans.AIR, "search_result_item_plane");
            typesOfTransportFront.put(ApiEnums.ApiTrans.FERRY, "ic_ferryship_face_black");
        }
        Log.e("okh3", "transfers.getCarriersArray() " + transfers.getCarriersArray());
        Log.e("okh3", "transfers.getCarrierIdsArray() " + transfers.getCarrierIdsArray());
        Log.e("okh3", "transfers.getCarriersRatingArray() " + transfers.getCarriersRatingArray());
        Log.e("okh3", "transfers.getTransportCarrierTypesArray() " + transfers.getTransportCarrierTypesArray());
        Log.e("okh3", "transfers.getCarrierMain() " + transfers.getCarrierMain());

        // проверяем по типу транспорта: в маршруте больше одного типа
        boolean multiTransport = (transfers.getTransportTypesArray() != null && transfers.getTransportTypesArray().size() > 1);

        // Set in either branch below when a relevant transport type is AIR; once true, it
        // overrides the visibility choices those branches made.
        boolean showAvia = false;

        // Single-carrier case: exactly one carrier name, or any number of entries sharing one
        // carrier id. Example: ids 7, 7, 7 count as one carrier even with three names; an empty id
        // list has a distinct count of 0 and enters here only with exactly one carrier name.
        if (transfers.getCarriersArray().size() == 1 || (transfers.getCarrierIdsArray().stream().distinct().count() == 1)) {

            // The first rating string is parsed; anything unparsable, including null, leaves a
            // rating of 0.
            String rate = transfers.getCarriersRatingArray().get(0);
            float ratingFloat = 0;
            try {
                ratingFloat = Float.parseFloat(rate);
            } catch (Exception ignored) {
            }

            // The route-level transport type, not the per-carrier list, decides the rating, the
            // AIR switch and the carrier style below.
            ApiEnums.ApiTrans transportType1 = transfers.getTransportType();
            if (transportType1 == ApiEnums.ApiTrans.AIR) {
                showAvia = true;
            }
            // The rating is shown for the four listed types. Outside CUSTOM_MODE a click on the
            // strip also opens comments for the first carrier id; in CUSTOM_MODE no listener is
            // set here.
            if (transportType1 == ApiEnums.ApiTrans.BUS || transportType1 == ApiEnums.ApiTrans.TRAIN || transportType1 == ApiEnums.ApiTrans.AIR || transportType1 == ApiEnums.ApiTrans.FERRY) {
                if (BuildConfig.CUSTOM_MODE) {
                    itemTransfersRateLayout.setVisibility(View.VISIBLE);
                    itemTransfersRateLayout.setRating(ratingFloat);
                } else {
                    itemTransfersRateLayout.setVisibility(View.VISIBLE);
                    itemTransfersRateLayout.setRating(ratingFloat);
                    itemTransfersLayout.setOnClickListener(v -> thisContext.startActivity(CommentsActivity.Companion.createIntent(thisContext, transfers.getCarrierIdsArray().get(0))));
                }
            } else {
                // Other types clear the listener, so a recycled strip cannot open comments for an
                // earlier item.
                itemTransfersLayout.setOnClickListener(null);
                itemTransfersRateLayout.setVisibility(View.GONE);
            }

            itemTransfersIconLayout.setVisibility(View.VISIBLE);
            itemTransfersCarrierLayout.setVisibility(View.VISIBLE);
            itemTransfersMultipleLayout.setVisibility(View.GONE);
            // descMode true hides the details link; every caller in this class passes false.
            if (descMode) {
                details.setVisibility(View.GONE);
            } else {
                details.setVisibility(View.VISIBLE);
            }
            aviaLayout.setVisibility(View.GONE);

            // One large side icon is drawn when there is a single transport type or a single
            // carrier id; otherwise one icon per carrier type with plus signs between. Since this
            // branch can be entered with one carrier name but several ids and types, the loop case
            // can still occur here.
            if (transfers.getTransportTypesArray().size() == 1 || transfers.getCarrierIdsArray().stream().distinct().count() == 1) {
                ApiEnums.ApiTrans transportType = transfers.getTransportTypesArray().get(0);
                String transSubtype = "";
                // A missing subtype list or entry leaves the subtype empty, which simply skips the
                // minibus case.
                try {
                    transSubtype = transfers.getTransportSubtypesArray().get(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                View viewLayout = LayoutInflater.from(thisContext).inflate(R.layout.search_results_item_transport_type_layout, itemTransfersIconLayout, false);
                // The icon frame drops its weight and wraps its width so the icon takes its
                // natural size instead of a share of the row.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewLayout.findViewById(R.id.imageFrame).getLayoutParams();
                layoutParams.weight = 0;
                layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                // Only this single-icon case fixes the frame height; the per-carrier icons keep
                // the height from their layout.
                layoutParams.height = dpToPx(32);
                ImageView image1 = viewLayout.findViewById(R.id.icon_image);

                // Minibus buses and ferries get zero margins; every other type gets the
                // small-medium padding above and below.
                if(transportType == ApiEnums.ApiTrans.BUS && Objects.equals(transSubtype, "minibus")) {
                    image1.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(thisContext, "ic_minibus_sideway_black"));
                    ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) image1.getLayoutParams();
                    lp.setMargins(0, 0, 0, 0);
                } else if(transportType == ApiEnums.ApiTrans.FERRY){
                    image1.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(thisContext, typesOfTransport.get(transportType)));
                    ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) image1.getLayoutParams();
                    lp.setMargins(0, 0, 0, 0);
                } else {
                    image1.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(thisContext, typesOfTransport.get(transportType)));
                    ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) image1.getLayoutParams();
                    int margin = (int)thisContext.getResources().getDimension((R.dimen.padding_size_small_medium));
                    lp.setMargins(0, margin, 0, margin);
                }

                // handleIcon is applied to this single icon whatever its type.
                handleIcon(image1, thisContext);

                itemTransfersIconLayout.addView(viewLayout);

            } else {
                // далее для каждого трансфера добавляем свою иконку транспорта
                for (int i = 0; i < transfers.getTransportCarrierTypesArray().size(); i++) {
                    ApiEnums.ApiTrans transportType = transfers.getTransportCarrierTypesArray().get(i);
                    // Needs a subtype entry for each carrier-type entry; a shorter subtype list
                    // throws here.
                    String transSubtype = transfers.getTransportSubtypesArray().get(i);


                    View viewLayout = LayoutInflater.from(thisContext).inflate(R.layout.search_results_item_transport_type_layout, itemTransfersIconLayout, false);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewLayout.findViewById(R.id.imageFrame).getLayoutParams();
                    layoutParams.weight = 0;
                    layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                    ImageView image1 = viewLayout.findViewById(R.id.icon_image);

                    if(transportType == ApiEnums.ApiTrans.BUS && Objects.equals(transSubtype, "minibus")) {
                        image1.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(thisContext, "ic_minibus_sideway_black"));
                        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) image1.getLayoutParams();
                        lp.setMargins(0, 0, 0, 0);
                    } else if(transportType == ApiEnums.ApiTrans.FERRY){
                        image1.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(thisContext, typesOfTransport.get(transportType)));
                        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) image1.getLayoutParams();
                        lp.setMargins(0, 0, 0, 0);
                    } else {
                        image1.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(thisContext, typesOfTransport.get(transportType)));
                        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) image1.getLayoutParams();
                        int margin = (int)thisContext.getResources().getDimension((R.dimen.padding_size_small_medium));
                        lp.setMargins(0, margin, 0, margin);
                        if (transportType == ApiEnums.ApiTrans.AIR && thisContext.getResources().getBoolean(R.bool.night)) {
                            handleIcon(image1, thisContext);
                        }
                    }

                    handleIcon(image1, thisContext);
                    itemTransfersIconLayout.addView(viewLayout);

                    // A plus icon follows every icon but the last, so three types give icon, plus,
                    // icon, plus, icon.
                    if (i < transfers.getTransportCarrierTypesArray().size() - 1) {
                        View viewLayout2 = LayoutInflater.from(thisContext).inflate(R.layout.search_results_item_transport_type_layout, itemTransfersIconLayout, false);
                        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) viewLayout2.findViewById(R.id.imageFrame).getLayoutParams();
                        layoutParams2.weight = 0;
                        layoutParams2.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                        ImageView image2 = viewLayout2.findViewById(R.id.icon_image);
                        image2.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(thisContext, "ic_plus_front"));
                        itemTransfersIconLayout.addView(viewLayout2);
                    }

                }
            }

            // автобус, поезд, паром --> плашка с названием перевозчика
            // остальные (авиа) --> логотип перевозчика
            if (transportType1 == ApiEnums.ApiTrans.BUS || transportType1 == ApiEnums.ApiTrans.TRAIN || transportType1 == ApiEnums.ApiTrans.FERRY) {

                View viewCarrier = LayoutInflater.from(thisContext).inflate(R.layout.search_results_item_transfer_text_layout, itemTransfersCarrierLayout, false);
                TextView textView = viewCarrier.findViewById(R.id.icon_text);
                // Converts the dimension from pixels back to dp before passing it as a dip size,
                // so it renders at the resource size. Example: 30 px at density 3.0 becomes 10 dp.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (thisContext.getResources().getDimension(R.dimen.text_size_micro_minus) / thisContext.getResources().getDisplayMetrics().density));
                textView.setText(transfers.getCarriersArray().get(0));

                // An empty first carrier name falls back to carrierMain.
                if (TextUtils.isEmpty(transfers.getCarriersArray().get(0))) {
                    textView.setText(transfers.getCarrierMain());
                }

                itemTransfersCarrierLayout.addView(viewCarrier);

            } else {
                // Logo path: loads the image for the first carrier code with Glide, fitted to the
                // view and limited in height by setMaxHeight, with a drawable from assets as the
                // fallback.
                View viewCarrier = LayoutInflater.from(thisContext).inflate(R.layout.search_results_item_transfer_icon_layout, itemTransfersCarrierLayout, false);
                ImageView imageCarrier = viewCarrier.findViewById(R.id.icon_image);
                imageCarrier.setMaxHeight(dpToPx(32));

                Glide.with(imageCarrier)
                        .load("https://carrier-logos.example/images/air/logo_250x90/" + transfers.getCarriersCodeArray().get(0) + ".png")
                        .transform(new FitCenter())
                        .fallback(CommonUtils.getDrawableByNameOrDefaultFromAssets(thisContext, CommonUtils.DEFAULT_IMAGE_PLANE_CARRIER))
                        .into(imageCarrier);

                itemTransfersCarrierLayout.addView(viewCarrier);
            }


        } else {
            // Multi-carrier case: the strip listener is cleared and only the multiple-icons group
            // stays visible, unless the avia or multi-transport block below takes over.
            itemTransfersLayout.setOnClickListener(null);

            itemTransfersIconLayout.setVisibility(View.GONE);
            itemTransfersRateLayout.setVisibility(View.GONE);
            itemTransfersCarrierLayout.setVisibility(View.GONE);
            itemTransfersMultipleLayout.setVisibility(View.VISIBLE);
            if (descMode) {
                details.setVisibility(View.GONE);
            } else {
                details.setVisibility(View.VISIBLE);
            }
            aviaLayout.setVisibility(View.GONE);

            // несколько перевозчиков: иконка транспорта для каждого
            for (int i = 0; i < transfers.getCarriersArray().size(); i++) {
                // The carrier-type list is indexed by carrier position, so it needs at least as
                // many entries as there are carrier names; subtypes are optional.
                ApiEnums.ApiTrans transportType = transfers.getTransportCarrierTypesArray().get(i);
                String transSubtype = "";
                try {
                    transSubtype = transfers.getTransportSubtypesArray().get(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Any AIR carrier switches the whole strip to the avia block afterwards.
                if (transportType == ApiEnums.ApiTrans.AIR) {
                    showAvia = true;
                }

                View viewLayout = LayoutInflater.from(thisContext).inflate(R.layout.search_results_item_transport_type_layout, itemTransfersIconLayout, false);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewLayout.findViewById(R.id.imageFrame).getLayoutParams();
                layoutParams.weight = 0;
                layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                ImageView image1 = viewLayout.findViewById(R.id.icon_image);

                if(transportType == ApiEnums.ApiTrans.BUS && Objects.equals(transSubtype, "minibus")) {
                    // Minibus buses get their own front drawable; other types use the front map.
                    image1.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(thisContext, "ic_minibus_face_black"));
                } else {
                    image1.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(thisContext, typesOfTransportFront.get(transportType)));
                }

                handleIcon(image1, thisContext);

                itemTransfersMultipleLayout.addView(viewLayout);

                // Plus separators go only between icons, so n carriers give n icons and n-1 plus
                // signs.
                if (i < transfers.getCarriersArray().size() - 1) {
                    View viewLayout2 = LayoutInflater.from(thisContext).inflate(R.layout.search_results_item_transport_type_layout, itemTransfersIconLayout, false);
                    LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) viewLayout2.findViewById(R.id.imageFrame).getLayoutParams();
                    layoutParams2.weight = 0;
                    layoutParams2.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                    ImageView image2 = viewLayout2.findViewById(R.id.icon_image);
                    image2.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(thisContext, "ic_plus_front"));
                    itemTransfersMultipleLayout.addView(viewLayout2);
                }
            }
        }

        // Avia block: every other group, the strip rating and the details link are hidden and the
        // avia layout takes over, whichever branch ran above. Icons already added to the hidden
        // groups stay there until the next bind clears them.
        if (showAvia) {
            itemTransfersLayout.setOnClickListener(null);

            itemTransfersIconLayout.setVisibility(View.GONE);
            itemTransfersRateLayout.setVisibility(View.GONE);
            itemTransfersCarrierLayout.setVisibility(View.GONE);
            itemTransfersMultipleLayout.setVisibility(View.GONE);
            details.setVisibility(View.GONE);
            aviaLayout.setVisibility(View.VISIBLE);

            TextView carriers = aviaLayout.findViewById(R.id.avia_carriers);
            TextView more = aviaLayout.findViewById(R.id.avia_more);
            View detailsFake = aviaLayout.findViewById(R.id.detailsFake);
            // All these views come from the aviaLayout argument, so the same code serves the front
            // and back strips.
            ImageView logo = aviaLayout.findViewById(R.id.avia_logo);
            ImageView logo2 = aviaLayout.findViewById(R.id.avia_logo_2);
            LinearLayout iconsLayout = aviaLayout.findViewById(R.id.avia_icons);
            RatingBar aviaRate = aviaLayout.findViewById(R.id.avia_ratingBar);
            // The fake details spacer is gone here, but only made invisible in the multi-transport
            // block, where it keeps its space.
            detailsFake.setVisibility(View.GONE);

            iconsLayout.removeAllViews();

            // The rating again comes from the first entry and defaults to 0 when unparsable.
            String rate = transfers.getCarriersRatingArray().get(0);
            float ratingFloat = 0;
            try {
                ratingFloat = Float.parseFloat(rate);
            } catch (Exception ignored) {
            }

            // In CUSTOM_MODE the rating and its click are removed; otherwise the rating bar
            // itself, not the whole strip, opens comments for the first carrier id.
            if (BuildConfig.CUSTOM_MODE) {
                aviaRate.setOnClickListener(null);
                aviaRate.setVisibility(View.GONE);
            } else {
                aviaRate.setVisibility(View.VISIBLE);
                aviaRate.setRating(ratingFloat);
                aviaRate.setOnClickListener(v -> thisContext.startActivity(CommentsActivity.Companion.createIntent(thisContext, transfers.getCarrierIdsArray().get(0))));
            }


            // With one transport type, one side-view icon is drawn and the first carrier name is
            // shown, or carrierMain when that name is empty.
            if (transfers.getTransportTypesArray().size() == 1) {
                ApiEnums.ApiTrans transportType = transfers.getTransportTypesArray().get(0);
                View viewLayout = LayoutInflater.from(thisContext).inflate(R.layout.search_results_item_transport_type_layout_2, itemTransfersIconLayout, false);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewLayout.findViewById(R.id.imageFrame).getLayoutParams();
                layoutParams.weight = 0;
                layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;

                ImageView image1 = viewLayout.findViewById(R.id.icon_image);
                image1.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(thisContext, typesOfTransport.get(transportType)));

                iconsLayout.addView(viewLayout);

                carriers.setText(transfers.getCarriersArray().get(0));

                if (TextUtils.isEmpty(transfers.getCarriersArray().get(0))) {
                    carriers.setText(transfers.getCarrierMain());
                }
                // In night mode only the plane icon is passed to handleIcon here.
                if (transportType == ApiEnums.ApiTrans.AIR && thisContext.getResources().getBoolean(R.bool.night)) {
                    handleIcon(image1, thisContext);
                }
            } else {
                // Several types: distinct carrier names joined with " + ", skipping empty ones.
                // Example: A, A, B becomes "A + B". If every name is empty, carrierMain is shown
                // instead.
                StringBuilder stringBuilder = new StringBuilder();
                List<String> carriersList = transfers.getCarriersArray().stream().distinct().collect(Collectors.toList());
                for(int i = 0; i < carriersList.size(); i++) {
                    if(!TextUtils.isEmpty(carriersList.get(i))) {
                        stringBuilder.append(carriersList.get(i));
                        if (i < carriersList.size() - 1) {
                            stringBuilder.append(" + ");
                        }
                    }
                }

                if (stringBuilder.length() == 0) {
                    stringBuilder.append(transfers.getCarrierMain());
                }

                // Draws one front icon per run of equal consecutive carrier types, with a plus
                // before every run after the first. Example: BUS, BUS, AIR, BUS gives bus, plus,
                // plane, plus, bus; equal types that are not adjacent are drawn again.
                ApiEnums.ApiTrans type = null;
                for (int j = 0; j < transfers.getTransportCarrierTypesArray().size(); j++) {
                    ApiEnums.ApiTrans typeNew = transfers.getTransportCarrierTypesArray().get(j);
                    if (type == typeNew) continue;
                    type = typeNew;
                    if (j > 0) {
                        View viewLayout2 = LayoutInflater.from(thisContext).inflate(R.layout.search_results_item_transport_type_layout_2, itemTransfersIconLayout, false);
                        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) viewLayout2.findViewById(R.id.imageFrame).getLayoutParams();
                        layoutParams2.weight = 0;
                        layoutParams2.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                        ImageView image2 = viewLayout2.findViewById(R.id.icon_image);
                        image2.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(thisContext, "ic_plus_front"));
                        iconsLayout.addView(viewLayout2);

                    }
                    View viewLayout = LayoutInflater.from(thisContext).inflate(R.layout.search_results_item_transport_type_layout_2, itemTransfersIconLayout, false);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewLayout.findViewById(R.id.imageFrame).getLayoutParams();
                    layoutParams.weight = 0;
                    layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                    ImageView image1 = viewLayout.findViewById(R.id.icon_image);

                    image1.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(thisContext, typesOfTransportFront.get(type)));
                    if (type == ApiEnums.ApiTrans.AIR && thisContext.getResources().getBoolean(R.bool.night)) {
                        handleIcon(image1, thisContext);
                    }

                    iconsLayout.addView(viewLayout);
                }

                carriers.setText(stringBuilder.toString());
            }

            // Logos use distinct carrier codes: none hides both logos and the counter, one shows a
            // single logo, two show both, and three or more show the first logo plus a counter.
            // Example: four distinct codes give "+ 3".
            List<String> carriersList2 = transfers.getCarriersCodeArray().stream().distinct().collect(Collectors.toList());

            if (carriersList2.size() == 0) {
                logo.setVisibility(View.GONE);
                logo2.setVisibility(View.GONE);
                more.setVisibility(View.GONE);
            } else if (carriersList2.size() == 1) {
                logo.setVisibility(View.VISIBLE);
                logo2.setVisibility(View.GONE);
                more.setVisibility(View.GONE);
                logo.setBackgroundResource(0);
                Glide.with(logo)
                        .load("https://carrier-logos.example/images/air/logo_250x90/" + carriersList2.get(0) + ".png")
                        .transform(new FitCenter())
                        .fallback(CommonUtils.getDrawableByNameOrDefaultFromAssets(thisContext, CommonUtils.DEFAULT_IMAGE_PLANE_CARRIER))
                        .into(logo);
            } else if (carriersList2.size() == 2) {
                logo.setVisibility(View.VISIBLE);
                logo2.setVisibility(View.VISIBLE);

                // Both images and backgrounds are reset before the loads start, so no logo from an
                // earlier bind lingers in either slot.
                logo.setImageResource(0);
                logo.setBackgroundResource(0);

                logo2.setImageResource(0);
                logo2.setBackgroundResource(0);

                more.setVisibility(View.GONE);

                Glide.with(logo)
                        .load("https://carrier-logos.example/images/air/logo_250x90/" + carriersList2.get(0) + ".png")
                        .transform(new FitCenter())
                        .fallback(CommonUtils.getDrawableByNameOrDefaultFromAssets(thisContext, CommonUtils.DEFAULT_IMAGE_PLANE_CARRIER))
                        .into(logo);

                Glide.with(logo2)
                        .load("https://carrier-logos.example/images/air/logo_250x90/" + carriersList2.get(1) + ".png")
                        .transform(new FitCenter())
                        .fallback(CommonUtils.getDrawableByNameOrDefaultFromAssets(thisContext, CommonUtils.DEFAULT_IMAGE_PLANE_CARRIER))
                        .into(logo2);
            } else {
                logo.setVisibility(View.VISIBLE);
                logo2.setVisibility(View.GONE);
                more.setVisibility(View.VISIBLE);
                logo.setImageResource(0);
                logo.setBackgroundResource(0);

                Glide.with(logo)
                        .load("https://carrier-logos.example/images/air/logo_250x90/" + carriersList2.get(0) + ".png")
                        .transform(new FitCenter())
                        .fallback(CommonUtils.getDrawableByNameOrDefaultFromAssets(thisContext, CommonUtils.DEFAULT_IMAGE_PLANE_CARRIER))
                        .into(logo);

                more.setText("+ " + (carriersList2.size() - 1));
            }

        } else if (multiTransport) {
            itemTransfersLayout.setOnClickListener(null);

            itemTransfersIconLayout.setVisibility(View.GONE);
            itemTransfersRateLayout.setVisibility(View.GONE);
            itemTransfersCarrierLayout.setVisibility(View.GONE);
            itemTransfersMultipleLayout.setVisibility(View.GONE);
            if (descMode) {
                details.setVisibility(View.GONE);
            } else {
                details.setVisibility(View.VISIBLE);
            }
            // Unlike the AIR path, the details link follows descMode here.
            aviaLayout.setVisibility(View.VISIBLE);

            TextView carriers = aviaLayout.findViewById(R.id.avia_carriers);
            TextView more = aviaLayout.findViewById(R.id.avia_more);
            View detailsFake = aviaLayout.findViewById(R.id.detailsFake);
            ImageView logo = aviaLayout.findViewById(R.id.avia_logo);
            ImageView logo2 = aviaLayout.findViewById(R.id.avia_logo_2);
            LinearLayout iconsLayout = aviaLayout.findViewById(R.id.avia_icons);
            RatingBar aviaRate = aviaLayout.findViewById(R.id.avia_ratingBar);
            iconsLayout.removeAllViews();

            aviaRate.setOnClickListener(null);
            aviaRate.setVisibility(View.GONE);

            if (transfers.getTransportTypesArray().size() == 1) {
                ApiEnums.ApiTrans transportType = transfers.getTransportTypesArray().get(0);
                String transSubType = "";
                try{
                    transSubType = transfers.getTransportSubtypesArray().get(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                View viewLayout = LayoutInflater.from(thisContext).inflate(R.layout.search_results_item_transport_type_layout_2, itemTransfersIconLayout, false);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewLayout.findViewById(R.id.imageFrame).getLayoutParams();
                layoutParams.weight = 0;
                layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;

                ImageView image1 = viewLayout.findViewById(R.id.icon_image);

                if(transportType == ApiEnums.ApiTrans.BUS && Objects.equals(transSubType, "minibus")) {
                    image1.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(thisContext, "ic_minibus_sideway_black"));
                    ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) image1.getLayoutParams();
                    lp.setMargins(0, 0, 0, 0);
                } else if (transportType == ApiEnums.ApiTrans.FERRY) {
                    image1.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(thisContext, typesOfTransport.get(transportType)));
                    ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) image1.getLayoutParams();
                    lp.setMargins(0, 0, 0, 0);
                } else {
                    image1.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(thisContext, typesOfTransport.get(transportType)));
                    ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) image1.getLayoutParams();
                    int margin = (int)thisContext.getResources().getDimension((R.dimen.padding_size_small_medium));
                    lp.setMargins(0, margin, 0, margin);
                    if (transportType == ApiEnums.ApiTrans.AIR && thisContext.getResources().getBoolean(R.bool.night)) {
                        handleIcon(image1, thisContext);
                    }
                }

                iconsLayout.addView(viewLayout);

                if (transfers.getCarriersArray().get(0) != null && !transfers.getCarriersArray().get(0).contains("null")) {
                    carriers.setText(transfers.getCarriersArray().get(0));
                    carriers.setVisibility(View.VISIBLE);
                } else if (!TextUtils.isEmpty(transfers.getCarrierMain())) {
                    carriers.setText(transfers.getCarrierMain());
                    carriers.setVisibility(View.VISIBLE);
                } else {
                    carriers.setVisibility(View.GONE);
                }


            } else {

                // Distinct carrier names joined with ", ", skipping null entries and any
                // containing the text "null". Example: A, B, A gives "A, B".
                StringBuilder stringBuilder1 = new StringBuilder();
                List<String> carriersList1= transfers.getCarriersArray().stream().distinct().collect(Collectors.toList());
                for(int i = 0; i < carriersList1.size(); i++) {
                    if(carriersList1.get(i)!= null && !carriersList1.get(i).contains("null")) {
                        stringBuilder1.append(carriersList1.get(i));
                        if (i < carriersList1.size() - 1) {
                            stringBuilder1.append(", ");
                        }
                    }
                }

                // One front icon per entry of the transport-type list, with a plus before each
                // after the first; here equal neighbouring types are not merged. Minibus buses use
                // their own front icon.
                for (int i = 0; i < transfers.getTransportTypesArray().size(); i++) {
                    ApiEnums.ApiTrans transportType = transfers.getTransportTypesArray().get(i);
                    String transSubType = "";
                    try{
                        transSubType = transfers.getTransportSubtypesArray().get(i);
                    } catch(Exception e) {
                        e.printStackTrace();
                    }
                    if (i > 0) {
                        View viewLayout2 = LayoutInflater.from(thisContext).inflate(R.layout.search_results_item_transport_type_layout_2, itemTransfersIconLayout, false);
                        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) viewLayout2.findViewById(R.id.imageFrame).getLayoutParams();
                        layoutParams2.weight = 0;
                        layoutParams2.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                        ImageView image2 = viewLayout2.findViewById(R.id.icon_image);
                        image2.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(thisContext, "ic_plus_front"));
                        iconsLayout.addView(viewLayout2);
                    }

                    View viewLayout = LayoutInflater.from(thisContext).inflate(R.layout.search_results_item_transport_type_layout_2, itemTransfersIconLayout, false);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewLayout.findViewById(R.id.imageFrame).getLayoutParams();
                    layoutParams.weight = 0;
                    layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;

                    ImageView image1 = viewLayout.findViewById(R.id.icon_image);
                    if(transportType == ApiEnums.ApiTrans.BUS && Objects.equals(transSubType, "minibus")) {
                        image1.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(thisContext, "ic_minibus_face_black"));
                    } else {
                        image1.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(thisContext, typesOfTransportFront.get(transportType)));
                        if (transportType == ApiEnums.ApiTrans.AIR && thisContext.getResources().getBoolean(R.bool.night)) {
                            handleIcon(image1, thisContext);
                        }
                    }
                    iconsLayout.addView(viewLayout);
                }

                // The carrier text falls back to carrierMain and is hidden when both are empty.
                if (!stringBuilder1.toString().isEmpty()) {
                    carriers.setText(stringBuilder1.toString());
                    carriers.setVisibility(View.VISIBLE);
                } else if (!TextUtils.isEmpty(transfers.getCarrierMain())) {
                    carriers.setText(transfers.getCarrierMain());
                    carriers.setVisibility(View.VISIBLE);
                } else {
                    carriers.setVisibility(View.GONE);
                }

            }

            // Logos and counter never show in this block; the fake details spacer is made
            // invisible so it still takes up its space.
            logo.setVisibility(View.GONE);
            logo2.setVisibility(View.GONE);
            more.setVisibility(View.GONE);
            detailsFake.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Writes the bottom price. Without a start price above zero it shows the no-price string.
     * Otherwise trains, ferries and items with different seat prices get a from prefix, while
     * buses with different seat prices show a start-max range instead. An old price that is
     * positive and differs from the start price is appended, shrunk to 0.7 size and struck
     * through.
     */
    public static void setPrice(Context thisContext, ApiGetRoutes.ApiPrice startPrice, ApiGetRoutes.ApiPrice maxPrice, ApiGetRoutes.ApiPrice oldPrice, ApiGetRoutes.ApiPrice priceTax, TextView itemBottomPriceText, ApiEnums.ApiTrans transportType, boolean differentPricesForSeats) {
        if (startPrice != null && startPrice.getPriceE3() > 0) {
            // Example: a train gives the from string, a space, the formatted start price, a space
            // and the currency.
            String from = (transportType == ApiEnums.ApiTrans.TRAIN || transportType == ApiEnums.ApiTrans.FERRY || differentPricesForSeats) ? thisContext.getString(R.string.search_results_item_bottom_prices_from) + " " : "";
            String startFormatted = ApiUtils.printIntE3WithThousandsSpaceDivider(startPrice.getPriceE3());
            // maxPrice, oldPrice and priceTax are read whenever the start price is positive, so
            // callers must pass non-null objects for them.
            String maxFormatted = ApiUtils.printIntE3WithThousandsSpaceDivider(maxPrice.getPriceE3());
            String priceTaxFormatted = ApiUtils.printIntE3WithThousandsSpaceDivider(priceTax.getPriceE3());
            String currency = startPrice.getCurrency();
            String oldPriceFormatted = ApiUtils.printIntE3WithThousandsSpaceDivider(oldPrice.getPriceE3()) +  " " + currency;

            String totalPrice = from + startFormatted + " " + currency;

            if(transportType == ApiEnums.ApiTrans.BUS) {
                if(differentPricesForSeats) {
                    // A bus with different seat prices yields start, a hyphen, max, a space and
                    // the currency; the from prefix computed above is dropped.
                    totalPrice = startFormatted + "-" + maxFormatted + " " + currency;
                }
            }

            // The plain text is set first and replaced by the spanned version only when an old
            // price is shown.
            itemBottomPriceText.setText(totalPrice);

            if (oldPrice.getPriceE3() > 0 && oldPrice.getPriceE3() != startPrice.getPriceE3()) {
                String space = thisContext.getString(R.string.space);
                totalPrice += space + oldPriceFormatted;
                Spannable spanText = new SpannableString(totalPrice);
                float size = 0.7f;
                // The spans cover exactly the last oldPriceFormatted.length() characters. Example:
                // if the combined text is 20 characters and the old price 6, both spans run from
                // 14 to 20, leaving the space string before them unstyled.
                spanText.setSpan(new RelativeSizeSpan(size), totalPrice.length() - oldPriceFormatted.length(), totalPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanText.setSpan(new StrikethroughSpan(), totalPrice.length() - oldPriceFormatted.length(), totalPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                itemBottomPriceText.setText(spanText);
            }
        } else {
            itemBottomPriceText.setText(thisContext.getString(R.string.search_results_item_bottom_no_price));
        }
    }

    /**
     * Shows bonuses as "+" and the whole-number part, or hides the icon when the amount is zero.
     * The cast truncates: 2.9 becomes "+2", and 0.4 becomes "+0" with the icon shown, since only
     * an exact zero hides it. In CUSTOM_MODE the icon is hidden and the text emptied whatever the
     * amount.
     */
    public static void setBonuses(float bonusesEur, TextView itemHeaderBonuses, ImageView itemHeaderBonusesImage) {
        String bonuses = "";
        if (!BuildConfig.CUSTOM_MODE) {
            if (bonusesEur == 0) {
                itemHeaderBonusesImage.setVisibility(View.GONE);

            } else {
                bonuses = "+" + (int)bonusesEur;
                itemHeaderBonusesImage.setVisibility(View.VISIBLE);
            }
            // The text is set in both cases so a zero amount clears an earlier value.
            itemHeaderBonuses.setText(bonuses);
        } else {
            itemHeaderBonusesImage.setVisibility(View.GONE);
            itemHeaderBonuses.setText(bonuses);
        }
    }

    /**
     * Merges each address into its point text, separated by two U+2004 spaces, and styles the
     * address part gray at 0.65 size; the separate address views are emptied and hidden. Example:
     * point "Port" and address "North" give an 11-character text with the spans from 4 to 11.
     */
    public static void setDepartureArrivalPoints(String startStationPoint, String startStationAddress, String endStationPoint, String endStationAddress, TextView itemDeparturePoint, TextView itemDepartureAddress, TextView itemArrivalPoint, TextView itemArrivalAddress) {

            String departText = startStationPoint + "\u2004\u2004" + startStationAddress;
            Spannable departSpan = new SpannableString(departText);
            // A null point makes length() throw; the catch then leaves the text, which contains
            // "null" from string concatenation, without styling.
            try {
                departSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(itemDeparturePoint.getContext(), R.color.gray_text)), startStationPoint.length(), departText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                departSpan.setSpan(new RelativeSizeSpan(0.65f), startStationPoint.length(), departText.length(), 33);
            } catch (Exception e) {
                e.printStackTrace();
            }
            itemDeparturePoint.setText(departSpan);
            itemDepartureAddress.setText("");
            itemDepartureAddress.setVisibility(View.GONE);




        // The arrival side repeats the same steps, taking its colour from the departure view's
        // context.
        String arrivText = endStationPoint + "\u2004\u2004" + endStationAddress;
        Spannable arrivSpan = new SpannableString(arrivText);
        try {
            arrivSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(itemDeparturePoint.getContext(), R.color.gray_text)), endStationPoint.length(), arrivText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            arrivSpan.setSpan(new RelativeSizeSpan(0.65f), endStationPoint.length(), arrivText.length(), 33);
        } catch (Exception e) {
            e.printStackTrace();
        }
        itemArrivalPoint.setText(arrivSpan);
        itemArrivalAddress.setText("");
        itemArrivalAddress.setVisibility(View.GONE);
    }

    /**
     * Same as the overload above, with all four strings read from the transfers object.
     */
    public static void setDepartureArrivalPoints(SearchResultsItemClass.SearchResultsItemTransfersClass transfers, TextView itemDeparturePoint, TextView itemDepartureAddress, TextView itemArrivalPoint, TextView itemArrivalAddress) {

            String departText = transfers.getStartStationPoint() + "\u2004\u2004" + transfers.getStartStationAddress();
            Spannable departSpan = new SpannableString(departText);
            try {
                departSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(itemDeparturePoint.getContext(), R.color.gray_text)), transfers.getStartStationPoint().length(), departText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                departSpan.setSpan(new RelativeSizeSpan(0.65f), transfers.getStartStationPoint().length(), departText.length(), 33);
            } catch (Exception e) {
                e.printStackTrace();
            }
            itemDeparturePoint.setText(departSpan);
            itemDepartureAddress.setText("");
            itemDepartureAddress.setVisibility(View.GONE);




        String arrivText = transfers.getEndStationPoint() + "\u2004\u2004" + transfers.getEndStationAddress();
        Spannable arrivSpan = new SpannableString(arrivText);
        try {
            arrivSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(itemDeparturePoint.getContext(), R.color.gray_text)), transfers.getEndStationPoint().length(), arrivText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            arrivSpan.setSpan(new RelativeSizeSpan(0.65f), transfers.getEndStationPoint().length(), arrivText.length(), 33);
        } catch (Exception e) {
            e.printStackTrace();
        }
        itemArrivalPoint.setText(arrivSpan);
        itemArrivalAddress.setText("");
        itemArrivalAddress.setVisibility(View.GONE);
    }

    /**
     * Sets the formatted departure and arrival times as plain text.
     */
    public static void setDepartureArrivalTime(Context thisContext, DateTime startDate, DateTime arrivingDate, TextView itemTimeLinesDeparture, TextView itemTimeLinesArrival) {
            String departTime = TimeAndDistanceUtils.getTimeToString(thisContext, startDate);
            String arrivTime = TimeAndDistanceUtils.getTimeToString(thisContext, arrivingDate);
            String arrivDate = CommonUtils.deleteLastSpecialCharInString(CommonUtils.capitalizeFirstLetter(TimeAndDistanceUtils.getDateToString(thisContext, arrivingDate)));

            Spannable arrivTimeSpan = new SpannableString(arrivTime);
            itemTimeLinesDeparture.setText(departTime);
            itemTimeLinesArrival.setText(arrivTimeSpan);
    }

    /**
     * Hides all six alert icons, then shows each one whose condition holds. The non-refundable
     * icon appears for non-refundable or border items, the e-ticket icon when the exchange value
     * is exactly "0", and the printed icon is hidden again at the end whenever
     * SearchResultAdapterMethods.INVISIBLE_PRINTER is set, overriding the printed flag.
     */
    public static void setTimeLineAlerts(SearchResultsItemClass.SearchResultsItemAlertsClass alerts, ImageView itemTimeLinesAlertPrinted, ImageView itemTimeLinesAlertNonRefundable, ImageView itemTimeLinesAlertEticket, ImageView itemTimeLinesAlertHandBag, ImageView itemTimeLinesAlertBaggage, ImageView itemTimeLinesAlertOnboardPayment) {
            boolean openBack = alerts.isNonRefundable() || alerts.isBorder();
            boolean printed = alerts.isNeedsPrinted();
            String exchange = alerts.getExchangeTicket();
            boolean handBag = alerts.hasHandBag();
            boolean baggage = alerts.hasBaggage();
            boolean onboard = alerts.canOnboard();

            itemTimeLinesAlertPrinted.setVisibility(View.GONE);
            itemTimeLinesAlertNonRefundable.setVisibility(View.GONE);
            itemTimeLinesAlertEticket.setVisibility(View.GONE);
            itemTimeLinesAlertHandBag.setVisibility(View.GONE);
            itemTimeLinesAlertBaggage.setVisibility(View.GONE);
            itemTimeLinesAlertOnboardPayment.setVisibility(View.GONE);

            if (openBack) {
                itemTimeLinesAlertNonRefundable.setVisibility(View.VISIBLE);
            }

            if (printed) {
                itemTimeLinesAlertPrinted.setVisibility(View.VISIBLE);
            }

            // exchange must be non-null; any value other than "0" keeps the icon hidden.
            if (exchange.equals("0")) {
                itemTimeLinesAlertEticket.setVisibility(View.VISIBLE);
            }

            if (handBag) {
                itemTimeLinesAlertHandBag.setVisibility(View.VISIBLE);
            }

            if (baggage) {
                itemTimeLinesAlertBaggage.setVisibility(View.VISIBLE);
            }

            if (onboard) {
                itemTimeLinesAlertOnboardPayment.setVisibility(View.VISIBLE);
            }

            if (SearchResultAdapterMethods.INVISIBLE_PRINTER) {
                itemTimeLinesAlertPrinted.setVisibility(View.GONE);
            }

        }


    /**
     * Puts the same keyed tag on every clickable part of both halves, so a shared listener can
     * read the bound item from whichever view was tapped.
     */
    public void setButtonTag(int key, final Object tag) {
        button.setTag(key, tag);
        itemBottomLayout.setTag(key, tag);
        itemTransfersDetailsLayout.setTag(key, tag);
        aviaLayout.setTag(key, tag);
        aviaLayoutBack.setTag(key, tag);
        itemTransfersDetailsLayoutBack.setTag(key, tag);
    }

    /**
     * The first listener serves the row, both details links and both avia blocks; the bottom bar
     * gets its own. The strip listener for comments is set separately in setTransfersIconsMethod.
     */
    public void setButtonOnClickListener(View.OnClickListener v, View.OnClickListener itemBottomLayoutOnClick) {
        button.setOnClickListener(v);
        itemTransfersDetailsLayout.setOnClickListener(v);
        itemTransfersDetailsLayoutBack.setOnClickListener(v);
        aviaLayout.setOnClickListener(v);
        aviaLayoutBack.setOnClickListener(v);
        itemBottomLayout.setOnClickListener(itemBottomLayoutOnClick);
    }


    /**
     * Binds the bottom bar: promo from the item's code and alerts, price from its four price
     * objects, transport type and seat-price flag.
     */
    public void setItemBottom(Context thisContext, SearchResultsItemClass chosenItem) {
        setPromo(thisContext, chosenItem.getRecommendPromo(), itemBottomPromoText, itemBottomPromoImage, chosenItem.getAlerts());
        setPrice(thisContext, chosenItem.getStartPrice(), chosenItem.getMaxPrice(), chosenItem.getOldPrice(), chosenItem.getPriceTax(), itemBottomPriceText, chosenItem.getTransportType(), chosenItem.getDifferentPricesForSeats());
    }


    /**
     * Front carrier strip, with descMode false so the details link stays visible outside the AIR
     * path.
     */
    public void setTransfersIcons(Context thisContext, SearchResultsItemClass chosenItem) {
        SearchResultsItemClass.SearchResultsItemTransfersClass transfers = chosenItem.getTransfers();
        setTransfersIconsMethod(thisContext, itemTransfersLayout, itemTransfersIconLayout, itemTransfersRateLayout, itemTransfersCarrierLayout, itemTransfersMultipleLayout, itemTransfersDetailsLayout, aviaLayout, transfers, false);
    }

    /**
     * Return-half carrier strip; a null item leaves the back views as they were.
     */
    public void setTransfersIconsBack(Context thisContext, SearchResultsItemClass chosenItem) {
        if (chosenItem != null) {
            SearchResultsItemClass.SearchResultsItemTransfersClass transfers = chosenItem.getTransfers();
            Log.i("okh9", "air back trans " + transfers.amountOfTransfers);
            setTransfersIconsMethod(thisContext, itemTransfersLayoutBack, itemTransfersIconLayoutBack, itemTransfersRateLayoutBack, itemTransfersCarrierLayoutBack, itemTransfersMultipleLayoutBack, itemTransfersDetailsLayoutBack, aviaLayoutBack, transfers, false);
        }
    }

    /**
     * Binds the front time line in order: times, alerts, station texts, then the expandable
     * transfer rows.
     */
    public void setItemTimeLines(Context thisContext, SearchResultsItemClass chosenItem) {
        setDepartureArrivalTime(thisContext, chosenItem.getStartDate(), chosenItem.getArrivingDate(), itemTimeLinesDeparture, itemTimeLinesArrival);
        setTimeLineAlerts(chosenItem.getAlerts(), itemTimeLinesAlertPrinted, itemTimeLinesAlertNonRefundable, itemTimeLinesAlertEticket, itemTimeLinesAlertHandBag, itemTimeLinesAlertBaggage, itemTimeLinesAlertOnboardPayment);


        setDepartureArrivalPoints(chosenItem.getTransfers(), itemDeparturePoint, itemDepartureAddress, itemArrivalPoint, itemArrivalAddress);
        setTransfersSchedule(thisContext, chosenItem.getStartDate(), chosenItem.getTransfers(), itemTransfersLinearLayout, true);

    }

    /**
     * Same steps on the back views; nothing happens for a null item.
     */
    public void setItemTimeLinesBack(Context thisContext, SearchResultsItemClass chosenItem) {
        if (chosenItem != null) {
            setDepartureArrivalTime(thisContext, chosenItem.getStartDate(), chosenItem.getArrivingDate(), itemTimeLinesDepartureBack, itemTimeLinesArrivalBack);
            setTimeLineAlerts(chosenItem.getAlerts(), itemTimeLinesAlertPrintedBack, itemTimeLinesAlertNonRefundableBack, itemTimeLinesAlertEticketBack, itemTimeLinesAlertHandBagBack, itemTimeLinesAlertBaggageBack, itemTimeLinesAlertOnboardPaymentBack);

            setDepartureArrivalPoints(chosenItem.getTransfers(), itemDeparturePointBack, itemDepartureAddressBack, itemArrivalPointBack, itemArrivalAddressBack);
            setTransfersSchedule(thisContext, chosenItem.getStartDate(), chosenItem.getTransfers(), itemTransfersLinearLayoutBack, true);
        }

    }

    /**
     * Header: duration, then start date, open or fixed, then bonuses.
     */
    public void setItemHeader(Context thisContext, SearchResultsItemClass chosenItem) {
        setDuration(thisContext, chosenItem.getDuration(), itemHeaderDuration, itemHeaderDurationImage);
        setItemHeaderStartDate(thisContext, chosenItem.getStartDate(), chosenItem.getStartDate2(), itemHeaderStartTime, chosenItem.isOpenDate, chosenItem.openDays);
        setBonuses(chosenItem.getBonusesEur(), itemHeaderBonuses, itemHeaderBonusesImage);
    }

    /**
     * Only shows the return half; no method in this class hides it again.
     */
    public void setAirBackLayoutVisible() {
        airBackLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Accepts a null item: the duration becomes null and hides, bonuses become 0 and hide the
     * icon, and the start date is formatted from two null dates with isOpenDate false. Only the
     * duration call is wrapped in a try.
     */
    public void setItemHeaderBack(Context thisContext, SearchResultsItemClass chosenItem) {
        try {
            setDuration(thisContext, chosenItem != null ? chosenItem.getDuration() : null, itemHeaderDurationBack, itemHeaderDurationImageBack);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setItemHeaderStartDate(thisContext, chosenItem != null ? chosenItem.getStartDate() : null, chosenItem != null ? chosenItem.getStartDate2() : null, itemHeaderStartTimeBack, chosenItem != null && chosenItem.isOpenDate, chosenItem != null ? chosenItem.openDays : null);
        setBonuses(chosenItem != null ? chosenItem.getBonusesEur() : 0, itemHeaderBonusesBack, itemHeaderBonusesImageBack);
    }

}
