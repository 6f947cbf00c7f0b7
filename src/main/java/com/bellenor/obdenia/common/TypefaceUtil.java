/*
 * Replaces a static Typeface field, named by a string, with another font through reflection.
 * overrideFont first loads that font from the assets. Failures are logged rather than thrown, so
 * the previous default stays in effect.
 */
package com.bellenor.obdenia.common;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.lang.reflect.Field;

/**
 * Replaces one of the default Typeface constants (DEFAULT, SERIF, ...) with a font, so that views
 * without an explicit font use it.
 */
public class TypefaceUtil {
    private static final String TAG = TypefaceUtil.class.getSimpleName();

    public static void overrideFont(Context context, String defaultFontNameToOverride, String customFontFileNameInAssets) {
        try {
            setDefaultFont(defaultFontNameToOverride, Typeface.createFromAsset(context.getAssets(), customFontFileNameInAssets));
        } catch (RuntimeException e) {
            Log.w(TAG, "Cannot load font " + customFontFileNameInAssets, e);
        }
    }

    static void setDefaultFont(String staticTypefaceFieldName, Typeface typeface) {
        if (typeface == null) return;
        try {
            Field field = Typeface.class.getDeclaredField(staticTypefaceFieldName);
            // Only Typeface-typed fields are replaced, so an int constant such as "NORMAL" is left
            // alone.
            if (field.getType() != Typeface.class) return;
            field.setAccessible(true);
            field.set(null, typeface);
        } catch (ReflectiveOperationException | RuntimeException e) {
            // A name that Typeface does not declare also lands here, as NoSuchFieldException.
            Log.w(TAG, "Cannot override font " + staticTypefaceFieldName + ": " + e);
        }
    }
}
