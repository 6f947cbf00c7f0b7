/*
 * Holds a task id, segment state codes and two helpers for coloring path segments. getColorPrim
 * maps a color id to a color resource, and getState places an index relative to the last transfer
 * range.
 */
package com.bellenor.obdenia.activity;

import com.bellenor.obdenia.common.GlobalContext;

import eu.obdenia.app.R;

public class TripDetailActivityNewWithoutMapMethods {

    public static final String TASK_GET_ALL_ROUTES = "TASK_GET_ALL_ROUTES";

    public static final int PATH_SEGMENT_COLORS_STATE_NOTHING = 0;
    public static final int PATH_SEGMENT_COLORS_STATE_START = 1;
    public static final int PATH_SEGMENT_COLORS_STATE_CENTER = 2;
    public static final int PATH_SEGMENT_COLORS_STATE_END = 3;
    public static final int PATH_SEGMENT_COLORS_ONLY_TEXT = 6;

    /**
     * Ids 4 and 5 share one color, and 6 (the value of PATH_SEGMENT_COLORS_ONLY_TEXT) gives
     * transparent. Any other id, 0 included, falls back to the primary color.
     */
    static int getColorPrim(int colorId) {
        switch (colorId) {
            case 1: return GlobalContext.getColor(R.color.map_polyline1);
            case 2: return GlobalContext.getColor(R.color.map_polyline2);
            case 3: return GlobalContext.getColor(R.color.map_polyline3);
            case 4:
            case 5: return GlobalContext.getColor(R.color.map_polyline5);
            case 6: return GlobalContext.getColor(R.color.transparent);
            case 7: return GlobalContext.getColor(R.color.gray_dash);
            default: return GlobalContext.getColor(R.color.primary_normal);
        }
    }

    /**
     * Example with start 2 and end 5: index 1 gives NOTHING, 2 START, 3 and 4 CENTER, 5 END, 6
     * NOTHING. A negative start always gives NOTHING. If start equals end, that index gives START,
     * since that check comes first.
     */
    static int getState(int lastStartTransferIdx, int lastEndTransferIdx, int idx)
    {
        if (lastStartTransferIdx < 0 || idx < lastStartTransferIdx)	return PATH_SEGMENT_COLORS_STATE_NOTHING;
        if (idx == lastStartTransferIdx)						return PATH_SEGMENT_COLORS_STATE_START;
        if (idx < lastEndTransferIdx)							return PATH_SEGMENT_COLORS_STATE_CENTER;
        if (idx == lastEndTransferIdx)							return PATH_SEGMENT_COLORS_STATE_END;
        return PATH_SEGMENT_COLORS_STATE_NOTHING;
    }
}
