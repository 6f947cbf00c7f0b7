/*
 * Models the place suggestions returned by the get_points call, and the request that fetches them.
 * ApiGetPointsParam builds the POST parameters. ApiGetPointsResult turns each "item" element of
 * the reply into a bus, train or air suggestion, chosen by the requested transport. The
 * ApiSuggestion subclasses expose a name, a description and an id for display. Bus and air
 * suggestions can hold child stations or airports; each child copies its parent's city and country
 * and can become a suggestion of its own through getItem. Each parcelable type writes and reads
 * its fields through ApiDataIO in a fixed order, and the highlighted name is built from the query
 * once and then cached.
 */
package com.bellenor.obdenia.api;

import android.text.TextUtils;

import com.bellenor.obdenia.lib.base.ApiDataIO;
import com.bellenor.obdenia.lib.base.Exceptions;
import com.bellenor.obdenia.lib.html.CustomHtml;
import com.bellenor.obdenia.lib.location.LocPoint;
import com.bellenor.obdenia.lib.task.TaskErrors;
import com.bellenor.obdenia.lib.task.TaskInterfaces;
import com.bellenor.obdenia.lib.utils.EqualsUtils;
import com.bellenor.obdenia.lib.utils.StringUtils;
import com.google.common.collect.ImmutableList;

import eu.obdenia.app.BuildConfig;

import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Holds only nested types and has no state of its own.
 */
public class ApiAutocomplete {

    /**
     * Base for the transport-specific suggestions and ApiSuggestionBase. It holds the location and
     * query they all share and builds the bold-highlighted name from them. Subclasses must set
     * their own fields before they call setupNameDecorated, because getPlaceName reads those
     * fields.
     */
    public static abstract class ApiSuggestion extends com.bellenor.obdenia.lib.base.ApiBase.ApiParcelable {
        private final LocPoint locPoint;
        private final String query;
        /**
         * Cache for the highlighted name, null until setupNameDecorated first runs. save does not
         * write it, so it is rebuilt after an object is read from a stream.
         */
        private CharSequence placeNameDecorated;

        public ApiSuggestion(LocPoint locPoint, String query) {
            this.locPoint = locPoint;
            this.query = query;
        }

        /**
         * Takes the coordinates from a parsed PointItem through ApiUtils.
         */
        public ApiSuggestion(String query, PointItem item) {
            this.query = query;
            this.locPoint = ApiUtils.getLocPoint(item);
        }

        /**
         * Reads the coordinates from the "latitude" and "longitude" values of a reply element. The
         * autocomplete text becomes the query used for highlighting.
         */
        ApiSuggestion(String autocomplete, Element elem) {
            this.query = autocomplete;
            this.locPoint = ApiUtils.getLocPoint(elem, "latitude", "longitude");
        }

        /**
         * Reads in the order save writes: location first, then query. Subclasses call this first
         * and then read their own fields.
         */
        public ApiSuggestion(ApiDataIO.ApiDataInput in) {
            locPoint = in.readObject(LocPoint.CREATOR);
            query = in.readString();
        }

        /**
         * Subclasses append their own fields after these two, so each override must call super
         * first.
         */
        @Override
        public void save(ApiDataIO.ApiDataOutput out, int parcelableFlags) {
            out.write(locPoint, parcelableFlags);
            out.write(query);
        }

        /**
         * Each subclass returns its typed id; ApiSuggestionBase returns null.
         */
        public abstract com.bellenor.obdenia.lib.base.ApiBase.IApiParcelable getPlaceId();

        public LocPoint getLocPoint() {
            return locPoint;
        }

        public abstract String getUniversalId();
        public abstract String getPlaceName();
        public abstract String getTranslatedPlaceName();
        public abstract String getPlaceDesc();
        /**
         * Subclasses return themselves when the query is already empty, or else a copy with an
         * empty query; ApiSuggestionBase returns null.
         */
        public abstract ApiSuggestion cloneWithoutQuery();
        
        /**
         * Builds the highlighted name on first use if no constructor has built it yet.
         */
        public CharSequence getPlaceNameDecorated() {
            setupNameDecorated();
            return placeNameDecorated;
        }

        public String getQuery() {
            return query;
        }

        /**
         * Computes the name once; later calls keep the cached value. With an empty query the plain
         * place name is used. Otherwise each space-separated query part is searched for in an
         * accent-free copy of the name, at a word start and ignoring case. Each search starts
         * after the previous match, so parts are highlighted only in query order. Example: query
         * "san jo" on "San Jose" bolds "San" (index becomes 3), copies " ", bolds "Jo" (index 6),
         * then appends "se".
         */
        void setupNameDecorated() {
            if (placeNameDecorated == null) {
                if (query.isEmpty()) {
                    placeNameDecorated = getPlaceName();
                }
                else {
                    // match against accent-free text, copy the parts from the original name
                    String placeName = getPlaceName(), placeNameSearch = StringUtils.removeAccents(placeName);
                    // Repeated spaces make split return empty parts; the isEmpty check below skips
                    // them.
                    String[] queryParts = StringUtils.removeAccents(query).split(" ");
                    StringBuilder sb = new StringBuilder();
                    int index = 0;
                    for (String queryPart : queryParts) {
                        if (!queryPart.isEmpty()) {
                            // Quoting makes every query character literal. The \b anchors each
                            // part to the start of a word, so "ose" does not match inside "Jose".
                            Pattern pattern2 = Pattern.compile("\\b" +Pattern.quote(queryPart), Pattern.CASE_INSENSITIVE|Pattern.UNICODE_CASE);
                            Matcher matcher2 = pattern2.matcher(placeNameSearch);
                            // A part with no match at or after index is skipped and index stays
                            // put, so later parts still search from the last match.
                            if (matcher2.find(index)) {
                                // dopisz to co jest przed matchem
                                int indexStart = matcher2.start(), indexEnd = indexStart + queryPart.length();
                                sb.append(placeName, index, indexStart);
                                index = indexEnd;
                                // Only the matched slice is made bold and wrapped in a sans-serif
                                // font tag; the text between matches is copied as it is.
                                sb.append(CustomHtml.getFontFamilyHtmlTag(CustomHtml.getBoldTag(placeName.substring(indexStart, indexEnd)), "sans-serif"));
                            }
                        }
                    }
                    // Appends everything after the last match, or the whole name when no part
                    // matched and index is still 0.
                    if (index < placeName.length())
                        sb.append(placeName.substring(index));

                    // The assembled string is HTML, converted here into styled text.
                    placeNameDecorated = CustomHtml.fromHtml(sb.toString());
                }
            }
        }
    }

