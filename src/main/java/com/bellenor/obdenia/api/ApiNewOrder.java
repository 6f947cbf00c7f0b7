/*
 * Builds a new-order request and holds its reply. ApiNewOrderParam holds routes, passengers,
 * contact and payment data, and flattens them into indexed form parameters for the "new_order"
 * function. It also wraps the XML reply or an error in an ApiNewOrderResult. Each route subclass
 * and each passenger writes its own keys with a bracketed list index, so "seat[0][1]" is the
 * second seat of the first route. addPostParams(context, task, params) sends the full order, while
 * addParams(params, true) sends only route identity, date and carriage keys plus the currency.
 * Every class writes itself to ApiDataOutput and reads itself back through an ApiDataInput
 * constructor in the same field order.
 */
package com.bellenor.obdenia.api;

import android.text.TextUtils;
import android.util.Log;

import com.bellenor.obdenia.api.ApiBase.ApiError;
import com.bellenor.obdenia.api.ApiBase.ApiParam;
import com.bellenor.obdenia.api.ApiBase.ApiResult;
import com.bellenor.obdenia.api.ApiEnums.ApiDocType;
import com.bellenor.obdenia.api.ApiEnums.ApiGender;
import com.bellenor.obdenia.api.ApiGetRoutes.ApiPrice;
import com.bellenor.obdenia.api.ApiTrips.ApiTrip;
import com.bellenor.obdenia.lib.base.ApiBase.ApiCreator;
import com.bellenor.obdenia.lib.base.ApiBase.ApiParcelable;
import com.bellenor.obdenia.lib.base.ApiDataIO.ApiDataInput;
import com.bellenor.obdenia.lib.base.ApiDataIO.ApiDataOutput;
import com.bellenor.obdenia.lib.task.TaskErrors.ITaskError;
import com.bellenor.obdenia.lib.task.TaskInterfaces.ITask;
import com.bellenor.obdenia.lib.task.TaskInterfaces.ITaskContext;
import com.bellenor.obdenia.lib.utils.EqualsUtils;
import com.bellenor.obdenia.lib.utils.TimeAndDistanceUtils;
import com.google.common.collect.ImmutableList;

import java.util.Map;
import java.util.Objects;

