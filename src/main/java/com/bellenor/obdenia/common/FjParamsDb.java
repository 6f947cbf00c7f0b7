/*
 * Stores recent and favorite journey searches, each a pair of places with a no-interchanges flag
 * and a last-used time, and saves them to a file. One list holds both kinds: indexes below
 * favItemsCount are favorites and the rest are history, so every edit rebuilds the immutable list
 * and adjusts that count together. All public methods synchronize on the instance, which is also
 * the lock handed to the file helper. Each change ends with an asynchronous write through
 * fileObjsCallback, the same callback that loads the list in the constructor.
 */
package com.bellenor.obdenia.common;

import static com.bellenor.obdenia.lib.utils.EqualsUtils.equalsCheckNull;
import static com.bellenor.obdenia.lib.utils.EqualsUtils.hashCodeCheckNull;
import static com.bellenor.obdenia.lib.utils.FileUtils.readObjsFromFile;
import static com.bellenor.obdenia.lib.utils.FileUtils.writeObjsToFileAsync;

import android.content.Context;

import com.bellenor.obdenia.api.ApiAutocomplete.ApiSuggestion;
import com.bellenor.obdenia.lib.base.ApiBase.ApiCreator;
import com.bellenor.obdenia.lib.base.ApiBase.ApiParcelable;
import com.bellenor.obdenia.lib.base.ApiDataIO.ApiDataInput;
import com.bellenor.obdenia.lib.base.ApiDataIO.ApiDataOutput;
import com.bellenor.obdenia.lib.utils.FileUtils.FileObjsCallback;
import com.bellenor.obdenia.lib.utils.FileUtils.FileObjsStaticInfo;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;

public class FjParamsDb {

    /**
     * Caps the old history entries kept during add; the newly added entry is not counted, so
     * history can reach three items.
     */
    private static final int MAX_HIST_ITEMS = 2;

    private final Context context;
    private final FileObjsStaticInfo info;

    /**
     * Favorites occupy indexes 0 to favItemsCount-1 and history follows; getItems hands out this
     * list itself, which cannot be changed from outside.
     */
    private ImmutableList<SavedFjParam> items;
    private int favItemsCount;

    public FjParamsDb(GlobalContext gct, String fileName) {
        this.context = gct.getAndroidContext();
        this.info = new FileObjsStaticInfo(getLock(), fileName, 3, false);
        readObjsFromFile(context, info, fileObjsCallback);
    }

    private void flushAsync() {
        writeObjsToFileAsync(context, info, fileObjsCallback);
    }

    public synchronized ImmutableList<SavedFjParam> getItems() {
        return items;
    }

    public synchronized int getFavItemsCount() {
        return favItemsCount;
    }

    public synchronized int getHistItemsCount() {
        return items.size() - favItemsCount;
    }

    /**
     * Collects the from and to places of every saved entry in list order, favorites first, keeping
     * only the first place seen for each place id.
     */
    public synchronized ImmutableList<ApiSuggestion> generateAcRecommendedPlaces() {
        ArrayList<ApiSuggestion> accp = new ArrayList<ApiSuggestion>();
        for (SavedFjParam fjParams : items) {
            addPlaceIfCan(accp, fjParams.getPlaceFrom());
            addPlaceIfCan(accp, fjParams.getPlaceTo());
        }
        return ImmutableList.copyOf(accp);
    }

    public synchronized void add(SavedFjParam fjParams) {
        ImmutableList.Builder<SavedFjParam> builder = ImmutableList.builder();

        // The new item replaces an entry with the same places, or goes right after the favorites
        boolean element_added = false;
        for (int i = 0; i < items.size(); i++) {
            SavedFjParam cur = items.get(i);

            // Only place ids are compared, so entries that differ in noInterchanges or time count
            // as the same search; later matches are dropped because element_added is already true.
            if (cur.placeIdsEquals(fjParams)) {
                if (!element_added) {
                    builder.add(fjParams);
                    element_added = true;
                }
            } else {
                if (!element_added && i >= favItemsCount) {
                    builder.add(fjParams);
                    // Step back so the current entry is handled again on the next pass, now with
                    // element_added set.
                    i--;
                    element_added = true;
                } else {
                    // Favorites are always kept. The limit counts old history positions from
                    // the first history slot.
                    if (i < favItemsCount || i - favItemsCount < MAX_HIST_ITEMS) {
                        builder.add(cur);
                    }
                }
            }
        }

        if (!element_added) {
            // Reached when there is no history and no entry matches, so the new item lands at the
            // end, just past the favorites.
            builder.add(fjParams);
        }

        // favItemsCount stays the same: a match inside the favorites is replaced in place, and any
        // other new entry lands in history.
        this.items = builder.build();
        flushAsync();
    }

