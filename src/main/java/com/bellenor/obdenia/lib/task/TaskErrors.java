/*
 * Defines task error values. An interface pairs an ok flag with a display message, and an abstract
 * base gives instances that always report failure. An enum of shared codes has ERR_OK as its only
 * ok entry.
 */
package com.bellenor.obdenia.lib.task;

import android.os.Parcel;

import com.bellenor.obdenia.lib.base.ApiBase.ApiCreator;
import com.bellenor.obdenia.lib.base.ApiBase.ApiParcelable;
import com.bellenor.obdenia.lib.base.ApiBase.IApiParcelable;
import com.bellenor.obdenia.lib.base.ApiDataIO.ApiDataInput;
import com.bellenor.obdenia.lib.base.ApiDataIO.ApiDataOutput;

import eu.obdenia.app.R;

public class TaskErrors {

    public interface ITaskError extends IApiParcelable {
        boolean isOk();

        CharSequence getMsg(TaskInterfaces.ITaskContext context);
    }

    /**
     * Base of the errors that a task reports (never "ok").
     */
    public static abstract class TaskError extends ApiParcelable implements ITaskError {
        @Override
        public boolean isOk() {
            return false;
        }
    }

    public enum BaseError implements ITaskError {
        /**
         * A resource id of 0 means no message, so getMsg returns an empty string instead of
         * looking one up.
         */
        ERR_OK(0),
        ERR_CONNECTION(R.string.err_connection_error);

        public static final ApiCreator<BaseError> CREATOR = new ApiCreator<BaseError>() {
            @Override
            public BaseError create(ApiDataInput d) {
                // Restores the constant from the name save() wrote; an unknown name makes valueOf
                // throw IllegalArgumentException.
                return BaseError.valueOf(d.readString());
            }

            @Override
            public BaseError[] newArray(int size) {
                return new BaseError[size];
            }
        };

        private final int msgResId;

        BaseError(int msgResId) {
            this.msgResId = msgResId;
        }

        @Override
        public boolean isOk() {
            return this == ERR_OK;
        }

        @Override
        public CharSequence getMsg(TaskInterfaces.ITaskContext context) {
            // Other codes resolve their text through the task context's Android context.
            return msgResId == 0 ? "" : context.getAndroidContext().getString(msgResId);
        }

        @Override
        public void save(ApiDataOutput d, int flags) {
            d.write(name());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Parcel writing is delegated to the ApiParcelable helper, since an enum cannot extend
            // that base class.
            ApiParcelable.baseWriteToParcel(this, dest, flags);
        }
    }
}
