/*
 * Builds one passenger's route block in the order form: one inflated row per trip leg, showing
 * from/to points, a seat header, a discount line, luggage and wagon-service choices, with their
 * clicks forwarded to the passenger callback interface. Leg names and seat strings are first
 * computed per transport type (bus, train, ferry, otherwise air) from NewOrderRouteData, then read
 * in parallel by leg index. The inflated rows and their service containers are kept so
 * setDiscountById can relabel every row later and getSelectedServices can read back one checked
 * service per row.
 */
package com.bellenor.obdenia.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellenor.obdenia.activity.order.BaggageAdapterKt;
import com.bellenor.obdenia.activity.order.LuggageSelectAdapter;
import com.bellenor.obdenia.activity.order.LuggageSimpleAdapter;
import com.bellenor.obdenia.api.ApiEnums;
import com.bellenor.obdenia.api.ApiGetDiscount;
import com.bellenor.obdenia.api.ApiGetRoutes;
import com.bellenor.obdenia.api.ApiTripBases;
import com.bellenor.obdenia.api.ApiUtils;
import com.bellenor.obdenia.api.WagonService;
import com.bellenor.obdenia.utils.CommonUtils;

import eu.obdenia.app.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class NewOrderRouteNew extends LinearLayout {
    private static final String TAG = "NewOrderRouteNew";
    /**
     * Leg rows in the order they were added to subroutes_layout; setDiscountById walks them to
     * update each discount_line.
     */
    private final ArrayList<View> subRoutesArray;
    /**
     * One services container per leg row, in the same order as subRoutesArray, so
     * getSelectedServices returns one entry per row.
     */
    private final List<LinearLayout> services = new ArrayList<>();
    /**
     * True once a non-empty discount id is applied, either from data.discountId in the constructor
     * or by setDiscountById.
     */
    boolean discountWasSelected = false;
    private final NewOrderRouteData data;

    NewOrderRouteNew(Context context, String passengerId, NewOrderPassengerNewInterface newOrderPassengerNewInterface, NewOrderRouteData data) {
        super(context, null);
        this.data = data;

        String txtOrderDiscount = getContext().getString(R.string.choose_discount_text);
        String _mDiscountID = data.discountId;
        // A non-empty id shows that discount's name; getIndexOfDiscountById falls back to index 0,
        // so an unknown id shows the first discount's name, and an empty pricesWithDiscounts list
        // makes get(0) throw here.
        if (!_mDiscountID.isEmpty()) {
            discountWasSelected = true;
            int i = getIndexOfDiscountById(_mDiscountID, data.pricesWithDiscounts);
            txtOrderDiscount = data.pricesWithDiscounts.get(i).getName();
        }

        // Passing true makes air legs use the departure and arrival airport fields instead of the
        // airport city names.
        ArrayList<ArrayList<Pair<String, Boolean>>> txtRouteNameArray = getTxtRouteNameArray(data, true);
        ArrayList<String> txtRouteSeatsArray = getTxtRouteSeatsArray(data);

        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, inflate returns the root, so origRoutesLayout is this view with
        // the layout added as its content.
        LinearLayout origRoutesLayout = (LinearLayout) li.inflate(R.layout.new_order_passenger_route, this, true);
        LinearLayout subrouteLayout = origRoutesLayout.findViewById(R.id.subroutes_layout);
        subRoutesArray = new ArrayList<>();
        services.clear();

        // The row count comes from the from-points list; the seat list is read with the same index
        // but can be shorter, for example a bus with two change routes and one seat, which the
        // catch below turns into a blank header.
        for (int i = 0; i < txtRouteNameArray.get(0).size(); i++) {

            View orderRouteNew = li.inflate(R.layout.order_route_line, subrouteLayout, false);

            LinearLayout servicesView = orderRouteNew.findViewById(R.id.services);
            View luggage = orderRouteNew.findViewById(R.id.luggage);
            RecyclerView rvLuggage = orderRouteNew.findViewById(R.id.rvLuggage);
            TextView header_line = orderRouteNew.findViewById(R.id.header_line);
            LinearLayout route_line_layout = orderRouteNew.findViewById(R.id.route_line_layout);
            TextView discount_line = orderRouteNew.findViewById(R.id.discount_line);
            LinearLayout discount_block = orderRouteNew.findViewById(R.id.discount_block);
            View active_line_divider = orderRouteNew.findViewById(R.id.active_line_2_divider);

            // fp and tp are captured by the luggage callback to label the leg as "from - to".
            String fp = txtRouteNameArray.get(0).get(i).first;
            String tp = txtRouteNameArray.get(1).get(i).first;

            // A non-empty luggage list gets the selectable adapter; otherwise a non-empty
            // luggageText gets the read-only adapter while the luggage view stays GONE.
            if (data.luggage != null && !data.luggage.isEmpty()) {
                luggage.setVisibility(View.VISIBLE);

                List items = BaggageAdapterKt.getAdapterData(data.luggage, data.luggageId);
                // action 1 deletes the luggage item, action 0 opens the luggage chooser
                rvLuggage.setAdapter(new LuggageSelectAdapter(items, (position, action) -> {
                    if (action.intValue() == 1) {
                        newOrderPassengerNewInterface.deleteLuggage(passengerId, position, data.getIndexInOrder());
                    } else if (action.intValue() == 0) {
                        newOrderPassengerNewInterface.chooseLuggage(passengerId, String.format("%s - %s", fp, tp), data.luggage, data.luggageId, data.getIndexInOrder());
                    }
                    // The callback is a Kotlin function type returning Unit, so the Java lambda
                    // returns null.
                    return null;
                }));
            } else if (!TextUtils.isEmpty(data.luggageText)) {
                luggage.setVisibility(View.GONE);
                rvLuggage.setAdapter(new LuggageSimpleAdapter(data.luggageText));
            } else {
                luggage.setVisibility(View.GONE);
            }

            // Added before the visibility check so hidden containers still keep the index aligned
            // with subRoutesArray.
            services.add(servicesView);

            if (data.services != null && !data.services.isEmpty()) {
                servicesView.setVisibility(View.VISIBLE);
                // Cleared before adding so each WagonService appears once in this row's container.
                servicesView.removeAllViews();
                for (WagonService service : data.services) {
                    Log.e("okh", "services " + service.toString());
                    WagonServiceView serviceView = new WagonServiceView(context);
                    // Each service view reports its selection through chooseService together with
                    // this passenger id.
                    serviceView.setData(service, wagonService -> {
                        newOrderPassengerNewInterface.chooseService(passengerId, wagonService);
                        return null;
                    });
                    servicesView.addView(serviceView);
                }
            } else {
                servicesView.setVisibility(View.GONE);
            }


            String headterLine;
            // The header is the seat label plus the seat text; "***" switches to the by-driver
            // text and "" leaves the header blank, and any exception, such as an index past the
            // end of the seat list, also leaves it blank.
            try {
                headterLine = context.getString(R.string.order_passenger_seat_number) + txtRouteSeatsArray.get(i);
                if ("***".equals(txtRouteSeatsArray.get(i))) {
                    headterLine = context.getString(R.string.order_passenger_seat_number_by_driver);
                } else if ("".equals(txtRouteSeatsArray.get(i))) {
                    headterLine = "";
                }
            } catch (Exception ex) {
                headterLine = "";
            }
            header_line.setText(headterLine);

            TextView dir_tit_from = orderRouteNew.findViewById(R.id.direction_title_1);
            TextView dir_tit_to = orderRouteNew.findViewById(R.id.direction_title_2);

            dir_tit_from.setText(fp);
            dir_tit_to.setText(tp);

            //discount block
            if (data.getRoute().getTrans() == ApiEnums.ApiTrans.AIR) {


                StringBuilder order_passadult = new StringBuilder();

                // Air legs show the passenger category from the seat code instead of a discount:
                // "adt" gives adults, "chd" gives teens and any other code gives toddlers, and the
                // line gets no click listener.
                if (data.seat.equals("adt")) {
                    order_passadult.append(CommonUtils.capitalizeFirstLetter(context.getString(R.string.amount_adults_postfix)));
                } else if (data.seat.equals("chd")) {
                    order_passadult.append(CommonUtils.capitalizeFirstLetter(context.getString(R.string.amount_teens_postfix)));
                } else {
                    order_passadult.append(CommonUtils.capitalizeFirstLetter(context.getString(R.string.amount_toddlers_postfix)));
                }
                discount_line.setText(order_passadult.toString());
            } else {
                // Non-air legs open the discount chooser with an empty first argument, this
                // passenger and the row's index in the order.
                discount_line.setOnClickListener((View.OnClickListener) v -> newOrderPassengerNewInterface.chooseDiscount("", passengerId, data.pricesWithDiscounts, data.getIndexInOrder()));
            }

            // Both non-air branches set the same text: the selected discount's name or the
            // choose-discount prompt.
            if (data.getRoute().getTrans() != ApiEnums.ApiTrans.AIR && !discountWasSelected) {
                discount_line.setText(txtOrderDiscount);
                Log.e("okh", "NewOrderRouteNew: " + data.pricesWithDiscounts.size());
            } else if (data.getRoute().getTrans() != ApiEnums.ApiTrans.AIR) {
                discount_line.setText(txtOrderDiscount);
            }

            // The discount block is visible only on legs flagged true and only when more than one
            // price option exists; for a bus with three change routes and two prices only the
            // first row shows it.
            if (txtRouteNameArray.get(0).get(i).second && data.pricesWithDiscounts.size() > 1) {
                discount_line.setVisibility(VISIBLE);
                discount_block.setVisibility(VISIBLE);
                active_line_divider.setVisibility(INVISIBLE);
            } else {
                discount_line.setVisibility(INVISIBLE);
                discount_block.setVisibility(INVISIBLE);
            }

            //divider
            if (txtRouteNameArray.get(0).size() > 1 && i < txtRouteNameArray.get(0).size() - 1) {
                if (data.getRoute().getTrans() == ApiEnums.ApiTrans.AIR) {
                    active_line_divider.setVisibility(INVISIBLE);
                } else {
                    active_line_divider.setVisibility(VISIBLE);
                }
            } else {

                active_line_divider.setVisibility(INVISIBLE);
            }

            subRoutesArray.add(orderRouteNew);
            subrouteLayout.addView(orderRouteNew);
        }
    }


    /**
     * Linear scan by discount id; a missing id, including an empty one, returns 0, so callers read
     * the first entry, and on an empty list the caller's get(0) throws.
     */
    public static int getIndexOfDiscountById(String id, List<ApiGetDiscount.ApiDiscountInfo> priceWithDiscounts) {
        for (int i = 0; i < priceWithDiscounts.size(); i++) {
            if (priceWithDiscounts.get(i).getDiscountId().equals(id)) return i;
        }
        return 0;
    }

    // seat numbers 0 (unparsable) and 80-99 are shown as "***"
    private static String SeatNumberConverterBus(String src, boolean hideSeatNumbers) {
        String ret = "***";
        int iSeat;
        Log.e("okh", "SeatNumberConverterBus start " + src + ", " + hideSeatNumbers);
        if (src.contains(",")) {
            List<String> seats = Arrays.asList(src.split(","));
            StringBuilder convertedSeats = new StringBuilder();
            for (int h = 0; h < seats.size(); h++) {
                try {
                    iSeat = Integer.parseInt(seats.get(h));
                } catch (Exception ex) {
                    iSeat = 0;
                }
                if (iSeat == 0 || (iSeat >= 80 && iSeat <= 99)) {


                    if (h != 0) {
                        convertedSeats.append(", ");
                    }
                    Log.e("okh", "SeatNumberConverterBus op 1");
                    convertedSeats.append("***");
                } else {
                    if (h != 0) {
                        convertedSeats.append(", ");
                    }
                    convertedSeats.append(iSeat);
                }
            }
            ret = String.valueOf(convertedSeats);
        } else {
            try {
                iSeat = Integer.parseInt(src);
            } catch (Exception ex) {
                iSeat = 0;
            }
            if (iSeat == 0 || (iSeat >= 80 && iSeat <= 99)) {
                Log.e("okh", "SeatNumberConverterBus op 2");
                src = "***";
            }
            if (hideSeatNumbers) {
                Log.e("okh", "SeatNumberConverterBus op 3");
            } else {
                ret = src;
            }
        }
        return ret;
    }


    /**
     * Returns the luggage list held in data without looking anything up.
     */
    public List<ApiGetDiscount.ApiLuggageInfo> setLuggageById() {
        return data.luggage;
    }


    /**
     * Finds the discount by id, falling back to the first entry, and writes its name to every
     * row's discount_line; an empty id instead writes the choose-discount prompt and clears
     * discountWasSelected, yet still returns the first discount.
     */
    public ApiGetDiscount.ApiDiscountInfo setDiscountById(String _discountId) {
        Log.d("okh", "set discount id " + _discountId);
        ApiGetDiscount.ApiDiscountInfo discount = data.pricesWithDiscounts.get(getIndexOfDiscountById(_discountId, data.pricesWithDiscounts));
        String discountTxt = discount.getName();

        discountWasSelected = !_discountId.isEmpty();

        if (!discountWasSelected) {
            discountTxt = getContext().getString(R.string.choose_discount_text);
        }

        for (View view : subRoutesArray) {
            ((TextView) view.findViewById(R.id.discount_line)).setText(discountTxt);
        }
        return discount;
    }

    /**
     * Returns one display string per comma-separated seat for bus, train and ferry; any other
     * transport is treated as air and gets one blank entry per trip across all directions,
     * matching the leg count from getTxtRouteNameArray.
     */
    private static ArrayList<String> getTxtRouteSeatsArray(NewOrderRouteData data) {
        ArrayList<String> res = new ArrayList<>();

        if (data.getRoute().getTrans() == ApiEnums.ApiTrans.BUS) {
            ApiTripBases.ApiTripBus busAsBus = (ApiTripBases.ApiTripBus) data.getRoute();
            // Defaults to true when the route cast is null, so seats are shown; a falsy plan value
            // means the bus has no seat plan and every seat is hidden as "***".
            boolean hasPlan = true;
            if (busAsBus != null) {
                hasPlan = ApiUtils.getBool(busAsBus.getPlan());

                Log.e("okh", "hasPlan - " + hasPlan);
            }


            // Splitting here means each SeatNumberConverterBus call gets one token; an empty seat
            // string gives one "" token, which fails to parse, becomes 0 and yields "***".
            for (String seat : data.seat.split(",")) {
                Log.e("okh", "iterate seat " + seat);
                res.add(SeatNumberConverterBus(seat, !hasPlan));
            }
        } else if (data.getRoute().getTrans() == ApiEnums.ApiTrans.TRAIN) {
            for (String d : data.seat.split(",")) {
                Log.e("okh", "iterate seat " + d);
                // Train and ferry seats are passed through unchanged except the exact string "99",
                // which is masked as "***".
                if (Objects.equals(d, "99")) {
                    res.add("***");
                } else {
                    res.add(d);
                }
            }
        }else if (data.getRoute().getTrans() == ApiEnums.ApiTrans.FERRY) {
            for (String d : data.seat.split(",")) {
                Log.e("okh", "iterate seat " + d);
                if (Objects.equals(d, "99")) {
                    res.add("***");
                } else {
                    res.add(d);
                }
            }
        }
        else {
            // air trips have no seat numbers
            ApiGetRoutes.ApiRouteAir airRoute = (ApiGetRoutes.ApiRouteAir) data.route;
            for (int i = 0; i < airRoute.getDirs().size(); i++) {
                ApiGetRoutes.ApiRouteDirAir rd = (ApiGetRoutes.ApiRouteDirAir) airRoute.getDirs().get(i);
                for (int j = 0; j < rd.getTrips().size(); j++) {
                    res.add("");
                }
            }
        }

        return res;
    }

    /**
     * Returns two parallel lists, from-points at index 0 and to-points at index 1, where the
     * Boolean marks legs that may show the discount block.
     */
    private static ArrayList<ArrayList<Pair<String, Boolean>>> getTxtRouteNameArray(NewOrderRouteData data, boolean getCodesForAirTrans) {
        ArrayList<ArrayList<Pair<String, Boolean>>> res = new ArrayList<>();

        ArrayList<Pair<String, Boolean>> fr = new ArrayList<>();
        ArrayList<Pair<String, Boolean>> to = new ArrayList<>();

        if (data.getRoute().getTrans() == ApiEnums.ApiTrans.BUS) {
            ApiTripBases.ApiTripBus busAsBus = (ApiTripBases.ApiTripBus) data.route;
            // A bus with change routes yields one leg per change route and only the first is
            // flagged; otherwise a single flagged leg from the stop points.
            if (busAsBus.getChangeRoutes() != null && !busAsBus.getChangeRoutes().isEmpty()) {
                for (int i = 0; i < busAsBus.getChangeRoutes().size(); i++) {
                    fr.add(new Pair<>(((ApiGetRoutes.ChangeRoute) busAsBus.getChangeRoutes().get(i)).getPointFrom(), i == 0));
                    to.add(new Pair<>(((ApiGetRoutes.ChangeRoute) busAsBus.getChangeRoutes().get(i)).getPointTo(), i == 0));
                }
            } else {
                fr.add(new Pair<>(busAsBus.getStopFrom().getPoint(), true));
                to.add(new Pair<>(busAsBus.getStopTo().getPoint(), true));
            }
        } else if (data.getRoute().getTrans() == ApiEnums.ApiTrans.TRAIN) {
            ApiTripBases.ApiTripTrain trainAsTrain = (ApiTripBases.ApiTripTrain) data.route;
            fr.add(new Pair<>(trainAsTrain.getStationFrom().getPoint(), true));
            to.add(new Pair<>(trainAsTrain.getStationTo().getPoint(), true));
        } else if (data.getRoute().getTrans() == ApiEnums.ApiTrans.FERRY) {
            ApiTripBases.ApiTripFerry ferryAsFerry = (ApiTripBases.ApiTripFerry) data.route;
            fr.add(new Pair<>(ferryAsFerry.getStationFrom().getPoint(), true));
            to.add(new Pair<>(ferryAsFerry.getStationTo().getPoint(), true));
        } else {
            ApiGetRoutes.ApiRouteAir airAsAir = (ApiGetRoutes.ApiRouteAir) data.route;
            // Air directions are flattened into one leg per trip, each flagged true, in direction
            // then trip order.
            for (int i = 0; i < airAsAir.getDirs().size(); i++) {
                ApiGetRoutes.ApiRouteDirAir rd = (ApiGetRoutes.ApiRouteDirAir) airAsAir.getDirs().get(i);
                for (int j = 0; j < rd.getTrips().size(); j++) {
                    ApiTripBases.ApiTripAir airTrip = (ApiTripBases.ApiTripAir) rd.getTrips().get(j);
                    if (getCodesForAirTrans) {
                        fr.add(new Pair<>(airTrip.getDeparture_airport(), true));
                        to.add(new Pair<>(airTrip.getArrival_airport(), true));
                    } else {
                        fr.add(new Pair<>(airTrip.getAirportFrom().getCityName(), true));
                        to.add(new Pair<>(airTrip.getAirportTo().getCityName(), true));
                    }
                }
            }
        }

        res.add(fr);
        res.add(to);

        return res;
    }

    public NewOrderRouteData getData() {
        return data;
    }

    /**
     * Yields one id per leg row, "" when no CheckBox child with a WagonService tag is checked;
     * when several are checked the last one wins.
     */
    public List<String> getSelectedServices() {
        List<String> selectedServices = new ArrayList<>();
        for (LinearLayout serviceLayout : services) {
            String selectedServiceId = "";
            for (int i = 0; i < serviceLayout.getChildCount(); i++) {
                View service = serviceLayout.getChildAt(i);
                if (service instanceof CheckBox && ((CheckBox) service).isChecked()) {
                    Object data = service.getTag();
                    if (data instanceof WagonService) {
                        selectedServiceId = ((WagonService) data).getId();
                    }
                }
            }
            selectedServices.add(selectedServiceId);
        }
        return selectedServices;
    }

    /**
     * Immutable inputs for one passenger's route block; indexInOrder is passed back through every
     * callback to identify the route.
     */
    public static class NewOrderRouteData {
        final int indexInOrder;
        public final ApiGetRoutes.IApiRoute route;
        public final String seat;
        public final String discountId;
        public final String luggageText;
        final List<ApiGetDiscount.ApiDiscountInfo> pricesWithDiscounts;
        final List<ApiGetDiscount.ApiLuggageInfo> luggage;
        final List<kotlin.Pair<Integer, Integer>> luggageId;
        final List<WagonService> services;

        public NewOrderRouteData(int indexInOrder, ApiGetRoutes.IApiRoute route, String seat, String discountId,
                                 String luggageText, List<ApiGetDiscount.ApiDiscountInfo> pricesWithDiscounts,
                                 List<ApiGetDiscount.ApiLuggageInfo> luggage, List<kotlin.Pair<Integer, Integer>> luggageId,
                                 List<WagonService> services) {
            this.indexInOrder = indexInOrder;
            this.route = route;
            this.seat = seat;
            this.discountId = discountId;
            this.luggageText = luggageText;
            this.pricesWithDiscounts = pricesWithDiscounts;
            this.luggage = luggage;
            this.luggageId = luggageId;

            // Keeps only services with both an id and a name, and a null services argument becomes
            // an empty list, so the services field is never null.
            List<WagonService> servicesValid = new ArrayList<>();
            if (services != null) {
                for (WagonService wagonService : services) {
                    if (wagonService.getId() != null && wagonService.getName() != null) {
                        servicesValid.add(wagonService);
                    }
                }
            }
            this.services = servicesValid;
        }

        int getIndexInOrder() {
            return indexInOrder;
        }

        ApiGetRoutes.IApiRoute getRoute() {
            return route;
        }

        public List<WagonService> getServices() {
            return services;
        }
    }
}
