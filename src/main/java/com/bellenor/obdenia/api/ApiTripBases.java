/*
 * Models one journey leg per transport mode: four concrete classes (train, ferry, air, bus) share
 * the passenger-form flags, border alert text, ids and cached descriptions kept in the abstract
 * base. Each concrete class is built in one of several ways: from a parsed RouteItem response,
 * from an XML Element, from air segment objects, or from an ApiDataInput stream through its
 * CREATOR. save writes the fields back in exactly the order that class's stream constructor reads
 * them, so a field added to one must be added to the other at the same position. After
 * construction, setters such as setDiscounts, setLuggage, setDiscountsBySeat and setFreeSeats
 * replace lists. getDirs and getTrips lazily wrap the trip itself in a one-element list.
 */
package com.bellenor.obdenia.api;

import static com.bellenor.obdenia.api.ApiUtils.getBool;
import static com.bellenor.obdenia.api.ApiUtils.getChildElems;
import static com.bellenor.obdenia.api.ApiUtils.getInt;
import static com.bellenor.obdenia.api.ApiUtils.getIntE3;
import static com.bellenor.obdenia.api.ApiUtils.getString;
import static com.bellenor.obdenia.api.ApiUtils.getStringNoZero;
import static com.bellenor.obdenia.lib.utils.EqualsUtils.equalsCheckNull;

import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.bellenor.obdenia.api.ApiEnums.ApiTrans;
import com.bellenor.obdenia.api.ApiGetDiscount.ApiDiscountInfo;
import com.bellenor.obdenia.api.ApiGetDiscount.ApiLuggageInfo;
import com.bellenor.obdenia.api.ApiGetRoutes.ApiCancelHoursInfo;
import com.bellenor.obdenia.api.ApiGetRoutes.ApiDiscount;
import com.bellenor.obdenia.api.ApiGetRoutes.ApiPrice;
import com.bellenor.obdenia.api.ApiGetRoutes.ApiRouteStopAir;
import com.bellenor.obdenia.api.ApiGetRoutes.ApiRouteStopBase;
import com.bellenor.obdenia.api.ApiGetRoutes.ApiRouteStopBus;
import com.bellenor.obdenia.api.ApiGetRoutes.ApiRouteStopTrain;
import com.bellenor.obdenia.api.ApiGetRoutes.ChangeRoute;
import com.bellenor.obdenia.api.ApiGetRoutes.IApiRoute;
import com.bellenor.obdenia.api.ApiGetRoutes.IApiRouteDir;
import com.bellenor.obdenia.api.ApiGetRoutes.StationItem;
import com.bellenor.obdenia.api.ApiPlaces.ApiBusStopId;
import com.bellenor.obdenia.api.ApiPlaces.ApiTrainStationId;
import com.bellenor.obdenia.api.ApiTrips.IApiTrip;
import com.bellenor.obdenia.lib.base.ApiBase.ApiCreator;
import com.bellenor.obdenia.lib.base.ApiBase.ApiParcelable;
import com.bellenor.obdenia.lib.base.ApiDataIO.ApiDataInput;
import com.bellenor.obdenia.lib.base.ApiDataIO.ApiDataOutput;
import com.bellenor.obdenia.lib.location.LocPoint;
import com.bellenor.obdenia.utils.RouteUtilsKt;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableList.Builder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.joda.time.DateTime;
import org.joda.time.Duration;
import org.w3c.dom.Element;

/**
 * Base for every trip type here. It holds the fields that subclass constructors fill and answers
 * many IApiTrip queries with neutral defaults: INVALID prices, false tags, empty route info and
 * zero bonus. Subclasses override these where they have real data.
 */
public abstract class ApiTripBases extends ApiParcelable implements IApiTrip {
	protected String theTransportId;	// train_id / bus_id
	/**
	 * Starts as an empty string. The air constructors never assign it, so air trips report an
	 * empty interval id unless a subclass sets it.
	 */
	String intervalId = "";
	protected String eticket;
	/**
	 * Empty until a train, ferry or bus constructor copies the day_open value. Air trips keep the
	 * empty default.
	 */
	protected String dayOpen = "";
	
	/**
	 * The passenger-form requirement flags below are copied from the source by the train, ferry
	 * and bus constructors and restored by their stream constructors. No air constructor assigns
	 * them, so air trips report them all as false.
	 */
	boolean needBirth;
	protected boolean needBorderAlert;
	protected boolean needDoc;                  // ВД
	protected boolean needCitizenship;          // Гражданство
	protected boolean needGender;               // Пол
	protected boolean needVisa;                 // Тип визы
	protected boolean needMiddleName;
	protected boolean needDocExpireDate;        // Окончание действия паспорта
	/**
	 * Stay empty unless a RouteItem carries alert info. The XML constructors never touch these
	 * texts or needBorderAlert, so XML-built trips show no alert.
	 */
	protected String borderAlertTitle="";
	protected String borderAlertDesc="";

    /**
     * Defaults to empty. Train, ferry and bus copy timetable_id from their source; air leaves it
     * empty.
     */
    String timetableId = "";	// timetable_id
    /**
     * Train, ferry and air constructors force this to true. Bus derives it from its cancellation
     * rules in initCancelHours.
     */
    protected boolean refundableTicket;
    /**
     * Null until the first getTripDescShort call, then reused. It is not written by any save
     * method, so a trip rebuilt from a stream computes it again on first use.
     */
    private CharSequence tripDescShort;
    private CharSequence tripDescLong;
    /**
     * ApiTripAir declares its own field of the same name, so writes to this base field never reach
     * air trips.
     */
    protected String regulationsUrl;

	public boolean isTrip() {
		return true;
	}

	public abstract ApiPrice getPrice();

	/**
	 * The base answer is INVALID. Among the classes here, only the bus overrides it with a stored
	 * value.
	 */
	public ApiPrice getPriceOneWayMax() {
		return ApiPrice.INVALID;
	}

	public ApiPrice getOldPrice() {
		return ApiPrice.INVALID;
	}

	public abstract ApiPrice getPriceTax();

	public boolean isDiscountsHotTag() {
		return false;
	}

	public boolean isRecommendationsTag() {
		return false;
	}

	@Override
	public abstract boolean hasHandBag();

	/**
	 * Zero for trip types that carry no bonus. The bus override returns its stored integer, which
	 * is the parsed bonus times 100.
	 */
	public float getBonus_eur() {
		return 0;
	}

	public boolean isNeedBorderAlert() {
		return needBorderAlert;
	}

	public String getBorderAlertTitle() { return borderAlertTitle; }
	public String getBorderAlertDesc() {
		return borderAlertDesc;
	}

	@Override
	public String getDayOpen() {
		return dayOpen;
	}

	@Override
	public String getIntervalId() {
		return intervalId;
	}

	public String getTheTransportId() {
		return theTransportId;
	}

	public String getEticket() {
		return eticket;
	}

	@Override
	public String getRouteInfo() {
		return "";
	}

    @Override
    public String getTimetableId() {
        return timetableId;
    }

	public boolean getNeedBirth() {
		return needBirth;
	}

	@Override
	public CharSequence getTripDescShort() {
		if (tripDescShort == null) {
			tripDescShort = ApiTrips.ApiTrip.getTripDescShort(getTrans(), getRouteName(), getCarrierCode());
		}
		return tripDescShort;
	}

	@Override
	public CharSequence getTripDescLong() {
		// Built and cached like the short form, but it also passes getCarrier. For trains and
		// ferries that can be the firm name when the carrier is empty.
		if (tripDescLong == null) {
			tripDescLong = ApiTrips.ApiTrip.getTripDescLong(getTrans(), getRouteName(), getCarrierCode(), getCarrier());
		}
		return tripDescLong;
	}

    public boolean getNeedCitizenship() {
        return needCitizenship;
    }

    public boolean getNeedGender() {
        return needGender;
    }

    public boolean getNeedVisa() {
        return needVisa;
    }

    public boolean isNeedMiddleName() {
        return needMiddleName;
    }

    public boolean getNeedDocExpireDate() {
        return needDocExpireDate;
    }

    public boolean getNeedDoc() {
        return needDoc;
    }

    @Override
    public boolean getRefundable() {
        return refundableTicket;
    }

    @Override
    public String getRegulationsUrl() {
        return regulationsUrl;
    }

	public abstract boolean canOnboard();

	/**
	 * Delegates to the departure stop, so getStopFrom must return a non-null stop before this is
	 * called.
	 */
	@Override
	public boolean isOpenDate() {
		return getStopFrom().getIsOpenDate();
	}

	@Override
	public boolean canShowOnMap() {
		// Uses both stops. Every subclass must supply both through getStopFrom and getStopTo
		// before map display is checked.
		return ApiTrips.ApiTrip.canShowOnMap(getStopFrom(), getStopTo());
	}

	@Override
	public abstract String getBaggage();

	public abstract DateTime getBaseDate();

	@Override
	public abstract Duration getDuration();

	/**
	 * Only the bus stores the station ids it receives. The train, ferry and air overrides ignore
	 * the call.
	 */
	public abstract void setArrivalStationId(String arrivalStationId);

	public abstract void setDepartureStationId(String departureStationId);

	/**
	 * A train leg. Its stops are ApiRouteStopTrain objects, and its price is the lowest positive
	 * fare among six price strings. A leg can be built from a RouteItem, from an XML element or
	 * from a stream. It acts as its own route and direction, so getDirs and getTrips each return
	 * just this leg.
	 */
	public static class ApiTripTrain extends ApiTripBases implements IApiRoute, IApiRouteDir, Serializable {
		/**
		 * Used by ApiDataInput.readObject to rebuild a train leg through the stream constructor.
		 * newArray supplies typed arrays of the requested size.
		 */
		public static final ApiCreator<ApiTripTrain> CREATOR = new ApiCreator<ApiTripTrain>() {
			@Override
			public ApiTripTrain create(ApiDataInput d) {
				return new ApiTripTrain(d);
			}

			@Override
			public ApiTripTrain[] newArray(int size) {
				return new ApiTripTrain[size];
			}
		};
		private final boolean refundableByDefault = true;
		private final long changeDuration;
		private final String routeId;
		private final String pointFromId;	// this trip only
		private final String pointToId;		// this trip only
		private final String train;
		private final ApiRouteStopTrain stationFrom;
		private final ApiRouteStopTrain stationTo;
		private final Duration timeInWay;
		private final int l;
		private final int m;
		private final int k;
		private final int p;
		private final int s;
		private final int o;
		private boolean onlyEnglish;

		private final ApiPrice lowestPrice;

		/**
		 * Mutable so that setCanGetFreeSeats can change it after construction. The value is saved
		 * and restored with the rest of the trip.
		 */
		private boolean canGetFreeSeats;
		/**
		 * Replaced wholesale by setFreeSeats. XML-built open-date trips start with an empty list
		 * because their free_seats items are skipped.
		 */
		private ImmutableList<String> freeSeats;

		/**
		 * Filled only from RouteItem.getTrainId. The XML constructor always sets an empty list.
		 */
		private final ImmutableList<String> trainIds;


		private final int countryFrom;
		private final int hasPlan;
		private final int countryTo;
		private final String bedclothes;
		private final boolean baggageOver;
		private final boolean baggageAnimal;
		private final boolean baggageEquipment;
		private final ApiPrice priceTax;

		private final String firmName;
		private final String carrier;
		private final String carrierId;
		private final String carrierRating;

		private final ImmutableList<ApiDiscount> discounts;
		private ImmutableList<ApiDiscountInfo> discountsInfo;
		private ImmutableList<ApiLuggageInfo> luggageInfo;

		private final String routeInfo;
		private ImmutableList<ApiCancelHoursInfo> cancelHoursInfo;

		private final ImmutableList<ChangeRoute> changeRoutes;
		private final boolean changeRoutesUnknown;
		/**
		 * The XML constructor sets this to true without looking at the seat list. Only the
		 * RouteItem constructor checks for a non-empty seat list.
		 */
		private final boolean hasSeats; //free seats not null

		private final String changeType;
		private final String changeStations;

		/**
		 * Null until setDiscountsBySeat is called. It is not part of the saved layout, so a trip
		 * restored from a stream starts with null again and getDiscountsBySeatInfo returns empty
		 * lists.
		 */
		private ImmutableList<Pair<String, ImmutableList<ApiDiscountInfo>>> discountsInfoBySeat;

		/**
		 * Set from substrings of the sale value during construction. The train and ferry save
		 * methods do not write these tags, so a train or ferry leg rebuilt from a stream reports
		 * all four as false.
		 */
		private boolean recommendationsTag;
		private boolean discountsHotTag;
		private boolean mobileTag;
		private boolean promocodeTag;

		/**
		 * Lazily created one-element list holding this leg. getDirs and getTrips share it so both
		 * return the same instance.
		 */
		private ImmutableList<ApiTripTrain> trips;

		/**
		 * Reads fields in exactly the order save writes them; a mismatch would shift every later
		 * value. refundableTicket is not in the stream and is set to true here.
		 */
		ApiTripTrain(ApiDataInput d) {
			changeDuration = d.readLong();
			borderAlertTitle = d.readString();
			borderAlertDesc = d.readString();
			intervalId = d.readString();
			routeId = d.readString();
			pointFromId = d.readString();
			pointToId = d.readString();
			theTransportId = d.readString();
			train = d.readString();
			dayOpen = d.readString();
			stationFrom = d.readObject(ApiRouteStopTrain.CREATOR);
			stationTo = d.readObject(ApiRouteStopTrain.CREATOR);
			timeInWay = d.readDuration();
			timetableId = d.readString();	// timetable_id
			l = d.readInt();
			m = d.readInt();
			k = d.readInt();
			p = d.readInt();
			s = d.readInt();
			o = d.readInt();
			regulationsUrl = d.readString();
			needBirth = d.readBoolean();
			onlyEnglish = d.readBoolean();
			needDoc = d.readBoolean();
			needBorderAlert = d.readBoolean();
			needCitizenship = d.readBoolean();
			needGender = d.readBoolean();
			needVisa = d.readBoolean();
			needMiddleName = d.readBoolean();
			needDocExpireDate = d.readBoolean();

			canGetFreeSeats = d.readBoolean();
			freeSeats = d.readStrings();

			trainIds = d.readStrings();

			countryFrom = d.readInt();
			hasPlan = d.readInt();
			countryTo = d.readInt();
			bedclothes = d.readString();
			baggageOver = d.readBoolean();
			baggageAnimal = d.readBoolean();
			baggageEquipment = d.readBoolean();
			priceTax = d.readObject(ApiPrice.CREATOR);
			lowestPrice = d.readObject(ApiPrice.CREATOR);
			refundableTicket = true;
			eticket = d.readString();
			firmName = d.readString();

			carrier = d.readString();
			carrierId = d.readString();
			carrierRating = d.readString();

			discounts = d.readImmutableList(ApiDiscount.CREATOR);
			discountsInfo = d.readImmutableList(ApiDiscountInfo.CREATOR);
			luggageInfo = d.readImmutableList(ApiLuggageInfo.CREATOR);

			routeInfo = d.readString();
			cancelHoursInfo = d.readImmutableList(ApiCancelHoursInfo.CREATOR);

			changeRoutes = d.readImmutableList(ChangeRoute.CREATOR);
			changeRoutesUnknown = d.readBoolean();
			hasSeats = d.readBoolean();

			changeType = d.readString();
			changeStations = d.readString();
		}