import org.joda.time.DateTime;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ApiNewOrder {
    /**
     * One passenger's personal, document and extras data. It is immutable, serialized field by
     * field, and flattened by addPostParams under the passenger's list index.
     */
    public static class ApiNewOrderPassenger extends ApiParcelable {
        /**
         * Lets ApiDataInput rebuild a passenger through the package-private stream constructor.
         */
        public static final ApiCreator<ApiNewOrderPassenger> CREATOR =
                new ApiCreator<ApiNewOrderPassenger>() {
                    public ApiNewOrderPassenger create(ApiDataInput d) { return new ApiNewOrderPassenger(d); }
                    public ApiNewOrderPassenger[] newArray(int size) { return new ApiNewOrderPassenger[size]; }
                };
        public String getSeatGender() {
            return seatGender;
        }
        private final String name;
        private final String surname;
        private final String middlename;
        private final DateTime birthDate;
        private final ApiDocType docType;
        private final String docNumber;
        private final DateTime docExpireDate;
        private final ApiGender gender;
        private final String citizenship;
        private final boolean child;
        private final boolean bedclothes;
        private final boolean baggageOver;
        private final boolean baggageAnimal;
        private final boolean baggageEquipment;
        private final boolean isRoundTrip;
        private final String visa;
        private final String seatGender;

        /**
         * Stores every argument as given and checks or defaults none of them, so null handling
         * happens only where addPostParams tests a value.
         */
        public ApiNewOrderPassenger(String name, String surname, String middlename, DateTime birthDate,
                                    ApiDocType docType, String docNumber, DateTime docExpireDate, ApiGender gender, String citizenship, String visa, boolean child, boolean bedclothes, boolean baggageOver, boolean baggageAnimal, boolean baggageEquipment, boolean isRoundTrip, String seatGender) {
            this.name = name;
            this.surname = surname;
            this.middlename = middlename;
            this.birthDate = birthDate;
            this.docType = docType;
            this.docNumber = docNumber;
            this.docExpireDate = docExpireDate;
            this.gender = gender;
            this.citizenship = citizenship;
            this.child = child;
            this.bedclothes = bedclothes;
            this.baggageOver = baggageOver;
            this.baggageAnimal = baggageAnimal;
            this.baggageEquipment = baggageEquipment;
            this.isRoundTrip = isRoundTrip;
            this.seatGender = seatGender;
            this.visa = visa;
        }

        /**
         * Reads fields in exactly the order save writes them, with visa before seatGender. A
         * change on either side must be mirrored on the other, or every later field is read from
         * the wrong position.
         */
        ApiNewOrderPassenger(ApiDataInput d) {
            name = d.readString();
            surname = d.readString();
            middlename = d.readString();
            birthDate = d.readDateTime();
            // docType and gender are read as objects through their CREATORs, matching save, which
            // writes them with flags.
            docType = d.readObject(ApiDocType.CREATOR);
            docNumber = d.readString();
            docExpireDate = d.readDateTime();
            gender = d.readObject(ApiGender.CREATOR);
            citizenship = d.readString();
            child = d.readBoolean();
            bedclothes = d.readBoolean();
            baggageOver = d.readBoolean();
            baggageAnimal = d.readBoolean();
            baggageEquipment = d.readBoolean();
            isRoundTrip = d.readBoolean();
            visa = d.readString();
            seatGender = d.readString();
        }

        public boolean isRoundTrip() {
            return isRoundTrip;
        }

        @Override
        public void save(ApiDataOutput d, int flags) {
            d.write(name);
            d.write(surname);
            d.write(middlename);
            d.write(birthDate);
            d.write(docType, flags);
            d.write(docNumber);
            d.write(docExpireDate);
            d.write(gender, flags);
            d.write(citizenship);
            d.write(child);
            d.write(bedclothes);
            d.write(baggageOver);
            d.write(baggageAnimal);
            d.write(baggageEquipment);
            d.write(isRoundTrip);
            d.write(visa);
            d.write(seatGender);
        }

        public String getName() {
            return name;
        }
        public String getSurname() {
            return surname;
        }
        public String getMiddleame() {
            return middlename;
        }
        public String getCitizenship() {
            return citizenship;
        }

        /**
         * Adds this passenger's keys with the suffix "[outerInd]"; outerInd 2 gives "name[2]" and
         * "surname[2]". Name, surname and doc_expire_date are always added. Other fields are added
         * only when set: non-empty strings, doc type and gender other than UNDEFINED, and true
         * flags, which are sent as the value true.
         */
        void addPostParams(Map<String, String> params, int outerInd) {
            String s = "[" + outerInd + "]";
            // The following index, used only to mark bedclothes for the return leg of a round
            // trip.
            String nextS = "[" + (outerInd + 1) + "]";

            ApiUtils.addParam(params, "name" + s, name);
            ApiUtils.addParam(params, "surname" + s, surname);
            if (middlename != null && !middlename.isEmpty()) {
                ApiUtils.addParam(params, "middlename" + s, middlename);
            }
            // A birthDate equal to MIN_VALUE_DATE_MIDNIGHT_UTC is treated as not given and left
            // out.
            if (!EqualsUtils.equalsCheckNull(birthDate, TimeAndDistanceUtils.MIN_VALUE_DATE_MIDNIGHT_UTC)) {
                ApiUtils.addParam(params, "birth_date" + s, birthDate);
            }
            if (docType != ApiDocType.UNDEFINED) {
                ApiUtils.addParam(params, "doc_type" + s, docType.getId());
            }
            if (!TextUtils.isEmpty(docNumber)) {
                ApiUtils.addParam(params, "doc_number" + s, docNumber);
            }
            ApiUtils.addParam(params, "doc_expire_date" + s, docExpireDate);
            if (gender != ApiGender.UNDEFINED) {
                ApiUtils.addParam(params, "gender" + s, gender.getId());
            }
            // seatGender must be non-null here, because isEmpty is called on it without a null
            // check.
            if (!seatGender.isEmpty()) {
                ApiUtils.addParam(params, "seat_gender" + s, seatGender);
            }
            if (!TextUtils.isEmpty(citizenship)) {
                ApiUtils.addParam(params, "citizenship" + s, citizenship);
            }
            if (!TextUtils.isEmpty(visa)) {
                ApiUtils.addParam(params, "visa_type" + s, visa);
            }
            if (child) {
                ApiUtils.addParam(params, "child" + s, true);
            }
            // For a round trip, bedclothes are sent under both this index and the next one; with
            // outerInd 0 the keys are bedclothes[0] and bedclothes[1].
            if (bedclothes) {
                ApiUtils.addParam(params, "bedclothes" + s, true);
                if(isRoundTrip) {
                    ApiUtils.addParam(params, "bedclothes" + nextS, true);
                }
            }

            if (baggageOver) {
                ApiUtils.addParam(params, "BaggageOver" + s, true);
            }
            if (baggageAnimal) {
                ApiUtils.addParam(params, "BaggageAnimal" + s, true);
            }
            if (baggageEquipment) {
                ApiUtils.addParam(params, "BaggageEquipment" + s, true);
            }
        }
    }

    /**
     * Air route with no stations and no extra fields, so both flattening paths send only the base
     * keys.
     */
    public static class ApiNewOrderRouteAir extends ApiNewOrderRouteBase {
        public static final ApiCreator<ApiNewOrderRouteAir> CREATOR =
                new ApiCreator<ApiNewOrderRouteAir>() {
                    public ApiNewOrderRouteAir create(ApiDataInput d) { return new ApiNewOrderRouteAir(d); }
                    public ApiNewOrderRouteAir[] newArray(int size) { return new ApiNewOrderRouteAir[size]; }
                };

        /**
         * Stations are passed as null, so addPostParamsBase never sends station ids for an air
         * route.
         */
        public ApiNewOrderRouteAir(String intervalId, ImmutableList<String> seats) {
            super(intervalId, null, null, seats);
        }

        ApiNewOrderRouteAir(ApiDataInput d) {
            super(d);
        }

        @Override
        public void addPostParams(ITaskContext context, ITask task, Map<String, String> params, int outerInd) {
            // The full-order path always passes promo false, so seats are included.
            super.addPostParamsBase(params, outerInd, false);
        }

        @Override
        protected void addPostParams(Map<String, String> params, int outerInd, boolean promo) {
            super.addPostParamsBase(params, outerInd, promo);
        }
    }

    /**
     * Ferry route that adds train, carriage, discount, luggage and date data to the base keys. Its
     * fields, serialization and keys match ApiNewOrderRouteTrain.
     */
    public static class ApiNewOrderRouteFerry extends ApiNewOrderRouteBase {
        public static final ApiCreator<ApiNewOrderRouteFerry> CREATOR =
                new ApiCreator<ApiNewOrderRouteFerry>() {
                    public ApiNewOrderRouteFerry create(ApiDataInput d) { return new ApiNewOrderRouteFerry(d); }
                    public ApiNewOrderRouteFerry[] newArray(int size) { return new ApiNewOrderRouteFerry[size]; }
                };

        private final String trainId;
        private final String vagonId;
        private final ImmutableList<String> discountIds;
        private final ImmutableList<String> luggageIds;
        /**
         * Any date before ApiUtils.MIN_VALID_TICKET_DATE is sent as an open date on the addParams
         * path.
         */
        private final DateTime date;

        public ApiNewOrderRouteFerry(String intervalId, ImmutableList<String> seats, String trainId, String vagonId, ImmutableList<String> discountIds, ImmutableList<String> luggageIds, DateTime date) {
            super(intervalId, null, null, seats);
            this.trainId = trainId;
            this.vagonId = vagonId;
            this.discountIds = discountIds;
            this.luggageIds = luggageIds;
            this.date = date;
        }

        /**
         * Calls super(d) first so the base fields are read before this class's own, matching save,
         * which calls super.save first.
         */
        ApiNewOrderRouteFerry(ApiDataInput d) {
            super(d);
            trainId = d.readString();
            vagonId = d.readString();
            discountIds = d.readStrings();
            luggageIds = d.readStrings();
            date = d.readDateTime();
        }

        @Override
        public void save(ApiDataOutput d, int flags) {
            super.save(d, flags);
            d.write(trainId);
            d.write(vagonId);
            d.writeStrings(discountIds);
            d.writeStrings(luggageIds);
            d.write(date);
        }

        @Override
        public void addPostParams(ITaskContext context, ITask task, Map<String, String> params, int outerInd) {
            super.addPostParamsBase(params, outerInd, false);
            String s = "[" + outerInd + "]";
            ApiUtils.addParam(params, "train_id" + s, trainId);
            ApiUtils.addParam(params, "vagon_id" + s, vagonId);
            for (int i = 0; i < discountIds.size(); i++) {
                if (!TextUtils.isEmpty(discountIds.get(i)) && !Objects.equals(discountIds.get(i), "none")) {
                    ApiUtils.addParam(params, "discount_id" + s + "[" + i + "]", discountIds.get(i));
                }
            }
            for (int i=0; i<luggageIds.size(); i++) {
                if (!TextUtils.isEmpty(luggageIds.get(i)) && !Objects.equals(luggageIds.get(i), "none")) {
                    ApiUtils.addParam(params, "baggage" + s + "[" + i + "]", luggageIds.get(i));
                }
            }

        }

        @Override
        protected void addPostParams(Map<String, String> params, int outerInd, boolean promo) {
            super.addPostParamsBase(params, outerInd, promo);
            String s = "[" + outerInd + "]";
            // A date earlier than ApiUtils.MIN_VALID_TICKET_DATE is sent as the literal "open"
            // instead of a date. date must be non-null here.
            if(date.isBefore(ApiUtils.MIN_VALID_TICKET_DATE)) {
                ApiUtils.addParam(params, "date" + s, "open");
            }
            else {
                ApiUtils.addParam(params, "date" + s, date);
            }
            ApiUtils.addParam(params, "train_id" + s, trainId);
            ApiUtils.addParam(params, "vagon_id" + s, vagonId);

            if(!promo) {
                for (int i = 0; i < discountIds.size(); i++) {
                    if (!TextUtils.isEmpty(discountIds.get(i))) {
                        ApiUtils.addParam(params, "discount_id" + s + "[" + i + "]", discountIds.get(i));
                    }
                }

                for (int i = 0; i < luggageIds.size(); i++) {
                    if (!TextUtils.isEmpty(luggageIds.get(i)) && !Objects.equals(luggageIds.get(i), "none")) {
                        ApiUtils.addParam(params, "baggage" + s + "[" + i + "]", luggageIds.get(i));
                    }
                }
            }
        }
    }

    /**
     * Train route with the same fields, serialization order and parameter keys as the ferry route.
     */
    public static class ApiNewOrderRouteTrain extends ApiNewOrderRouteBase {
        public static final ApiCreator<ApiNewOrderRouteTrain> CREATOR =
                new ApiCreator<ApiNewOrderRouteTrain>() {
                    public ApiNewOrderRouteTrain create(ApiDataInput d) { return new ApiNewOrderRouteTrain(d); }
                    public ApiNewOrderRouteTrain[] newArray(int size) { return new ApiNewOrderRouteTrain[size]; }
                };

        private final String trainId;
        private final String vagonId;
        private final ImmutableList<String> discountIds;
        private final ImmutableList<String> luggageIds;
        /**
         * Any date before ApiUtils.MIN_VALID_TICKET_DATE becomes "open" when flattened by the
         * addParams path.
         */
        private final DateTime date;

        public ApiNewOrderRouteTrain(String intervalId, ImmutableList<String> seats, String trainId, String vagonId, ImmutableList<String> discountIds, ImmutableList<String> luggageIds, DateTime date) {
            super(intervalId, null, null, seats);
            this.trainId = trainId;
            this.vagonId = vagonId;
            this.discountIds = discountIds;
            this.luggageIds = luggageIds;
            this.date = date;
        }

        /**
         * Base fields are read first, then trainId, vagonId, discounts, luggage and date, the same
         * order save writes them.
         */
        ApiNewOrderRouteTrain(ApiDataInput d) {
            super(d);
            trainId = d.readString();
            vagonId = d.readString();
            discountIds = d.readStrings();
            luggageIds = d.readStrings();
            date = d.readDateTime();
        }

        @Override
        public void save(ApiDataOutput d, int flags) {
            super.save(d, flags);
            d.write(trainId);
            d.write(vagonId);
            d.writeStrings(discountIds);
            d.writeStrings(luggageIds);
            d.write(date);
        }

        @Override
        public void addPostParams(ITaskContext context, ITask task, Map<String, String> params, int outerInd) {
            super.addPostParamsBase(params, outerInd, false);
            String s = "[" + outerInd + "]";
            ApiUtils.addParam(params, "train_id" + s, trainId);
            ApiUtils.addParam(params, "vagon_id" + s, vagonId);
            for (int i = 0; i < discountIds.size(); i++) {
                if (!TextUtils.isEmpty(discountIds.get(i)) && !Objects.equals(discountIds.get(i), "none")) {
                    ApiUtils.addParam(params, "discount_id" + s + "[" + i + "]", discountIds.get(i));
                }
            }
            for (int i=0; i<luggageIds.size(); i++) {
                if (!TextUtils.isEmpty(luggageIds.get(i)) && !Objects.equals(luggageIds.get(i), "none")) {
                    ApiUtils.addParam(params, "baggage" + s + "[" + i + "]", luggageIds.get(i));
                }
            }

        }

        @Override
        protected void addPostParams(Map<String, String> params, int outerInd, boolean promo) {
            super.addPostParamsBase(params, outerInd, promo);
            String s = "[" + outerInd + "]";
            if(date.isBefore(ApiUtils.MIN_VALID_TICKET_DATE)) {
                ApiUtils.addParam(params, "date" + s, "open");
            }
            else {
                ApiUtils.addParam(params, "date" + s, date);
            }
            ApiUtils.addParam(params, "train_id" + s, trainId);
            ApiUtils.addParam(params, "vagon_id" + s, vagonId);

            if(!promo) {
                for (int i = 0; i < discountIds.size(); i++) {
                    if (!TextUtils.isEmpty(discountIds.get(i))) {
                        ApiUtils.addParam(params, "discount_id" + s + "[" + i + "]", discountIds.get(i));
                    }
                }

                for (int i = 0; i < luggageIds.size(); i++) {
                    if (!TextUtils.isEmpty(luggageIds.get(i)) && !Objects.equals(luggageIds.get(i), "none")) {
                        ApiUtils.addParam(params, "baggage" + s + "[" + i + "]", luggageIds.get(i));
                    }
                }
            }
        }
    }

    /**
     * Bus route, the only subclass that passes station ids to the base. It adds a date, discounts,
     * luggage and an id that is sent under the vagon_id key.
     */
    public static class ApiNewOrderRouteBus extends ApiNewOrderRouteBase {
        public static final ApiCreator<ApiNewOrderRouteBus> CREATOR =
                new ApiCreator<ApiNewOrderRouteBus>() {
                    public ApiNewOrderRouteBus create(ApiDataInput d) { return new ApiNewOrderRouteBus(d); }
                    public ApiNewOrderRouteBus[] newArray(int size) { return new ApiNewOrderRouteBus[size]; }
                };

        private final DateTime date;
        private final ImmutableList<String> discountIds;
        private final ImmutableList<String> luggageIds;
        private final String trainId;

        /**
         * stationDepartureId and stationArrivalId go to the base, which sends them as
         * station_from_id and station_to_id when they are non-empty and promo is false.
         */
        public ApiNewOrderRouteBus(String intervalId, ImmutableList<String> seats, DateTime date, ImmutableList<String> discountIds, ImmutableList<String> luggageIds, String stationDepartureId, String stationArrivalId, String trainId) {
            super(intervalId, stationDepartureId, stationArrivalId, seats);
            this.date = date;
            this.discountIds = discountIds;
            this.luggageIds = luggageIds;
            this.trainId = trainId;
        }

        /**
         * Reads date, discounts, luggage and trainId after the base fields, in the order save
         * writes them.
         */
        ApiNewOrderRouteBus(ApiDataInput d) {
            super(d);
            date = d.readDateTime();
            discountIds = d.readStrings();
            luggageIds = d.readStrings();
            trainId = d.readString();
        }

        @Override
        public void save(ApiDataOutput d, int flags) {
            super.save(d, flags);
            d.write(date);
            d.writeStrings(discountIds);
            d.writeStrings(luggageIds);
            d.write(trainId);
        }

        public DateTime getDate() {
            return date;
        }

        @Override
        public void addPostParams(ITaskContext context, ITask task, Map<String, String> params, int outerInd) {
            super.addPostParamsBase(params, outerInd, false);
            String s = "[" + outerInd + "]";
            // trainId must be non-null. When it is non-empty it is sent under the vagon_id key,
            // and no train_id key is written.
            if(!trainId.isEmpty()) {
                ApiUtils.addParam(params, "vagon_id" + s, trainId);
            }
            if(date.isBefore(ApiUtils.MIN_VALID_TICKET_DATE)) {
                ApiUtils.addParam(params, "date" + s, "open");
            }
            else {
                ApiUtils.addParam(params, "date" + s, date);
            }
            for (int i = 0; i < discountIds.size(); i++) {
                if (!TextUtils.isEmpty(discountIds.get(i))) {
                    ApiUtils.addParam(params, "discount_id" + s + "[" + i + "]", discountIds.get(i));
                }
            }

            for (int i = 0; i < luggageIds.size(); i++) {
                if (!TextUtils.isEmpty(luggageIds.get(i))) {
                    ApiUtils.addParam(params, "baggage" + s + "[" + i + "]", luggageIds.get(i));
                }
            }
        }

        @Override
        protected void addPostParams(Map<String, String> params, int outerInd, boolean promo) {
            super.addPostParamsBase(params, outerInd, promo);
            String s = "[" + outerInd + "]";
            if(!trainId.isEmpty()) {
                ApiUtils.addParam(params, "vagon_id" + s, trainId);
            }
            if(date.isBefore(ApiUtils.MIN_VALID_TICKET_DATE)) {
                ApiUtils.addParam(params, "date" + s, "open");
            }
            else {
                ApiUtils.addParam(params, "date" + s, date);
            }

            if(!promo) {
                for (int i = 0; i < discountIds.size(); i++) {
                    if (!TextUtils.isEmpty(discountIds.get(i))) {
                        ApiUtils.addParam(params, "discount_id" + s + "[" + i + "]", discountIds.get(i));
                    }
                }

                for (int i = 0; i < luggageIds.size(); i++) {
                    if (!TextUtils.isEmpty(luggageIds.get(i))) {
                        ApiUtils.addParam(params, "baggage" + s + "[" + i + "]", luggageIds.get(i));
                    }
                }
            }
        }
    }

    /**
     * Common route data: the interval, optional stations and the seat list, serialized in that
     * order before any subclass fields. Subclasses implement both flattening methods and call
     * addPostParamsBase first.
     */
    public static abstract class ApiNewOrderRouteBase extends ApiParcelable {
        private final String intervalId;
        private final String stationDepartureId;
        private final String stationArrivalId;
        /**
         * The only non-final field, replaced by setNewSeats; save and addPostParamsBase use
         * whichever list is current.
         */
        private ImmutableList<String> seats;

        ApiNewOrderRouteBase(String intervalId, String stationDepartureId, String stationArrivalId, ImmutableList<String> seats) {
            this.intervalId = intervalId;
            this.stationDepartureId = stationDepartureId;
            this.stationArrivalId = stationArrivalId;
            this.seats = seats;
        }

        /**
         * Must read in save's order: interval, departure, arrival, then seats.
         */
        ApiNewOrderRouteBase(ApiDataInput d) {
            intervalId = d.readString();
            stationDepartureId = d.readString();
            stationArrivalId = d.readString();
            seats = d.readStrings();
        }

        public void setNewSeats(ImmutableList<String> seats) {
            this.seats = seats;
        }

        @Override
        public void save(ApiDataOutput d, int flags) {
            d.write(intervalId);
            d.write(stationDepartureId);
            d.write(stationArrivalId);
            d.writeStrings(seats);
        }

        public String getIntervalId() {
            return intervalId;
        }
        public ImmutableList<String> getSeats() {
            return seats;
        }

        protected abstract void addPostParams(ITaskContext context, ITask task, Map<String, String> params, int outerInd);
        protected abstract void addPostParams(Map<String, String> params, int outerInd, boolean promo);

        /**
         * Always writes interval_id[route]. When promo is false it also writes non-empty station
         * ids and each non-empty seat as seat[route][i], keeping the list position. Seats ["12",
         * "", "14"] on route 1 give seat[1][0]=12 and seat[1][2]=14. seats must be non-null when
         * promo is false.
         */
        void addPostParamsBase(Map<String, String> params, int outerInd, boolean promo) {
            String s = "[" + outerInd + "]";
            ApiUtils.addParam(params, "interval_id" + s, intervalId);
            if(!promo) {
                // Null and empty station ids are both left out; air, ferry and train routes always
                // pass null.
                if (stationDepartureId != null && !TextUtils.isEmpty(stationDepartureId)) {
                    ApiUtils.addParam(params, "station_from_id" + s, stationDepartureId);
                }
                if (stationArrivalId != null && !TextUtils.isEmpty(stationArrivalId)) {
                    ApiUtils.addParam(params, "station_to_id" + s, stationArrivalId);
                }

                Log.e("okh2", "seats " + seats.size() + ", stream " + TextUtils.join(", ", seats));
                for (int i = 0; i < seats.size(); i++) {
                    if (!TextUtils.isEmpty(seats.get(i))) {
                        if(seats.get(i).contains(",")) {
                            Log.e("okh2", "  ,    !!!!!!");
                        }
                        ApiUtils.addParam(params, "seat" + s + "[" + i + "]", seats.get(i));
                    }
                }
            }

        }
    }

    /**
     * Reply to new_order. When the base result is valid it holds the order id, security string,
     * total price and trips; otherwise all four are null, so isValidResult must be checked before
     * using the getters.
     */
    public static class ApiNewOrderResult extends ApiResult<ApiNewOrderParam> {
        public static final ApiCreator<ApiNewOrderResult> CREATOR =
                new ApiCreator<ApiNewOrderResult>() {
                    public ApiNewOrderResult create(ApiDataInput d) { return new ApiNewOrderResult(d); }
                    public ApiNewOrderResult[] newArray(int size) { return new ApiNewOrderResult[size]; }
                };

        private final String orderId;
        private final String security;
        private final ApiPrice priceTotal;
        private final ImmutableList<ApiTrip> trips;

        /**
         * Error result: the base holds the error and every order field stays null.
         */
        ApiNewOrderResult(ApiNewOrderParam param, ITaskError error) {
            super(param, error);

            orderId = null;
            security = null;
            priceTotal = null;
            trips = null;
        }

        /**
         * Builds from a NewOrderResponse, with the base judging validity under
         * ApiError.NEW_ORDER_ORDER. A null route list yields an empty trips list rather than null.
         */
        public ApiNewOrderResult(ApiNewOrderParam param, NewOrderResponse o) {
            super(param, o, ApiError.NEW_ORDER_ORDER);

            if (isValidResult()) {
                this.orderId = o.getOrderId();
                this.security = o.getSecurity();
                this.priceTotal = o.getPrice();

                ImmutableList.Builder<ApiTrip> bldTrips = ImmutableList.builder();

                if(o.getRoutes() != null) {
                    for (OrderRoute or : o.getRoutes())
                        bldTrips.add(new ApiTrip(or));
                }
                this.trips = bldTrips.build();
            } else {
                orderId = null;
                security = null;
                priceTotal = null;
                trips = null;
            }

        }

        /**
         * Builds from the XML reply: order_id, security, and price_total with its currency from
         * the root element. It then adds one ApiTrip per child "item" element, so zero items give
         * an empty trips list.
         */
        ApiNewOrderResult(ApiNewOrderParam param, Document doc) {
            super(param, doc, ApiError.NEW_ORDER_ORDER);

            if (isValidResult()) {
                Element el = doc.getDocumentElement();

                this.orderId = ApiUtils.getString(el, "order_id");
                this.security = ApiUtils.getString(el, "security");
                // price_total is read with getIntE3 and paired with the currency string into an
                // ApiPrice.
                this.priceTotal = new ApiPrice(ApiUtils.getIntE3(el, "price_total"), ApiUtils.getString(el, "currency"));

                ImmutableList.Builder<ApiTrip> bldTrips = ImmutableList.builder();
                for (Element elTrip : ApiUtils.getChildElems(el, "item")) {
                    bldTrips.add(new ApiTrip(elTrip));
                }
                this.trips = bldTrips.build();
            } else {
                orderId = null;
                security = null;
                priceTotal = null;
                trips = null;
            }
        }

        /**
         * The base is read first and decides whether the order fields follow in the stream,
         * matching save, which writes them only for valid results.
         */
        ApiNewOrderResult(ApiDataInput d) {
            super(d);

            if (isValidResult()) {
                this.orderId = d.readString();
                this.security = d.readString();
                this.priceTotal = d.readObject(ApiPrice.CREATOR);
                this.trips = d.readImmutableList(ApiTrip.CREATOR);
            } else {
                orderId = null;
                security = null;
                priceTotal = null;
                trips = null;
            }
        }

        @Override
        public void save(ApiDataOutput d, int flags) {
            super.save(d, flags);
            if (isValidResult()) {
                d.write(orderId);
                d.write(security);
                d.write(priceTotal, flags);
                d.write(trips, flags);
            }
        }

        public String getOrderId() {
            return orderId;
        }

        public String getSecurity() {
            return security;
        }

        public ApiPrice getPriceTotal() {
            return priceTotal;
        }

        public ImmutableList<ApiTrip> getTrips() {
            return trips;
        }
    }

    /**
     * Request data for the new_order function: routes of mixed subclasses, passengers, services,
     * contacts and payment options. createResult and createErrorResult wrap a reply or an error
     * together with this parameter.
     */
    public static class ApiNewOrderParam extends ApiParam {
        public static final ApiCreator<ApiNewOrderParam> CREATOR =
                new ApiCreator<ApiNewOrderParam>() {
                    public ApiNewOrderParam create(ApiDataInput d) { return new ApiNewOrderParam(d); }
                    public ApiNewOrderParam[] newArray(int size) { return new ApiNewOrderParam[size]; }
                };

        private final ImmutableList<ApiNewOrderRouteBase> routes;
        private final ImmutableList<ApiNewOrderPassenger> passengers;
        private final ImmutableList<String> services;
        private final String phone;
        private final String phone2;
        private final String email;
        private final String info;
        private final ApiCurrency currency;
        private final String cardNumber;
        private final boolean usedBonus;

        public ApiNewOrderParam(ImmutableList<ApiNewOrderRouteBase> routes, ImmutableList<ApiNewOrderPassenger> passengers, ImmutableList<String> services, String phone, String phone2, String email, String info, ApiCurrency currency, String cardNumber, boolean usedBonus) {
            this.routes = routes;
            this.passengers = passengers;
            this.services = services;
            this.phone = phone;
            this.phone2 = phone2;
            this.email = email;
            this.info = info;
            this.currency = currency;
            this.cardNumber = cardNumber;
            this.usedBonus = usedBonus;
        }

        ApiNewOrderParam(ApiDataInput d) {
            // Routes and passengers use the with-names read, paired with writeWithNames in save.
            // routes holds different ApiNewOrderRouteBase subclasses, so both sides must stay in
            // step.
            routes = d.readImmutableListWithNames();
            passengers = d.readImmutableListWithNames();
            services = d.readStrings();
            phone = d.readString();
            phone2 = d.readString();
            email = d.readString();
            info = d.readString();
            currency = d.readObject(ApiCurrency.CREATOR);
            cardNumber = d.readString();
            usedBonus = d.readBoolean();
        }

        @Override
        public void save(ApiDataOutput d, int flags) {
            // Writes fields in the stream constructor's order; reordering either side corrupts
            // every later field.
            d.writeWithNames(routes, flags);
            d.writeWithNames(passengers, flags);
            d.writeStrings(services);
            d.write(phone);
            d.write(phone2);
            d.write(email);
            d.write(info);
            d.write(currency, flags);
            d.write(cardNumber);
            d.write(usedBonus);
        }

        public ImmutableList<ApiNewOrderRouteBase> getRoutes() {
            return routes;
        }

        public ImmutableList<ApiNewOrderPassenger> getPassengers() {
            return passengers;
        }

        @Override
        protected String getFuncName() {
            return "new_order";
        }

        /**
         * Flattens for a promo request when promo is true, or a full request when false, indexing
         * routes by list position. With promo true, only each route's promo keys and the currency
         * are added. Services, passengers, contacts, card number and the bonus flag are then left
         * out.
         */
        public void addParams(Map<String, String> params, boolean promo) {
            for (int i = 0; i < routes.size(); i++) {
                routes.get(i).addPostParams(params, i, promo);
            }
            if(!promo) {
                for (String service : services) {
                    // Each services entry is a comma-separated list whose non-empty pieces are
                    // sent as services[i], with i the position within that entry; "a,,b" gives
                    // services[0]=a and services[2]=b.
                    String[] values = service.split(",");
                    for (int i = 0; i < values.length; i++) {
                        String tmpServ = values[i];
                        if (!TextUtils.isEmpty(tmpServ)) {
                            ApiUtils.addParam(params, "services[" + i + "]", tmpServ);
                        }
                    }
                }
                for (int i = 0; i < passengers.size(); i++) {
                    passengers.get(i).addPostParams(params, i);
                }
                ApiUtils.addParam(params, "phone", phone);
                // phone2 is sent only when it is longer than four characters, so "12345" is sent
                // and "+7" is not.
                if (!TextUtils.isEmpty(phone2) && phone2.length() > 4) {
                    ApiUtils.addParam(params, "phone2", phone2);
                }
                ApiUtils.addParam(params, "email", email);
                if (!TextUtils.isEmpty(info)) {
                    ApiUtils.addParam(params, "info", info);
                }
            }

            // The currency is added on both paths, so it must be non-null.
            ApiUtils.addParam(params, "currency", currency.getId());
            if(!promo) {
                if (!TextUtils.isEmpty(cardNumber)) {
                    ApiUtils.addParam(params, "card_number", cardNumber);
                }
                if (usedBonus) {
                    // The bonus flag is sent as 1 and left out when false.
                    ApiUtils.addParam(params, "used_bonus", 1);
                }
            }
        }

        @Override
        public void addPostParams(ITaskContext context, ITask task, Map<String, String> params) {
            for (int i = 0; i < routes.size(); i++) {
                routes.get(i).addPostParams(context, task, params, i);
            }
            for (int i = 0; i < passengers.size(); i++) {
                passengers.get(i).addPostParams(params, i);
            }
            ApiUtils.addParam(params, "phone", phone);
            if (!TextUtils.isEmpty(phone2) && phone2.length() > 4) {
                ApiUtils.addParam(params, "phone2", phone2);
            }
            ApiUtils.addParam(params, "email", email);
            if (!TextUtils.isEmpty(info)) {
                ApiUtils.addParam(params, "info", info);
            }
            ApiUtils.addParam(params, "currency", currency.getId());
            if (!TextUtils.isEmpty(cardNumber)) {
                ApiUtils.addParam(params, "card_number", cardNumber);
            }
            if (usedBonus) {
                ApiUtils.addParam(params, "used_bonus", 1);
            }
        }

        @Override
        protected ApiNewOrderResult createResult(ITaskContext context, Document doc) {
            return new ApiNewOrderResult(this, doc);
        }

        @Override
        public ApiNewOrderResult createErrorResult(ITaskError error) {
            return new ApiNewOrderResult(this, error);
        }
    }
}
