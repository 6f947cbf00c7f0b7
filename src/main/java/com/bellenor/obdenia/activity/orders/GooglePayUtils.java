/*
 * Builds the Google Pay request JSON for a card payment, plus the payments client that sends it.
 * getPaymentDataRequest wraps the card method from getAllowedPaymentMethods with the API version
 * and a final total price. It returns null rather than throwing when the JSON cannot be assembled.
 * The client targets Google Pay's production environment, not the test one.
 */
package com.bellenor.obdenia.activity.orders;

import android.app.Activity;

import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.Wallet;
import com.google.android.gms.wallet.WalletConstants;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

/**
 * Google Pay request JSON (API version 2.0, card payments tokenized by the order's gateway) and the
 * payments client for PayActivityNew.
 */
public class GooglePayUtils {

    /**
     * Allows Mastercard and Visa cards, both as plain card numbers and as device 3-D Secure
     * cryptograms. The gateway and its merchant id go into the tokenization parameters, so the
     * payment token is issued for that gateway.
     */
    public static JSONArray getAllowedPaymentMethods(String gateway, String gatewayMerchantId) throws JSONException {
        JSONObject card = new JSONObject()
                .put("type", "CARD")
                .put("parameters", new JSONObject()
                        .put("allowedAuthMethods", new JSONArray().put("PAN_ONLY").put("CRYPTOGRAM_3DS"))
                        .put("allowedCardNetworks", new JSONArray().put("MASTERCARD").put("VISA")))
                .put("tokenizationSpecification", new JSONObject()
                        .put("type", "PAYMENT_GATEWAY")
                        .put("parameters", new JSONObject()
                                .put("gateway", gateway)
                                .put("gatewayMerchantId", gatewayMerchantId)));
        return new JSONArray().put(card);
    }

    /**
     * Returns null when the JSON cannot be built.
     */
    public static JSONObject getPaymentDataRequest(float price, String currencyCode, String gateway, String gatewayMerchantId) {
        try {
            // Locale.US keeps a dot as the decimal separator whatever the device locale; a price
            // of 12.5f is sent as "12.50".
            return new JSONObject()
                    .put("apiVersion", 2)
                    .put("apiVersionMinor", 0)
                    .put("allowedPaymentMethods", getAllowedPaymentMethods(gateway, gatewayMerchantId))
                    .put("transactionInfo", new JSONObject()
                            .put("totalPrice", String.format(Locale.US, "%.2f", price))
                            .put("totalPriceStatus", "FINAL")
                            .put("currencyCode", currencyCode));
        } catch (JSONException e) {
            // Callers must check for null before passing the request on.
            return null;
        }
    }

    public static PaymentsClient createPaymentsClient(Activity activity) {
        return Wallet.getPaymentsClient(activity,
                new Wallet.WalletOptions.Builder().setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION).build());
    }
}
