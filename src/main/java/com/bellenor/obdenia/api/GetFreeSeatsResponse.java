/*
 * Binds an XML free-seats response whose root holds a "trips" list of trips, each with a bus type
 * or train id, a has_plan value and a "free_seat" list of seats, plus loose "detal" and "error"
 * messages. After the XML is read, initConverter must run before getPlan, getSeats, getBus,
 * getSeatsFromBusWithNumber or hasPlan see any data. It flattens the trips into three parallel
 * immutable lists that share the trip's position as index. getErrorDesc turns the message lists
 * into one string.
 */
package com.bellenor.obdenia.api;

import android.text.TextUtils;
import android.util.Log;

import com.bellenor.obdenia.api.ApiGetFreeSeats.ApiFreeSeat;
import com.google.common.collect.ImmutableList;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * With strict set to false, elements in the XML that have no matching field are skipped instead of
 * failing the read.
 */
@Root(name="root", strict = false)
public class GetFreeSeatsResponse implements Serializable {
    /**
     * One trip from the "trips" list, with its identifiers, plan value and seats.
     */
    @Root(name="item", strict = false)
    public static class FreeSeatItem implements Serializable {

        public void setBusTypeId(String busTypeId) {
            this.busTypeId = busTypeId;
        }

        /**
         * A null or empty has_plan yields 0; otherwise the text is parsed, so "1" gives 1 and
         * non-numeric text throws NumberFormatException.
         */
        public int getPlan(){
            if(TextUtils.isEmpty(hasPlan)) return 0;
            return Integer.parseInt(hasPlan);
        }

        @Element(name="bustype_id", required = false)
        private String busTypeId;

        public String getTrans() {
            return trans;
        }

        @Element(name="trans", required = false)
        private String trans;

        @Element(name="train_id", required = false)
        private String trainId;

        @Element(name="has_plan", required = false)
        private String hasPlan;

        public String getHasPlan() {
            return hasPlan;
        }

        public void setHasPlan(String hasPlan) {
            this.hasPlan = hasPlan;
        }

        public List<SeatItem> getListSeats() {
            return listSeats;
        }

        public void setListSeats(List<SeatItem> listSeats) {
            this.listSeats = listSeats;
        }

        /**
         * Reads the "free_seat" wrapper of "item" entries; stays null when the wrapper is absent.
         */
        @ElementList(entry="item", required = false, name="free_seat")
        private List<SeatItem> listSeats;

        public String getBusTypeId() {
            return busTypeId;
        }

        public String getTrainId() {
            return trainId;
        }
    }
    /**
     * One seat inside a trip's "free_seat" list, with every value kept as raw text.
     */
    @Root(name="item", strict = false)
    public static class SeatItem implements Serializable {
        @Element(name="seat_free", required = false)
        private String seatFree;
        @Element(name="seat_number", required = false)
        private String seatNumber;
        @Element(name="seat_gender", required = false)
        private String seatGender;

        public String getSeatTypeDesc() {
            return seatTypeDesc;
        }

        public void setSeatTypeDesc(String seatTypeDesc) {
            this.seatTypeDesc = seatTypeDesc;
        }

        public String getSeatPrice() {
            return seatPrice;
        }

        public void setSeatPrice(String seatPrice) {
            this.seatPrice = seatPrice;
        }

        public String getSeatProvision() {
            return seatProvision;
        }

        public void setSeatProvision(String seatProvision) {
            this.seatProvision = seatProvision;
        }

        public String getSeatCurrency() {
            return seatCurrency;
        }

        public void setSeatCurrency(String seatCurrency) {
            this.seatCurrency = seatCurrency;
        }

        @Element(name="seat_type_descr", required = false)
        private String seatTypeDesc;
        @Element(name="seat_price", required = false)
        private String seatPrice;
        @Element(name="seat_provision", required = false)
        private String seatProvision;
        @Element(name="seat_currency", required = false)
        private String seatCurrency;

        public String getSeatNumber() {
            return seatNumber;
        }

        public void setSeatNumber(String seatNumber) {
            this.seatNumber = seatNumber;
        }

        /**
         * A missing or empty seat_free counts as free. Otherwise any nonzero number is free, so
         * "0" gives false and "2" gives true; non-numeric text throws NumberFormatException.
         */
        public boolean isSeatFree() {
            return (TextUtils.isEmpty(seatFree) ? 1 : Integer.parseInt(seatFree)) != 0;
        }

        public String getSeatFree() {
            return seatFree;
        }

        public void setSeatFree(String seatFree) {
            this.seatFree = seatFree;
        }

        public String getSeatGender() {
            return seatGender;
        }

        public void setSeatGender(String seatGender) {
            this.seatGender = seatGender;
        }
    }

    /**
     * Trips as read from the "trips" wrapper element, in document order.
     */
    @ElementList(entry = "item", required = false, name = "trips")
    private List<FreeSeatItem> itemsList;

    /**
     * This and the two lists below are null until initConverter fills them, each with one entry
     * per trip at the same index.
     */
    private ImmutableList<Integer> plan;
    private ImmutableList<ImmutableList<ApiFreeSeat>> seats;
    private ImmutableList<String> bus;