    /**
     * Bus suggestion for a city point, which can be narrowed to one station. Built from a
     * PointItem, it carries the city's stations as children; built from a reply element, it
     * carries none.
     */
    public static class ApiSuggestionBus extends ApiSuggestion {

        private final ApiPlaces.ApiCityId cityId;
        private final String pointName, countryName, stationId, stationName;
        private final String regionName, districtName, villageName;
        /**
         * Child stations share this suggestion's city id, point name and country.
         */
        private final ImmutableList<ApiChildStation> children;
        /**
         * Cache filled on the first getPlaceName call. It stays valid because every field that
         * call reads is final.
         */
        private String placeName;
        /**
         * Text returned by getTranslatedPlaceName; empty when the suggestion is built from
         * explicit values.
         */
        private final String translates;

        /**
         * Explicit-value constructor, used by cloneWithoutQuery and ApiChildStation.getItem. It
         * always leaves children empty and translates as "". It does not build the highlighted
         * name; getPlaceNameDecorated builds it on first use.
         */
        public ApiSuggestionBus(LocPoint locPoint, String query, ApiPlaces.ApiCityId cityId, String cityName, String countryName, String stationId, String stationName, String regionName, String districtName, String villageName) {
            super(locPoint, query);
            this.cityId = cityId;
            this.pointName = cityName;
            this.countryName = countryName;
            this.stationId = stationId;
            this.stationName = stationName;
            this.regionName = regionName;
            this.districtName = districtName;
            this.villageName = villageName;
            this.children = ImmutableList.of();
            this.translates = "";
        }

        public ApiSuggestionBus(String autocomplete, PointItem item) {
            super(autocomplete, item);

            this.cityId = new ApiPlaces.ApiCityId(item.getPointId());
            // Picks the name through ApiUtils from the generic, Latin, Russian and Ukrainian
            // variants, each keyed by a language code.
            this.pointName = ApiUtils.getString(item,
                    new ApiBase.ApiTranslKey("gen", item.getPointName()),
                    new ApiBase.ApiTranslKey("en", item.getPointLatinName()),
                    new ApiBase.ApiTranslKey("ru", item.getPointRuName()),
                    new ApiBase.ApiTranslKey("uk", item.getPointUaName()));
            this.countryName = item.getCountryName();
            // Region, district and village go through PointsResponseKt.safe before they are
            // stored; getPlaceDesc later calls isEmpty on them.
            this.regionName = PointsResponseKt.safe(item.getRegionName());
            this.districtName = PointsResponseKt.safe(item.getDistrictName());
            this.villageName = PointsResponseKt.safe(item.getVillageName());

            ImmutableList.Builder<ApiChildStation> childrenBuilder = ImmutableList.builder();
            // Children are built only when both the station wrapper and its list are present;
            // otherwise the list stays empty.
            if (item.getStations() != null && item.getStations().getStations() != null) {
                for (Station station : item.getStations().getStations()) {
                    // Each child keeps only the station id and name from the entry, plus this
                    // city's id, the chosen point name and the country.
                    childrenBuilder.add(new ApiChildStation(station, this.cityId, this.pointName, this.countryName));
                }
            }

            // A city-level suggestion: with no station name, getPlaceName uses the point name for
            // the station part.
            this.stationId = "";
            this.stationName = "";
            this.children = childrenBuilder.build();
            this.translates = item.getTranslates();

            // Called last, once every field that getPlaceName reads is set.
            setupNameDecorated();
        }

        ApiSuggestionBus(TaskInterfaces.ITaskContext ctx, String autocomplete, Element elem) {
            super(autocomplete, elem);

            // The point id from the element becomes the city id and the universal id.
            this.cityId = new ApiPlaces.ApiCityId(ApiUtils.getString(elem, "point_id"));
            // Same four language variants as the PointItem path, read by element name and chosen
            // with the task context.
            this.pointName = ApiUtils.getString(elem, ctx, new ApiBase.ApiTranslKey("gen", "point_name"), new ApiBase.ApiTranslKey("en", "point_latin_name"),
                    new ApiBase.ApiTranslKey("ru", "point_ru_name"), new ApiBase.ApiTranslKey("uk", "point_ua_name"));
            this.countryName = ApiUtils.getString(elem, "country_name");
            this.regionName = ApiUtils.getString(elem, "region_name");
            this.districtName = ApiUtils.getString(elem, "district_name");
            this.villageName = ApiUtils.getString(elem, "selsovet_name");

            // nie przekazujemy stationow
            this.stationId = "";
            this.stationName = "";
            this.children = ImmutableList.of();

            // Joins the four raw name variants, separated by commas, in the order generic, Latin,
            // Russian, Ukrainian.
            this.translates = ApiUtils.getString(elem, "point_name") + "," + ApiUtils.getString(elem, "point_latin_name") + "," + ApiUtils.getString(elem, "point_ru_name") + "," + ApiUtils.getString(elem, "point_ua_name");

            setupNameDecorated();
        }