    public synchronized void removeAt(int position) {
        ImmutableList.Builder<SavedFjParam> builder = ImmutableList.builder();
        for (int i = 0; i < items.size(); i++) {
            // A position at or past the end removes nothing, though the file is still written.
            if (i != position) {
                builder.add(items.get(i));
            }
        }

        this.items = builder.build();
        // Removing a favorite shrinks the favorite block by one, so the boundary still falls after
        // the last favorite.
        if (position < favItemsCount) {
            favItemsCount--;
        }
        flushAsync();
    }

    public synchronized void addToFavorites(int itemIdx) {
        // An index that is already a favorite changes nothing; otherwise the item moves to the end
        // of the favorite block, e.g. favorites [F] with [A, B] and itemIdx 2 gives [F, B, A] with
        // two favorites.
        if (itemIdx >= favItemsCount) {
            ImmutableList.Builder<SavedFjParam> builder = ImmutableList.builder();
            for (int i = 0; i < favItemsCount; i++) {
                builder.add(items.get(i));
            }
            builder.add(items.get(itemIdx));
            for (int i = favItemsCount; i < items.size(); i++) {
                if (i != itemIdx) {
                    builder.add(items.get(i));
                }
            }
            this.items = builder.build();
            this.favItemsCount++;
            flushAsync();
        }
    }

    public synchronized void removeFromFavorites(int itemIdx) {
        // The item moves to the first history slot, e.g. favorites [F, G] with [A] and itemIdx 0
        // gives [G, F, A] with one favorite; a non-favorite index changes nothing.
        if (itemIdx < favItemsCount) {
            ImmutableList.Builder<SavedFjParam> builder = ImmutableList.builder();
            for (int i = 0; i < favItemsCount; i++) {
                if (i != itemIdx) {
                    builder.add(items.get(i));
                }
            }
            builder.add(items.get(itemIdx));
            for (int i = favItemsCount; i < items.size(); i++) {
                builder.add(items.get(i));
            }
            this.items = builder.build();
            this.favItemsCount--;
            flushAsync();
        }
    }

    /**
     * Both indexes must lie inside the list; the loop reads items by index and goes past the end
     * otherwise.
     */
    public synchronized void move(int fromIdx, int toIdx) {
        if (fromIdx == toIdx) {
            return;
        }

        ImmutableList.Builder<SavedFjParam> builder = ImmutableList.builder();
        // i walks the old list and d counts the output; when d reaches toIdx the moved item is
        // written, otherwise the next old item except fromIdx. Example: [A, B, C, D] with fromIdx
        // 0 and toIdx 2 gives [B, C, A, D].
        for (int i = 0, d = 0; i < items.size() || d < items.size();) {
            if (d == toIdx) {
                builder.add(items.get(fromIdx));
                d++;
            } else {
                if (i != fromIdx) {
                    builder.add(items.get(i));
                    d++;
                }
                i++;
            }
        }
        this.items = builder.build();

        // An item that crosses the boundary changes the favorite count, e.g. moving the last
        // history item of [F, A, B] to index 0 gives [B, F, A] with two favorites.
        if (fromIdx >= favItemsCount && toIdx < favItemsCount) {
            favItemsCount++;
        } else if (fromIdx < favItemsCount && toIdx >= favItemsCount) {
            favItemsCount--;
        }
        flushAsync();
    }

    private static void addPlaceIfCan(ArrayList<ApiSuggestion> places, ApiSuggestion place) {
        for (ApiSuggestion o : places) {
            // A linear scan on place id keeps the first occurrence; a null place id in the list
            // would fail here.
            if (o.getPlaceId().equals(place.getPlaceId())) {
                return;
            }
        }
        places.add(place);
    }

