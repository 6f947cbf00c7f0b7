/*
 * Holds every setting of a route-search filter so it can travel between components through Java
 * serialization. The price bounds come in two pairs: the default range and the range the user has
 * set. Departure and arrival hour windows likewise keep a current pair and a default pair.
 * Transport and transfer/luggage options each pair a selection flag with an "Exist" flag. Services
 * and carriers are each held as a list of strings, a String-to-String map and a String-to-Boolean
 * map. The constructor fills all of this at once, and afterwards plain getters and setters read
 * and change single fields.
 */
package com.bellenor.obdenia.activity.search;

import com.bellenor.obdenia.api.ApiGetRoutes;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class SearchFilterParamsClass implements Serializable {

    /**
     * Each of the three service collections is replaced wholesale by the constructor and by its
     * setter, so these initial empty instances only matter if a subclass reads them first. This
     * class never checks that the list and the two maps use the same keys.
     */
    protected HashMap<String, Boolean> servicesCheckboxesValue = new HashMap<String, Boolean>();
    protected HashMap<String, String> servicesText = new HashMap<String, String>();
    protected ArrayList<String> servicesArray = new ArrayList<String>();

    protected HashMap<String, Boolean> carriersCheckboxesValue = new HashMap<String, Boolean>();
    protected HashMap<String, String> carriersText = new HashMap<String, String>();
    /**
     * Unlike servicesArray this list has no initializer, so its value is exactly what the
     * constructor or setCarriersArray was given.
     */
    protected ArrayList<String> carriersArray;

    /**
     * The constructor always starts this at false. Only setSearchIsFiltered changes it, and
     * nothing here derives it from the other filter fields.
     */
    boolean searchIsFiltered = false;

    /**
     * These hold the current departure hour window; the defaults it can be reset to live in
     * defaultDepartureMinHour and defaultDepartureMaxHour.
     */
    int departureMinHour;
    int departureMaxHour;

    int arrivalMinHour;
    int arrivalMaxHour;

    /**
     * Default and set prices are independent pairs, for example a default range of 10..200 with a
     * set range of 30..120. Nothing keeps the set range inside the default range or keeps min
     * below max.
     */
    int minDefaultPrice;
    int maxDefaultPrice;

    int minSetPrice;
    int maxSetPrice;

    String currency;


    /**
     * These selection flags are kept apart from the matching "Exist" flags below. Both members of
     * a pair, for example withTransfer and withNoTransfer, can be true at once.
     */
    private boolean transBus;
    private boolean transTrain;
    private boolean transPlane;
    private boolean withTransfer;
    private boolean withNoTransfer;
    private boolean withLuggage;
    private boolean withNoLuggage;

    /**
     * Each "Exist" flag is stored and changed on its own, separately from its selection flag. No
     * method here makes one depend on the other.
     */
    private boolean transBusExist;
    private boolean transTrainExist;
    private boolean transPlaneExist;
    private boolean withTransferExist;
    private boolean withNoTransferExist;
    private boolean withLuggageExist;
    private boolean withNoLuggageExist;

    /**
     * These default hours have getters but no setters, so they keep the constructor's val_
     * arguments for the life of the object.
     */
    int defaultDepartureMinHour;
    int defaultDepartureMaxHour;

    int defaultArrivalMinHour;
    int defaultArrivalMaxHour;

    /**
     * Each argument is copied into the field of the same name, with two exceptions. The val_ hour
     * arguments go to the default* hour fields. The minDefault/maxDefault and minSet/maxSet prices
     * go to their own separate pairs.
     */
    public SearchFilterParamsClass(String currency,
                                   int minDefaultPrice, int maxDefaultPrice, int minSetPrice, int maxSetPrice,
                                   int departureMinHour, int val_departureMinHour, int departureMaxHour, int val_departureMaxHour,
                                   int arrivalMinHour, int val_arrivalMinHour, int arrivalMaxHour, int val_arrivalMaxHour,
                                   boolean transBus, boolean transBusExist, boolean transTrain, boolean transTrainExist, boolean transPlane,
                                   boolean transPlaneExist, boolean withTransfer, boolean withTransferExist, boolean withNoTransfer,
                                   boolean withNoTransferExist, boolean withLuggage, boolean withLuggageExist, boolean withNoLuggage,
                                   boolean withNoLuggageExist,
                                   ArrayList<String> servicesArray,
                                   HashMap<String, String> servicesText,
                                   HashMap<String, Boolean> servicesCheckboxesValue,
                                   ArrayList<String> carriersArray,
                                   HashMap<String, String> carriersText,
                                   HashMap<String, Boolean> carriersCheckboxesValue,
                                   HashMap<String, ApiGetRoutes.StationItem> departuresArray,
                                   HashMap<String, ApiGetRoutes.StationItem> arrivalsArray,
                                   int departureCurrent, int arrivalCurrent) {

        new ArrayList<String>();
        searchIsFiltered = false;


        // Only the references are stored. The caller's lists and maps are therefore shared with
        // this object, and changes on either side show up in both.
        this.servicesCheckboxesValue = servicesCheckboxesValue;
        this.servicesText = servicesText;
        this.servicesArray = servicesArray;

        this.carriersCheckboxesValue = carriersCheckboxesValue;
        this.carriersText = carriersText;
        this.carriersArray = carriersArray;

        // The plain hour arguments become the current window. For example, departureMinHour=6 with
        // val_departureMinHour=0 gives a current minimum of 6 and a default of 0.
        this.departureMinHour = departureMinHour;
        this.departureMaxHour = departureMaxHour;

        this.arrivalMinHour = arrivalMinHour;
        this.arrivalMaxHour = arrivalMaxHour;

        this.minDefaultPrice = minDefaultPrice;
        this.maxDefaultPrice = maxDefaultPrice;

        this.minSetPrice = minSetPrice;
        this.maxSetPrice = maxSetPrice;

        this.currency = currency;

        this.transBus = transBus;
        this.transTrain = transTrain;
        this.transPlane = transPlane;
        this.withTransfer = withTransfer;
        this.withNoTransfer = withNoTransfer;
        this.withLuggage = withLuggage;
        this.withNoLuggage = withNoLuggage;

        this.transBusExist = transBusExist;
        this.transTrainExist = transTrainExist;
        this.transPlaneExist = transPlaneExist;
        this.withTransferExist = withTransferExist;
        this.withNoTransferExist = withNoTransferExist;
        this.withLuggageExist = withLuggageExist;
        this.withNoLuggageExist = withNoLuggageExist;

        // Each val_ argument follows its current-hour argument in the constructor's parameter
        // list. Swapping the two at a call site swaps current and default values silently.
        this.defaultDepartureMinHour = val_departureMinHour;
        this.defaultDepartureMaxHour = val_departureMaxHour;

        this.defaultArrivalMinHour = val_arrivalMinHour;
        this.defaultArrivalMaxHour = val_arrivalMaxHour;
    }

    public int getDefaultDepartureMinHour() {
        return defaultDepartureMinHour;
    }

    public int getDefaultDepartureMaxHour() {
        return defaultDepartureMaxHour;
    }

    public int getDefaultArrivalMinHour() {
        return defaultArrivalMinHour;
    }

    public int getDefaultArrivalMaxHour() {
        return defaultArrivalMaxHour;
    }

    /**
     * Reports only the stored flag. It does not compare current values against defaults.
     */
    public boolean isSearchIsFiltered() {
        return searchIsFiltered;
    }

    public void setSearchIsFiltered(boolean searchIsFiltered) {
        this.searchIsFiltered = searchIsFiltered;
    }

    /**
     * The "Exist" accessors read and write only their own field. They leave the matching selection
     * flag (isTransBus and so on) unchanged.
     */
    public boolean isTransBusExist() {
        return transBusExist;
    }

    public void setTransBusExist(boolean transBusExist) {
        this.transBusExist = transBusExist;
    }

    public boolean isTransTrainExist() {
        return transTrainExist;
    }

    public void setTransTrainExist(boolean transTrainExist) {
        this.transTrainExist = transTrainExist;
    }

    public boolean isTransPlaneExist() {
        return transPlaneExist;
    }

    public void setTransPlaneExist(boolean transPlaneExist) {
        this.transPlaneExist = transPlaneExist;
    }

    public boolean isWithTransferExist() {
        return withTransferExist;
    }

    public void setWithTransferExist(boolean withTransferExist) {
        this.withTransferExist = withTransferExist;
    }

    public boolean isWithNoTransferExist() {
        return withNoTransferExist;
    }

    public void setWithNoTransferExist(boolean withNoTransferExist) {
        this.withNoTransferExist = withNoTransferExist;
    }

    public boolean isWithLuggageExist() {
        return withLuggageExist;
    }

    public void setWithLuggageExist(boolean withLuggageExist) {
        this.withLuggageExist = withLuggageExist;
    }

    public boolean isWithNoLuggageExist() {
        return withNoLuggageExist;
    }

    public void setWithNoLuggageExist(boolean withNoLuggageExist) {
        this.withNoLuggageExist = withNoLuggageExist;
    }

    /**
     * Returns the live map rather than a copy, so callers that toggle entries change this filter's
     * state directly.
     */
    public HashMap<String, Boolean> getServicesCheckboxesValue() {
        return servicesCheckboxesValue;
    }

    public void setServicesCheckboxesValue(HashMap<String, Boolean> servicesCheckboxesValue) {
        this.servicesCheckboxesValue = servicesCheckboxesValue;
    }

    public HashMap<String, String> getServicesText() {
        return servicesText;
    }

    public void setServicesText(HashMap<String, String> servicesText) {
        this.servicesText = servicesText;
    }

    public ArrayList<String> getServicesArray() {
        return servicesArray;
    }

    public void setServicesArray(ArrayList<String> servicesArray) {
        this.servicesArray = servicesArray;
    }

    public HashMap<String, Boolean> getCarriersCheckboxesValue() {
        return carriersCheckboxesValue;
    }

    public void setCarriersCheckboxesValue(HashMap<String, Boolean> carriersCheckboxesValue) {
        this.carriersCheckboxesValue = carriersCheckboxesValue;
    }

    public HashMap<String, String> getCarriersText() {
        return carriersText;
    }

    public void setCarriersText(HashMap<String, String> carriersText) {
        this.carriersText = carriersText;
    }

    public ArrayList<String> getCarriersArray() {
        return carriersArray;
    }

    public void setCarriersArray(ArrayList<String> carriersArray) {
        this.carriersArray = carriersArray;
    }

    /**
     * The hour setters accept any int. They do not clamp to a day or keep min below max.
     */
    public int getDepartureMinHour() {
        return departureMinHour;
    }

    public void setDepartureMinHour(int departureMinHour) {
        this.departureMinHour = departureMinHour;
    }

    public int getDepartureMaxHour() {
        return departureMaxHour;
    }

    public void setDepartureMaxHour(int departureMaxHour) {
        this.departureMaxHour = departureMaxHour;
    }

    public int getArrivalMinHour() {
        return arrivalMinHour;
    }

    public void setArrivalMinHour(int arrivalMinHour) {
        this.arrivalMinHour = arrivalMinHour;
    }

    public int getArrivalMaxHour() {
        return arrivalMaxHour;
    }

    public void setArrivalMaxHour(int arrivalMaxHour) {
        this.arrivalMaxHour = arrivalMaxHour;
    }

    public int getMinDefaultPrice() {
        return minDefaultPrice;
    }

    public void setMinDefaultPrice(int minDefaultPrice) {
        this.minDefaultPrice = minDefaultPrice;
    }

    public int getMaxDefaultPrice() {
        return maxDefaultPrice;
    }

    public void setMaxDefaultPrice(int maxDefaultPrice) {
        this.maxDefaultPrice = maxDefaultPrice;
    }

    /**
     * The set-price setters neither check against minDefaultPrice/maxDefaultPrice nor reorder min
     * and max.
     */
    public int getMinSetPrice() {
        return minSetPrice;
    }

    public void setMinSetPrice(int minSetPrice) {
        this.minSetPrice = minSetPrice;
    }

    public int getMaxSetPrice() {
        return maxSetPrice;
    }

    public void setMaxSetPrice(int maxSetPrice) {
        this.maxSetPrice = maxSetPrice;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public boolean isTransBus() {
        return transBus;
    }

    public void setTransBus(boolean transBus) {
        this.transBus = transBus;
    }

    public boolean isTransTrain() {
        return transTrain;
    }

    public void setTransTrain(boolean transTrain) {
        this.transTrain = transTrain;
    }

    public boolean isTransPlane() {
        return transPlane;
    }

    public void setTransPlane(boolean transPlane) {
        this.transPlane = transPlane;
    }

    /**
     * The transfer and luggage setters only assign their own field. Selecting "with" does not
     * clear the matching "no" flag.
     */
    public boolean isWithTransfer() {
        return withTransfer;
    }

    public void setWithTransfer(boolean alone) {
        this.withTransfer = alone;
    }

    public boolean isWithNoTransfer() {
        return withNoTransfer;
    }

    public void setWithNoTransfer(boolean alone) {
        this.withNoTransfer = alone;
    }

    public boolean isWithLuggage() {
        return withLuggage;
    }

    public void setWithLuggage(boolean luggage) {
        this.withLuggage = luggage;
    }

    public boolean isWithNoLuggage() {
        return withNoLuggage;
    }

    public void setWithNoLuggage(boolean hand_luggage) {
        this.withNoLuggage = hand_luggage;
    }
}