        /**
         * Must read the fields in exactly the order save writes them, after the base fields.
         */
        ApiSuggestionBus(ApiDataIO.ApiDataInput in) {
            super(in);
            cityId = in.readObject(ApiPlaces.ApiCityId.CREATOR);
            pointName = in.readString();
            countryName = in.readString();
            stationId = in.readString();
            stationName = in.readString();
            regionName = in.readString();
            districtName = in.readString();
            villageName = in.readString();
            children = in.readImmutableList(ApiChildStation.CREATOR);
            translates = in.readString();
            setupNameDecorated();
        }

        /**
         * This order is the contract for the stream constructor: a new field must be added at the
         * same place in both.
         */
        @Override
        public void save(ApiDataIO.ApiDataOutput out, int parcelableFlags) {
            super.save(out, parcelableFlags);
            out.write(cityId, parcelableFlags);
            out.write(pointName);
            out.write(countryName);
            out.write(stationId);
            out.write(stationName);
            out.write(regionName);
            out.write(districtName);
            out.write(villageName);
            out.write(children, parcelableFlags);
            out.write(translates);
        }

        public ApiPlaces.ApiCityId getCityId() {
            return cityId;
        }

        public ImmutableList<ApiChildStation> getChildren() {
            return children;
        }

        public String getStationId() {
            return stationId;
        }

        @Override
        public ApiPlaces.ApiCityId getPlaceId() {
            return cityId;
        }

        @Override
        public String getUniversalId() {
            // Returns an empty string, not null, when there is no city id.
            return cityId != null ? cityId.getPointId() : "";
        }

        /**
         * Builds "city, station" once. The station part falls back to the point name and the city
         * part falls back to the country; the station part is left out when it is empty or equal
         * to the city part. Example: point "Alpha" with station "" gives "Alpha"; point "Alpha"
         * with station "North" gives "Alpha, North"; point "" with country "Beta" and station
         * "North" gives "Beta, North".
         */
        @Override
        public String getPlaceName() {
            if (placeName == null) {
                String stationNameUsed = TextUtils.isEmpty(stationName) ? pointName : stationName;
                String cityNameUsed = TextUtils.isEmpty(pointName) ? countryName : pointName;
                StringBuilder sb = new StringBuilder(cityNameUsed);
                if (!TextUtils.isEmpty(stationNameUsed) && !EqualsUtils.equalsCheckNull(stationNameUsed, cityNameUsed)) {
                    // Adds a comma only when the city part is not empty, so an empty city and
                    // country give just the station.
                    if (sb.length() > 0) sb.append(", ");
                    sb.append(stationNameUsed);
                }
                placeName = sb.toString();
            }

            return placeName;
        }

        @Override
        public String getTranslatedPlaceName() {
            return translates;
        }

        /**
         * Joins the country with the non-empty region, district and village names, separated by ",
         * ". Example: country "C", region "", district "D", village "V" gives "C, D, V". When the
         * country is empty, the first non-empty part starts without a comma. Region, district and
         * village must not be null here.
         */
        @Override
        public String getPlaceDesc() {
            StringBuilder sb = new StringBuilder();

            sb.append(countryName);

            if (!regionName.isEmpty()) {
                if (sb.length() > 0) sb.append(", ");
                sb.append(regionName);
            }
            if (!districtName.isEmpty()) {
                if (sb.length() > 0) sb.append(", ");
                sb.append(districtName);
            }
            if (!villageName.isEmpty()) {
                if (sb.length() > 0) sb.append(", ");
                sb.append(villageName);
            }

            return sb.toString();
        }

        @Override
        public ApiSuggestionBus cloneWithoutQuery() {
            // Returns itself when the query is already empty. Otherwise it copies through the
            // explicit constructor, so the copy has no children and an empty translated name.
            if (getQuery().isEmpty()) {
                return this;
            }
            else {
                return new ApiSuggestionBus(getLocPoint(), "", cityId, pointName, countryName, stationId, stationName, regionName, districtName, villageName);
            }
        }

        /**
         * Creator used to rebuild instances from a stream; newArray only allocates the array.
         */
        public static final com.bellenor.obdenia.lib.base.ApiBase.ApiCreator<ApiSuggestionBus> CREATOR = new com.bellenor.obdenia.lib.base.ApiBase.ApiCreator<ApiSuggestionBus>() {
            @Override
            public ApiSuggestionBus create(ApiDataIO.ApiDataInput in) {
                return new ApiSuggestionBus(in);
            }

            @Override
            public ApiSuggestionBus[] newArray(int size) {
                return new ApiSuggestionBus[size];
            }
        };

    }

    /**
     * Train suggestion for a single station, with no children and no translated name.
     */
    public static class ApiSuggestionTrain extends ApiSuggestion {

        private final ApiPlaces.ApiTrainStationId trainStationId;
        private final String stationName, country;

        /**
         * Does not build the highlighted name; getPlaceNameDecorated builds it on first use.
         */
        public ApiSuggestionTrain(LocPoint locPoint, String autocomplete, ApiPlaces.ApiTrainStationId trainStationId, String stationName, String country) {
            super(locPoint, autocomplete);
            this.trainStationId = trainStationId;
            this.stationName = stationName;
            this.country = country;
        }

        public ApiSuggestionTrain(String autocomplete, PointItem item) {
            super(autocomplete, item);

            // The item's train station id becomes both the place id and the universal id.
            this.trainStationId = new ApiPlaces.ApiTrainStationId(item.getTrainStationId());
            this.stationName = item.getStationName();
            this.country = item.getCountryName();

            // Called once the station name is set, because getPlaceName returns it.
            setupNameDecorated();
        }

        ApiSuggestionTrain(String autocomplete, Element elem) {
            super(autocomplete, elem);

            // Reads the id, name and country straight from the element, with no language choice.
            this.trainStationId = new ApiPlaces.ApiTrainStationId(ApiUtils.getString(elem, "train_station_id"));
            this.stationName = ApiUtils.getString(elem, "station_name");
            this.country = ApiUtils.getString(elem, "country_name");

            setupNameDecorated();
        }

