/*
 * Simple XML mapping of a ticket purchase response root: error, total price, currency, link and
 * order id, each optional, with a non-strict root so unknown elements are ignored. Only error has
 * a getter. TicketItem maps one item element holding ticket id, currency, link, security and
 * transaction id.
 */
package com.bellenor.obdenia.api;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "root", strict = false)
public class BuyTicketResponse implements Serializable {

    @Element(required = false, name = "error")
    private String error;

    /**
     * Kept as text; no number is parsed here.
     */
    @Element(required = false, name = "price_total")
    private String price_total;

    @Element(required = false, name = "currency")
    private String currency;

    @Element(required = false, name = "link")
    private String link;

    public String getError() {
        return error;
    }

    @Element(required = false, name = "order_id")
    private String order_id;

    @Root(  name = "item")
    private static class TicketItem {

        @Element(required = false, name = "ticket_id")
        private String ticket_id;

        @Element(required = false, name = "currency")
        private String currency;

        @Element(required = false, name = "link")
        private String link;

        @Element(required = false, name = "security")
        private String security;

        @Element(required = false, name = "transaction_id")
        private String transaction_id;
    }
}