        /**
         * Builds a train leg from a parsed RouteItem. Every nested list in the response may be
         * null, and each such case becomes an empty ImmutableList so that save and the getters
         * never see null lists.
         */
        ApiTripTrain(DateTime optBaseDate, RouteItem responsesRouteItem) {
            Log.d("okh", "train 1");
            // The alert flag is true exactly when alert info exists. The title and description are
            // copied only in that case; otherwise they keep their empty defaults.
            needBorderAlert = responsesRouteItem.getAlertInfo() != null;
            if (responsesRouteItem.getAlertInfo() != null) {
                borderAlertTitle = responsesRouteItem.getAlertInfo().getText();
                borderAlertDesc = responsesRouteItem.getAlertInfo().getLongText();
            }

            // A null or zero canCyrillic makes this true. For example, canCyrillic 1 gives false,
            // while 0 or null gives true.
            onlyEnglish = responsesRouteItem.getCanCyrillic() == null || responsesRouteItem.getCanCyrillic() == 0;

            // True only when the free-seats wrapper and its seat list both exist and the list
            // holds at least one entry. An empty list gives false.
            hasSeats = !(responsesRouteItem.getFreeSeats() == null) && !(responsesRouteItem.getFreeSeats().getSeats() == null) && responsesRouteItem.getFreeSeats().getSeats().size() > 0;

            intervalId = responsesRouteItem.getIntervalId();
            routeId = responsesRouteItem.getRouteId();
            pointFromId = responsesRouteItem.getPointFromId();
            pointToId = responsesRouteItem.getPointToId();
            changeDuration = responsesRouteItem.getDurationNew();

            Builder trainIdsBuilder = ImmutableList.builder();
            if (responsesRouteItem.getTrainId() != null) {
                trainIdsBuilder.addAll(responsesRouteItem.getTrainId());
            }
            trainIds = trainIdsBuilder.build();
            if (trainIds.size() > 1) {
                theTransportId = trainIds.get(0);
            } else {
                theTransportId = "";
            }

            train = responsesRouteItem.getTrain();
            changeType = responsesRouteItem.getSafeChangeType();
            changeStations = responsesRouteItem.getChangeStations();
            dayOpen = responsesRouteItem.getDayOpen();
            canGetFreeSeats = responsesRouteItem.isRequestGetFreeSeats();
            Log.d("okh", "train 1 canGetFreeSeats " + canGetFreeSeats);
            // ApiUtils.getDateTime combines the separate date and time strings for each end of the
            // leg. The false argument is passed unchanged to that helper.
            DateTime fromDateTime = ApiUtils.getDateTime(false, Objects.requireNonNull(responsesRouteItem).getDateFrom(), responsesRouteItem.getTimeFrom());
            ApiTrainStationId fromStationId = new ApiTrainStationId(responsesRouteItem.getPointTrainFromId());
            DateTime toDateTime = ApiUtils.getDateTime(false, Objects.requireNonNull(responsesRouteItem).getDateTo(), responsesRouteItem.getTimeTo());
            ApiTrainStationId toStationId = new ApiTrainStationId(responsesRouteItem.getPointTrainToId());
            Log.d("okh", "train 2");

            // The departure stop resolves its base date from optBaseDate, which may be null. The
            // arrival stop is then built against the departure stop's base date, so the departure
            // stop must be constructed first.
            stationFrom = new ApiRouteStopTrain(optBaseDate, fromDateTime, fromStationId, responsesRouteItem.getPointFrom());
            stationTo = new ApiRouteStopTrain(stationFrom.getBaseDate(), toDateTime, toStationId, responsesRouteItem.getPointTo());
            timeInWay = ApiUtils.getDuration(responsesRouteItem.getTimeInWay());
            timetableId = responsesRouteItem.getTimetableId();    // timetable_id
            hasPlan = ApiUtils.getInt(responsesRouteItem.getHasPlan());
            Log.d("okh", "train 3");

            l = ApiUtils.getInt(responsesRouteItem.getL());
            m = ApiUtils.getInt(responsesRouteItem.getM());
            k = ApiUtils.getInt(responsesRouteItem.getK());
            p = ApiUtils.getInt(responsesRouteItem.getP());
            s = ApiUtils.getInt(responsesRouteItem.getS());
            o = ApiUtils.getInt(responsesRouteItem.getO());
            // getStringNoZero filters the raw URL before storing it, as the XML path does with its
            // own overload.
            regulationsUrl = ApiUtils.getStringNoZero(responsesRouteItem.getRegulationsUrl());
            needBirth = responsesRouteItem.isNeedBirth();
            Log.d("okh", "train 4 " + needBirth + ", " + responsesRouteItem.isNeedBirth());
            needMiddleName = responsesRouteItem.isNeedMiddleName();
            needDoc = responsesRouteItem.isNeedDoc();
            needCitizenship = responsesRouteItem.isNeedCitizenship();
            needGender = responsesRouteItem.isNeedGender();
            needVisa = responsesRouteItem.isNeedVisa();
            Log.d("okh", "train 5");

            needDocExpireDate = responsesRouteItem.isNeedDocExpireDate();
            countryFrom = ApiUtils.getInt(responsesRouteItem.getCountryFromId());
            countryTo = ApiUtils.getInt(responsesRouteItem.getCountryToId());
            bedclothes = responsesRouteItem.getBedclothes();
            baggageOver = ApiUtils.getBool(responsesRouteItem.getBaggageOver());
            baggageAnimal = ApiUtils.getBool(responsesRouteItem.getBaggageAnimal());
            baggageEquipment = ApiUtils.getBool(responsesRouteItem.getBaggageEquipment());
            eticket = responsesRouteItem.getETicket();

            routeInfo = responsesRouteItem.getRouteInfo();
            Log.d("okh", "train 6");

            // Builds two parallel lists from the same discount entries in the same order.
            // discounts holds id, name and price; discountsInfo holds the full entry with the
            // response currency. A missing list or missing entries leave both empty.
            Builder discountsBuilder = ImmutableList.builder();
            Builder discountsInfoBuilder = ImmutableList.builder();
            if (responsesRouteItem.getDiscountList() != null) {
                if (responsesRouteItem.getDiscountList().getDiscounts() != null) {
                    for (Discount discount : responsesRouteItem.getDiscountList().getDiscounts()) {
                        discountsBuilder.add(new ApiDiscount(discount.getDiscountId(), discount.getDiscountName(), discount.getDiscountPrice()));
                        discountsInfoBuilder.add(new ApiDiscountInfo(discount, responsesRouteItem.getCurrency()));
                    }
                }
            }
            this.discounts = discountsBuilder.build();
            this.discountsInfo = discountsInfoBuilder.build();

            // Empty until setLuggage supplies luggage data.
            this.luggageInfo = ImmutableList.of();
            Log.d("okh", "train 7");

            // A missing wrapper or missing seat list both fall back to an empty list, so freeSeats
            // is always a non-null, possibly empty list of seat item strings.
            List<SeatResponse> seats;
            if (responsesRouteItem.getFreeSeats() != null) {
                if (responsesRouteItem.getFreeSeats().getSeats() != null) {
                    seats = responsesRouteItem.getFreeSeats().getSeats();
                } else {
                    seats = new ArrayList<>();
                }
            } else {
                seats = new ArrayList<>();
            }
            List<String> seatsStr = new ArrayList<>();
            for (SeatResponse seat : seats) {
                seatsStr.add(seat.getItem());
            }
            freeSeats = ImmutableList.copyOf(seatsStr);

            // Each rule copies its hours as given and converts the rate and refund strings through
            // ApiUtils.getDouble. A null rule list gives an empty cancelHoursInfo.
            Builder cancelHoursInfoBuilder = ImmutableList.builder();
            List<CancelHoursInfo> cancelHoursInfos = responsesRouteItem.getCancelHoursInfo();
            if (cancelHoursInfos != null) {
                for (CancelHoursInfo info : cancelHoursInfos) {
                    cancelHoursInfoBuilder.add(new ApiCancelHoursInfo(
                            info.getHoursAfterDepar(),
                            info.getHoursBeforeDepar(),
                            ApiUtils.getDouble(info.getCancelRate()),
                            ApiUtils.getDouble(info.getMoneyBack())
                    ));
                }
            }
            cancelHoursInfo = cancelHoursInfoBuilder.build();

            // Without a currency, both prices become INVALID and the class prices are ignored.
            String currency = responsesRouteItem.getCurrency();
            if (TextUtils.isEmpty(currency)) {
                lowestPrice = ApiPrice.INVALID;
                priceTax = ApiPrice.INVALID;
            } else {
                // Keeps the smallest positive getIntE3 value over the six class price strings,
                // starting from Integer.MAX_VALUE. For example, values 0, 1500, 0, 900, 0, 0 give
                // 900. If no value is positive, the sentinel survives and lowestPrice becomes
                // INVALID.
                int bestPriceE3 = Integer.MAX_VALUE;
                String classNames[] = {"L", "M", "K", "P", "S", "O"};
                String tmp[] = {responsesRouteItem.getPriceL(),responsesRouteItem.getPriceM(),responsesRouteItem.getPriceK(),responsesRouteItem.getPriceP(),responsesRouteItem.getPriceS(),responsesRouteItem.getPriceO(), };
                for (int i = 0; i < classNames.length; i++) {
                    int priceE3 = ApiUtils.getIntE3(tmp[i]);
                    if (priceE3 > 0 && priceE3 < bestPriceE3)
                        bestPriceE3 = priceE3;
                }
                // The tax is wrapped in an ApiPrice with the currency even when its converted
                // value is zero.
                priceTax = new ApiPrice(ApiUtils.getIntE3(responsesRouteItem.getPriceTax()), currency);
                if (bestPriceE3 == Integer.MAX_VALUE)
                    lowestPrice = ApiPrice.INVALID;
                else
                    lowestPrice = new ApiPrice(bestPriceE3, currency);

            }
            Log.d("okh", "train 8");

            // Train legs report every ticket as refundable; cancellation rules do not change this.
            refundableTicket = true;

            // Each tag is set when its keyword appears anywhere in the sale string, so several
            // tags can be set at once. For example, "recommend,promocode" sets the recommendation
            // and promocode tags. Because this is a substring test, any value containing
            // "discount" sets the hot-discount tag.
            String sale = responsesRouteItem.getSale();
            if (sale != null && !sale.isEmpty()) {
                if (sale.contains("recommend"))
                    recommendationsTag = true;
                if (sale.contains("discount"))
                    discountsHotTag = true;
                if (sale.contains("price_only_app"))
                    mobileTag = true;
                if (sale.contains("promocode"))
                    promocodeTag = true;
            }

            // The firm name is kept separately because getCarrier falls back to it when the
            // carrier is empty.
            firmName = responsesRouteItem.getFirmName();
            carrier = responsesRouteItem.getCarrier();
            carrierId = responsesRouteItem.getCarrierId();
            carrierRating = responsesRouteItem.getRating();


            // A null change-route wrapper or route list gives an empty changeRoutes.
            Builder changeRoutesBuilder = ImmutableList.builder();
            if (responsesRouteItem.getChangeRoute() != null) {
                if (responsesRouteItem.getChangeRoute().getRoutes() != null) {
                    for (OrderChangeRoute item : responsesRouteItem.getChangeRoute().getRoutes()) {
                        changeRoutesBuilder.add(new ChangeRoute(item));
                    }
                }
            }
            changeRoutes = changeRoutesBuilder.build();
            // Only the exact string "1" marks the changes as unknown. Null, "0" or any other text
            // gives false.
            changeRoutesUnknown = Objects.equals(responsesRouteItem.getChangeRouteNotInfo(), "1");
        }

		/**
		 * Builds a train leg from an XML element through the ApiUtils getters. Fields present only
		 * in RouteItem responses get fixed values here: changeDuration 0, empty trainIds, empty
		 * discountsInfo and luggageInfo, and no border alert.
		 */
		ApiTripTrain(DateTime optBaseDate, Element elem) {
			hasSeats = true;
			changeDuration = 0;
			// The flag is the negation of can_cyrillic_orderdata as read by getBool.
			onlyEnglish = !getBool(elem, "can_cyrillic_orderdata");
			routeId = getString(elem, "route_id");
			pointFromId = getString(elem, "point_from_id");
			pointToId = getString(elem, "point_to_id");
			intervalId = getString(elem, "interval_id");
			theTransportId = getString(elem, "train_id");
			train = getString(elem, "train");
			dayOpen = getString(elem, "day_open");

			// The departure stop reads its date, time, station id and name from the listed keys.
			// The arrival stop uses the departure stop's base date, so it must be built second.
			stationFrom = new ApiRouteStopTrain(optBaseDate, elem, "date_from", "time_from", "point_train_from_id", "point_from");
			stationTo = new ApiRouteStopTrain(stationFrom.getBaseDate(), elem, "date_to", "time_to", "point_train_to_id", "point_to");
			timeInWay = ApiUtils.getDuration(elem, "time_in_way");
			timetableId = getString(elem, "timetable_id");	// timetable_id
			hasPlan = getInt(elem, "has_plan");
			changeType = getString(elem, "change_typ");
			changeStations = getString(elem, "change_stations");

			canGetFreeSeats = getBool(elem, "request_get_free_seats");
			l = getInt(elem, "l");
			m = getInt(elem, "m");
			k = getInt(elem, "k");
			p = getInt(elem, "p");
			s = getInt(elem, "s");
			o = getInt(elem, "o");
			regulationsUrl = getStringNoZero(elem, "regulations_url");
			needBirth = getBool(elem, "need_birth");
			needMiddleName = getBool(elem, "need_middlename");
			needDoc = getBool(elem, "need_doc");
			needCitizenship = getBool(elem, "need_citizenship");
			needGender = getBool(elem, "need_gender");
			needVisa = getBool(elem, "need_visa_type");
			needDocExpireDate = getBool(elem, "need_doc_expire_date");
			countryFrom = getInt(elem, "country_from_id");
			countryTo = getInt(elem, "country_to_id");
			bedclothes = getString(elem, "bedclothes");
			baggageOver = getBool(elem, "BaggageOver");
			baggageAnimal = getBool(elem, "BaggageAnimal");
			baggageEquipment = getBool(elem, "BaggageEquipment");
			eticket = getString(elem, "eticket");

			Builder discountsBuilder = ImmutableList.builder();
			for (Element itemElem : getChildElems(elem, "discounts", "item")) {
				discountsBuilder.add(new ApiDiscount(itemElem));
			}
            discounts = discountsBuilder.build();
            // Detailed discount and luggage data arrive later through setDiscounts and setLuggage;
            // until then both lists are empty.
            discountsInfo = ImmutableList.of();
            luggageInfo = ImmutableList.of();

            routeInfo = getString(elem, "route_info");

            Builder cancelBuilder = ImmutableList.builder();
            // Items whose cancel_rate compares equal to an empty string are skipped, so only rules
            // with a stated rate are kept.
            for (Element itemElem : getChildElems(elem, "cancel_hours_info", "item")) {
                if (!equalsCheckNull(getString(itemElem, "cancel_rate"), ""))
                    cancelBuilder.add(new ApiCancelHoursInfo(itemElem));
            }
            cancelHoursInfo = cancelBuilder.build();

            Builder freeSeatsBuilder = ImmutableList.builder();
            // Open-date departures collect no free seats even if the element lists them.
            if (!stationFrom.getIsOpenDate()) {
                for (Element itemElem : getChildElems(elem, "free_seats", "item"))
                    freeSeatsBuilder.add(getString(itemElem));
            }
            freeSeats = freeSeatsBuilder.build();


			// Same lowest-positive-price rule as the RouteItem path, except that the six values
			// are read from price_L through price_O keys. If currency is empty, both prices become
			// INVALID.
			String currency = getString(elem, "currency");
			if (TextUtils.isEmpty(currency)) {
				lowestPrice = ApiPrice.INVALID;
				priceTax = ApiPrice.INVALID;
			}
			else {
				int bestPriceE3 = Integer.MAX_VALUE;
				String classNames[] = { "L", "M", "K", "P", "S", "O" };
				for (int i = 0; i < classNames.length; i++) {
					int priceE3 = getIntE3(elem, "price_" + classNames[i]);
					if (priceE3 > 0 && priceE3 < bestPriceE3)
						bestPriceE3 = priceE3;
				}
				priceTax = new ApiPrice(getIntE3(elem, "price_tax"), currency);
				if (bestPriceE3 == Integer.MAX_VALUE)
					lowestPrice = ApiPrice.INVALID;
				else
					lowestPrice = new ApiPrice(bestPriceE3, currency);
			}

			refundableTicket = true;

			// getString is expected to return a non-empty or empty string here, because isEmpty is
			// called on it without a null check. The keyword tests match those of the RouteItem
			// path.
			String sale = getString(elem, "sale");
			if (!sale.isEmpty())
			{
				if (sale.contains("recommend"))
					recommendationsTag = true;
				if (sale.contains("discount"))
					discountsHotTag = true;
				if (sale.contains("price_only_app"))
					mobileTag = true;
				if (sale.contains("promocode"))
					promocodeTag = true;
			}

			firmName = getString(elem,"firm_name");

			carrier = getString(elem,"carrier");
			carrierId = getString(elem,"carrier_id");
			carrierRating = getString(elem,"rating");

			// XML input supplies no train id list, so the list is empty; only the single train_id
			// is kept, in theTransportId.
			trainIds = ImmutableList.of();

			Builder changeRoutesBuilder = ImmutableList.builder();
			for (Element itemElem : getChildElems(elem, "change_route", "item")) {
				changeRoutesBuilder.add(new ChangeRoute(itemElem));
			}
			changeRoutes = changeRoutesBuilder.build();
			changeRoutesUnknown = Objects.equals(getString(elem, "change_route_notinfo"), "1");
		}