        /**
         * Reads in the order save writes, after the base fields.
         */
        ApiSuggestionTrain(ApiDataIO.ApiDataInput in) {
            super(in);
            trainStationId = in.readObject(ApiPlaces.ApiTrainStationId.CREATOR);
            stationName = in.readString();
            country = in.readString();
            setupNameDecorated();
        }

        @Override
        public void save(ApiDataIO.ApiDataOutput out, int parcelableFlags) {
            super.save(out, parcelableFlags);
            out.write(trainStationId, parcelableFlags);
            out.write(stationName);
            out.write(country);
        }

        @Override
        public String getUniversalId() {
            // Returns an empty string, not null, when there is no station id.
            return trainStationId != null ? trainStationId.getTrainStationId() : "";
        }

        public ApiPlaces.ApiTrainStationId getTrainStationId() {
            return trainStationId;
        }

        @Override
        public ApiPlaces.ApiTrainStationId getPlaceId() {
            return trainStationId;
        }

        /**
         * The station name alone, with no city prefix as in the bus and air types.
         */
        @Override
        public String getPlaceName() {
            return stationName;
        }

        @Override
        public String getTranslatedPlaceName() {
            return "";
        }

        @Override
        public String getPlaceDesc() {
            // A null country becomes an empty string.
            return country != null ? country : "";
        }

        @Override
        public ApiSuggestionTrain cloneWithoutQuery() {
            // Returns itself when the query is already empty; otherwise returns a copy with an
            // empty query and the same fields.
            if (getQuery().isEmpty()) {
                return this;
            }
            else {
                return new ApiSuggestionTrain(getLocPoint(), "", trainStationId, stationName, country);
            }
        }

        /**
         * Creator used to rebuild instances from a stream.
         */
        public static final com.bellenor.obdenia.lib.base.ApiBase.ApiCreator<ApiSuggestionTrain> CREATOR = new com.bellenor.obdenia.lib.base.ApiBase.ApiCreator<ApiSuggestionTrain>() {
            @Override
            public ApiSuggestionTrain create(ApiDataIO.ApiDataInput in) {
                return new ApiSuggestionTrain(in);
            }

            @Override
            public ApiSuggestionTrain[] newArray(int size) {
                return new ApiSuggestionTrain[size];
            }
        };
    }

    /**
     * Airport suggestion. The fields name, city and country hold the English or Russian variant
     * picked by language, while airportName, cityName and countryName are plain fields. The
     * display methods prefer the plain field and fall back to the variant. When grouped, the
     * airports under it are children.
     */
    public static class ApiSuggestionAir extends ApiSuggestion {

        private final ApiPlaces.ApiAirportId airportId;
        private final String name, city, country, airportName, cityName, countryName;
        private final ImmutableList<ApiChildAirPort> children;
        /**
         * Cache filled on the first getPlaceName call.
         */
        private String placeName;

        /**
         * Explicit-value constructor, used by cloneWithoutQuery and ApiChildAirPort.getItem; it
         * always leaves children empty.
         */
        public ApiSuggestionAir(LocPoint locPoint, String autocomplete, ApiPlaces.ApiAirportId airportId, String name, String city, String country, String airportName, String cityName, String countryName) {
            super(locPoint, autocomplete);
            this.airportId = airportId;
            this.name = name;
            this.city = city;
            this.country = country;
            this.airportName = airportName;
            this.cityName = cityName;
            this.countryName = countryName;
            this.children = ImmutableList.<ApiChildAirPort>builder().build();
        }

        public ApiSuggestionAir(String autocomplete, PointItem item) {
            super(autocomplete, item);

            // The IATA code serves as both the airport id and the universal id.
            this.airportId = new ApiPlaces.ApiAirportId(item.getIataCode());
            this.name = ApiUtils.getString(item,
                    new ApiBase.ApiTranslKey("en", item.getNameEng()),
                    new ApiBase.ApiTranslKey("ru", item.getNameRus()));
            this.city = ApiUtils.getString(item,
                    new ApiBase.ApiTranslKey("en", item.getCityEng()),
                    new ApiBase.ApiTranslKey("ru", item.getCityRus()));
            this.country = ApiUtils.getString(item,
                    new ApiBase.ApiTranslKey("en", item.getCountryEng()),
                    new ApiBase.ApiTranslKey("ru", item.getCountryRus()));
            this.airportName = item.getAirportName();
            this.cityName = item.getCityName();
            this.countryName = item.getCountryName();

            ImmutableList.Builder<ApiChildAirPort> childrenBuilder = ImmutableList.builder();
            // Children are built only when both the airports wrapper and its list are present.
            if (item.getAirports() != null && item.getAirports().getAirports() != null) {
                for (Airport airport : item.getAirports().getAirports()) {
                    // Each child gets both variants of this suggestion's city and country, so it
                    // can show a description on its own.
                    childrenBuilder.add(new ApiChildAirPort(airport, this.city, this.cityName, this.country, this.countryName));
                }
            }
            this.children = childrenBuilder.build();

            setupNameDecorated();
        }

