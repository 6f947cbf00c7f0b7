/*
 * Builds a cancel_ticket request that cancels either one ticket or, when the ticket id is empty, a
 * whole order, and turns the reply into a result object. The param class picks which post fields
 * to send. It then hands either the reply's XML Document or an error to the matching result
 * constructor. Both classes can be written with save and rebuilt through their CREATOR from an
 * ApiDataInput, so each reading constructor must take fields in exactly the order save writes
 * them. The result holds parsed fields only when isValidResult() is true; otherwise every field is
 * null.
 */
package com.bellenor.obdenia.api;

import com.bellenor.obdenia.lib.base.ApiBase.ApiCreator;
import com.bellenor.obdenia.lib.base.ApiDataIO;
import com.bellenor.obdenia.lib.task.TaskErrors;
import com.bellenor.obdenia.lib.task.TaskInterfaces;

import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ApiCancelTicket {
    /**
     * Holds the request inputs; all three are final and are set either by the public constructor
     * or from a saved stream.
     */
    public static class ApiCancelTicketParam extends ApiBase.ApiParam {
        private final String orderId;
        private final String ticketId;
        private final String secureCode;

        /**
         * ticketId must not be null, because addPostParams calls isEmpty on it; pass an empty
         * string to cancel the whole order.
         */
        public ApiCancelTicketParam(String orderId, String ticketId, String secureCode) {
            this.orderId = orderId;
            this.ticketId = ticketId;
            this.secureCode = secureCode;
        }

        @Override
        protected String getFuncName() {
            return "cancel_ticket";
        }

        @Override
        public void addPostParams(TaskInterfaces.ITaskContext ctx, TaskInterfaces.ITask task, Map<String, String> result) {
            // The mode decides both the id field and the name the secure code is sent under. For
            // example, ticketId "" sends order_id and so_user, while ticketId "T7" sends ticket_id
            // and st_user and leaves orderId out of the request.
            if (ticketId.isEmpty())
            {
                // no ticket id: cancel the whole order
                ApiUtils.addParam(result, "order_id", orderId);
                ApiUtils.addParam(result, "so_user", secureCode);
            }
            else
            {
                ApiUtils.addParam(result, "ticket_id", ticketId);
                ApiUtils.addParam(result, "st_user", secureCode);
            }
        }

        @Override
        protected ApiCancelTicketResult createResult(TaskInterfaces.ITaskContext ctx, Document doc) {
            return new ApiCancelTicketResult(this, doc);
        }

        @Override
        public ApiCancelTicketResult createErrorResult(TaskErrors.ITaskError error) {
            return new ApiCancelTicketResult(this, error);
        }
        /**
         * Rebuilds a saved param through the package-private stream constructor below.
         */
        public static final ApiCreator<ApiCancelTicketParam> CREATOR = new ApiCreator<ApiCancelTicketParam>() {
            @Override
            public ApiCancelTicketParam create(ApiDataIO.ApiDataInput d) {
                return new ApiCancelTicketParam(d);
            }

            @Override
            public ApiCancelTicketParam[] newArray(int size) {
                return new ApiCancelTicketParam[size];
            }
        };

        /**
         * Reads orderId, ticketId, secureCode in the same order save writes them, so reordering
         * one side without the other swaps the values.
         */
        ApiCancelTicketParam(ApiDataIO.ApiDataInput d) {
            orderId = d.readString();
            ticketId = d.readString();
            secureCode = d.readString();
        }

        @Override
        public void save(ApiDataIO.ApiDataOutput d, int flags) {
            d.write(orderId);
            d.write(ticketId);
            d.write(secureCode);
        }
    }

    /**
     * Parsed reply; the three amounts are ApiPrice values that share the single currency read from
     * the reply.
     */
    public static class ApiCancelTicketResult extends ApiBase.ApiResult<ApiCancelTicketParam> {
        private final String orderId;
        private final String cancelOrder;
        private final ApiGetRoutes.ApiPrice priceTotal;
        private final ApiGetRoutes.ApiPrice moneyBackTotal;
        private final ApiGetRoutes.ApiPrice moneyBack;
        private final String ticketId;
        private final String cancelTicket;

        public String getOrderId() {
            return orderId;
        }

        public String getTicketId() {
            return ticketId;
        }

        public String getCancelTicket() {
            return cancelTicket;
        }

        /**
         * True only when cancel_ticket is exactly "1"; null or any other text, such as "0" or
         * "true", gives false.
         */
        public boolean isCanceledTicket() {
            return cancelTicket != null && cancelTicket.equals("1");
        }

        /**
         * Same rule as isCanceledTicket, applied to cancel_order.
         */
        public boolean isCancelOrder() {
            return cancelOrder != null && cancelOrder.equals("1");
        }

        /**
         * Used for failed calls: every field is null, so the price getters return null and both
         * flags are false.
         */
        ApiCancelTicketResult(ApiCancelTicketParam origParams, TaskErrors.ITaskError error) {
            super(origParams, error);
            orderId = null;
            cancelOrder = null;
            priceTotal = null;
            moneyBackTotal = null;
            moneyBack = null;
            ticketId = null;
            cancelTicket = null;
        }

        ApiCancelTicketResult(ApiCancelTicketParam origParams, Document doc) {
            super(origParams, doc);

            // Fields are read only from a valid reply; because they are final, the else branch
            // must still assign each one.
            if (isValidResult()) {
                Element el = doc.getDocumentElement();
                orderId = ApiUtils.getString(el, "order_id");
                cancelOrder = ApiUtils.getString(el, "cancel_order");
                cancelTicket = ApiUtils.getString(el, "cancel_ticket");
                ticketId = ApiUtils.getString(el, "ticket_id");

                // One currency string is applied to all three prices; the reply has no separate
                // currency per amount.
                String currency = ApiUtils.getString(el, "currency");

                priceTotal = new ApiGetRoutes.ApiPrice(ApiUtils.getIntE3(el, "price_total"), currency);
                moneyBackTotal = new ApiGetRoutes.ApiPrice(ApiUtils.getIntE3(el, "money_back_total"), currency);
                moneyBack = new ApiGetRoutes.ApiPrice(ApiUtils.getIntE3(el, "money_back"), currency);

            } else {
                orderId = null;
                cancelOrder = null;
                priceTotal = null;
                moneyBackTotal = null;
                moneyBack = null;
                ticketId = null;
                cancelTicket = null;
            }
        }

        /**
         * Relies on isValidResult() giving the same answer after super(d) as it did when save ran,
         * since the field reads are skipped exactly when save skipped the writes.
         */
        ApiCancelTicketResult(ApiDataIO.ApiDataInput d) {
            super(d);
            if (isValidResult()) {
                orderId = d.readString();
                cancelOrder = d.readString();
                priceTotal = d.readObject(ApiGetRoutes.ApiPrice.CREATOR);
                moneyBackTotal = d.readObject(ApiGetRoutes.ApiPrice.CREATOR);
                moneyBack = d.readObject(ApiGetRoutes.ApiPrice.CREATOR);
                ticketId = d.readString();
                cancelTicket = d.readString();
            } else {
                orderId = null;
                cancelOrder = null;
                priceTotal = null;
                moneyBackTotal = null;
                moneyBack = null;
                ticketId = null;
                cancelTicket = null;
            }
        }

        public static final ApiCreator<ApiCancelTicketResult> CREATOR = new ApiCreator<ApiCancelTicketResult>() {
            @Override
            public ApiCancelTicketResult create(ApiDataIO.ApiDataInput d) {
                return new ApiCancelTicketResult(d);
            }

            @Override
            public ApiCancelTicketResult[] newArray(int size) {
                return new ApiCancelTicketResult[size];
            }
        };

        @Override
        public void save(ApiDataIO.ApiDataOutput d, int flags) {
            super.save(d, flags);

            // The write order here must match the reads in the stream constructor: order id,
            // cancel flag, three prices, ticket id, ticket flag.
            if (isValidResult()) {
                d.write(orderId);
                d.write(cancelOrder);
                d.write(priceTotal, flags);
                d.write(moneyBackTotal, flags);
                d.write(moneyBack, flags);
                d.write(ticketId);
                d.write(cancelTicket);
            }
        }

        /**
         * Returns null for error or invalid results, as do the other two price getters.
         */
        public ApiGetRoutes.ApiPrice getPriceTotal() {
            return priceTotal;
        }

        public ApiGetRoutes.ApiPrice getMoneyBackTotal() {
            return moneyBackTotal;
        }

        public ApiGetRoutes.ApiPrice getMoneyBack() {
            return moneyBack;
        }
    }
}