    /**
     * setDefaults starts with no entries and no favorites; readObjects and writeObjects must keep
     * the same field order, the list followed by the favorite count.
     */
    private final FileObjsCallback fileObjsCallback = new FileObjsCallback() {

        @Override
        public void setDefaults() {
            items = ImmutableList.of();
            favItemsCount = 0;
        }

        @Override
        public void readObjects(ApiDataInput d) {
            items = d.readImmutableList(SavedFjParam.CREATOR);
            favItemsCount = d.readInt();
        }

        @Override
        public void writeObjects(ApiDataOutput d) {
            d.write(items, 0);
            d.write(favItemsCount);
        }

    };

    /**
     * The instance itself serves as the file lock, the same monitor the synchronized methods hold.
     */
    private Object getLock() {
        return this;
    }

    public static class SavedFjParam extends ApiParcelable {

        public static final ApiCreator<SavedFjParam> CREATOR = new ApiCreator<SavedFjParam>() {
            @Override
            public SavedFjParam create(ApiDataInput d) {
                return new SavedFjParam(d);
            }

            @Override
            public SavedFjParam[] newArray(int size) {
                return new SavedFjParam[size];
            }
        };

        private final ApiSuggestion placeFrom;
        private final ApiSuggestion placeTo;
        private final boolean noInterchanges;
        private final long lastTimeUsed;

        public SavedFjParam(ApiSuggestion placeFrom, ApiSuggestion placeTo, boolean noInterchanges) {
            this(placeFrom, placeTo, noInterchanges, System.currentTimeMillis());
        }

        private SavedFjParam(ApiSuggestion placeFrom, ApiSuggestion placeTo, boolean noInterchanges, long lastTimeUsed) {
            // Stores what cloneWithoutQuery returns for each place; a null place fails here.
            this.placeFrom = placeFrom.cloneWithoutQuery();
            this.placeTo = placeTo.cloneWithoutQuery();
            this.noInterchanges = noInterchanges;
            this.lastTimeUsed = lastTimeUsed;
        }

        /**
         * Must read the fields in the order save writes them: from place, to place, flag, time.
         */
        SavedFjParam(ApiDataInput d) {
            this.placeFrom = d.readParcelableWithName();
            this.placeTo = d.readParcelableWithName();
            this.noInterchanges = d.readBoolean();
            this.lastTimeUsed = d.readLong();
        }

        @Override
        public void save(ApiDataOutput d, int flags) {
            d.writeWithName(placeFrom, flags);
            d.writeWithName(placeTo, flags);
            d.write(noInterchanges);
            d.write(lastTimeUsed);
        }

        public ApiSuggestion getPlaceFrom() {
            return placeFrom;
        }

        public ApiSuggestion getPlaceTo() {
            return placeTo;
        }

        @Override
        public int hashCode() {
            final int prime = 29;
            int result = 17;
            result = prime * result + hashCodeCheckNull(placeFrom);
            result = prime * result + hashCodeCheckNull(placeTo);
            result = prime * result + (noInterchanges ? 1 : 0);
            // Folds the 64-bit time into 32 bits by XOR of its two halves, the same scheme as
            // Long.hashCode.
            result = prime * result + (int)(lastTimeUsed ^ (lastTimeUsed >>> 32));
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj)
                return true;
            if (!(obj instanceof SavedFjParam))
                return false;
            SavedFjParam other = (SavedFjParam) obj;
            // Unlike placeIdsEquals, equality also needs the same flag and the same last-used
            // time.
            return equalsCheckNull(placeFrom, other.placeFrom) && equalsCheckNull(placeTo, other.placeTo) &&
                   noInterchanges == other.noInterchanges && lastTimeUsed == other.lastTimeUsed;
        }

        boolean placeIdsEquals(SavedFjParam other) {
            return placeFrom.getPlaceId().equals(other.placeFrom.getPlaceId()) &&
                   placeTo.getPlaceId().equals(other.placeTo.getPlaceId());
        }

    }

}
