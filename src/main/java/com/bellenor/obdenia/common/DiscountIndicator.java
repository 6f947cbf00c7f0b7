/*
 * Mutable holder for a journey index, a route index and an interval id, with one getter and one
 * setter per field and no checks on the values; the indexes start at 0 and the id at null.
 */
package com.bellenor.obdenia.common;

public class DiscountIndicator {

    private int journeyIndex;
    private int routeIndex;
    private String intervalId;

    public int getJourneyIndex(){
        return this.journeyIndex;
    }

    public void setJourneyIndex(int journeyIndex){
        this.journeyIndex=journeyIndex;
    }

    public int getRouteIndex(){
        return this.routeIndex;
    }
    public void setRouteIndex(int routeIndex){
        this.routeIndex=routeIndex;
    }

    public String getIntervalId(){
        return this.intervalId;
    }

    public void setIntervalId(String intervalId){
        this.intervalId=intervalId;
    }

}
