/*
 * Holds a latitude/longitude pair, written to and read from the API data streams as two doubles,
 * latitude first, and compared by exact double value.
 */
package com.bellenor.obdenia.lib.location;

import com.bellenor.obdenia.lib.base.ApiBase.ApiCreator;
import com.bellenor.obdenia.lib.base.ApiBase.ApiParcelable;
import com.bellenor.obdenia.lib.base.ApiDataIO.ApiDataInput;
import com.bellenor.obdenia.lib.base.ApiDataIO.ApiDataOutput;

/**
 * An immutable latitude/longitude pair in degrees. INVALID (NaN, NaN) stands for "no position".
 */
public class LocPoint extends ApiParcelable {

    /**
     * NaN fails every range test in isValid(), so INVALID is never valid. Still, equals() matches
     * it to itself because Double.compare treats NaN as equal.
     */
    public static final LocPoint INVALID = new LocPoint(Double.NaN, Double.NaN);

    public static final ApiCreator<LocPoint> CREATOR = new ApiCreator<LocPoint>() {
        @Override
        public LocPoint create(ApiDataInput d) {
            // Reads in the order save() writes; Java evaluates arguments left to right, so the
            // first double becomes the latitude.
            return new LocPoint(d.readDouble(), d.readDouble());
        }

        @Override
        public LocPoint[] newArray(int size) {
            return new LocPoint[size];
        }
    };

    private final double latitude;
    private final double longitude;

    public LocPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getLatitudeString() {
        return String.valueOf(latitude);
    }

    public String getLongitudeString() {
        return String.valueOf(longitude);
    }

    public boolean isValid() {
        // The ranges are inclusive; NaN or out-of-range values such as a latitude of 91 give
        // false.
        return latitude >= -90 && latitude <= 90 && longitude >= -180 && longitude <= 180;
    }

    @Override
    public void save(ApiDataOutput d, int flags) {
        d.write(latitude);
        d.write(longitude);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LocPoint)) return false;
        LocPoint p = (LocPoint) o;
        return Double.compare(latitude, p.latitude) == 0 && Double.compare(longitude, p.longitude) == 0;
    }

    @Override
    public int hashCode() {
        // Agrees with equals(), since both go by the doubles' bits; 0.0 and -0.0 therefore differ.
        return 31 * Double.hashCode(latitude) + Double.hashCode(longitude);
    }

    @Override
    public String toString() {
        return latitude + "," + longitude;
    }
}
