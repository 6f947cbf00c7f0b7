// Stand-in for Google Pay's PaymentData (com.google.android.gms:play-services-wallet), which the Maven registry does not serve.
// Only the members the app calls (activity/orders/PayActivityNew.java). No PaymentData is ever produced here,
// since PaymentsClient.loadPaymentData always fails.
package com.google.android.gms.wallet;

public final class PaymentData {
    private final String json;

    PaymentData(String json) {
        this.json = json;
    }

    public String toJson() {
        return json;
    }
}
