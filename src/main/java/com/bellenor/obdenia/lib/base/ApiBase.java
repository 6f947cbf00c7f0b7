package com.bellenor.obdenia.lib.base;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Base types of the objects that are written to a {@link Parcel} or to a file through
 * {@link ApiDataIO}: each class saves itself with save() and is read back by its CREATOR.
 */
public class ApiBase {

    /**
     * save() must write the fields in exactly the order its class's ApiCreator.create reads them.
     */
    public interface IApiParcelable extends Parcelable {
        void save(ApiDataIO.ApiDataOutput d, int flags);
    }

    public static abstract class ApiParcelable implements IApiParcelable {

        public static void baseWriteToParcel(IApiParcelable obj, Parcel dest, int flags) {
            obj.save(new ApiDataIO.ApiDataOutput(dest), flags);
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so no content flags are set.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            baseWriteToParcel(this, dest, flags);
        }
    }

    /**
     * Subclasses supply create(); newArray from Parcelable.Creator is still left to them.
     */
    public static abstract class ApiCreator<T> implements Parcelable.Creator<T> {

        public abstract T create(ApiDataIO.ApiDataInput d);

        @Override
        public T createFromParcel(Parcel source) {
            return create(new ApiDataIO.ApiDataInput(source));
        }
    }
}