		@Override
		public void save(ApiDataOutput d, int flags) {
			d.write(changeDuration);
			d.write(borderAlertTitle);
			d.write(borderAlertDesc);
			d.write(intervalId);
			d.write(routeId);
			d.write(pointFromId);
			d.write(pointToId);
			d.write(theTransportId);
			d.write(train);
			d.write(dayOpen);
			d.write(stationFrom, flags);
			d.write(stationTo, flags);
			d.write(timeInWay);
			d.write(timetableId);	// timetable_id
			d.write(l);
			d.write(m);
			d.write(k);
			d.write(p);
			d.write(s);
			d.write(o);
			d.write(regulationsUrl);
			d.write(needBirth);
			d.write(onlyEnglish);
			d.write(needDoc);
			d.write(needBorderAlert);
			d.write(needCitizenship);
			d.write(needGender);
			d.write(needVisa);
			d.write(needMiddleName);
			d.write(needDocExpireDate);
			d.write(canGetFreeSeats);
			d.writeStrings(freeSeats);

			d.writeStrings(trainIds);

			d.write(countryFrom);
			d.write(hasPlan);
			d.write(countryTo);
			d.write(bedclothes);
			d.write(baggageOver);
			d.write(baggageAnimal);
			d.write(baggageEquipment);
			d.write(priceTax, flags);
			d.write(lowestPrice, flags);
			d.write(eticket);
			d.write(firmName);

			d.write(carrier);
			d.write(carrierId);
			d.write(carrierRating);
			d.write(discounts, flags);
			// discountsInfo and luggageInfo can become null through setDiscounts or setLuggage. An
			// empty list keeps the stream layout intact.
			if (discountsInfo != null)
				d.write(discountsInfo, flags);
			else
				d.write(ImmutableList.of(), flags);
			if (luggageInfo != null)
				d.write(luggageInfo, flags);
			else
				d.write(ImmutableList.of(), flags);

			d.write(routeInfo);

			d.write(cancelHoursInfo, flags);

			if (changeRoutes != null)
				d.write(changeRoutes, flags);
			else
				d.write(ImmutableList.of(), flags);
			d.write(changeRoutesUnknown);
			d.write(hasSeats);

			d.write(changeType);
			d.write(changeStations);
		}

		@Override
		public ApiTrans getTrans() {
			return ApiTrans.TRAIN;
		}

		@Override
		public boolean canGetDiscount() {
			return true;
		}

		@Override
		public String getTitle() {
			// Joins the primary names of the departure and arrival stations with " - ".
			return stationFrom.getNamePrimary() + " - " + stationTo.getNamePrimary();
		}

		@Override
		public String getRouteId() {
			return routeId;
		}

		@Override
		public String getPointIdFrom() {
			return pointFromId;
		}

		@Override
		public String getPointIdTo() {
			return pointToId;
		}

		@Override
		public String getRouteName() {
			return train;
		}

        /**
         * Both this method and getTrips create the one-element list on first call and return the
         * same list after that.
         */
        @Override
        public List<? extends IApiRouteDir> getDirs() {
            if (trips == null) {
                trips = ImmutableList.of(this);
            }
            return trips;
        }

        @Override
        public List<? extends IApiTrip> getTrips() {
            if (trips == null) {
                trips = ImmutableList.of(this);
            }
            return trips;
        }

		@Override
		public String getCarrier() {
			// The carrier is preferred, and the firm name is used when the carrier is null or
			// empty. For example, carrier "" with firm "Northline" gives "Northline".
			return TextUtils.isEmpty(carrier) ? firmName : carrier;
		}

		@Override
		public String getCarrierName() { return carrier; }

		@Override
		public String getCarrierGlobalId() { return carrierId; }

		@Override
		public String getCarrierCode() {
			// Returns the same carrierId as getCarrierGlobalId and getCarrierId. The cached trip
			// descriptions use this value.
			return carrierId;
		}

		public String getCarrierId() {
			return carrierId;
		}

		public String getCarrierRating() {
			return carrierRating;
		}

		@Override
		public boolean canGetFreeSeats() {
			return canGetFreeSeats;
		}

		@Override
		public void setCanGetFreeSeats(boolean canGetFreeSeats) {
			this.canGetFreeSeats = canGetFreeSeats;
		}

		@Override
		public String getBaggage() {
			// Train legs report no baggage allowance code; the value matches
			// ApiTripAir.AIR_BAGGAGE_NONE.
			return "NONE";
		}

		@Override
		public boolean getIsDiscount() { return discountsHotTag; }
		@Override
		public boolean getIsMobile() { return mobileTag; }
		@Override
		public boolean getIsPromocode() { return promocodeTag; }
		@Override
		public boolean getisRecommend() { return recommendationsTag; }

		@Override
		public boolean getBuy() { return false; }
		@Override
		public boolean getReserve() { return true; }

		@Override
		public boolean canOnboard() {
			return false;
		}

		@Override
		public boolean hasHandBag() {
			return false;
		}

		@Override
		public boolean isTrip() {
			return true;
		}

		@Override
		public ApiRouteStopTrain getStopFrom() {
			return stationFrom;
		}

		@Override
		public ApiRouteStopTrain getStopTo() {
			return stationTo;
		}

		@Override
		public int getCountryFrom() {
			return countryFrom;
		}

		@Override
		public boolean noCyrillic() {
			return onlyEnglish;
		}

		@Override
		public int getCountryTo() {
			return countryTo;
		}

		@Override
		public DateTime getBaseDate() {
			return stationFrom.getBaseDate();
		}

		public ImmutableList<ApiDiscount> getDiscounts() {
			return discounts;
		}

		@Override
		public void setDiscounts(ImmutableList<ApiDiscountInfo> newDiscounts) {
			discountsInfo = newDiscounts;
		}

		@Override
		public void setLuggage(ImmutableList<ApiLuggageInfo> newLuggageInfo) {
            luggageInfo = newLuggageInfo;
		}

		@Override
		public void setDiscountsBySeat(ImmutableList<Pair<String, ImmutableList<ApiDiscountInfo>>> discounts) {
			discountsInfoBySeat = discounts;
		}

		public ImmutableList<String> getFreeSeats() {
			return freeSeats;
		}

		public ImmutableList<String> getTrainIds() {
			return trainIds;
		}

		public void setFreeSeats(ImmutableList<String> newFreeSeats) {
			freeSeats = newFreeSeats;
		}

		public String getBedclothes() {
			return bedclothes;
		}

		public boolean getBaggageOver() {
			return baggageOver;
		}

		public int getHasPlan() {
			return hasPlan;
		}

		public boolean getBaggageAnimal() {
			return baggageAnimal;
		}

		public boolean getBaggageEquipment() {
			return baggageEquipment;
		}

		@Override
		public ApiPrice getPrice() {
			return lowestPrice;
		}

		@Override
		public ApiPrice getPriceTax() {
			return priceTax;
		}

		@Override
		public ImmutableList<ApiDiscountInfo> getDiscountsInfo() {
			return discountsInfo;
		}

		@Override
		public ImmutableList<ApiLuggageInfo> getLuggageInfo() {
			return luggageInfo;
		}

		@Override
		public ImmutableList<ApiDiscountInfo> getDiscountsBySeatInfo(String seats) {
			if (discountsInfoBySeat == null)
				return ImmutableList.of();

			String[] splitted = seats.split(",");
			for (String s : splitted) {
				for (Pair pair : discountsInfoBySeat) {
					if (!Objects.equals(pair.first, s))
						continue;

					return (ImmutableList<ApiDiscountInfo>) pair.second;
				}
			}

			return ImmutableList.of();
		}

		@Override
		public Duration getDuration() {
			return timeInWay;
		}

		public ImmutableList<ChangeRoute> getChangeRoutes() { return changeRoutes; }
		public boolean isChangeRoutesUnknown() { return changeRoutesUnknown; }
		@Override
		public boolean hasUnknownChange() { return changeRoutesUnknown; }

		public long getChangeDuration() {
            return changeDuration;
        }

        public boolean isHasSeats() {
            return hasSeats;
        }

        public ApiRouteStopTrain getStationFrom() {
            return stationFrom;
        }

		public ApiRouteStopTrain getStationTo() {
			return stationTo;
		}

		public String getChangeType() { return changeType; }

		public String getChangeStations() { return changeStations; }

		@Override
		public String getRouteInfo() {
			return routeInfo;
		}
		public ImmutableList<ApiCancelHoursInfo> getCancelHoursInfo() { return cancelHoursInfo; }

		@Override
		public void setArrivalStationId(String arrivalStationId) {
		}

		@Override
		public void setDepartureStationId(String departureStationId) {
		}

		@Override
		public void setInterval(String intervalId) {
		}
	}

	/**
	 * A ferry leg that reuses the train layout, including ApiRouteStopTrain stops, seat lists and
	 * discounts. It also stores one-way, one-way maximum, two-way and old prices, and it has no
	 * cancellation rules. getPrice is computed by RouteUtilsKt.getTunePrice rather than taken from
	 * lowestPrice.
	 */
	public static class ApiTripFerry extends ApiTripBases implements IApiRoute, IApiRouteDir, Serializable {
		/**
		 * Used by ApiDataInput to rebuild a ferry leg through the stream constructor.
		 */
		public static final ApiCreator<ApiTripFerry> CREATOR = new ApiCreator<ApiTripFerry>() {
			@Override
			public ApiTripFerry create(ApiDataInput d) {
				return new ApiTripFerry(d);
			}

			@Override
			public ApiTripFerry[] newArray(int size) {
				return new ApiTripFerry[size];
			}
		};
		private final boolean refundableByDefault = true;
		private final long changeDuration;
		private final String routeId;
		private final String pointFromId;	// this trip only
		private final String pointToId;		// this trip only
		private final String train;
		private final ApiRouteStopTrain stationFrom;
		private final ApiRouteStopTrain stationTo;
		private final Duration timeInWay;
		private final int l;
		private final int m;
		private final int k;
		private final int p;
		private final int s;
		private final int o;
		private boolean onlyEnglish;

		private final ApiPrice lowestPrice;

		private boolean canGetFreeSeats;
		private ImmutableList<String> freeSeats;

		private final ImmutableList<String> trainIds;


		private final int countryFrom;
		private final int hasPlan;
		private final int countryTo;
		private final String bedclothes;
		private final boolean baggageOver;
		private final boolean baggageAnimal;
		private final boolean baggageEquipment;
		private final ApiPrice priceTax;
		/**
		 * In the RouteItem path these four prices are always wrapped with the response currency.
		 * The XML path uses INVALID unless the currency is present and the value is positive, and
		 * it always uses INVALID for the old price.
		 */
		private final ApiPrice priceOneWay;
		private final ApiPrice priceOneWayMax;
		private final ApiPrice priceTwoWay;
		private final ApiPrice priceOld;
		private final String firmName;
		private final String carrier;
		private final String carrierId;
		private final String carrierRating;
		private final ImmutableList<ApiDiscount> discounts;
		private ImmutableList<ApiDiscountInfo> discountsInfo;
		private ImmutableList<ApiLuggageInfo> luggageInfo;
		private final String routeInfo;
		private final ImmutableList<ChangeRoute> changeRoutes;
		private final boolean changeRoutesUnknown;
		private final boolean hasSeats; //free seats not null
		private final String changeType;
		private final String changeStations;

		private ImmutableList<Pair<String, ImmutableList<ApiDiscountInfo>>> discountsInfoBySeat;

		private boolean recommendationsTag;
		private boolean discountsHotTag;
		private boolean mobileTag;
		private boolean promocodeTag;
		/**
		 * Reads fields in save's order. Unlike the train, lowestPrice comes before priceTax and is
		 * followed by the four extra prices. There are no cancellation rules in this layout.
		 */
		ApiTripFerry(ApiDataInput d) {
			changeDuration = d.readLong();
			borderAlertTitle = d.readString();
			borderAlertDesc = d.readString();
			intervalId = d.readString();
			routeId = d.readString();
			pointFromId = d.readString();
			pointToId = d.readString();
			theTransportId = d.readString();
			train = d.readString();
			dayOpen = d.readString();
			stationFrom = d.readObject(ApiRouteStopTrain.CREATOR);
			stationTo = d.readObject(ApiRouteStopTrain.CREATOR);
			timeInWay = d.readDuration();
			timetableId = d.readString();	// timetable_id
			l = d.readInt();
			m = d.readInt();
			k = d.readInt();
			p = d.readInt();
			s = d.readInt();
			o = d.readInt();
			regulationsUrl = d.readString();
			needBirth = d.readBoolean();
			onlyEnglish = d.readBoolean();
			needDoc = d.readBoolean();
			needBorderAlert = d.readBoolean();
			needCitizenship = d.readBoolean();
			needGender = d.readBoolean();
			needVisa = d.readBoolean();
			needMiddleName = d.readBoolean();
			needDocExpireDate = d.readBoolean();

			canGetFreeSeats = d.readBoolean();
			freeSeats = d.readStrings();

			trainIds = d.readStrings();

			countryFrom = d.readInt();
			hasPlan = d.readInt();
			countryTo = d.readInt();
			bedclothes = d.readString();
			baggageOver = d.readBoolean();
			baggageAnimal = d.readBoolean();
			baggageEquipment = d.readBoolean();
			lowestPrice = d.readObject(ApiPrice.CREATOR);
			priceTax = d.readObject(ApiPrice.CREATOR);
			priceOneWay = d.readObject(ApiPrice.CREATOR);
			priceOneWayMax = d.readObject(ApiPrice.CREATOR);
			priceTwoWay = d.readObject(ApiPrice.CREATOR);
			priceOld = d.readObject(ApiPrice.CREATOR);
			refundableTicket = true;
			eticket = d.readString();
			firmName = d.readString();

			carrier = d.readString();
			carrierId = d.readString();
			carrierRating = d.readString();

			discounts = d.readImmutableList(ApiDiscount.CREATOR);
			discountsInfo = d.readImmutableList(ApiDiscountInfo.CREATOR);
			luggageInfo = d.readImmutableList(ApiLuggageInfo.CREATOR);

			routeInfo = d.readString();

			changeRoutes = d.readImmutableList(ChangeRoute.CREATOR);
			changeRoutesUnknown = d.readBoolean();
			hasSeats = d.readBoolean();

			changeType = d.readString();
			changeStations = d.readString();
		}

