/*
 * Serves Joda-Time zones from the platform's java.util.TimeZone data. Each zone returned is a
 * fixed offset: the raw offset, plus the DST savings if the current moment falls in daylight time.
 */
package com.bellenor.obdenia.common;

import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.TimeZone;

import org.joda.time.DateTimeZone;
import org.joda.time.tz.Provider;

public class FastDateTimeZoneProvider implements Provider {

    private static final String TAG = FastDateTimeZoneProvider.class.getSimpleName();

    public static final Set<String> AVAILABLE_IDS = new HashSet<String>();
    static {
        // Filled once at class load with every id the platform reports.
        AVAILABLE_IDS.addAll(Arrays.asList(TimeZone.getAvailableIDs()));
    }

    @Override
    public DateTimeZone getZone(String id) {
        if (id == null) {
            return DateTimeZone.UTC;
        }

        // Plain offsets like "+02:00" are resolved as GMT offsets
        TimeZone timeZone = TimeZone.getTimeZone(id.startsWith("+") || id.startsWith("-") ? "GMT" + id : id);
        if (timeZone == null) {
            return DateTimeZone.UTC;
        }

        // Ids that TimeZone.getTimeZone does not know come back as GMT, which gives a zero offset.
        int rawOffset = timeZone.getRawOffset();

        int millisecondsFromUtcToUse = rawOffset;

        // Example: a raw offset of 3,600,000 ms with 3,600,000 ms of DST gives 7,200,000 ms during
        // summer time and 3,600,000 ms otherwise.
        if(timeZone.inDaylightTime(new Date())) {
            millisecondsFromUtcToUse += timeZone.getDSTSavings();
        }

        return DateTimeZone.forOffsetMillis(millisecondsFromUtcToUse);
    }

    @Override
    public Set getAvailableIDs() {
        return AVAILABLE_IDS;
    }

}
