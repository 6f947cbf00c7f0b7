// Stand-in for Google Pay's PaymentsClient (com.google.android.gms:play-services-wallet), which the Maven registry does not serve.
// Only the members the app calls (activity/orders/PayActivityNew.java). Google Pay is never available here:
// every loadPaymentData task fails with an ApiException whose status code is AutoResolveHelper.RESULT_ERROR.
package com.google.android.gms.wallet;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PaymentsClient {

    PaymentsClient() {
    }

    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        return Tasks.forException(new ApiException(
                new Status(AutoResolveHelper.RESULT_ERROR, "Google Pay is not available")));
    }
}