        /**
         * Builds a ferry leg from a RouteItem with the same steps as the train constructor. It
         * also builds the fixed prices and omits cancellation rules.
         */
        ApiTripFerry(DateTime optBaseDate, RouteItem responsesRouteItem) {
            Log.d("okh", "ferry 1");

            needBorderAlert = responsesRouteItem.getAlertInfo() != null;
            if (responsesRouteItem.getAlertInfo() != null) {
                borderAlertTitle = responsesRouteItem.getAlertInfo().getText();
                borderAlertDesc = responsesRouteItem.getAlertInfo().getLongText();
            }

            // A null or zero canCyrillic sets onlyEnglish to true, as in the train path.
            onlyEnglish = responsesRouteItem.getCanCyrillic() == null || responsesRouteItem.getCanCyrillic() == 0;
            hasSeats = !(responsesRouteItem.getFreeSeats() == null) && !(responsesRouteItem.getFreeSeats().getSeats() == null) && responsesRouteItem.getFreeSeats().getSeats().size() > 0;
            intervalId = responsesRouteItem.getIntervalId();
            routeId = responsesRouteItem.getRouteId();
            pointFromId = responsesRouteItem.getPointFromId();
            pointToId = responsesRouteItem.getPointToId();
            changeDuration = responsesRouteItem.getDurationNew();

            Builder trainIdsBuilder = ImmutableList.builder();
            if (responsesRouteItem.getTrainId() != null) {
                trainIdsBuilder.addAll(responsesRouteItem.getTrainId());
            }
            trainIds = trainIdsBuilder.build();
            if (trainIds.size() > 1) {
                theTransportId = trainIds.get(0);
            } else {
                theTransportId = "";
            }

            train = responsesRouteItem.getTrain();
            changeType = responsesRouteItem.getSafeChangeType();
            changeStations = responsesRouteItem.getChangeStations();
            dayOpen = responsesRouteItem.getDayOpen();

            canGetFreeSeats = responsesRouteItem.isRequestGetFreeSeats();
            Log.d("okh", "ferry 1 canGetFreeSeats " + canGetFreeSeats);

            DateTime fromDateTime = ApiUtils.getDateTime(false, Objects.requireNonNull(responsesRouteItem).getDateFrom(), responsesRouteItem.getTimeFrom());
            ApiTrainStationId fromStationId = new ApiTrainStationId(responsesRouteItem.getPointTrainFromId());
            DateTime toDateTime = ApiUtils.getDateTime(false, Objects.requireNonNull(responsesRouteItem).getDateTo(), responsesRouteItem.getTimeTo());
            ApiTrainStationId toStationId = new ApiTrainStationId(responsesRouteItem.getPointTrainToId());
            Log.d("okh", "ferry 2");

            // The arrival stop is resolved against the departure stop's base date, so the
            // departure stop is created first.
            stationFrom = new ApiRouteStopTrain(optBaseDate, fromDateTime, fromStationId, responsesRouteItem.getPointFrom());
            stationTo = new ApiRouteStopTrain(stationFrom.getBaseDate(), toDateTime, toStationId, responsesRouteItem.getPointTo());
            timeInWay = ApiUtils.getDuration(responsesRouteItem.getTimeInWay());
            timetableId = responsesRouteItem.getTimetableId();    // timetable_id
            hasPlan = ApiUtils.getInt(responsesRouteItem.getHasPlan());
            Log.d("okh", "ferry 3");

            l = ApiUtils.getInt(responsesRouteItem.getL());
            m = ApiUtils.getInt(responsesRouteItem.getM());
            k = ApiUtils.getInt(responsesRouteItem.getK());
            p = ApiUtils.getInt(responsesRouteItem.getP());
            s = ApiUtils.getInt(responsesRouteItem.getS());
            o = ApiUtils.getInt(responsesRouteItem.getO());
            regulationsUrl = ApiUtils.getStringNoZero(responsesRouteItem.getRegulationsUrl());
            needBirth = responsesRouteItem.isNeedBirth();
            Log.d("okh", "ferry 4 " + needBirth + ", " + responsesRouteItem.isNeedBirth());

            needMiddleName = responsesRouteItem.isNeedMiddleName();
            needDoc = responsesRouteItem.isNeedDoc();
            needCitizenship = responsesRouteItem.isNeedCitizenship();
            needGender = responsesRouteItem.isNeedGender();
            needVisa = responsesRouteItem.isNeedVisa();
            Log.d("okh", "ferry 5");

            needDocExpireDate = responsesRouteItem.isNeedDocExpireDate();
            countryFrom = ApiUtils.getInt(responsesRouteItem.getCountryFromId());
            countryTo = ApiUtils.getInt(responsesRouteItem.getCountryToId());
            bedclothes = responsesRouteItem.getBedclothes();
            baggageOver = ApiUtils.getBool(responsesRouteItem.getBaggageOver());
            baggageAnimal = ApiUtils.getBool(responsesRouteItem.getBaggageAnimal());
            baggageEquipment = ApiUtils.getBool(responsesRouteItem.getBaggageEquipment());
            eticket = responsesRouteItem.getETicket();

            routeInfo = responsesRouteItem.getRouteInfo();
            Log.d("okh", "ferry 6");


            // Fills discounts and discountsInfo in the same order from the same entries; a missing
            // list leaves both empty.
            Builder discountsBuilder = ImmutableList.builder();
            Builder discountsInfoBuilder = ImmutableList.builder();

            if (responsesRouteItem.getDiscountList() != null) {
                if (responsesRouteItem.getDiscountList().getDiscounts() != null) {
                    for (Discount discount : responsesRouteItem.getDiscountList().getDiscounts()) {
                        discountsBuilder.add(new ApiDiscount(discount.getDiscountId(), discount.getDiscountName(), discount.getDiscountPrice()));
                        discountsInfoBuilder.add(new ApiDiscountInfo(discount, responsesRouteItem.getCurrency()));
                    }
                }
            }
            this.discounts = discountsBuilder.build();
            this.discountsInfo = discountsInfoBuilder.build();

            this.luggageInfo = ImmutableList.of();

            Log.d("okh", "ferry 7");

            // A null wrapper or null seat list both yield an empty free-seat list.
            List<SeatResponse> seats;
            if (responsesRouteItem.getFreeSeats() != null) {
                if (responsesRouteItem.getFreeSeats().getSeats() != null) {
                    seats = responsesRouteItem.getFreeSeats().getSeats();
                } else {
                    seats = new ArrayList<>();
                }
            } else {
                seats = new ArrayList<>();
            }
            List<String> seatsStr = new ArrayList<>();
            for (SeatResponse seat : seats) {
                seatsStr.add(seat.getItem());
            }
            freeSeats = ImmutableList.copyOf(seatsStr);

            // These prices are built from their own response fields and the currency. Unlike
            // lowestPrice, they are created even when the currency is empty.
            priceTax = new ApiPrice(ApiUtils.getIntE3(responsesRouteItem.getPriceTax()), responsesRouteItem.getCurrency());
            priceOneWay = new  ApiPrice(ApiUtils.getIntE3(responsesRouteItem.getPriceOneWay()), responsesRouteItem.getCurrency());
            priceOneWayMax = new ApiPrice(ApiUtils.getIntE3(responsesRouteItem.getPriceOneWayMax()), responsesRouteItem.getCurrency());
            priceOld = new  ApiPrice(ApiUtils.getIntE3(responsesRouteItem.getOldPrice()), responsesRouteItem.getCurrency());
            priceTwoWay = new  ApiPrice(ApiUtils.getIntE3(responsesRouteItem.getPriceTwoWay()), responsesRouteItem.getCurrency());

            // Minimum positive value among the six class price strings. If the currency is empty
            // or no value is positive, the result is INVALID.
            String currency = responsesRouteItem.getCurrency();
            if (TextUtils.isEmpty(currency)) {
                lowestPrice = ApiPrice.INVALID;
            } else {
                int bestPriceE3 = Integer.MAX_VALUE;
                String classNames[] = {"L", "M", "K", "P", "S", "O"};
                String tmp[] = {responsesRouteItem.getPriceL(),responsesRouteItem.getPriceM(),responsesRouteItem.getPriceK(),
                        responsesRouteItem.getPriceP(),responsesRouteItem.getPriceS(),responsesRouteItem.getPriceO(), };
                for (int i = 0; i < classNames.length; i++) {
                    int priceE3 = ApiUtils.getIntE3(tmp[i]);
                    if (priceE3 > 0 && priceE3 < bestPriceE3)
                        bestPriceE3 = priceE3;
                }
                if (bestPriceE3 == Integer.MAX_VALUE)
                    lowestPrice = ApiPrice.INVALID;
                else
                    lowestPrice = new ApiPrice(bestPriceE3, currency);

            }
            Log.d("okh", "ferry 8");
            refundableTicket = true;

            // Sets each tag whose keyword occurs as a substring of the sale value. A null or empty
            // value leaves all four tags false.
            String sale = responsesRouteItem.getSale();
            if (sale != null && !sale.isEmpty()) {
                if (sale.contains("recommend"))
                    recommendationsTag = true;
                if (sale.contains("discount"))
                    discountsHotTag = true;
                if (sale.contains("price_only_app"))
                    mobileTag = true;
                if (sale.contains("promocode"))
                    promocodeTag = true;
            }

            firmName = responsesRouteItem.getFirmName();
            carrier = responsesRouteItem.getCarrier();
            carrierId = responsesRouteItem.getCarrierId();
            carrierRating = responsesRouteItem.getRating();


            Builder changeRoutesBuilder = ImmutableList.builder();
            if (responsesRouteItem.getChangeRoute() != null) {
                if (responsesRouteItem.getChangeRoute().getRoutes() != null) {
                    for (OrderChangeRoute item : responsesRouteItem.getChangeRoute().getRoutes()) {
                        changeRoutesBuilder.add(new ChangeRoute(item));
                    }
                }
            }
            changeRoutes = changeRoutesBuilder.build();
            // Only the exact string "1" marks the change routes as unknown.
            changeRoutesUnknown = Objects.equals(responsesRouteItem.getChangeRouteNotInfo(), "1");


        }

		/**
		 * Builds a ferry leg from an XML element. The fixed prices are read at the end, after the
		 * currency is known, and the old price is always INVALID on this path.
		 */
		ApiTripFerry(DateTime optBaseDate, Element elem) {
			hasSeats = true;
			changeDuration = 0;
			onlyEnglish = !getBool(elem, "can_cyrillic_orderdata");
			routeId = getString(elem, "route_id");
			pointFromId = getString(elem, "point_from_id");
			pointToId = getString(elem, "point_to_id");
			intervalId = getString(elem, "interval_id");
			theTransportId = getString(elem, "train_id");
			train = getString(elem, "train");
			dayOpen = getString(elem, "day_open");

			stationFrom = new ApiRouteStopTrain(optBaseDate, elem, "date_from", "time_from", "point_train_from_id", "point_from");
			stationTo = new ApiRouteStopTrain(stationFrom.getBaseDate(), elem, "date_to", "time_to", "point_train_to_id", "point_to");
			timeInWay = ApiUtils.getDuration(elem, "time_in_way");
			timetableId = getString(elem, "timetable_id");	// timetable_id
			hasPlan = getInt(elem, "has_plan");
			changeType = getString(elem, "change_typ");
			changeStations = getString(elem, "change_stations");

			canGetFreeSeats = getBool(elem, "request_get_free_seats");
			l = getInt(elem, "l");
			m = getInt(elem, "m");
			k = getInt(elem, "k");
			p = getInt(elem, "p");
			s = getInt(elem, "s");
			o = getInt(elem, "o");
			regulationsUrl = getStringNoZero(elem, "regulations_url");
			needBirth = getBool(elem, "need_birth");
			needMiddleName = getBool(elem, "need_middlename");
			needDoc = getBool(elem, "need_doc");
			needCitizenship = getBool(elem, "need_citizenship");
			needGender = getBool(elem, "need_gender");
			needVisa = getBool(elem, "need_visa_type");
			needDocExpireDate = getBool(elem, "need_doc_expire_date");
			countryFrom = getInt(elem, "country_from_id");
			countryTo = getInt(elem, "country_to_id");
			bedclothes = getString(elem, "bedclothes");
			baggageOver = getBool(elem, "BaggageOver");
			baggageAnimal = getBool(elem, "BaggageAnimal");
			baggageEquipment = getBool(elem, "BaggageEquipment");
			eticket = getString(elem, "eticket");
			Builder builder = ImmutableList.builder();
			for (Element itemElem : getChildElems(elem, "discounts", "item")) {
				builder.add(new ApiDiscount(itemElem));
			}
			discounts = builder.build();
            discountsInfo = ImmutableList.of();
            luggageInfo = ImmutableList.of();

			routeInfo = getString(elem, "route_info");

			Builder freeSeatsBuilder = ImmutableList.builder();
			// Open-date departures keep an empty free-seat list.
			if (!stationFrom.getIsOpenDate()) {
				for (Element itemElem : getChildElems(elem, "free_seats", "item"))
					freeSeatsBuilder.add(getString(itemElem));
			}
			freeSeats = freeSeatsBuilder.build();


			// Without a currency, lowestPrice is INVALID. Otherwise it is the smallest positive
			// price_L through price_O value, for example 0, 700, 0, 0, 650, 0 gives 650.
			String currency = getString(elem, "currency");
			if (TextUtils.isEmpty(currency))
				lowestPrice = ApiPrice.INVALID;
			else {
				int bestPriceE3 = Integer.MAX_VALUE;
				String classNames[] = { "L", "M", "K", "P", "S", "O" };
				for (int i = 0; i < classNames.length; i++) {
					int priceE3 = getIntE3(elem, "price_" + classNames[i]);
					if (priceE3 > 0 && priceE3 < bestPriceE3)
						bestPriceE3 = priceE3;
				}
				if (bestPriceE3 == Integer.MAX_VALUE)
					lowestPrice = ApiPrice.INVALID;
				else
					lowestPrice = new ApiPrice(bestPriceE3, currency);
			}

			refundableTicket = true;

			String sale = getString(elem, "sale");
			if (!sale.isEmpty())
			{
				if (sale.contains("recommend"))
					recommendationsTag = true;
				if (sale.contains("discount"))
					discountsHotTag = true;
				if (sale.contains("price_only_app"))
					mobileTag = true;
				if (sale.contains("promocode"))
					promocodeTag = true;
			}

			firmName = getString(elem,"firm_name");

			carrier = getString(elem,"carrier");
			carrierId = getString(elem,"carrier_id");
			carrierRating = getString(elem,"rating");

			trainIds = ImmutableList.of();

			Builder changeRoutesBuilder = ImmutableList.builder();
			for (Element itemElem : getChildElems(elem, "change_route", "item")) {
				changeRoutesBuilder.add(new ChangeRoute(itemElem));
			}
			changeRoutes = changeRoutesBuilder.build();
			changeRoutesUnknown = Objects.equals(getString(elem, "change_route_notinfo"), "1");

			// Each price is used only when the currency is non-empty and its value is above zero.
			// For example, a price_two_way of 0 gives INVALID for the two-way price.
			int priceOW = getIntE3(elem, "price_one_way");
			int priceTW = getIntE3(elem, "price_two_way");
			int priceOWMax = getIntE3(elem, "price_one_way_max");
			int priceTx = getIntE3(elem, "price_tax");
			priceTax = (!TextUtils.isEmpty(currency) && priceTx > 0) ? new ApiPrice(priceTx, currency) : ApiPrice.INVALID;
			priceOneWay = (!TextUtils.isEmpty(currency) && priceOW > 0) ? new ApiPrice(priceOW, currency) : ApiPrice.INVALID;
			priceOneWayMax = (!TextUtils.isEmpty(currency) && priceOWMax > 0) ? new ApiPrice(priceOWMax, currency) : ApiPrice.INVALID;
			priceOld = ApiPrice.INVALID;
			priceTwoWay = (!TextUtils.isEmpty(currency) && priceTW > 0) ? new ApiPrice(priceTW, currency) : ApiPrice.INVALID;
		}

