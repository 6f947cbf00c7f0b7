/*
 * Stores a sequence of values in a Bundle under generated keys and reads them back in the same
 * order. BundleWriter and BundleReader each keep a counter and build keys from baseKey, a dot and
 * that counter, so the Nth write and the Nth read share a key. A reader must use the same baseKey
 * and call its read methods in the same order and with the same types as the writes, or it reads a
 * different slot or a value of the wrong type.
 */
package com.bellenor.obdenia.lib.utils;

import android.os.Bundle;
import android.os.Parcelable;

@SuppressWarnings("unchecked")
public class BundleUtils {

    public static class BundleWriter {
        private final String baseKey;
        private final Bundle bundle;
        /**
         * Index of the next slot; each write advances it, so the call order defines the layout.
         */
        private int counter = 0;

        public static BundleWriter create(String baseKey) {
           return create(baseKey, new Bundle());
        }

        /**
         * Wraps an existing Bundle, so several writers with different base keys can fill one
         * Bundle.
         */
        public static BundleWriter create(String baseKey, Bundle bundle) {
            return new BundleWriter(baseKey, bundle);
        }

        private BundleWriter(String baseKey, Bundle bundle) {
            this.baseKey = baseKey;
            this.bundle = bundle;
        }

        public Bundle getBundle() {
            return bundle;
        }

        public BundleWriter write(float data) {
            bundle.putFloat(nextKey(), data);
            return this;
        }

        public BundleWriter write(String data) {
            bundle.putString(nextKey(), data);
            return this;
        }

        public BundleWriter write(Parcelable data) {
            bundle.putParcelable(nextKey(), data);
            return this;
        }

        public BundleWriter write(int[] data) {
            bundle.putIntArray(nextKey(), data);
            return this;
        }

        private String nextKey() {
            // Post-increment: for baseKey "route" the first key is "route.0", then "route.1".
            return baseKey + "." + counter++;
        }
    }

    public static class BundleReader {
        private final String baseKey;
        private final Bundle bundle;
        /**
         * Must advance in step with the writer's counter; one skipped read shifts every later key.
         */
        private int counter = 0;

        public static BundleReader create(String baseKey, Bundle bundle) {
            return new BundleReader(baseKey, bundle);
        }

        private BundleReader(String baseKey, Bundle bundle) {
            this.baseKey = baseKey;
            this.bundle = bundle;
        }

        public float readFloat() {
            return bundle.getFloat(nextKey());
        }

        public String readString() {
            return bundle.getString(nextKey());
        }

        /**
         * T is inferred at the call site, so asking for the wrong type fails with
         * ClassCastException where the result is assigned.
         */
        public <T extends Parcelable> T readParcelable() {
            return bundle.getParcelable(nextKey());
        }

        public int[] readIntArray() {
            return bundle.getIntArray(nextKey());
        }

        private String nextKey() {
            return baseKey + "." + counter++;
        }
    }

}
