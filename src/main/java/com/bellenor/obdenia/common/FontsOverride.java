/*
 * Points the Typeface defaults DEFAULT and SANS_SERIF at the app's regular font and DEFAULT_BOLD
 * at its bold font, using TypefaceUtil.setDefaultFont.
 */
package com.bellenor.obdenia.common;

import android.content.Context;
import android.content.res.Resources;

import androidx.core.content.res.ResourcesCompat;

import eu.obdenia.app.R;

/**
 * Makes the app's fonts the defaults: regular for DEFAULT and SANS_SERIF, bold for DEFAULT_BOLD.
 */
public class FontsOverride {

    public static void overrideAllFonts(Context context) {
        try {
            TypefaceUtil.setDefaultFont("DEFAULT", ResourcesCompat.getFont(context, R.font.new_style_regular));
            TypefaceUtil.setDefaultFont("SANS_SERIF", ResourcesCompat.getFont(context, R.font.new_style_regular));
            TypefaceUtil.setDefaultFont("DEFAULT_BOLD", ResourcesCompat.getFont(context, R.font.new_style_bold));
        } catch (Resources.NotFoundException e) {
            // A missing font is logged, and the overrides after it in the try block are skipped,
            // while any override made before it stays in place.
            android.util.Log.w("FontsOverride", "Font not found", e);
        }
    }
}