		@Override
		public void save(ApiDataOutput d, int flags) {
			d.write(changeDuration);
			d.write(borderAlertTitle);
			d.write(borderAlertDesc);
			d.write(intervalId);
			d.write(routeId);
			d.write(pointFromId);
			d.write(pointToId);
			d.write(theTransportId);
			d.write(train);
			d.write(dayOpen);
			d.write(stationFrom, flags);
			d.write(stationTo, flags);
			d.write(timeInWay);
			d.write(timetableId);	// timetable_id
			d.write(l);
			d.write(m);
			d.write(k);
			d.write(p);
			d.write(s);
			d.write(o);
			d.write(regulationsUrl);
			d.write(needBirth);
			d.write(onlyEnglish);
			d.write(needDoc);
			d.write(needBorderAlert);
			d.write(needCitizenship);
			d.write(needGender);
			d.write(needVisa);
			d.write(needMiddleName);
			d.write(needDocExpireDate);
			d.write(canGetFreeSeats);
			d.writeStrings(freeSeats);
			
			d.writeStrings(trainIds);
			
			d.write(countryFrom);
			d.write(hasPlan);
			d.write(countryTo);
			d.write(bedclothes);
			d.write(baggageOver);
			d.write(baggageAnimal);
			d.write(baggageEquipment);
			d.write(lowestPrice, flags);
			d.write(priceTax, flags);
			d.write(priceOneWay, flags);
			d.write(priceOneWayMax, flags);
			d.write(priceTwoWay, flags);
			d.write(priceOld, flags);
			d.write(eticket);
			d.write(firmName);

			d.write(carrier);
			d.write(carrierId);
			d.write(carrierRating);
			d.write(discounts, flags);
			if (discountsInfo != null)
				d.write(discountsInfo, flags);
			else
				d.write(ImmutableList.of(), flags);
			if (luggageInfo != null)
				d.write(luggageInfo, flags);
			else
				d.write(ImmutableList.of(), flags);

			d.write(routeInfo);


			if (changeRoutes != null)
				d.write(changeRoutes, flags);
			else
				d.write(ImmutableList.of(), flags);
			d.write(changeRoutesUnknown);
			d.write(hasSeats);

			d.write(changeType);
			d.write(changeStations);
		}

		@Override
		public ApiTrans getTrans() {
			return ApiTrans.FERRY;
		}

		@Override
		public boolean canGetDiscount() {
			return true;
		}

		@Override
		public boolean getIsDiscount() { return discountsHotTag; }
		@Override
		public boolean getIsMobile() { return mobileTag; }
		@Override
		public boolean getIsPromocode() { return promocodeTag; }
		@Override
		public boolean getisRecommend() { return recommendationsTag; }
		@Override
		public boolean getBuy() { return false; }

		@Override
		public String getTitle() {
			return stationFrom.getNamePrimary() + " - " + stationTo.getNamePrimary();
		}

		@Override
		public String getRouteId() {
			return routeId;
		}

		@Override
		public String getPointIdFrom() {
			return pointFromId;
		}

		@Override
		public String getPointIdTo() {
			return pointToId;
		}

		@Override
		public String getRouteName() {
			return train;
		}

        @Override
		public String getCarrier() {
            String carrierName;
            if (TextUtils.isEmpty(carrier)) {
                carrierName = firmName;
            } else {
                carrierName = carrier;
            }
			// Falls back to the firm name when the carrier is null or empty, like the train leg.
			return carrierName;
		}

		@Override
		public String getCarrierName() { return carrier; }

		@Override
		public String getCarrierGlobalId() { return carrierId; }

		@Override
		public String getCarrierCode() {
			return carrierId;
		}

		public String getCarrierId() {
			return carrierId;
		}

		public String getCarrierRating() {
			return carrierRating;
		}

		@Override
		public boolean canGetFreeSeats() {
			return canGetFreeSeats;
		}

		@Override
		public String getBaggage() {
			return "NONE";
		}

		@Override
		public ApiPrice getPrice() {
			return RouteUtilsKt.getTunePrice(this);
		}

		@Override
		public ApiPrice getPriceTax() {
			return priceTax;
		}

		public ApiPrice getPriceOneWay()
		{
			return priceOneWay;
		}

		@Override
		public DateTime getBaseDate() {
			return stationFrom.getBaseDate();
		}

		@Override
		public ApiRouteStopTrain getStopFrom() {
			return stationFrom;
		}

		@Override
		public ApiRouteStopTrain getStopTo() {
			return stationTo;
		}

		public ApiRouteStopTrain getStationFrom() {
			return stationFrom;
		}

		public ApiRouteStopTrain getStationTo() {
			return stationTo;
		}

		@Override
		public int getCountryFrom() {
			return countryFrom;
		}

		@Override
		public boolean noCyrillic() {
			return onlyEnglish;
		}

		@Override
		public int getCountryTo() {
			return countryTo;
		}

		public ImmutableList<ApiDiscount> getDiscounts() {
			return discounts;
		}

		@Override
		public void setDiscounts(ImmutableList<ApiDiscountInfo> newDiscounts) {
            // Replaces the detailed discount list only; the discounts built at construction are
            // kept.
            discountsInfo = newDiscounts;
		}

		@Override
		public void setLuggage(ImmutableList<ApiLuggageInfo> newLuggageInfo) {
			luggageInfo = newLuggageInfo;
		}

		@Override
		public void setDiscountsBySeat(ImmutableList<Pair<String, ImmutableList<ApiDiscountInfo>>> discounts) {
			discountsInfoBySeat = discounts;
		}

		public ImmutableList<String> getFreeSeats() {
			return freeSeats;
		}

		public ImmutableList<String> getTrainIds() {
			return trainIds;
		}

		public void setFreeSeats(ImmutableList<String> newFreeSeats) {
			freeSeats = newFreeSeats;
		}

		public String getBedclothes() {
			return bedclothes;
		}

		public boolean getBaggageOver() {
			return baggageOver;
		}

		public int getHasPlan() {
            return hasPlan;
        }

		public boolean getBaggageAnimal() {
			return baggageAnimal;
		}

		public boolean getBaggageEquipment() {
			return baggageEquipment;
		}

		@Override
		public ImmutableList<ApiDiscountInfo> getDiscountsInfo() {
			return discountsInfo;
		}

		@Override
		public ImmutableList<ApiLuggageInfo> getLuggageInfo() {
			return luggageInfo;
		}

		@Override
		public ImmutableList<ApiDiscountInfo> getDiscountsBySeatInfo(String seat) {
			if (discountsInfoBySeat == null)
				return ImmutableList.of();

			String[] splitted = seat.split(",");
			for (String s : splitted) {
				for (Pair pair : discountsInfoBySeat) {
					if (!Objects.equals(pair.first, s))
						continue;

					return (ImmutableList<ApiDiscountInfo>) pair.second;
				}
			}

			return ImmutableList.of();
		}

		@Override
		public Duration getDuration() {
			return timeInWay;
		}

		public ImmutableList<ChangeRoute> getChangeRoutes() { return changeRoutes; }
		public boolean isChangeRoutesUnknown() { return changeRoutesUnknown; }
		public long getChangeDuration() { return changeDuration; }
		@Override
		public boolean hasUnknownChange() { return changeRoutesUnknown; }

		public String getChangeType() { return changeType; }

		public String getChangeStations() { return changeStations; }

		public boolean isHasSeats() {
			return hasSeats;
		}

		@Override
		public String getRouteInfo() {
			return routeInfo;
		}

        @Override
        public List<? extends IApiRouteDir> getDirs() {
            if (trips == null) {
                trips = ImmutableList.of(this);
            }
            return trips;
        }

        /**
         * Lazily filled by getDirs or getTrips with a one-element list holding this ferry leg.
         */
        private ImmutableList<ApiTripFerry> trips;

        @Override
        public List<? extends IApiTrip> getTrips() {
            if (trips == null) {
                trips = ImmutableList.of(this);
            }
            return trips;
        }

        @Override
        public void setInterval(String intervalId) {
        }

        @Override
        public void setArrivalStationId(String arrivalStationId) {
        }

        @Override
        public void setDepartureStationId(String departureStationId) {
        }

        @Override
        public void setCanGetFreeSeats(boolean canGetFreeSeats) {
            this.canGetFreeSeats = canGetFreeSeats;
        }

        @Override
        public boolean canOnboard() {
            return false;
        }

        @Override
        public boolean getReserve() {
            return true;
        }

        @Override
        public boolean hasHandBag() {
            return false;
        }

        @Override
        public boolean isTrip() {
            return true;
        }
    }

	/**
	 * A flight segment. Its stops are ApiRouteStopAir objects and it carries supplier, flight,
	 * aircraft and per-end airport strings. It holds no price, duration or route id: getPrice and
	 * getPriceTax return INVALID, getDuration returns zero and getRouteId returns an empty string.
	 */
	public static class ApiTripAir extends ApiTripBases {
		/**
		 * Used by ApiDataInput to rebuild a flight segment through the stream constructor.
		 */
		public static final ApiCreator<ApiTripAir> CREATOR = new ApiCreator<ApiTripAir>() {
			@Override
			public ApiTripAir create(ApiDataInput d) {
				return new ApiTripAir(d);
			}

			@Override
			public ApiTripAir[] newArray(int size) {
				return new ApiTripAir[size];
			}
		};
		private final boolean refundableByDefault = true;
		/**
		 * No code in this class assigns it, so hasHandBag always returns false.
		 */
		private boolean handBag = false;

		private final ApiRouteStopAir airportFrom;
		private final ApiRouteStopAir airportTo;

		private final String supplier;
		private final String supplierCode;
		private final String flightNumber;
		private final String aircraftCode;
		private final String aircraft;
		private final String serviceClassType;
		private final String serviceClass;
		/**
		 * This private field hides the base class regulationsUrl, so getRegulationsUrl() is
		 * overridden below to return it.
		 */
		private final String regulationsUrl;

		private final String departure_city_name;
		private final String departure_airport_name;
		private final String departure_country_name;
		private final String departure_lat;
		private final String departure_lon;
		private final String departure_country;
		private final String departure_city;
		private final String departure_airport;
		private final String departure_terminal;
		private final String departure_time;
		private final String arrival_city_name;
		private final String arrival_airport_name;
		private final String arrival_country_name;
		private final String arrival_lat;
		private final String arrival_lon;
		private final String arrival_country;
		private final String arrival_city;
		private final String arrival_airport;
		private final String arrival_terminal;
		private final String arrival_time;
        private String baggage;

		/**
		 * Baggage codes. Only AIR_BAGGAGE_NONE is used here, as the fallback when a source gives
		 * no baggage value; the others are available to callers.
		 */
		public static final String AIR_BAGGAGE_NONE = "NONE";
		public static final String AIR_BAGGAGE_ONE_PC = "1PC";
		public static final String AIR_BAGGAGE_ONE_NORM = "1N";
		public static final String AIR_BAGGAGE_TWO_NORM = "2N";


		public static final String AIR_BAGGAGE_20_K = "20K";
		public static final String AIR_BAGGAGE_23_K = "23K";
		public static final String AIR_BAGGAGE_20_KG = "20KG";
		public static final String AIR_BAGGAGE_23_KG = "23KG";
		private static final String TAG = "ApiTripAir";

		/**
		 * Builds a segment from a change-route entry. The aircraft code and regulations URL come
		 * from the caller. City and airport names are both taken from the station name, and the
		 * country and terminal fields are empty strings.
		 */
		ApiTripAir(DateTime optBaseDate, OrderChangeRoute elem, String aircraftCode, String regulationsUrl) {
			Log.d("okt", "air 1.3.1");
			// The arrival stop is built against the departure stop's base date, so the departure
			// stop must exist first.
			airportFrom = new ApiRouteStopAir(optBaseDate, elem, true);
			airportTo = new ApiRouteStopAir(airportFrom.getBaseDate(), elem, false);

			supplier = elem.getSupplier();
			Log.d("okt", "air 1.3.2");
			supplierCode = elem.getSupplierCode();
			flightNumber = elem.getFlightNumber();
			this.aircraftCode = aircraftCode;
			aircraft = elem.getAircraft();
			serviceClassType = elem.getServiceClassType();
			serviceClass = elem.getServiceClass();
			this.regulationsUrl = ApiUtils.getStringNoZero(regulationsUrl);

			refundableTicket = true;
			Log.d("okt", "air 1.3.3");

			departure_city_name = elem.getStationFrom();
			departure_airport_name = elem.getStationFrom();
			departure_country_name = "";
			// The coordinates are turned into strings with toString, so the latitude and longitude
			// objects must be non-null.
			departure_lat = elem.getStationFromLat().toString();
			departure_lon = elem.getStationFromLon().toString();
			departure_country = "";
			departure_city = elem.getPointFrom();
			Log.d("okt", "air 1.3.4");
			departure_airport = elem.getAirportFrom();
			departure_terminal = "";
			departure_time = elem.getTimeFrom();

			arrival_city_name = elem.getStationTo();
			arrival_airport_name = elem.getStationTo();
			arrival_country_name = "";
			arrival_lat = elem.getStationToLat().toString();
			Log.d("okt", "air 1.3.5");
			arrival_lon = elem.getStationToLon().toString();
			arrival_country = "";
			arrival_city = elem.getPointTo();
			arrival_airport = elem.getAirportTo();
			arrival_terminal = "";
			arrival_time = elem.getTimeTo();

			// A null or empty baggage value becomes AIR_BAGGAGE_NONE, so getBaggage returns a code
			// in every case.
			baggage = elem.getBaggage();
			Log.d("okt", "air 1.3.6 ");
			if (baggage != null && !baggage.isEmpty()) {
				Log.d(TAG, "ApiTripAir:  Baggage >>>>>>>>>>>>>>>>>>>>>>>>>> " + baggage);
			} else {
				baggage = AIR_BAGGAGE_NONE;
			}
			Log.d("okt", "air 1.3.10");
		}

		/**
		 * Builds a segment from a Segment object, which supplies every departure and arrival field
		 * directly, including country names and terminals.
		 */
		ApiTripAir(DateTime optBaseDate, Segment elem) {
			Log.d("okh", "air 1.2.1");
			airportFrom = new ApiRouteStopAir(optBaseDate, elem, true);
			airportTo = new ApiRouteStopAir(airportFrom.getBaseDate(), elem, false);

			supplier = elem.getSupplier();
			Log.d("okh", "air 1.2.2");
			supplierCode = elem.getSupplierCode();
			flightNumber = elem.getFlightNumber();
			aircraftCode = elem.getAircraftCode();
			aircraft = elem.getAircraft();
			serviceClassType = elem.getServiceClassType();
			serviceClass = elem.getServiceClass();
			// The URL is passed through getStringNoZero, as in the other constructors.
			regulationsUrl = ApiUtils.getStringNoZero(elem.getRegulationsUrl());

			refundableTicket = true;
			Log.d("okh", "air 1.2.3");

			departure_city_name = elem.getDepartureCityName();
			departure_airport_name = elem.getDepartureAirportName();
			departure_country_name = elem.getDepartureCountryName();
			departure_lat = elem.getDepartureLat();
			departure_lon = elem.getDepartureLon();
			departure_country = elem.getDepartureCountry();
			departure_city = elem.getDepartureCity();
			Log.d("okh", "air 1.2.4");
			departure_airport = elem.getDepartureAirport();
			departure_terminal = elem.getDepartureTerminal();
			departure_time = elem.getDepartureTime();

			arrival_city_name = elem.getArrivalCityName();
			arrival_airport_name = elem.getArrivalAirportName();
			arrival_country_name = elem.getArrivalCountryName();
			arrival_lat = elem.getArrivalLat();
			Log.d("okh", "air 1.2.5");
			arrival_lon = elem.getArrivalLon();
			arrival_country = elem.getArrivalCountry();
			arrival_city = elem.getArrivalCity();
			arrival_airport = elem.getArrivalAirport();
			arrival_terminal = elem.getArrivalTerminal();
			arrival_time = elem.getArrivalTime();

			// Null or empty baggage falls back to AIR_BAGGAGE_NONE.
			baggage = elem.getBaggage();
			Log.d("okh", "air 1.2.6");
			if (baggage != null && !baggage.isEmpty()) {
				Log.d(TAG, "ApiTripAir:  Baggage >>>>>>>>>>>>>>>>>>>>>>>>>> " + baggage);
			} else {
				baggage = AIR_BAGGAGE_NONE;
			}
			Log.d("okh", "air 1.2.10");
		}

