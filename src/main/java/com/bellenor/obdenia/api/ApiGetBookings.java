/*
 * Holds booking list data as plain mutable records: a booking item with order, status, price and
 * bonus strings plus a list of route legs, each with transport, endpoints, dates and times. All
 * values are kept as strings exactly as given, with no parsing or validation. Both classes
 * implement Serializable, so an item and its whole route list can be serialized together.
 */
package com.bellenor.obdenia.api;

import java.io.Serializable;
import java.util.ArrayList;

public class ApiGetBookings {

    /**
     * One leg of a booking; its fields are package-private, so code in this package can reach them
     * without the getters.
     */
    public static class BookingResponseRoute implements Serializable {
        String trans,route_name,point_from,point_to, date_from,time_from, date_to,time_to;

        /**
         * All eight arguments are strings taken by position, so swapping date_to and time_to
         * compiles without warning. The order is trans, route_name, point_from, point_to,
         * date_from, time_from, date_to, time_to.
         */
        public BookingResponseRoute(String trans, String route_name, String point_from, String point_to, String date_from, String time_from, String date_to, String time_to) {
            this.trans = trans;
            this.route_name = route_name;
            this.point_from = point_from;
            this.point_to = point_to;
            this.date_from = date_from;
            this.time_from = time_from;
            this.date_to = date_to;
            this.time_to = time_to;
        }

        public String getTrans() {
            return trans;
        }

        public void setTrans(String trans) {
            this.trans = trans;
        }

        public String getRoute_name() {
            return route_name;
        }

        public void setRoute_name(String route_name) {
            this.route_name = route_name;
        }

        public String getPoint_from() {
            return point_from;
        }

        public void setPoint_from(String point_from) {
            this.point_from = point_from;
        }

        public String getPoint_to() {
            return point_to;
        }

        public void setPoint_to(String point_to) {
            this.point_to = point_to;
        }

        public String getDate_from() {
            return date_from;
        }

        public void setDate_from(String date_from) {
            this.date_from = date_from;
        }

        public String getTime_from() {
            return time_from;
        }

        public void setTime_from(String time_from) {
            this.time_from = time_from;
        }

        public String getDate_to() {
            return date_to;
        }

        public void setDate_to(String date_to) {
            this.date_to = date_to;
        }

        public String getTime_to() {
            return time_to;
        }

        public void setTime_to(String time_to) {
            this.time_to = time_to;
        }




    }

    /**
     * A booking together with its legs; Java serialization covers routes as well, because
     * ArrayList and BookingResponseRoute are both Serializable.
     */
    public static class BookingResponseItem implements Serializable{

        /**
         * Price and bonus amounts are strings, so any arithmetic on them requires the caller to
         * parse them first.
         */
        String order_id, security, status, bookingDateTime, reservation_until, price, currency, bonus_eur, bonus_eur_pay, startTripDate;
        ArrayList<BookingResponseRoute> routes;

        public String getStartTripDate() {
            return startTripDate;
        }

        public void setStartTripDate(String startTripDate) {
            this.startTripDate = startTripDate;
        }

        /**
         * Parameter order differs from the field order: routes comes tenth, and startTripDate
         * comes last, after the bonus fields.
         */
        public BookingResponseItem(String order_id, String security, String status, String bookingDateTime, String reservation_until, String price, String currency, String bonus_eur, String bonus_eur_pay, ArrayList<BookingResponseRoute> routes, String startTripDate) {
            this.order_id = order_id;
            this.security = security;
            this.status = status;
            this.bookingDateTime = bookingDateTime;
            this.reservation_until = reservation_until;
            this.price = price;
            this.currency = currency;
            this.bonus_eur = bonus_eur;
            this.bonus_eur_pay = bonus_eur_pay;
            // The list is stored as passed and not copied, so later changes the caller makes to it
            // show up in this item.
            this.routes = routes;
            this.startTripDate = startTripDate;
        }







        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getSecurity() {
            return security;
        }

        public void setSecurity(String security) {
            this.security = security;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getBookingDateTime() {
            return bookingDateTime;
        }

        public void setBookingDateTime(String bookingDateTime) {
            this.bookingDateTime = bookingDateTime;
        }

        /**
         * The only getter here that substitutes for null: a missing reservation_until reads as an
         * empty string, while the other getters can return null.
         */
        public String getReservation_until() {
            return (reservation_until!=null ? reservation_until : "");
        }

        public void setReservation_until(String reservation_until) {
            this.reservation_until = reservation_until;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public String getBonus_eur() {
            return bonus_eur;
        }

        public void setBonus_eur(String bonus_eur) {
            this.bonus_eur = bonus_eur;
        }

        public String getBonus_eur_pay() {
            return bonus_eur_pay;
        }

        public void setBonus_eur_pay(String bonus_eur_pay) {
            this.bonus_eur_pay = bonus_eur_pay;
        }

        /**
         * Returns the stored list itself, so adding or removing routes through it changes this
         * item.
         */
        public ArrayList<BookingResponseRoute> getRoutes() {
            return routes;
        }

        public void setRoutes(ArrayList<BookingResponseRoute> routes) {
            this.routes = routes;
        }
    }


}
