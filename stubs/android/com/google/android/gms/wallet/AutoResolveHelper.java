// Stand-in for Google Pay's AutoResolveHelper (com.google.android.gms:play-services-wallet), which the Maven registry does not serve.
// Only the member the app uses (activity/orders/PayActivityNew.java).
package com.google.android.gms.wallet;

public final class AutoResolveHelper {
    public static final int RESULT_ERROR = 1;

    private AutoResolveHelper() {
    }
}