        ApiSuggestionAir(TaskInterfaces.ITaskContext ctx, String autocomplete, Element elem) {
            super(autocomplete, elem);

            this.airportId = new ApiPlaces.ApiAirportId(ApiUtils.getString(elem, "iata_code"));
            // Each of these picks between the English and Russian element values with the task
            // context.
            this.name = ApiUtils.getString(elem, ctx, new ApiBase.ApiTranslKey("en", "name_eng"), new ApiBase.ApiTranslKey("ru", "name_rus"));
            this.city = ApiUtils.getString(elem, ctx, new ApiBase.ApiTranslKey("en", "city_eng"), new ApiBase.ApiTranslKey("ru", "city_rus"));
            this.country = ApiUtils.getString(elem, ctx, new ApiBase.ApiTranslKey("en", "country_eng"), new ApiBase.ApiTranslKey("ru", "country_rus"));

            this.airportName = ApiUtils.getString(elem, "airport_name");
            this.cityName = ApiUtils.getString(elem, "city_name");
            this.countryName = ApiUtils.getString(elem, "country_name");

            // The "airports" element is optional; without it the child list is empty.
            Element childrenElem = ApiUtils.getChildElem(elem, "airports");
            List<Element> childElems;
            if (childrenElem != null) {
                childElems = ApiUtils.getChildElems(childrenElem, "item");
            }
            else {
                childElems = ImmutableList.of();
            }

            ImmutableList.Builder<ApiChildAirPort> childrenBuilder = ImmutableList.builder();
            for (Element elem2 : childElems) {
                // Each "item" under "airports" becomes one child, given the parent's city and
                // country values.
                childrenBuilder.add(new ApiChildAirPort(ctx, elem2, this.city, this.cityName, this.country, this.countryName));
            }
            this.children = childrenBuilder.build();
            setupNameDecorated();
        }

        /**
         * Reads in the order save writes; children come last.
         */
        ApiSuggestionAir(ApiDataIO.ApiDataInput in) {
            super(in);
            airportId = in.readObject(ApiPlaces.ApiAirportId.CREATOR);
            name = in.readString();
            city = in.readString();
            country = in.readString();
            airportName = in.readString();
            cityName = in.readString();
            countryName = in.readString();
            children = in.readImmutableList(ApiChildAirPort.CREATOR);
            setupNameDecorated();
        }

        @Override
        public void save(ApiDataIO.ApiDataOutput out, int parcelableFlags) {
            // Base fields first, then this order, which the stream constructor must match.
            super.save(out, parcelableFlags);
            out.write(airportId, parcelableFlags);
            out.write(name);
            out.write(city);
            out.write(country);
            out.write(airportName);
            out.write(cityName);
            out.write(countryName);
            out.write(children, parcelableFlags);
        }

        public ApiPlaces.ApiAirportId getAirportId() {
            return airportId;
        }

        @Override
        public ApiPlaces.ApiAirportId getPlaceId() {
            return airportId;
        }

        @Override
        public String getUniversalId() {
            // Returns an empty string, not null, when there is no airport id.
            return airportId != null ? airportId.getIataCode() : "";
        }

        /**
         * Builds "city, airport" once. The airport part falls back to name and the city part falls
         * back to city; the airport part is left out when it is empty or equal to the city part.
         * Example: cityName "Alpha" with airportName "North" gives "Alpha, North"; cityName "" and
         * city "Alpha" with airportName "" and name "Alpha" gives "Alpha".
         */
        @Override
        public String getPlaceName() {
            if (placeName == null) {
                String airportNameUsed = TextUtils.isEmpty(airportName) ? name : airportName;
                String cityNameUsed = TextUtils.isEmpty(cityName) ? city : cityName;
                StringBuilder sb = new StringBuilder(cityNameUsed);
                if (!TextUtils.isEmpty(airportNameUsed) && !EqualsUtils.equalsCheckNull(airportNameUsed, cityNameUsed)) {
                    if (sb.length() > 0) sb.append(", ");
                    sb.append(airportNameUsed);
                }
                placeName = sb.toString();
            }

            return placeName;
        }

        public ImmutableList<ApiChildAirPort> getChildren() {
            return children;
        }

        @Override
        public String getPlaceDesc() {
            // The plain country name, or the language variant when it is empty.
            return !TextUtils.isEmpty(countryName) ? countryName : country;
        }

        @Override
        public String getTranslatedPlaceName() {
            return "";
        }

        @Override
        public ApiSuggestionAir cloneWithoutQuery() {
            // Returns itself when the query is already empty; the copy made otherwise has no
            // children.
            if (getQuery().isEmpty()) {
                return this;
            }
            else {
                return new ApiSuggestionAir(getLocPoint(), "", airportId, name, city, country, airportName, cityName, countryName);
            }
        }

        /**
         * Creator used to rebuild instances from a stream.
         */
        public static final com.bellenor.obdenia.lib.base.ApiBase.ApiCreator<ApiSuggestionAir> CREATOR = new com.bellenor.obdenia.lib.base.ApiBase.ApiCreator<ApiSuggestionAir>() {
            @Override
            public ApiSuggestionAir create(ApiDataIO.ApiDataInput in) {
                return new ApiSuggestionAir(in);
            }

            @Override
            public ApiSuggestionAir[] newArray(int size) {
                return new ApiSuggestionAir[size];
            }
        };
    }

    /**
     * Suggestion holding only a location and a query; it is built only from a stream. Its name and
     * description both echo the query, and its id is empty.
     */
    public static class ApiSuggestionBase extends ApiSuggestion {
        ApiSuggestionBase(ApiDataIO.ApiDataInput in) {
            super(in);
        }

        @Override
        public String getUniversalId() {
            return "";
        }

        @Override
        public String getPlaceName() {
            return getQuery();
        }

        @Override
        public String getTranslatedPlaceName() {
            return "";
        }

        @Override
        public String getPlaceDesc() {
            return getQuery();
        }

        @Override
        public ApiSuggestion cloneWithoutQuery() {
            // Returns null, so callers must handle a missing copy for this type.
            return null;
        }

        @Override
        public com.bellenor.obdenia.lib.base.ApiBase.IApiParcelable getPlaceId() {
            // No place id for this type.
            return null;
        }

        public static final com.bellenor.obdenia.lib.base.ApiBase.ApiCreator<ApiSuggestionBase> CREATOR = new com.bellenor.obdenia.lib.base.ApiBase.ApiCreator<ApiSuggestionBase>() {
            @Override
            public ApiSuggestionBase create(ApiDataIO.ApiDataInput in) {
                return new ApiSuggestionBase(in);
            }

            @Override
            public ApiSuggestionBase[] newArray(int size) {
                return new ApiSuggestionBase[size];
            }
        };
    }