		/**
		 * Builds a segment from an XML element. Both stops read their keys through the
		 * "departure_" and "arrival_" prefixes.
		 */
		ApiTripAir(DateTime optBaseDate, Element elem) {
			airportFrom = new ApiRouteStopAir(optBaseDate, elem, "departure_");
			airportTo = new ApiRouteStopAir(airportFrom.getBaseDate(), elem, "arrival_");

			supplier = getString(elem, "supplier");
			supplierCode = getString(elem, "supplier_code");
			flightNumber = getString(elem, "flight_number");
			aircraftCode = getString(elem, "aircraft_code");
			aircraft = getString(elem, "aircraft");
			serviceClassType = getString(elem, "service_class_type");
			serviceClass = getString(elem, "service_class");
			regulationsUrl = getStringNoZero(elem, "regulations_url");

			refundableTicket = true;

			departure_city_name = getString(elem, "departure_city_name");
			departure_airport_name = getString(elem, "departure_airport_name");
			departure_country_name = getString(elem, "departure_country_name");
			departure_lat = getString(elem, "departure_lat");
			departure_lon = getString(elem, "departure_lon");
			departure_country = getString(elem, "departure_country");
			departure_city = getString(elem, "departure_city");
			departure_airport = getString(elem, "departure_airport");
			departure_terminal = getString(elem, "departure_terminal");
			departure_time = getString(elem, "departure_time");

			arrival_city_name = getString(elem, "arrival_city_name");
			arrival_airport_name = getString(elem, "arrival_airport_name");
			arrival_country_name = getString(elem, "arrival_country_name");
			arrival_lat = getString(elem, "arrival_lat");
			arrival_lon = getString(elem, "arrival_lon");
			arrival_country = getString(elem, "arrival_country");
			arrival_city = getString(elem, "arrival_city");
			arrival_airport = getString(elem, "arrival_airport");
			arrival_terminal = getString(elem, "arrival_terminal");
			arrival_time = getString(elem, "arrival_time");

			// isEmpty is called directly, so getString must return a non-null string here. An
			// empty value becomes AIR_BAGGAGE_NONE.
			baggage = getString(elem, "baggage");
			if(baggage.isEmpty()){
				baggage = AIR_BAGGAGE_NONE;
			}else
			{
				Log.d(TAG, "ApiTripAir:  Baggage >>>>>>>>>>>>>>>>>>>>>>>>>> "+baggage);
			}


		}

		/**
		 * Restores only the segment's own fields, in save's order. Base-class fields such as
		 * intervalId, dayOpen and the passenger flags are not in this layout and keep their
		 * initial values.
		 */
		ApiTripAir(ApiDataInput d) {
			airportFrom = d.readObject(ApiRouteStopAir.CREATOR);
			airportTo = d.readObject(ApiRouteStopAir.CREATOR);
			supplier = d.readString();
			supplierCode = d.readString();
			flightNumber = d.readString();
			aircraftCode = d.readString();
			aircraft = d.readString();
			serviceClassType = d.readString();
			serviceClass = d.readString();
			regulationsUrl = d.readString();
			refundableTicket = true;


			departure_city_name = d.readString();
			departure_airport_name = d.readString();
			departure_country_name = d.readString();
			departure_lat = d.readString();
			departure_lon = d.readString();
			departure_country = d.readString();
			departure_city = d.readString();
			departure_airport = d.readString();
			departure_terminal = d.readString();
			departure_time = d.readString();
			arrival_city_name = d.readString();
			arrival_airport_name = d.readString();
			arrival_country_name = d.readString();
			arrival_lat = d.readString();
			arrival_lon = d.readString();
			arrival_country = d.readString();
			arrival_city = d.readString();
			arrival_airport = d.readString();
			arrival_terminal = d.readString();
			arrival_time = d.readString();
			baggage = d.readString();
		}

		@Override
		public void save(ApiDataOutput d, int flags) {
			d.write(airportFrom, flags);
			d.write(airportTo, flags);
			d.write(supplier);
			d.write(supplierCode);
			d.write(flightNumber);
			d.write(aircraftCode);
			d.write(aircraft);
			d.write(serviceClassType);
			d.write(serviceClass);
			d.write(regulationsUrl);

			d.write(departure_city_name);
			d.write(departure_airport_name);
			d.write(departure_country_name);
			d.write(departure_lat);
			d.write(departure_lon);
			d.write(departure_country);
			d.write(departure_city);
			d.write(departure_airport);
			d.write(departure_terminal);
			d.write(departure_time);
			d.write(arrival_city_name);
			d.write(arrival_airport_name);
			d.write(arrival_country_name);
			d.write(arrival_lat);
			d.write(arrival_lon);
			d.write(arrival_country);
			d.write(arrival_city);
			d.write(arrival_airport);
			d.write(arrival_terminal);
			d.write(arrival_time);
			d.write(baggage);
		}

		public ApiRouteStopAir getAirportFrom() {
			return airportFrom;
		}

		public ApiRouteStopAir getAirportTo() {
			return airportTo;
		}

		@Override
		public ApiTrans getTrans() {
			return ApiTrans.AIR;
		}

		@Override
		public DateTime getBaseDate() {
			// The base date of the whole segment is the departure airport's base date.
			return airportFrom.getBaseDate();
		}

		@Override
		public String getBaggage() {
			return baggage;
		}

		@Override
		public boolean hasHandBag() {
			return handBag;
		}

		@Override
		public String getRouteId() {
			return "";
		}

		@Override
		public ApiRouteStopBase getStopFrom() {
			return airportFrom;
		}

		@Override
		public ApiRouteStopBase getStopTo() {
			return airportTo;
		}

		@Override
		public String getRouteName() {
			return flightNumber;
		}

		@Override
		public String getCarrier() {
			// An empty carrier is returned when the supplier name equals its code, including when
			// both are null. For example, supplier "AB" with code "AB" gives "", while "Alpha
			// Bravo" with code "AB" gives "Alpha Bravo".
			return Objects.equals(supplier, supplierCode) ? "" : supplier;
		}

		@Override
		public String getCarrierCode() {
			return supplierCode;
		}

		/**
		 * Returns the hiding field declared in this class, not the base regulationsUrl.
		 */
		@Override
		public String getRegulationsUrl() {
			return regulationsUrl;
		}

		@Override
		public Duration getDuration() {
			// Segments report no travel time of their own.
			return Duration.ZERO;
		}

		@Override
		public boolean canGetFreeSeats() {
			// Always reports that free seats can be requested; the matching setter ignores
			// changes.
			return true;
		}

		@Override
		public boolean canOnboard() {
			return false;
		}

		/**
		 * Joins the two city names with "_". A null name appears as the text "null", for example
		 * "null_Riga".
		 */
		public String getDepartureArrival() { return departure_city_name + "_" + arrival_city_name; }

		public String getDeparture_lat() { return departure_lat; }
		public String getDeparture_lon() {
			return departure_lon;
		}
		public String getDeparture_airport() {
			return departure_airport;
		}
		public String getArrival_lat() {
			return arrival_lat;
		}

		public String getArrival_lon() {
			return arrival_lon;
		}
		public String getArrival_airport() {
			return arrival_airport;
		}
		public String getArrival_time() {
			return arrival_time;
		}

		@Override
		public ApiPrice getPrice() {
			return ApiPrice.INVALID;
		}

		@Override
		public ApiPrice getPriceTax() {
			return ApiPrice.INVALID;
		}

		@Override
		public void setArrivalStationId(String arrivalStationId) {
		}

		@Override
		public void setCanGetFreeSeats(boolean canGetFreeSeats) {
		}

		@Override
		public void setDepartureStationId(String departureStationId) {
		}

		@Override
		public void setInterval(String intervalId) {
		}
	}

	/**
	 * A bus leg, built from a RouteItem, an XML element or a stream. It has bus stops with
	 * coordinates, fixed prices, sale and lock limits, and photos, comfort items, and boarding and
	 * alighting station lists. Its refundable flag follows its cancellation rules. It is the only
	 * class here that stores station ids and an interval passed in after construction.
	 */
	public static class ApiTripBus extends ApiTripBases implements IApiRoute, IApiRouteDir, Serializable {
        /**
         * bustype id meaning "no seat plan"; hasPlan() returns false for it.
         */
        public static final String BUS_TYPE_ID_NO_PLAN = "1";
        /**
         * Used by ApiDataInput to rebuild a bus leg through the stream constructor.
         */
        public static final ApiCreator<ApiTripBus> CREATOR = new ApiCreator<ApiTripBus>() {
            @Override
            public ApiTripBus create(ApiDataInput d) {
                return new ApiTripBus(d);
            }

            @Override
            public ApiTripBus[] newArray(int size) {
                return new ApiTripBus[size];
            }
        };
        /**
         * Value assigned to refundableTicket before initCancelHours runs; it stays in effect when
         * there are no cancellation rules.
         */
        private boolean refundableByDefault = true;
        private final long changeDuration;
		private String routeId;
		private boolean buy;
		private boolean reserve;
		private boolean request;
		private boolean canGetFreeSeats;

		private boolean canGetDiscount;
		private boolean onlyEnglish;

		private boolean international;
		private boolean inland;

		private boolean needOrderdata;

		private int countryFrom;

		private int countryTo;

		/**
		 * These sale and lock limits are read as integers through getInt and saved in this order.
		 * They are only stored and returned here; nothing in this class uses them in a
		 * calculation.
		 */
		private boolean lockOrder;
		private int lockMin;
		private int reserveMin;
		private int startSaleDay;
		private int stopSaleHours;
		private int cancelFreeMin;
		private int hasPlan;
		private int maxSeats;

		private ApiRouteStopBus stopFrom;
		private ApiRouteStopBus stopTo;

		private ApiPrice priceTax;
		private ApiPrice priceOneWay;
		private ApiPrice priceOneWayMax;
		private ApiPrice priceOld;
		private ApiPrice priceTwoWay;
		private ImmutableList<ApiDiscount> discounts;

		private ImmutableList<String> freeSeats;

		private final ImmutableList<String> trainIds;	// for Train

		private String routeName;
		private String carrier;
		private String carrierId;
		private String carrierRating;

		private String transType;

		private String bustypeId;	// планировка
		private String bustype;		// тип транспорта
		private String luggage;

		private String routeInfo;
		private ImmutableList<ApiCancelHoursInfo> cancelHoursInfo;
		private ImmutableList<String> routeFoto;
		private Duration duration;

		/**
		 * Built from the change-route entries of the source. It is never null after construction,
		 * though save still guards against null.
		 */
		private ImmutableList<ChangeRoute> changeRoutes;
		private final boolean changeRoutesUnknown;

		private int bonus_eur;	// бонус в евро * 100

		private ImmutableList<ApiDiscountInfo> discountsInfo;
		private ImmutableList<ApiLuggageInfo> luggageInfo;

		/**
		 * Null until setDiscountsBySeat is called, and not saved.
		 */
		private ImmutableList<Pair<String, ImmutableList<ApiDiscountInfo>>> discountsInfoBySeat;

		private ImmutableList<String> comfort;

		private boolean recommendationsTag;
		private boolean discountsHotTag;
		private boolean mobileTag;
		private boolean promocodeTag;

		/**
		 * Filled only by the RouteItem constructor, with each station carrying the response
		 * currency. The XML constructor leaves both lists empty.
		 */
		private ImmutableList<StationItem> departureStations;
		private ImmutableList<StationItem> arrivalStations;
		/**
		 * Empty until setDepartureStationId or setArrivalStationId is called. The values are saved
		 * and restored.
		 */
		private String departureStationId = "";
		private String arrivalStationId = "";

        private final String changeType;
        private final String changeStations;

        /**
         * Reads fields in save's order. initCancelHours runs only after cancelHoursInfo has been
         * read, because it iterates that list; the refundable flag itself is not in the stream.
         */
        ApiTripBus(ApiDataInput d) {
			changeDuration = d.readLong();
            borderAlertTitle = d.readString();
            borderAlertDesc = d.readString();
            intervalId = d.readString();
			routeId = d.readString();

			theTransportId = d.readString();

			buy = d.readBoolean();
			reserve = d.readBoolean();
			request = d.readBoolean();
			canGetFreeSeats = d.readBoolean();
			canGetDiscount = d.readBoolean();
			onlyEnglish = d.readBoolean();
			dayOpen = d.readString();
			timetableId = d.readString();	// timetable_id
			international = d.readBoolean();
			inland = d.readBoolean();
			needOrderdata = d.readBoolean();

			needBirth = d.readBoolean();
			needDoc = d.readBoolean();
            needBorderAlert = d.readBoolean();
            needCitizenship = d.readBoolean();
			needGender = d.readBoolean();
			needVisa = d.readBoolean();
			needMiddleName = d.readBoolean();
			needDocExpireDate = d.readBoolean();

			countryFrom = d.readInt();
			countryTo = d.readInt();
			lockOrder = d.readBoolean();
			lockMin = d.readInt();
			reserveMin = d.readInt();
			startSaleDay = d.readInt();
			stopSaleHours = d.readInt();
			cancelFreeMin = d.readInt();
			hasPlan = d.readInt();
			maxSeats = d.readInt();
			stopFrom = d.readObject(ApiRouteStopBus.CREATOR);
			stopTo = d.readObject(ApiRouteStopBus.CREATOR);
			priceTax = d.readObject(ApiPrice.CREATOR);
			priceOneWay = d.readObject(ApiPrice.CREATOR);
			priceOneWayMax = d.readObject(ApiPrice.CREATOR);
			priceOld = d.readObject(ApiPrice.CREATOR);
			priceTwoWay = d.readObject(ApiPrice.CREATOR);

			discounts = d.readImmutableList(ApiDiscount.CREATOR);

			freeSeats = d.readStrings();

			trainIds = d.readStrings();	// for Train

			routeName = d.readString();
			carrier = d.readString();
			carrierId = d.readString();
			carrierRating = d.readString();
			transType = d.readString();
			bustypeId = d.readString();
			bustype = d.readString();
			luggage = d.readString();
			routeInfo = d.readString();
			cancelHoursInfo = d.readImmutableList(ApiCancelHoursInfo.CREATOR);

			routeFoto = d.readStrings();

			duration = d.readDuration();
			regulationsUrl = d.readString();

			changeRoutes = d.readImmutableList(ChangeRoute.CREATOR);
			changeRoutesUnknown = d.readBoolean();

			bonus_eur = d.readInt();

			discountsInfo = d.readImmutableList(ApiDiscountInfo.CREATOR);
            luggageInfo = d.readImmutableList(ApiLuggageInfo.CREATOR);

			comfort = d.readStrings();

			recommendationsTag = d.readBoolean();
			discountsHotTag = d.readBoolean();
			mobileTag = d.readBoolean();
			promocodeTag = d.readBoolean();

			refundableTicket = refundableByDefault;
			initCancelHours();

			eticket = d.readString();

			departureStations = d.readImmutableList(StationItem.CREATOR);
			arrivalStations = d.readImmutableList(StationItem.CREATOR);
			departureStationId = d.readString();
			arrivalStationId = d.readString();
            changeType = d.readString();
            changeStations = d.readString();
		}

