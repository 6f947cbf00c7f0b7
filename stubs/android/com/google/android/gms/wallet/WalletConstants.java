// Stand-in for Google Pay's WalletConstants (com.google.android.gms:play-services-wallet), which the Maven registry does not serve.
// Only the environment value for Wallet.WalletOptions.Builder.setEnvironment (see Wallet.java).
package com.google.android.gms.wallet;

public final class WalletConstants {
    public static final int ENVIRONMENT_PRODUCTION = 1;

    private WalletConstants() {
    }
}