    /**
     * Airport grouped under an ApiSuggestionAir. It holds its own id, names and coordinates, plus
     * the city and country copied from the parent; getItem turns it into an air suggestion of its
     * own.
     */
    public static class ApiChildAirPort extends com.bellenor.obdenia.lib.base.ApiBase.ApiParcelable {

        private final ApiPlaces.ApiAirportId airportId;
        private final String name, city, country, airportName, cityName, countryName;
        private final double latitude, longitude;
        /**
         * Cache for getPlaceNameDecorated, filled on first call.
         */
        private String placeName;

        /**
         * Reads the id, name variants and coordinates from an "item" element; the city and country
         * come from the parent's arguments.
         */
        ApiChildAirPort(TaskInterfaces.ITaskContext ctx, Element elem, String city, String cityName, String country, String countryName) {
            this.airportId = new ApiPlaces.ApiAirportId(ApiUtils.getString(elem, "iata_code"));
            this.name = ApiUtils.getString(elem, ctx, new ApiBase.ApiTranslKey("en", "name_eng"), new ApiBase.ApiTranslKey("ru", "name_rus"));
            this.city = city; // parent !
            this.country = country; // parent !
            this.airportName = ApiUtils.getString(elem, "airport_name");
            this.latitude = ApiUtils.getDouble(elem, "latitude");
            this.longitude = ApiUtils.getDouble(elem, "longitude");
            this.cityName = cityName; // parent !
            this.countryName = countryName; // parent !
        }

        public ApiChildAirPort(Airport airport, String city, String cityName, String country, String countryName) {
            this.airportId = new ApiPlaces.ApiAirportId(airport.getIataCode());
            this.name = ApiUtils.getString(airport,
                    new ApiBase.ApiTranslKey("en", airport.getNameEng()),
                    new ApiBase.ApiTranslKey("ru", airport.getNameRus()));
            this.city = city; // parent !
            this.country = country; // parent !
            this.airportName = airport.getAirportName();
            // A missing coordinate becomes 0, so getItem then places the suggestion at that value.
            this.latitude = airport.getLatitude() != null ? airport.getLatitude() : 0;
            this.longitude = airport.getLongitude() != null ? airport.getLongitude() : 0;
            this.cityName = cityName; // parent !
            this.countryName = countryName; // parent !
        }

        /**
         * Reads in the order save writes; the coordinates come last.
         */
        ApiChildAirPort(ApiDataIO.ApiDataInput in) {
            airportId = in.readObject(ApiPlaces.ApiAirportId.CREATOR);
            name = in.readString();
            city = in.readString();
            country = in.readString();
            airportName = in.readString();
            cityName = in.readString();
            countryName = in.readString();
            latitude = in.readDouble();
            longitude = in.readDouble();
        }

        @Override
        public void save(ApiDataIO.ApiDataOutput out, int parcelableFlags) {
            out.write(airportId, parcelableFlags);
            out.write(name);
            out.write(city);
            out.write(country);
            out.write(airportName);
            out.write(cityName);
            out.write(countryName);
            out.write(latitude);
            out.write(longitude);
        }

        /**
         * Builds an air suggestion with an empty query, so its highlighted name is plain, and with
         * no children of its own.
         */
        public ApiSuggestionAir getItem() {
            return new ApiSuggestionAir(new LocPoint(this.latitude, this.longitude), "", this.airportId, this.name, this.city, this.country, this.airportName, this.cityName, this.countryName);
        }

        public ApiPlaces.ApiAirportId getAirportId() {
            return airportId;
        }

        public String getPlaceDesc() {
            // Same fallback as ApiSuggestionAir.getPlaceDesc.
            return !TextUtils.isEmpty(countryName) ? countryName : country; // referencja do ApiSuggestionAir
        }

        /**
         * Returns plain text "airport (IATA)" without highlighting, cached after the first call.
         * The airport part falls back to name, and the code in brackets is added only when that
         * part is not empty. Example: airportName "North" with code "ABC" gives "North (ABC)";
         * when both names are empty the result is "".
         */
        public CharSequence getPlaceNameDecorated() {
            if (placeName == null) {
                String airportNameUsed = TextUtils.isEmpty(airportName) ? name : airportName;
                StringBuilder sb = new StringBuilder(airportNameUsed);
                if (!TextUtils.isEmpty(airportNameUsed)) {
                    if (sb.length() > 0) sb.append(" (");
                    sb.append(getAirportId().getIataCode());
                    if (sb.length() > 0) sb.append(")");
                }
                placeName = sb.toString();
            }

            return placeName;
        }

        public static final com.bellenor.obdenia.lib.base.ApiBase.ApiCreator<ApiChildAirPort> CREATOR = new com.bellenor.obdenia.lib.base.ApiBase.ApiCreator<ApiChildAirPort>() {
            @Override
            public ApiChildAirPort create(ApiDataIO.ApiDataInput in) {
                return new ApiChildAirPort(in);
            }

            @Override
            public ApiChildAirPort[] newArray(int size) {
                return new ApiChildAirPort[size];
            }
        };
    }

    /**
     * Station grouped under an ApiSuggestionBus. It keeps the station id and name plus the
     * parent's city id, point name and country.
     */
    public static class ApiChildStation extends com.bellenor.obdenia.lib.base.ApiBase.ApiParcelable {

        private final ApiPlaces.ApiCityId cityId;
        private final String stationId, stationName, pointName, countryName;
        private String placeName;

        /**
         * Only the id and name come from the station entry; the other values are the parent's.
         */
        public ApiChildStation(Station station, ApiPlaces.ApiCityId cityId, String pointName, String countryName) {
            this.cityId = cityId;
            this.pointName = pointName; // parent !
            this.countryName = countryName; // parent !
            this.stationId = station.getId();
            this.stationName = station.getName();
        }

