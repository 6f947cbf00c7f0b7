// Stand-in for Google Pay's Wallet entry point (com.google.android.gms:play-services-wallet), which the Maven registry does not serve.
// Only what the app's GooglePayUtils.createPaymentsClient(Activity) needs to make a PaymentsClient (see PaymentsClient.java).
package com.google.android.gms.wallet;

import android.app.Activity;

public final class Wallet {

    private Wallet() {
    }

    /**
     * Ignores both arguments; the library applies the options.
     */
    public static PaymentsClient getPaymentsClient(Activity activity, WalletOptions options) {
        return new PaymentsClient();
    }

    public static final class WalletOptions {

        private WalletOptions() {
        }

        public static final class Builder {

            public Builder setEnvironment(int environment) {
                return this;
            }

            public WalletOptions build() {
                return new WalletOptions();
            }
        }
    }
}
