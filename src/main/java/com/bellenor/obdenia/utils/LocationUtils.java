/*
 * Returns the last known location from CustomLocationListener, or a fixed default point when there
 * is none. It also converts between LocPoint and the Maps LatLng type by copying latitude and
 * longitude into a new object.
 */
package com.bellenor.obdenia.utils;

import android.content.Context;

import com.bellenor.obdenia.lib.location.CustomLocationListener;
import com.bellenor.obdenia.lib.location.LocPoint;
import com.google.android.gms.maps.model.LatLng;

public class LocationUtils {
    private final static LocPoint DEFAULT_LOC_POINT = new LocPoint(50.078952, 14.434382);
    public static LocPoint getCurrLocPointOrDefault(Context ctx) {
        LocPoint pt = CustomLocationListener.getLastKnownLocPoint(ctx);
        if (pt == null) {
            pt = DEFAULT_LOC_POINT;
        }
        
        return pt;
    }

    public static LatLng convertLocPoint(LocPoint pt) {
        return new LatLng(pt.getLatitude(), pt.getLongitude());
    }

    public static LocPoint convertLocPoint(LatLng pt) {
        return new LocPoint(pt.latitude, pt.longitude);
    }
}