		/**
		 * Public constructor for a RouteItem. optBaseDate may be null, as the static factory below
		 * passes.
		 */
		public ApiTripBus(DateTime optBaseDate, RouteItem responsesRouteItem) {

		    Log.d("okh", "creatin route 1 " +responsesRouteItem.getRouteName());

            needBorderAlert = responsesRouteItem.getAlertInfo() != null;
            if (responsesRouteItem.getAlertInfo() != null) {
                borderAlertTitle = responsesRouteItem.getAlertInfo().getText();
                borderAlertDesc = responsesRouteItem.getAlertInfo().getLongText();
            }

            onlyEnglish = responsesRouteItem.getCanCyrillic() == null || responsesRouteItem.getCanCyrillic() == 0;


            // Station ids start empty and are set later through the setters.
            departureStationId = "";
            arrivalStationId = "";

            intervalId = responsesRouteItem.getIntervalId();
            routeId = responsesRouteItem.getRouteId();

            // The bus id becomes the transport id here, where the train path uses train ids.
            theTransportId = responsesRouteItem.getBusId();

            buy = responsesRouteItem.isBuyOpen();
            reserve = responsesRouteItem.isReserve();
            request = responsesRouteItem.isRequest();
            canGetFreeSeats = responsesRouteItem.isRequestGetFreeSeats();

            canGetDiscount = responsesRouteItem.isCanDiscount();
            dayOpen = responsesRouteItem.getDayOpen();
            timetableId = responsesRouteItem.getTimetableId();    // timetable_id
            international = responsesRouteItem.isInternational();
            inland = responsesRouteItem.isInland();
            needOrderdata = responsesRouteItem.isNeedOrderData();

            needBirth = responsesRouteItem.isNeedBirth();
            needDoc = responsesRouteItem.isNeedDoc();
            needCitizenship = responsesRouteItem.isNeedCitizenship();
            needGender = responsesRouteItem.isNeedGender();
            needVisa = responsesRouteItem.isNeedVisa();
            needMiddleName = responsesRouteItem.isNeedMiddleName();
            needDocExpireDate = responsesRouteItem.isNeedDocExpireDate();

            countryFrom = ApiUtils.getInt(responsesRouteItem.getCountryFromId());
            countryTo = ApiUtils.getInt(responsesRouteItem.getCountryToId());
            lockOrder = responsesRouteItem.isLockOrder();
            lockMin = ApiUtils.getInt(responsesRouteItem.getLockMin());
            reserveMin = ApiUtils.getInt(responsesRouteItem.getReserveMin());
            startSaleDay = ApiUtils.getInt(responsesRouteItem.getStartSaleDay());
            stopSaleHours = ApiUtils.getInt(responsesRouteItem.getStopSaleHours());
            cancelFreeMin = ApiUtils.getInt(responsesRouteItem.getCancelFreeMin());
            hasPlan = ApiUtils.getInt(responsesRouteItem.getHasPlan());
			Log.d("okh", "creatin route 1/1");
            maxSeats = ApiUtils.getInt(responsesRouteItem.getMaxSeats());
            // Both the station name and the station city for each end come from the same
            // getStationFrom or getStationTo value.
            ApiBusStopId pointFromId = new ApiBusStopId(responsesRouteItem.getPointFromId());
            String pointFrom = responsesRouteItem.getPointFrom();
            String stationFrom = responsesRouteItem.getStationFrom();
            String stationFromCity = responsesRouteItem.getStationFrom();
			Log.d("okh", "creatin route 1/2");

            DateTime pointFromDatetime = ApiUtils.getDateTime(false, Objects.requireNonNull(responsesRouteItem).getDateFrom(), responsesRouteItem.getTimeFrom());
            // A missing or non-numeric coordinate throws inside the try: requireNonNull gives a
            // NullPointerException and parseDouble gives a NumberFormatException. The exception is
            // printed and the point stays LocPoint.INVALID, so construction continues.
            LocPoint pointFromLL = LocPoint.INVALID;
            try {
                pointFromLL = new LocPoint(Double.parseDouble(Objects.requireNonNull(responsesRouteItem.getStationFromLat())), Double.parseDouble(Objects.requireNonNull(responsesRouteItem.getStationFromLon())));
            } catch (Exception e) {
                e.printStackTrace();
            }
			Log.d("okh", "creatin route 3 ");
            ApiBusStopId pointToId = new ApiBusStopId(responsesRouteItem.getPointToId());
            String pointTo = responsesRouteItem.getPointTo();
            String stationTo = responsesRouteItem.getStationTo();
            String stationToCity = responsesRouteItem.getStationTo();
			Log.d("okh", "creatin route 3/1");
            DateTime pointToDatetime = ApiUtils.getDateTime(false, Objects.requireNonNull(responsesRouteItem).getDateTo(), responsesRouteItem.getTimeTo());
			Log.d("okh", "creatin route 3/2");
			LocPoint pointToLL = LocPoint.INVALID;
			try {
				pointToLL = new LocPoint(Double.parseDouble(Objects.requireNonNull(responsesRouteItem.getStationToLat())), Double.parseDouble(Objects.requireNonNull(responsesRouteItem.getStationToLon())));
			} catch (Exception e) {
				e.printStackTrace();
			}

            // The arrival stop uses the departure stop's base date, which is why the departure
            // stop is created first.
            stopFrom = new ApiRouteStopBus(optBaseDate, pointFromId, pointFrom, stationFrom, stationFromCity, pointFromDatetime, pointFromLL);
            stopTo = new ApiRouteStopBus(stopFrom.getBaseDate(), pointToId, pointTo, stationTo, stationToCity, pointToDatetime, pointToLL);

            changeType = responsesRouteItem.getSafeChangeType();
            changeStations = responsesRouteItem.getSafeChangeStations();

            changeDuration = responsesRouteItem.getDurationNew();

            // All five prices are wrapped with the response currency from their own fields,
            // without checking for an empty currency or a zero value.
            priceTax = new ApiPrice(ApiUtils.getIntE3(responsesRouteItem.getPriceTax()), responsesRouteItem.getCurrency());
            priceOneWay = new  ApiPrice(ApiUtils.getIntE3(responsesRouteItem.getPriceOneWay()), responsesRouteItem.getCurrency());
            priceOneWayMax = new ApiPrice(ApiUtils.getIntE3(responsesRouteItem.getPriceOneWayMax()), responsesRouteItem.getCurrency());
			priceOld = new  ApiPrice(ApiUtils.getIntE3(responsesRouteItem.getOldPrice()), responsesRouteItem.getCurrency());
			priceTwoWay = new  ApiPrice(ApiUtils.getIntE3(responsesRouteItem.getPriceTwoWay()), responsesRouteItem.getCurrency());

            Builder discountsBuilder = ImmutableList.builder();
            Builder discountsInfoBuilder = ImmutableList.builder();
            Log.d("okh", "creatin stop disc " + responsesRouteItem.getDiscountList());

			Log.d("okh2", "creatin priceOld " + responsesRouteItem.getOldPrice());
			Log.d("okh2", "creatin priceOld " + priceOld.getPriceE3());

            // Builds discounts and discountsInfo in one pass over the same entries, so index i in
            // both lists describes the same discount.
            if (responsesRouteItem.getDiscountList() != null) {
                if (responsesRouteItem.getDiscountList().getDiscounts() != null) {
                    for (Discount discount : responsesRouteItem.getDiscountList().getDiscounts()) {
                        discountsBuilder.add(new ApiDiscount(discount.getDiscountId(), discount.getDiscountName(), discount.getDiscountPrice()));
                        discountsInfoBuilder.add(new ApiDiscountInfo(discount, responsesRouteItem.getCurrency()));
                    }
                }
            }
            this.discounts = discountsBuilder.build();
            this.discountsInfo = discountsInfoBuilder.build();
            this.luggageInfo = ImmutableList.of();

            Log.d("okh", "creatin stop disc cr " + discounts + ", " + discounts.size());
            // A missing wrapper or seat list gives an empty free-seat list.
            List<SeatResponse> seats;
            if (responsesRouteItem.getFreeSeats() != null) {
                if (responsesRouteItem.getFreeSeats().getSeats() != null) {
                    seats = responsesRouteItem.getFreeSeats().getSeats();
                } else {
                    seats = new ArrayList<>();
                }
            } else {
                seats = new ArrayList<>();
            }
            List<String> seatsStr = new ArrayList<>();
            for (SeatResponse seat : seats) {
                seatsStr.add(seat.getItem());
            }
            freeSeats = ImmutableList.copyOf(seatsStr);
            Log.d("okh", "creatin route freeSeats " + freeSeats);

            Builder trainIdsBuilder = ImmutableList.builder();
            if (responsesRouteItem.getTrainId() != null) {
                trainIdsBuilder.addAll(responsesRouteItem.getTrainId());
            }
            trainIds = trainIdsBuilder.build();
            Log.d("okh", "creatin route trainIds " + trainIds);

            routeName = responsesRouteItem.getRouteName();
            carrier = responsesRouteItem.getCarrier();
            carrierId = responsesRouteItem.getCarrierId();
            carrierRating = responsesRouteItem.getRating();
            transType = responsesRouteItem.getTransType();
            bustypeId = responsesRouteItem.getBusTypeId();
            bustype = responsesRouteItem.getBusType();
            luggage = responsesRouteItem.getLuggage();
            routeInfo = responsesRouteItem.getRouteInfo();

            // Each rule converts its rate and refund through ApiUtils.getDouble. The resulting
            // list feeds initCancelHours at the end of the constructor.
            Builder cancelHoursInfoBuilder = ImmutableList.builder();
            List<CancelHoursInfo> cancelHoursInfos = responsesRouteItem.getCancelHoursInfo();
            if (cancelHoursInfos != null) {
                for (CancelHoursInfo info : cancelHoursInfos) {
                    cancelHoursInfoBuilder.add(new ApiCancelHoursInfo(
                            info.getHoursAfterDepar(),
                            info.getHoursBeforeDepar(),
                            ApiUtils.getDouble(info.getCancelRate()),
                            ApiUtils.getDouble(info.getMoneyBack())
                    ));
                }
            }
            cancelHoursInfo = cancelHoursInfoBuilder.build();
            Log.d("okh", "creatin route cancelHoursInfo " + cancelHoursInfo);
            // Photo strings are copied as given; a null list gives no photos.
            Builder routeFotoBuilder = ImmutableList.builder();
            if (responsesRouteItem.getRoutePhotos() != null) {
                routeFotoBuilder.addAll(responsesRouteItem.getRoutePhotos());
            }
            routeFoto = routeFotoBuilder.build();
            Log.d("okh", "creatin route routeFoto " + routeFoto);


            // Departure and arrival station entries are converted separately, each with the
            // response currency. Either side may be missing and then stays empty.
            Builder departureStationsBuilder = ImmutableList.builder();
            Builder arrivalStationsBuilder = ImmutableList.builder();
            if (responsesRouteItem.getStations() != null) {
                if (responsesRouteItem.getStations().getDeparture() != null) {
                    for (StationItemResponse item : responsesRouteItem.getStations().getDeparture()) {
                        departureStationsBuilder.add(new StationItem(item, responsesRouteItem.getCurrency()));
                    }
                }
                if (responsesRouteItem.getStations().getArrival() != null) {
                    for (StationItemResponse item : responsesRouteItem.getStations().getArrival()) {
                        arrivalStationsBuilder.add(new StationItem(item, responsesRouteItem.getCurrency()));
                    }
                }
            }
            departureStations = departureStationsBuilder.build();
            arrivalStations = arrivalStationsBuilder.build();
            Log.d("okh", "creatin route departureStations " + departureStations);

            duration = ApiUtils.getDuration(responsesRouteItem.getTimeInWay());
            // Stored exactly as received.
            regulationsUrl = responsesRouteItem.getRegulationsUrl();
            Log.d("okh", "creatin route duration " + duration);

            Builder changeRoutesBuilder = ImmutableList.builder();
            if (responsesRouteItem.getChangeRoute() != null) {
                if (responsesRouteItem.getChangeRoute().getRoutes() != null) {
                    for (OrderChangeRoute item : responsesRouteItem.getChangeRoute().getRoutes()) {
                        changeRoutesBuilder.add(new ChangeRoute(item));
                    }
                }
            }
            changeRoutes = changeRoutesBuilder.build();
            changeRoutesUnknown = Objects.equals(responsesRouteItem.getChangeRouteNotInfo(), "1");

            // A missing bonus leaves the bonus at 0; the value is rounded, as in the XML path.
            String bonusEur = responsesRouteItem.getBonusEur();
            if (!TextUtils.isEmpty(bonusEur)) {
                bonus_eur = Math.round(100 * Float.parseFloat(bonusEur));
            }
			Log.d("okh", "creatin route 10");
			// A null comfort value throws inside the try and leaves an empty list. A value such as
			// "a,b" gives ["a","b"], while an empty string gives a list holding one empty string,
			// because splitting "" yields one element.
			try {
				ArrayList<String> temp = new ArrayList<>(Arrays.asList(responsesRouteItem.getComfort().split(",")));
				comfort = ImmutableList.copyOf(temp);
			}catch (Exception e){
				comfort = ImmutableList.<String>builder().build();
			}


			// Any tag keyword found as a substring sets that tag; a null or empty sale leaves all
			// four false.
			String sale = responsesRouteItem.getSale();
            if (sale != null && !sale.isEmpty()) {
                if (sale.contains("recommend"))
                    recommendationsTag = true;
                if (sale.contains("discount"))
                    discountsHotTag = true;
                if (sale.contains("price_only_app"))
                    mobileTag = true;
                if (sale.contains("promocode"))
                    promocodeTag = true;
            }

            // The default is set before initCancelHours because that method returns early, leaving
            // the flag untouched, when there are no rules.
            refundableTicket = refundableByDefault;
            initCancelHours();

            eticket = responsesRouteItem.getETicket();
			Log.d("okh", "creatin route 11");
        }

		/**
		 * Builds a bus leg from an XML element. changeDuration is 0, station lists and ids are
		 * empty, the old price is INVALID, and every other price requires a currency and a
		 * positive value.
		 */
		ApiTripBus(DateTime optBaseDate, Element elem) {
			changeDuration = 0;
			departureStationId = "";
			arrivalStationId = "";
			intervalId = getString(elem, "interval_id");
			routeId = getString(elem, "route_id");

			onlyEnglish = !getBool(elem, "can_cyrillic_orderdata");

			theTransportId = getString(elem, "bus_id");

			buy = getBool(elem, "buy");
			reserve = getBool(elem, "reserve");
			request = getBool(elem, "request");

            eticket = getString(elem, "eticket");

            canGetFreeSeats = getBool(elem, "request_get_free_seats");
            changeType = getString(elem, "change_typ");
            changeStations = getString(elem, "change_stations");
            canGetDiscount = getBool(elem, "request_get_discount");
			dayOpen = getString(elem,"day_open");
			timetableId = getString(elem, "timetable_id");	// timetable_id
			international = getBool(elem, "international");
			inland = getBool(elem, "inland");
			needOrderdata = getBool(elem, "need_order_data");

			needBirth = getBool(elem, "need_birth");
			needDoc = getBool(elem, "need_doc");
            needCitizenship = getBool(elem, "need_citizenship");
			needGender = getBool(elem, "need_gender");
			needVisa = getBool(elem, "need_visa_type");
			needMiddleName = getBool(elem, "need_middlename");
			needDocExpireDate = getBool(elem, "need_doc_expire_date");

			countryFrom = getInt(elem, "country_from_id");
			countryTo = getInt(elem, "country_to_id");

			lockOrder = getBool(elem, "lock_order");

			lockMin = getInt(elem, "lock_min");
			reserveMin = getInt(elem, "reserve_min");
			startSaleDay = getInt(elem, "start_sale_day");
			stopSaleHours = getInt(elem, "stop_sale_hours");
			cancelFreeMin = getInt(elem, "cancel_free_min");
			hasPlan = getInt(elem, "has_plan");
			maxSeats = getInt(elem, "max_seats");

			// Each stop reads its date, time, coordinates, point id, point name and station name
			// from the keys given. The arrival stop is resolved against the departure stop's base
			// date.
			stopFrom = new ApiRouteStopBus(optBaseDate, elem, "date_from", "time_from", "station_from_lat", "station_from_lon", "point_from_id", "point_from", "station_from", "station_id");
			stopTo = new ApiRouteStopBus(stopFrom.getBaseDate(), elem, "date_to", "time_to", "station_to_lat", "station_to_lon", "point_to_id", "point_to", "station_to", "station_id");

			String currency = getString(elem, "currency");
			int priceOW = getIntE3(elem, "price_one_way");
			int priceTW = getIntE3(elem, "price_two_way");
			int priceOWMax = getIntE3(elem, "price_one_way_max");
			int priceTx = getIntE3(elem, "price_tax");
			// For example, an empty currency makes all four prices INVALID even when their values
			// are positive.
			priceTax = (!TextUtils.isEmpty(currency) && priceTx > 0) ? new ApiPrice(priceTx, currency) : ApiPrice.INVALID;
			priceOneWay = (!TextUtils.isEmpty(currency) && priceOW > 0) ? new ApiPrice(priceOW, currency) : ApiPrice.INVALID;
			priceOneWayMax = (!TextUtils.isEmpty(currency) && priceOWMax > 0) ? new ApiPrice(priceOWMax, currency) : ApiPrice.INVALID;
			priceOld = ApiPrice.INVALID;
			priceTwoWay = (!TextUtils.isEmpty(currency) && priceTW > 0) ? new ApiPrice(priceTW, currency) : ApiPrice.INVALID;

			Builder discountsBuilder = ImmutableList.builder();
			for (Element itemElem : getChildElems(elem, "discounts", "item")) {
				discountsBuilder.add(new ApiDiscount(itemElem));
			}
			discounts = discountsBuilder.build();

			Builder departureStationsBuilder = ImmutableList.builder();
			Builder arrivalStationsBuilder = ImmutableList.builder();
			departureStations = departureStationsBuilder.build();
			arrivalStations = arrivalStationsBuilder.build();

			Builder freeSeatsBuilder = ImmutableList.builder();
			// Open-date departures keep an empty free-seat list.
			if (!stopFrom.getIsOpenDate()) {
				for (Element itemElem : getChildElems(elem, "free_seats", "item"))
					freeSeatsBuilder.add(getString(itemElem));
			}
			freeSeats = freeSeatsBuilder.build();

			trainIds = ImmutableList.of();

			routeName = getString(elem, "route_name");

			Builder comfortBuilder = ImmutableList.builder();
			// Unlike the RouteItem path, an empty comfort value gives an empty list rather than a
			// list holding one empty string.
			if (!getString(elem, "comfort").isEmpty()) {

				String[] temp = getString(elem, "comfort").split(",");
				for (String t : temp) {
					comfortBuilder.add(t);
				}
			}

			comfort = comfortBuilder.build();

			carrier = getString(elem, "carrier");
			carrierId = getString(elem, "carrier_id");
			carrierRating = getString(elem, "rating");

			transType = getString(elem, "trans_type");

			bustypeId = getString(elem, "bustype_id");
			bustype = getString(elem, "bustype");

			luggage = getString(elem, "luggage");

			routeInfo = getString(elem, "route_info");

			Builder cancelHoursInfoBuilder = ImmutableList.builder();
			// Items whose cancel_rate compares equal to an empty string are dropped before
			// initCancelHours sees the list.
			for (Element itemElem : getChildElems(elem, "cancel_hours_info", "item")) {
				if (!equalsCheckNull(getString(itemElem, "cancel_rate"), ""))
					cancelHoursInfoBuilder.add(new ApiCancelHoursInfo(itemElem));
			}
			cancelHoursInfo = cancelHoursInfoBuilder.build();

			Builder routeFotoBuilder = ImmutableList.builder();
			for (Element itemElem : getChildElems(elem, "route_foto", "item"))
				routeFotoBuilder.add(getString(itemElem));
			routeFoto = routeFotoBuilder.build();

			duration = ApiUtils.getDuration(elem, "time_in_way");
			regulationsUrl = getStringNoZero(elem, "regulations_url");

			// Stored as hundredths: "2.35" becomes Math.round(234.99998f), which is 235. A
			// non-numeric value makes parseFloat throw and construction fail.
			if (!getString(elem, "bonus_eur").isEmpty()) {
				bonus_eur = Math.round(100 * Float.parseFloat(getString(elem, "bonus_eur")));
			}

			Builder changeRoutesBuilder = ImmutableList.builder();
			for (Element itemElem : getChildElems(elem, "change_route", "item")) {
				changeRoutesBuilder.add(new ChangeRoute(itemElem));
			}
			changeRoutes = changeRoutesBuilder.build();
			changeRoutesUnknown = Objects.equals(getString(elem, "change_route_notinfo"), "1");


			String sale = getString(elem, "sale");
			if (!sale.isEmpty()) {
				if (sale.contains("recommend"))
					recommendationsTag = true;
				if (sale.contains("discount"))
					discountsHotTag = true;
				if (sale.contains("price_only_app"))
					mobileTag = true;
				if (sale.contains("promocode"))
					promocodeTag = true;
			}

			// Sets the default first, then lets initCancelHours clear the flag when every rule is
			// the fully charged after-departure rule.
			refundableTicket = refundableByDefault;
			initCancelHours();
		}

