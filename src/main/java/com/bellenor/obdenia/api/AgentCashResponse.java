/*
 * Simple XML mapping of a cash-report response whose root may hold an error, a detal text, a sum
 * block of per-currency totals and a flat run of item elements. Every element is optional and
 * strict=false lets unknown elements pass, so absent parts come back as null. getSum turns the
 * fixed set of currency fields in Sum into a map keyed by currency code, using reflection over the
 * field annotations.
 */
package com.bellenor.obdenia.api;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "root", strict = false)
public class AgentCashResponse implements Serializable {

    @Element(name = "error", required = false)
    private String error;

    @Element(name = "detal", required = false)
    private String detal;

    @Element(name = "sum", required = false)
    private Sum sum;

    /**
     * Inline list: the item elements sit directly under the root and are mapped to Operation. When
     * none are present this stays null, not an empty list.
     */
    @ElementList(inline = true, required = false)
    private List<Operation> operationList;

    public String getDetal() {
        return detal;
    }

    public String getError() {
        return error;
    }

    /**
     * Walks Sum's declared fields and keys each non-null CurrencyItem by its annotation name in
     * upper case. For example, a sum holding only USD and EUR blocks gives a two-entry map {USD,
     * EUR}. It returns an empty map, never null, when the sum block is missing.
     */
    public HashMap<String, CurrencyItem> getSum() {
        Field[] fields = Sum.class.getDeclaredFields();
        HashMap<String, CurrencyItem> map = new HashMap<>();
        if (sum == null) {
            return map;
        }
        for (Field field : fields) {
            Element element = field.getAnnotation(Element.class);
            // Falls back to the Java field name when a field has no Element annotation. That name
            // is then upper-cased like the others.
            String fieldName = element != null ? element.name() : field.getName();
            Object fieldValue;
            try {
                fieldValue = field.get(sum);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                // A field that cannot be read is skipped, so one failure drops only that currency.
                continue;
            }
            // Currencies absent from the XML leave their field null, which fails instanceof and is
            // skipped, as is any field of another type.
            if (!(fieldValue instanceof CurrencyItem)) continue;
            CurrencyItem value = (CurrencyItem) fieldValue;
            map.put(fieldName.toUpperCase(), value);
        }
        return map;
    }

    public List<Operation> getOperationList() {
        return operationList;
    }

    /**
     * Visible only through getSum. Supporting another currency means adding one annotated
     * CurrencyItem field here; getSum picks it up with no other change.
     */
    @Root
    private static class Sum {
        @Element(name = "UAH", required = false)
        CurrencyItem uah;

        @Element(name = "USD", required = false)
        CurrencyItem usd;

        @Element(name = "EUR", required = false)
        CurrencyItem eur;

        @Element(name = "RUB", required = false)
        CurrencyItem rub;

        /**
         * The trailing underscore only avoids the Java keyword. The map key comes from the
         * annotation name, TRY.
         */
        @Element(name = "TRY", required = false)
        CurrencyItem try_;

        @Element(name = "PLN", required = false)
        CurrencyItem pln;

        @Element(name = "RON", required = false)
        CurrencyItem ron;

        @Element(name = "BGN", required = false)
        CurrencyItem bgn;

        @Element(name = "BYN", required = false)
        CurrencyItem byn;

        @Element(name = "CHF", required = false)
        CurrencyItem chf;

        @Element(name = "CZK", required = false)
        CurrencyItem czk;

        @Element(name = "DKK", required = false)
        CurrencyItem dkk;

        @Element(name = "GBP", required = false)
        CurrencyItem gbp;

        @Element(name = "HUF", required = false)
        CurrencyItem huf;

        @Element(name = "MDL", required = false)
        CurrencyItem mdl;

        @Element(name = "NOK", required = false)
        CurrencyItem nok;

        @Element(name = "SEK", required = false)
        CurrencyItem sek;
    }

    /**
     * Per-currency totals. Values are kept as the raw strings from the XML, with no number
     * parsing.
     */
    @Root
    public static class CurrencyItem {

        @Element(name = "pay", required = false)
        private String pay;  /// начислено всего

        @Element(name = "commission", required = false)
        private String commission;  /// комиссионные всего

        @Element(name = "payout", required = false)
        private String payout;  /// оплачено всего

        public String getPay() {
            return pay;
        }

        public String getCommission() {
            return commission;
        }

        public String getPayout() {
            return payout;
        }
    }

    /**
     * One operation row, read from an item element. All values stay raw strings, and only some of
     * them have getters.
     */
    @Root(name = "item")
    public static class Operation {
        @Element(name = "agent_id", required = false)
        private String agent_id;
        @Element(name = "agent_name", required = false)
        private String agent_name;
        @Element(name = "agent_surname", required = false)
        private String agent_surname;

        @Element(name = "dealer_id", required = false)
        private String dealer_id;
        @Element(name = "dealer_name", required = false)
        private String dealer_name;
        @Element(name = "dealer_surname", required = false)
        private String dealer_surname;
        @Element(name = "dealer_corp_name", required = false)
        private String dealer_corp_name;

        @Element(name = "date_from", required = false)
        private String date_from;

        @Element(name = "ticket_interval_title", required = false)
        private String ticket_interval_title;

        @Element(name = "date", required = false)
        private String date;

        @Element(name = "pay", required = false)
        private String pay;
        @Element(name = "commission", required = false)
        private String commission;
        @Element(name = "payout", required = false)
        private String payout;
        @Element(name = "currency", required = false)
        private String currency;

        @Element(name = "operation_type", required = false)
        private String operation_type;
        @Element(name = "operation_id", required = false)
        private String operation_id;
        @Element(name = "ticket_id", required = false)
        private String ticket_id;

        public String getOperation_type() {
            return operation_type;
        }

        public String getTicket_id() {
            return ticket_id;
        }

        public String getDate() {
            return date;
        }

        public String getPay() {
            return pay;
        }

        public String getCommission() {
            return commission;
        }

        public String getPayout() {
            return payout;
        }

        public String getCurrency() {
            return currency;
        }
    }
}
