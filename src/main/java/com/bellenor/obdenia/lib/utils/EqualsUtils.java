/*
 * Compares and hashes values and lists where null counts as an ordinary value: two nulls are
 * equal, and null hashes to 0.
 */
package com.bellenor.obdenia.lib.utils;

import java.util.List;

/**
 * Null-safe helpers for equals()/hashCode() implementations.
 */
public class EqualsUtils {

    public static boolean equalsCheckNull(Object o1, Object o2) {
        return o1 == null ? o2 == null : o1.equals(o2);
    }

    public static int hashCodeCheckNull(Object o) {
        return o == null ? 0 : o.hashCode();
    }

    public static boolean itemsEqual(List<?> items1, List<?> items2) {
        // Two null lists are equal, and a single null list equals nothing.
        if (items1 == null || items2 == null) return items1 == items2;
        if (items1.size() != items2.size()) return false;
        for (int i = 0; i < items1.size(); i++) {
            if (!equalsCheckNull(items1.get(i), items2.get(i))) return false;
        }
        return true;
    }

    public static int itemsHashCode(List<?> items) {
        if (items == null) return 0;
        int ret = 17;
        // The hash depends on order: [a, b] gives (17*29+h(a))*29+h(b), which differs from [b, a],
        // and overflow wraps silently.
        for (Object item : items) ret = ret * 29 + hashCodeCheckNull(item);
        return ret;
    }
}