		@Override
		public void save(ApiDataOutput d, int flags) {
			d.write(changeDuration);
            d.write(borderAlertTitle);
            d.write(borderAlertDesc);
            d.write(intervalId);
			d.write(routeId);
			d.write(theTransportId);

			d.write(buy);
			d.write(reserve);
			d.write(request);
			d.write(canGetFreeSeats);
			d.write(canGetDiscount);
			d.write(onlyEnglish);
			d.write(dayOpen);
			d.write(timetableId);	// timetable_id
			d.write(international);
			d.write(inland);
			d.write(needOrderdata);

			d.write(needBirth);
			d.write(needDoc);
            d.write(needBorderAlert);
            d.write(needCitizenship);
			d.write(needGender);
			d.write(needVisa);
			d.write(needMiddleName);
			d.write(needDocExpireDate);

			d.write(countryFrom);
			d.write(countryTo);

			d.write(lockOrder);

			d.write(lockMin);
			d.write(reserveMin);
			d.write(startSaleDay);
			d.write(stopSaleHours);
			d.write(cancelFreeMin);
			d.write(hasPlan);
			d.write(maxSeats);

			d.write(stopFrom, flags);
			d.write(stopTo, flags);
			d.write(priceTax, flags);
			d.write(priceOneWay, flags);
			d.write(priceOneWayMax, flags);
			d.write(priceOld, flags);
			d.write(priceTwoWay, flags);
			d.write(discounts, flags);

			d.writeStrings(freeSeats);

			d.writeStrings(trainIds);

			d.write(routeName);
			d.write(carrier);
			d.write(carrierId);
			d.write(carrierRating);
			d.write(transType);
			d.write(bustypeId);
			d.write(bustype);
			d.write(luggage);
			d.write(routeInfo);
			d.write(cancelHoursInfo, flags);

			d.writeStrings(routeFoto);
			d.write(duration);
			d.write(regulationsUrl);

			if (changeRoutes != null)
				d.write(changeRoutes, flags);
			else
				d.write(ImmutableList.of(), flags);
			d.write(changeRoutesUnknown);

			d.write(bonus_eur);

			if (discountsInfo != null)
				d.write(discountsInfo, flags);
			else
				d.write(ImmutableList.of(), flags);
			if (luggageInfo != null)
				d.write(luggageInfo, flags);
			else
				d.write(ImmutableList.of(), flags);

			// comfort stays non-null in every constructor, but the empty-list fallback keeps the
			// layout valid in any case.
			if (comfort != null)
				d.writeStrings(comfort);
			else
				d.writeStrings(ImmutableList.of());

			d.write(recommendationsTag);
			d.write(discountsHotTag);
			d.write(mobileTag);
			d.write(promocodeTag);

			d.write(eticket);

			if (departureStations != null)
				d.write(departureStations, flags);
			else
				d.write(ImmutableList.of(), flags);
			if (arrivalStations != null)
				d.write(arrivalStations, flags);
			else
				d.write(ImmutableList.of(), flags);
			d.write(departureStationId);
			d.write(arrivalStationId);

			d.write(changeType);
			d.write(changeStations);
		}

		@Override
		public ApiTrans getTrans() {
			return ApiTrans.BUS;
		}

		@Override
		public boolean isTrip() {
			return true;
		}

		@Override
		public boolean canGetDiscount() {
			// Unlike the train and ferry legs, which always return true, this returns the flag
			// parsed from the source.
			return canGetDiscount;
		}

		@Override
		public boolean canGetFreeSeats() {
			return canGetFreeSeats;
		}

		@Override
		public boolean getIsDiscount() { return discountsHotTag; }
		@Override
		public boolean getIsMobile() { return mobileTag; }
		@Override
		public boolean getisRecommend() { return recommendationsTag; }
		@Override
		public boolean getIsPromocode() { return promocodeTag; }
		@Override
		public boolean hasHandBag() {
			return false;
		}
		@Override
		public boolean getBuy() { return !buy; }



		@Override
		public boolean getReserve() { return !reserve; }

		@Override
		public boolean canOnboard() {
			// Boarding is allowed exactly when the stored reserve flag is set.
			return reserve;
		}

		@Override
		public DateTime getBaseDate() {
			return stopFrom.getBaseDate();
		}

		@Override
		public String getTitle() {
			return stopFrom.getNamePrimary() + " - " + stopTo.getNamePrimary();
		}

		@Override
		public String getRouteId() {
			return routeId;
		}

		@Override
		public String getPointIdFrom() {
			// The point ids come from the ids of the stop objects, not from separate fields.
			return stopFrom.getId().getPointId();
		}

		@Override
		public String getPointIdTo() {
			return stopTo.getId().getPointId();
		}

		@Override
		public String getRouteName() {
			return routeName;
		}

        @Override
        public List<? extends IApiRouteDir> getDirs() {
            if (trips == null) {
                trips = ImmutableList.of(this);
            }
            return trips;
        }

		@Override
		public String getCarrier() {
			return carrier;
		}

		@Override
		public String getCarrierName() { return carrier; }

		@Override
		public String getCarrierGlobalId() { return carrierId; }

		@Override
		public String getCarrierCode() {
			// Bus legs give no carrier code, so the cached trip descriptions receive an empty
			// code.
			return "";
		}

		public String getCarrierId() {
			return carrierId;
		}

		public String getCarrierRating() {
			return carrierRating;
		}

		@Override
		public String getBaggage() {
			return "NONE";
		}

		@Override
		public ApiPrice getPrice() {
			// The displayed price is computed by RouteUtilsKt.getTunePrice from this leg.
			return RouteUtilsKt.getTunePrice(this);
		}

		public String getArrivalStationId() {
			return arrivalStationId;
		}

		public String getDepartureStationId() {
			return departureStationId;
		}

		public ImmutableList<String> getRouteFoto() {
			return routeFoto;
		}

		public String getChangeType() {
			return changeType;
		}

		public String getChangeStations() {
			return changeStations;
		}

		public long getChangeDuration() {
			return changeDuration;
		}

        // a ticket is non-refundable only if every cancel rule is "100% after departure"
        public void initCancelHours() {
            // cancelHoursInfo must be non-null, and refundableTicket must already hold its default
            // because an empty list leaves it unchanged. The loop sets false for each rule with
            // hours after departure 10001, hours before 0 and rate 100, and it stops at the first
            // other rule with true. For example, rules (10001,0,100),(24,0,50) end as true.
            if (!cancelHoursInfo.isEmpty()) {
                refundableTicket = true;

                for (int i = 0; i < cancelHoursInfo.size(); i++) {
                    double afterDep = cancelHoursInfo.get(i).getHoursAfterDepar();
                    double beforDep = cancelHoursInfo.get(i).getHoursBeforeDepar();
                    double cancel = cancelHoursInfo.get(i).getCancelRate();
                    if (afterDep == 10001 && beforDep == 0 && cancel == 100) {
                        refundableTicket = false;
                    } else {
                        refundableTicket = true;
                        break;
                    }
                }
            }
        }

        /**
         * Builds a bus leg with no base date; the departure stop receives null as its optional
         * base date.
         */
        public static ApiTripBus getApiTripBusFrom_GetRoutesResponse_RouteItem(RouteItem responsesRouteItem) {
		    return new ApiTripBus(null,responsesRouteItem);
        }

		@Override
		public void setInterval(String intervalId) {
			this.intervalId = intervalId;
		}

        @Override
        public void setArrivalStationId(String arrivalStationId) {
            this.arrivalStationId = arrivalStationId;
        }

        @Override
        public void setCanGetFreeSeats(boolean canGetFreeSeats) {
        }

        @Override
        public void setDepartureStationId(String departureStationId) {
            this.departureStationId = departureStationId;
        }

        @Override
        public ApiRouteStopBus getStopFrom() {
            return stopFrom;
        }

        @Override
        public ApiRouteStopBus getStopTo() {
            return stopTo;
        }

        @Override
        public int getCountryFrom() {
            return countryFrom;
        }

        @Override
        public boolean noCyrillic() {
            return onlyEnglish;
        }

        @Override
        public int getCountryTo() {
            return countryTo;
        }

        public ApiPrice getPriceOneWay() {
            return priceOneWay;
        }

        @Override
        public ApiPrice getPriceOneWayMax() {
            return priceOneWayMax;
        }

        @Override
        public ApiPrice getPriceTax() {
            return priceTax;
        }

        @Override
        public ApiPrice getOldPrice() {
		    return priceOld;
        }

        @Override
        public float getBonus_eur() {
            // Returns the stored hundredths as a float; for example, a stored 235 returns 235.0.
            return bonus_eur;
        }

        public ImmutableList<ApiDiscount> getDiscounts() {
            return discounts;
        }

        @Override
        public void setDiscounts(ImmutableList<ApiDiscountInfo> newDiscounts) {
            // Replaces the detailed discount list; the discounts built at construction are not
            // changed.
            discountsInfo = newDiscounts;
        }

        @Override
        public void setLuggage(ImmutableList<ApiLuggageInfo> newLuggageInfo) {
            luggageInfo = newLuggageInfo;
        }

        /**
         * Does the same as setLuggage; both replace luggageInfo, and null is allowed because save
         * writes an empty list for it.
         */
        public void setLuggageInfo(ImmutableList<ApiLuggageInfo> luggageInfo) {
            this.luggageInfo = luggageInfo;
        }

        @Override
        public void setDiscountsBySeat(ImmutableList<Pair<String, ImmutableList<ApiDiscountInfo>>> discounts) {
            discountsInfoBySeat = discounts;
        }

        public ImmutableList<String> getFreeSeats() {
            return freeSeats;
        }

        public ImmutableList<String> getTrainIds() {
            return trainIds;
        }

        public void setFreeSeats(ImmutableList<String> newFreeSeats) {
            freeSeats = newFreeSeats;
        }

        public ImmutableList<ApiCancelHoursInfo> getCancelHoursInfo() {
            return cancelHoursInfo;
        }

        public String getTransType() {
            return transType;
        }

        public String getBustypeId() {
            return bustypeId;
        }

        public String getBustype() {
            return bustype;
        }

        public String getLuggage() {
            return luggage;
        }

        @Override
        public String getRouteInfo() {
            return routeInfo;
        }

        @Override
        public Duration getDuration() {
            return duration;
        }

        public ImmutableList<ChangeRoute> getChangeRoutes() { return changeRoutes; }
        public boolean isChangeRoutesUnknown() { return changeRoutesUnknown; }
        @Override
        public boolean hasUnknownChange() { return changeRoutesUnknown; }

		public ImmutableList<StationItem> getArrivalStations() {
			return arrivalStations;
		}

		public ImmutableList<StationItem> getDepartureStations() {
			return departureStations;
		}

		@Override
		public ImmutableList<ApiDiscountInfo> getDiscountsInfo() {
			return discountsInfo;
		}

		@Override
		public ImmutableList<ApiLuggageInfo> getLuggageInfo() {
			return luggageInfo;
		}

		@Override
		public ImmutableList<ApiDiscountInfo> getDiscountsBySeatInfo(String seat) {
			if (discountsInfoBySeat == null)
				return ImmutableList.of();

			String[] splitted = seat.split(",");
			for (String s : splitted) {
				for (Pair pair : discountsInfoBySeat) {
					if (!Objects.equals(pair.first, s))
						continue;

					return (ImmutableList<ApiDiscountInfo>) pair.second;
				}
			}

			return ImmutableList.of();
		}

		public ImmutableList<String> getComfort() {
			return comfort;
		}

		public boolean hasPlan() {
			// A seat plan exists when bustypeId is non-empty and differs from BUS_TYPE_ID_NO_PLAN.
			// For example, "5" gives true, while "1", "" or null give false.
			Log.e("okh", "trip " + bustypeId);
			return !TextUtils.isEmpty(bustypeId) && !bustypeId.equals(BUS_TYPE_ID_NO_PLAN);
		}

		public int getPlan() {
            // Returns the has_plan integer from the source, which is separate from the bustype
            // test in hasPlan().
            return hasPlan;
        }

        public int getMaxSeats() {
            return maxSeats;
        }

        /**
         * Lazily filled by getDirs or getTrips with a one-element list holding this bus leg, and
         * shared by both methods.
         */
        private ImmutableList<ApiTripBus> trips;

        @Override
        public List<? extends IApiTrip> getTrips() {
            if (trips == null) {
                trips = ImmutableList.of(this);
            }
            return trips;
        }
    }

}
