/*
 * Returns the most recent cached fix among the enabled location providers as a LocPoint, without
 * requesting a new one; it needs fine or coarse location permission.
 */
package com.bellenor.obdenia.lib.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

public class CustomLocationListener {

    /**
     * The newest last-known position of the device's providers, or null when there is none or
     * location permission was not granted.
     */
    public static LocPoint getLastKnownLocPoint(Context context) {
        // Either permission suffices; only when both are missing does it return null before using
        // the location service.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) return null;
        Location best = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                // The newest fix by time wins, so a recent network fix beats an older GPS fix.
                // Providers with no cached fix are skipped.
                if (location != null && (best == null || location.getTime() > best.getTime())) best = location;
            }
        } catch (SecurityException e) {
            return null;
        }
        return best == null ? null : new LocPoint(best.getLatitude(), best.getLongitude());
    }
}
