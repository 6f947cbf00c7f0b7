package com.bellenor.obdenia.lib.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.bellenor.obdenia.lib.base.CommonClasses;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class BitmapUtils {

    /**
     * The drawable with its bounds set to its intrinsic size (0 for a size it does not have).
     */
    public static Drawable getDrawableWithIntrisicBounds(Context context, int resId) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        if (drawable != null) {
            // getIntrinsicWidth and getIntrinsicHeight return -1 for a drawable without that size,
            // such as a plain color. Clamping to 0 keeps the bounds from going negative.
            drawable.setBounds(0, 0, Math.max(drawable.getIntrinsicWidth(), 0), Math.max(drawable.getIntrinsicHeight(), 0));
        }
        return drawable;
    }

    /**
     * A SHA-1 hash of the bitmap's size and pixels: equal images give equal hashes.
     */
    public static CommonClasses.LargeHash createBitmapHash(Bitmap bmp) {
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        int[] pixels = new int[width * height];
        bmp.getPixels(pixels, 0, width, 0, 0, width, height);
        // 8 bytes hold width and height, then 4 per pixel: a 10x20 bitmap gives 8 + 800 = 808
        // bytes. Hashing the size too makes the same pixels in another shape hash differently.
        ByteBuffer buffer = ByteBuffer.allocate(8 + pixels.length * 4);
        buffer.putInt(width).putInt(height);
        // asIntBuffer starts at the current position (8), so the pixels follow the header, in the
        // buffer's default big-endian order.
        buffer.asIntBuffer().put(pixels);
        try {
            return new CommonClasses.LargeHash(MessageDigest.getInstance("SHA-1").digest(buffer.array()));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
}
