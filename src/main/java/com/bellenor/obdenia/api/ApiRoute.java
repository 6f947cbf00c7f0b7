/*
 * Maps an XML route item onto Station objects through Simple XML annotations, then flattens those
 * stations into one list. Each Station may hold a StationsChange, which holds inline Item elements
 * that each hold inline stations; only the fourth of those items is read. getStations walks the
 * parsed stations in order. At the first station whose change list is present, it marks that
 * station and its change stations and appends them after it. These marks are written onto the
 * parsed objects themselves, so the returned list shares state with the parsed tree.
 */
package com.bellenor.obdenia.api;

import android.util.Log;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "item")
class ApiRoute implements Serializable {

    /**
     * Stations parsed from the stations element; only getStations reads it, iterating it directly.
     */
    @ElementList(name = "stations")
    private List<Station> stationsList;

    /**
     * Builds a flat list of stations. The trip is used only for logging, and it is null for a param
     * restored from storage. A null stationsList throws.
     */
    public List<Station> getStations(ApiTrips.IApiTrip trip) {
        Log.d("getStations", String.valueOf(trip));
        List<Station> stations = new ArrayList<Station>();
        // Example: stations A, B, C where only B has change stations X and Y yield A, B, X, Y; C
        // is not included.
        for (Station s : stationsList) {
            // Both checks are needed because StationsChange.getStations returns null when there
            // are three or fewer items.
            if (s.getStationsChange() != null && s.getStationsChange().getStations() != null) {
                stations.add(s);
                // The transfer station gets transfer true, changeId 1 and a reference to the same
                // change-station list, not a copy.
                s.setTransfer();
                s.setChangeId();
                s.setChangesList(s.getStationsChange().getStations());
                for (Station s2 : s.getStationsChange().getStations()) {
                    // Change stations get changeId 1 but keep transfer false, which is what
                    // separates them from the transfer station.
                    s2.setChangeId();
                    stations.add(s2);
                }
                // the list ends with the stations of the first transfer
                break;
            } else {
                stations.add(s);
            }
        }
        return stations;
    }

    @Root(name = "item")
    public static class Station implements Serializable {
        @Element(name = "station_name", required = false)
        String station_name;
        @Element(name = "station_lat", required = false)
        String station_lat;
        @Element(name = "station_lon", required = false)
        String station_lon;

        @Element(name = "date_arrival", required = false)
        String dateArrival;
        @Element(name = "date_departure", required = false)
        String dateDeparture;
        @Element(name = "arrival", required = false)
        String arrival;
        @Element(name = "departure", required = false)
        String departure;
        @Element(name = "day_in_way", required = false)
        String day_in_way;

        @Element(name="stations_change", required = false)
        StationsChange stationsChange;

        /**
         * Simple leaves the field's initial value when the optional element is absent, so a
         * missing point_change reads as -1.
         */
        @Element(name = "point_change", required = false)
        int point_change = -1;

        @Element(name = "group_id", required = false)
        String group_id;
        @Element(name = "group_type", required = false)
        String group_type;
        @Element(name = "point_id", required = false)
        String point_id;
        @Element(name = "point_name", required = false)
        String point_name;

        StationsChange getStationsChange() {
            return stationsChange;
        }

        public int getPoint_change() {
            return point_change;
        }

        public String getGroup_id() {
            return group_id;
        }

        public String getGroup_type() {
            return group_type;
        }

        public String getPoint_id() {
            return point_id;
        }

        public String getPoint_name() {
            return point_name;
        }

        public String getStation_name() {
            return station_name;
        }
        public String getStation_lat() {
            return station_lat;
        }
        public String getStation_lon() {
            return station_lon;
        }
        public String getDateArrival() {
            return dateArrival;
        }
        public String getDateDeparture() {
            return dateDeparture;
        }
        public String getArrival() {
            return arrival;
        }
        public String getDeparture() {
            return departure;
        }
        public String getDay_in_way() {
            return day_in_way;
        }

        private boolean transfer;
        void setTransfer() {
            transfer = true;
        }
        public boolean isTransfer() {
            return transfer;
        }

        /**
         * Stays 0 unless getStations sets it to 1 for a transfer station or one of its change
         * stations.
         */
        private int changeId;
        void setChangeId() {
            changeId = 1;
        }
        public int getChangeId() {
            return changeId;
        }

        /**
         * Null unless getStations has set it, in which case it holds the fourth change item's
         * station list.
         */
        List<Station> changesList;
        void setChangesList(List<Station> list) {
            changesList = list;
        }
        public List<Station> getChangesList() {
            return changesList;
        }
    }

    @Root
    static class StationsChange implements Serializable {
        @ElementList(name = "item", inline = true)
        List<Item> stationsChangeItems;

        List<Station> getStations() {
            // Returns the stations of the item at index 3 only when at least four items exist.
            // With three or fewer it returns null, which getStations treats as no transfer.
            if (stationsChangeItems.size() > 3)
                return stationsChangeItems.get(3).getStations();
            else
                return null;
        }
    }

    @Root
    static class Item implements Serializable {
        /**
         * Inline list: repeated item children map straight into this list without a wrapping
         * element.
         */
        @ElementList(name = "item", inline = true)
        List<Station> stations;

        List<Station> getStations() {
            return stations;
        }
    }
}