    public List<FreeSeatItem> getItemsList() {
        return itemsList;
    }

    public void setItemsList(List<FreeSeatItem> itemsList) {
        this.itemsList = itemsList;
    }


    /**
     * With inline set, "detal" elements sit directly under the root with no wrapper; the same
     * holds for "error" below.
     */
    @ElementList(entry = "detal", required = false, inline = true)
    private List<String> detals;

    public void setDetals(List<String> detals){
        this.detals = detals;
    }
    public void setErrors(List<String> errors){
        this.errors = errors;
    }

    @ElementList(entry = "error", required = false, inline = true)
    private List<String> errors;

    public List<String> getDetals() {
        return detals;
    }
    public List<String> getErrors() {
        return errors;
    }
    /**
     * Detail messages take priority and are joined with ", ", so ["a", "b"] gives "a, b". Errors
     * are used only when there are no details or they join to an empty string; with neither, the
     * result is "".
     */
    public String getErrorDesc() {
        String err = "";
        // detals
        if (detals != null) err = TextUtils.join(", ", detals);
        if (err.isEmpty()) {
            if (errors != null) err = TextUtils.join(", ", errors);
        }

        return err;
    }

    public ImmutableList<Integer> getPlan() {
        return plan;
    }

    public ImmutableList<ImmutableList<ApiFreeSeat>> getSeats() {
        return seats;
    }

    public ImmutableList<String> getBus() {
        return bus;
    }

    /**
     * Each call rebuilds all three lists from itemsList and replaces the old ones. The multi-trip
     * and single-trip branches do the same work per trip.
     */
    public void initConverter(){
        ImmutableList.Builder<String> buses = ImmutableList.<String>builder();
        ImmutableList.Builder<Integer> plans = ImmutableList.<Integer>builder();
        ImmutableList.Builder<ImmutableList<ApiFreeSeat>> seats = ImmutableList.<ImmutableList<ApiFreeSeat>>builder();

        Log.e("okh", "initConverter "+itemsList);
        if(itemsList != null && !itemsList.isEmpty())
        {
            Log.e("okh", "itemsList "+itemsList.size());
            if(itemsList.size() > 1) {
                for (FreeSeatItem element : itemsList) {
                    ImmutableList.Builder<ApiFreeSeat> builder = ImmutableList.builder();
                    // Each trip's bus key is its bustype_id, else its train_id, else "1", so bus
                    // always gets one entry per trip.
                    Log.e("okh", "element "+element.getBusTypeId()+",  "+element.getTrainId());
                    // buses
                    if (element.getBusTypeId() != null) buses.add(element.getBusTypeId());
                    else
                    if (element.getTrainId() != null) buses.add(element.getTrainId());
                    else buses.add("1");// bus

                    // plans
                    plans.add(element.getPlan());

                    // seats

                    if (element.listSeats != null) {
                        // Each parsed seat is wrapped in an ApiFreeSeat, in the order given by the
                        // XML.
                        for (SeatItem item : element.listSeats) {
                            builder.add(new ApiFreeSeat(item));
                        }
                    }
                    // A trip with no seats still adds an empty list, which keeps seats aligned by
                    // index with bus and plan.
                    seats.add(builder.build());
                }

                this.seats = seats.build();
                this.bus = buses.build();
                this.plan = plans.build();

            } else {
                ImmutableList.Builder<ApiFreeSeat> builder = ImmutableList.builder();

                // The single trip goes through the same steps as one pass of the loop above.
                FreeSeatItem element = itemsList.get(0);
                Log.e("okh", "element 2 "+element.getBusTypeId()+",  "+element.getTrainId());

                // buses
                if (element.getBusTypeId() != null) buses.add(element.getBusTypeId());
                else
                if (element.getTrainId() != null) buses.add(element.getTrainId());
                else buses.add("1");

                // plans
                plans.add(element.getPlan());

                // seats

                if (element.listSeats != null) {
                    for (SeatItem item : element.listSeats) {
                        builder.add(new ApiFreeSeat(item));
                    }
                }
                seats.add(builder.build());

                this.bus = buses.build();
                this.plan = plans.build();
                this.seats = seats.build();
            }

        }
        else
        {
            // A null or empty trips list gives empty lists rather than nulls, so the getters
            // return empty collections.
            this.bus = buses.build();
            this.plan = plans.build();
            this.seats = seats.build();
        }

    }

    /**
     * An index out of range, or seats still null before initConverter, is caught and gives an
     * empty list. For example, with 2 trips, busNumber 2 returns empty.
     */
    public ImmutableList<ApiFreeSeat> getSeatsFromBusWithNumber(int busNumber){
        try{
            return this.seats.get(busNumber);
        } catch (Exception e){
            Log.d("okh", e.toString());
            return ImmutableList.<ApiFreeSeat>builder().build();
        }

    }

    /**
     * Returns true only if some trip's plan value equals 1, so a value of 2 does not count. Before
     * initConverter, plan is null and the result is false.
     */
    public boolean hasPlan(){
        if(plan != null){
            for(Integer n : plan){
                if(n != null) if(n == 1) return true;
            }
        }
        return false;
    }
}
