/*
 * Turns an Android ARGB int into "#RRGGBB" text, dropping alpha.
 */
package com.bellenor.obdenia.lib.utils;

public class ColorUtils {

    public static String getHtmlColor(int androidARGB) {
        // Masking keeps the low 24 bits: 0xFF336699 gives "#336699".
        return "#"+String.format("%06X", (0xFFFFFF & androidARGB));
    }
}