        /**
         * Reads in the order save writes.
         */
        ApiChildStation(ApiDataIO.ApiDataInput in) {
            cityId = in.readObject(ApiPlaces.ApiCityId.CREATOR);
            pointName = in.readString();
            countryName = in.readString();
            stationId = in.readString();
            stationName = in.readString();
        }

        @Override
        public void save(ApiDataIO.ApiDataOutput out, int parcelableFlags) {
            out.write(cityId, parcelableFlags);
            out.write(pointName);
            out.write(countryName);
            out.write(stationId);
            out.write(stationName);
        }

        /**
         * Builds a bus suggestion at 0,0 with an empty query and empty region, district and
         * village. Its getPlaceName gives "point, station", such as "Alpha, North", and its
         * getPlaceDesc gives only the country.
         */
        public ApiSuggestionBus getItem() {
            LocPoint locPoint = new LocPoint(0, 0);
            return new ApiSuggestionBus(locPoint, "", this.cityId, this.pointName, this.countryName, this.stationId, this.stationName, "", "", "");
        }

        public ApiPlaces.ApiCityId getApiCityId() {
            return this.cityId;
        }

        public String getPlaceDesc() {
            // The station name, or the point name when it is empty; getPlaceNameDecorated returns
            // the same text.
            return TextUtils.isEmpty(stationName) ? pointName : stationName;
        }

        public CharSequence getPlaceNameDecorated() {
            if (placeName == null) {
                placeName = TextUtils.isEmpty(stationName) ? pointName : stationName;
            }

            return placeName;
        }

        public static final com.bellenor.obdenia.lib.base.ApiBase.ApiCreator<ApiChildStation> CREATOR = new com.bellenor.obdenia.lib.base.ApiBase.ApiCreator<ApiChildStation>() {
            @Override
            public ApiChildStation create(ApiDataIO.ApiDataInput in) {
                return new ApiChildStation(in);
            }

            @Override
            public ApiChildStation[] newArray(int size) {
                return new ApiChildStation[size];
            }
        };
    }

    // API
    public static class ApiGetPointsParam extends ApiBase.ApiParam {
        /**
         * Search text, left out of the request in custom build mode.
         */
        private final String autocomplete;
        private final ApiEnums.ApiTrans trans;
        /**
         * Map viewport corners, sent only when both are valid and zoom is not negative.
         */
        private final LocPoint boundSW, boundNE;
        private final int zoom;
        /**
         * Direction flag; it decides which point id and type are sent.
         */
        private final boolean from;
        /**
         * Point id sent as point_id_from when from is false.
         */
        private final int point;

        public ApiGetPointsParam(String autocomplete, ApiEnums.ApiTrans trans, LocPoint boundSW, LocPoint boundNE, int zoom, boolean from, int point) {
            this.autocomplete = autocomplete;
            this.trans = trans;
            this.boundSW = boundSW;
            this.boundNE = boundNE;
            this.zoom = zoom;
            this.from = from;
            this.point = point;
        }

        /**
         * Reads in the order save writes.
         */
        ApiGetPointsParam(ApiDataIO.ApiDataInput in) {
            autocomplete = in.readString();
            trans = in.readObject(ApiEnums.ApiTrans.CREATOR);
            boundSW = in.readObject(LocPoint.CREATOR);
            boundNE = in.readObject(LocPoint.CREATOR);
            zoom = in.readInt();
            from = in.readBoolean();
            point = in.readInt();
        }

        @Override
        public void save(ApiDataIO.ApiDataOutput out, int parcelableFlags) {
            out.write(autocomplete);
            out.write(trans, parcelableFlags);
            out.write(boundSW, parcelableFlags);
            out.write(boundNE, parcelableFlags);
            out.write(zoom);
            out.write(from);
            out.write(point);
        }

        String getAutocomplete() {
            return autocomplete;
        }

        ApiEnums.ApiTrans getTrans() {
            return trans;
        }

        public LocPoint getBoundSW() {
            return boundSW;
        }

        public LocPoint getBoundNE() {
            return boundNE;
        }

        @Override
        public int hashCode() {
            // Combines the same seven fields that equals compares, so equal params give equal
            // hashes; two requests that differ only in zoom are distinct.
            int hash = 17;
            hash = 29 * hash + EqualsUtils.hashCodeCheckNull(autocomplete);
            hash = 29 * hash + EqualsUtils.hashCodeCheckNull(trans);
            hash = 29 * hash + EqualsUtils.hashCodeCheckNull(boundSW);
            hash = 29 * hash + EqualsUtils.hashCodeCheckNull(boundNE);
            hash = 29 * hash + zoom;
            hash = 29 * hash + (from ? 1 : 0);
            hash = 29 * hash + point;
            return hash;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj)
                return true;
            if (!(obj instanceof ApiGetPointsParam))
                return false;

            ApiGetPointsParam two = (ApiGetPointsParam)obj;
            // Null-aware comparison of the object fields, then plain comparison of the numeric and
            // boolean fields.
            return EqualsUtils.equalsCheckNull(autocomplete, two.autocomplete) &&
                    EqualsUtils.equalsCheckNull(trans, two.trans) &&
                    EqualsUtils.equalsCheckNull(boundSW, two.boundSW) &&
                    EqualsUtils.equalsCheckNull(boundNE, two.boundNE) &&
                    zoom == two.zoom &&
                    from == two.from &&
                    point == two.point;
        }

        @Override
        protected String getFuncName() {
            // Function name the base uses for the request.
            return "get_points";
        }

