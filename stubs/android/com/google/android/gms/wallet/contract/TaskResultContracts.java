// Stand-in for Google Pay's TaskResultContracts (com.google.android.gms:play-services-wallet), which the Maven registry does not serve.
// Only the members the app calls (activity/orders/PayActivityNew.java). The result is taken straight from the
// finished task (no activity is started): its value with SUCCESS, or the status of its ApiException.
package com.google.android.gms.wallet.contract;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.PaymentData;

public final class TaskResultContracts {

    private TaskResultContracts() {
    }

    public static class GetPaymentDataResult extends ActivityResultContract<Task<PaymentData>, ApiTaskResult<PaymentData>> {

        @Override
        public Intent createIntent(Context context, Task<PaymentData> input) {
            return new Intent();
        }

        /**
         * Ignores the result code and intent and always reports cancelled; the library reads the
         * payment data and status from the intent.
         */
        @Override
        public ApiTaskResult<PaymentData> parseResult(int resultCode, Intent intent) {
            return new ApiTaskResult<>(null, Status.RESULT_CANCELED);
        }

        @Override
        public SynchronousResult<ApiTaskResult<PaymentData>> getSynchronousResult(Context context, Task<PaymentData> input) {
            if (!input.isComplete()) {
                return new SynchronousResult<>(new ApiTaskResult<>(null,
                        new Status(CommonStatusCodes.INTERNAL_ERROR, "Google Pay is not available")));
            }
            if (input.isSuccessful()) {
                return new SynchronousResult<>(new ApiTaskResult<>(input.getResult(), Status.RESULT_SUCCESS));
            }
            Exception e = input.getException();
            if (e instanceof ApiException) {
                return new SynchronousResult<>(new ApiTaskResult<>(null, ((ApiException) e).getStatus()));
            }
            return new SynchronousResult<>(new ApiTaskResult<>(null,
                    new Status(CommonStatusCodes.INTERNAL_ERROR, String.valueOf(e))));
        }
    }
}
