package com.bellenor.obdenia.lib.base;

import android.content.Context;

import java.util.Arrays;

public class CommonClasses {

    /**
     * The application-wide context object that library code works with.
     */
    public interface IGlobalContext {
        Context getAndroidContext();
    }

    /**
     * Implemented by the Application, which hands out the global context.
     */
    public interface IGlobalContextGetter {
        IGlobalContext getGct();
    }

    /**
     * A content hash (digest bytes) usable as a map key.
     */
    public static class LargeHash {
        private final byte[] bytes;
        private final int hash;

        public LargeHash(byte[] bytes) {
            // The array is copied, so later changes by the caller cannot change this key's hash or
            // equality.
            this.bytes = bytes.clone();
            // Computed once, because the copied bytes never change.
            this.hash = Arrays.hashCode(bytes);
        }

        @Override
        public int hashCode() {
            return hash;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof LargeHash)) return false;
            // Keys are equal when their byte contents match, whatever the array instances.
            return Arrays.equals(bytes, ((LargeHash) o).bytes);
        }
    }
}