        @Override
        public void addPostParams(TaskInterfaces.ITaskContext ctx, TaskInterfaces.ITask task, Map<String, String> params) {
            // Leaves the search text out when BuildConfig.CUSTOM_MODE is set.
            if (!BuildConfig.CUSTOM_MODE) {
                params.put("autocomplete", autocomplete);
            }
            params.put("trans", trans.getId());
            params.put("gps", "YOUR_GPS_KEY");
            // Asks for grouping by IATA code only for the air transport id.
            if (trans.getId()=="air")
                params.put("group_by_iata", "1");

            // With from set, point_id_to is sent as 0 and type as "from"; otherwise the point is
            // sent. Example: from false with point 42 sends point_id_from "42" and type "to".
            if(from) {
                params.put("point_id_to", String.valueOf(0));
                params.put("type","from");
            } else {
                params.put("point_id_from", String.valueOf(point));
                params.put("type","to");
            }

            // The corners and zoom are added only together: an invalid corner or a negative zoom,
            // such as -1, sends none of them.
            if (this.boundSW.isValid() && this.boundNE.isValid() && this.zoom >= 0) {
                ApiUtils.addParam(params, "boundLatSW", this.boundSW.getLatitudeString());
                ApiUtils.addParam(params, "boundLonSW", this.boundSW.getLongitudeString());
                ApiUtils.addParam(params, "boundLatNE", this.boundNE.getLatitudeString());
                ApiUtils.addParam(params, "boundLotNE", this.boundNE.getLongitudeString());
                ApiUtils.addParam(params, "zoom", this.zoom);
            }
        }

        @Override
        protected ApiGetPointsResult createResult(TaskInterfaces.ITaskContext ctx, Document doc) {
            // Parses the reply document into suggestions.
            return new ApiGetPointsResult(this, ctx, doc);
        }

        @Override
        public ApiGetPointsResult createErrorResult(TaskErrors.ITaskError error) {
            // An error result carries no suggestions.
            return new ApiGetPointsResult(this, error);
        }

        public static final com.bellenor.obdenia.lib.base.ApiBase.ApiCreator<ApiGetPointsParam> CREATOR = new com.bellenor.obdenia.lib.base.ApiBase.ApiCreator<ApiGetPointsParam>() {
            @Override
            public ApiGetPointsParam create(ApiDataIO.ApiDataInput in) {
                return new ApiGetPointsParam(in);
            }

            @Override
            public ApiGetPointsParam[] newArray(int size) {
                return new ApiGetPointsParam[size];
            }
        };
    }

    /**
     * Result of get_points: a list of suggestions when the result is valid, otherwise null, with
     * the error kept by the base.
     */
    public static class ApiGetPointsResult extends ApiBase.ApiResult<ApiGetPointsParam> {
        /**
         * Null whenever isValidResult is false.
         */
        private final ImmutableList<ApiSuggestion> suggestions;

        ApiGetPointsResult(ApiGetPointsParam param, TaskErrors.ITaskError error) {
            super(param, error);
            suggestions = null;
        }

        ApiGetPointsResult(ApiGetPointsParam param, TaskInterfaces.ITaskContext ctx, Document doc) {
            // Passes the document and GET_POINTS_NO_FOUND to the base; the base decides validity,
            // and only valid results are parsed.
            super(param, doc, ApiBase.ApiError.GET_POINTS_NO_FOUND);
            if (isValidResult()) {
                ImmutableList.Builder<ApiSuggestion> suggestionsBuilder = ImmutableList.builder();
                // Each "item" child becomes one suggestion, in reply order.
                List<Element> elems = ApiUtils.getChildElems(doc, "item");
                String autocomplete = param.autocomplete;

                switch (param.trans) {
                    case BUS: {
                        for (Element elem : elems) {
                            ApiSuggestionBus item = new ApiSuggestionBus(ctx, autocomplete, elem);
                            suggestionsBuilder.add(item);
                        }
                        break;
                    }
                    case TRAIN: {
                        for (Element elem : elems) {
                            ApiSuggestionTrain item = new ApiSuggestionTrain(autocomplete, elem);
                            suggestionsBuilder.add(item);
                        }
                        break;
                    }
                    case AIR: {
                        for (Element elem : elems) {
                            ApiSuggestionAir item = new ApiSuggestionAir(ctx, autocomplete, elem);
                            suggestionsBuilder.add(item);
                        }
                        break;
                    }
                    // ALL is parsed the same way as BUS.
                    case ALL: {
                        for (Element elem : elems) {
                            ApiSuggestionBus item = new ApiSuggestionBus(ctx, autocomplete, elem);
                            suggestionsBuilder.add(item);
                        }
                        break;
                    }
                    default:
                        // Any other transport value throws.
                        throw new Exceptions.NotImplementedException();
                }

                suggestions = suggestionsBuilder.build();
            }
            else {
                suggestions = null;
            }
        }

        ApiGetPointsResult(ApiDataIO.ApiDataInput in) {
            super(in);
            // Reads the list only when the base says the result is valid, mirroring save.
            if (isValidResult()) {
                // No creator is passed; the element types are recovered from what writeWithNames
                // stored.
                suggestions = in.readImmutableListWithNames();
            }
            else {
                suggestions = null;
            }
        }

        @Override
        public void save(ApiDataIO.ApiDataOutput out, int parcelableFlags) {
            super.save(out, parcelableFlags);
            // Writes the suggestions only for valid results; the stream constructor skips them in
            // the same case.
            if (isValidResult()) {
                out.writeWithNames(suggestions, parcelableFlags);
            }
        }

        /**
         * Null for an error or invalid result.
         */
        public ImmutableList<ApiSuggestion> getSuggestions() {
            return suggestions;
        }

        public static final com.bellenor.obdenia.lib.base.ApiBase.ApiCreator<ApiGetPointsResult> CREATOR = new com.bellenor.obdenia.lib.base.ApiBase.ApiCreator<ApiGetPointsResult>() {
            @Override
            public ApiGetPointsResult create(ApiDataIO.ApiDataInput in) {
                return new ApiGetPointsResult(in);
            }

            @Override
            public ApiGetPointsResult[] newArray(int size) {
                return new ApiGetPointsResult[size];
            }
        };
    }
}
