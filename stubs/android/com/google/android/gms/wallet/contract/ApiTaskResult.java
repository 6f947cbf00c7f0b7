// Stand-in for Google Pay's ApiTaskResult (com.google.android.gms:play-services-wallet), which the Maven registry does not serve.
// Only the members the app calls (activity/orders/PayActivityNew.java).
package com.google.android.gms.wallet.contract;

import com.google.android.gms.common.api.Status;

public class ApiTaskResult<TResult> {
    private final TResult result;
    private final Status status;

    public ApiTaskResult(TResult result, Status status) {
        this.result = result;
        this.status = status;
    }

    public TResult getResult() {
        return result;
    }

    public Status getStatus() {
        return status;
    }
}
