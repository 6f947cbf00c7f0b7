/*
 * Produces color-tinted BitmapDrawables from drawable resources and reuses them through static
 * caches. The public getColoredDrawable loads the resource's bitmap and gets its content hash from
 * getDrawableIconId, which keeps hashes keyed by resource id. The private overload then looks up a
 * drawable keyed by that hash and color, and builds and caches a new one only on a miss. Every
 * cache is static, so every caller in the process shares these objects.
 */
package com.bellenor.obdenia.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.bellenor.obdenia.common.GlobalContext;
import com.bellenor.obdenia.lib.base.CommonClasses;
import com.bellenor.obdenia.lib.base.CustomCollections;
import com.bellenor.obdenia.lib.utils.EqualsUtils;

import java.util.LinkedHashSet;
import java.util.Objects;

public class BitmapUtils extends com.bellenor.obdenia.lib.utils.BitmapUtils {
    private static final String TAG = "BitmapUtils";

    private static LinkedHashSet<String> assetsSet = null;

    private static final CustomCollections.LRUCache<Integer, CommonClasses.LargeHash> cacheResDrawableHashes = new CustomCollections.LRUCache<>(100);
    private final static CustomCollections.CacheWeakRef<IconIdWithColor, BitmapDrawable> cacheColoredBmpDrawables = new CustomCollections.CacheWeakRef<>();
    private final static CustomCollections.CacheWeakRef<String, Drawable> carrierIconsCache = new CustomCollections.CacheWeakRef<>();


    /**
     * The hash is computed once per resource id and reused after that. The resource must be a
     * BitmapDrawable: any other drawable type fails the cast, and a missing one throws
     * NullPointerException.
     */
    private static CommonClasses.LargeHash getDrawableIconId(final int resDrawableId) {
        CommonClasses.LargeHash iconId = cacheResDrawableHashes.get(resDrawableId);

        if (iconId == null) {
            Bitmap bmp = Objects.requireNonNull((BitmapDrawable) ContextCompat.getDrawable(GlobalContext.get().getAndroidContext(), resDrawableId)).getBitmap();
            iconId = createBitmapHash(bmp);
            cacheResDrawableHashes.put(resDrawableId, iconId);
        }
        return iconId;
    }

    /**
     * The bitmap always comes from the global app context. The passed context only supplies
     * Resources for a newly built drawable.
     */
    public static BitmapDrawable getColoredDrawable(final Context context, final int resDrawableId, final int color) {
        BitmapDrawable bmpDrawable = (BitmapDrawable) ContextCompat.getDrawable(GlobalContext.get().getAndroidContext(), resDrawableId);
        return getColoredDrawable(context, getDrawableIconId(resDrawableId), Objects.requireNonNull(bmpDrawable).getBitmap(), color);
    }

    /**
     * The key uses the bitmap hash rather than the resource id, so resources whose bitmaps hash
     * equally share one drawable per color. Callers asking for the same pair get the same
     * instance, so any change one caller makes to it is seen by the others.
     */
    private static BitmapDrawable getColoredDrawable(final Context context, final CommonClasses.LargeHash bmp0Hash, final Bitmap bmp0, final int color) {
        IconIdWithColor key = new IconIdWithColor(bmp0Hash, color);

        BitmapDrawable bmpPin = cacheColoredBmpDrawables.get(key);
        if (bmpPin == null) {
            bmpPin = new BitmapDrawable(context.getResources(), bmp0);
            // MULTIPLY scales each pixel by the color, so white pixels become exactly that color
            // and black pixels stay black.
            bmpPin.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
            final int width = bmpPin.getIntrinsicWidth();
            final int height = bmpPin.getIntrinsicHeight();
            // A negative intrinsic size is clamped to 0 so the bounds are never negative.
            bmpPin.setBounds(0, 0, width > 0 ? width : 0, height > 0 ? height : 0);
            cacheColoredBmpDrawables.put(key, bmpPin);
        }
        return bmpPin;
    }

    private static class IconIdWithColor {
        private final CommonClasses.LargeHash iconId;
        private final int color;
        // 654123456 marks a hash that has not been computed yet
        private int _hash = 654123456;

        IconIdWithColor(final CommonClasses.LargeHash iconId, final int color) {
            this.iconId = iconId;
            this.color = color;
        }

        @Override
        public int hashCode() {
            // Nudging a computed value off the sentinel keeps a real hash from being recomputed on
            // every call.
            if (_hash == 654123456) {
                int res = 17;
                // For example, with an iconId hash of 0 and a color of 1, this gives 17*29 = 493,
                // then 493*29 + 1 = 14298.
                res = res * 29 + EqualsUtils.hashCodeCheckNull(iconId);
                res = res * 29 + color;
                if (res == 654123456) res++; // we don't want hashcode 654123456
                _hash = res;
            }
            return _hash;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // This check also returns false when o is null.
            if (!(o instanceof IconIdWithColor)) return false;
            IconIdWithColor t = (IconIdWithColor) o;
            return
                    EqualsUtils.equalsCheckNull(iconId, t.iconId) &&
                            color == t.color;
        }
    }

}
