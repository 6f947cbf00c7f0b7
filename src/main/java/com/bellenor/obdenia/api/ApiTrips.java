/*
 * Models a trip leg offered by the API: a route with its carrier, transport kind, duration and
 * cancellation rules, plus a departure and an arrival stop. ApiTrip can be built from an
 * OrderRoute, from an XML element, from explicit values, or restored from an ApiDataInput stream.
 * In each of the OrderRoute and XML paths the departure stop is built first, and its base date is
 * passed to the arrival stop so that arrival times can show a day offset from departure. The save
 * methods and the ApiDataInput constructors must keep the same field order, because the stream
 * carries no field names. Display strings are built lazily as Android spanned HTML through
 * GlobalContext and cached on the instance.
 */
package com.bellenor.obdenia.api;

import android.content.Context;
import android.text.TextUtils;

import com.bellenor.obdenia.api.ApiEnums.ApiTrans;
import com.bellenor.obdenia.api.ApiGetRoutes.ApiCancelHoursInfo;
import com.bellenor.obdenia.api.ApiPlaces.ApiCommonStopId;
import com.bellenor.obdenia.api.ApiPlaces.IApiStop;
import com.bellenor.obdenia.common.GlobalContext;
import com.bellenor.obdenia.lib.base.ApiBase.ApiCreator;
import com.bellenor.obdenia.lib.base.ApiBase.ApiParcelable;
import com.bellenor.obdenia.lib.base.ApiBase.IApiParcelable;
import com.bellenor.obdenia.lib.base.ApiDataIO.ApiDataInput;
import com.bellenor.obdenia.lib.base.ApiDataIO.ApiDataOutput;
import com.bellenor.obdenia.lib.html.CustomHtml;
import com.bellenor.obdenia.lib.location.LocPoint;
import com.bellenor.obdenia.lib.utils.EqualsUtils;
import com.bellenor.obdenia.lib.utils.TimeAndDistanceUtils;
import com.google.common.collect.ImmutableList;

import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.Duration;
import org.joda.time.LocalDate;
import org.w3c.dom.Element;

public class ApiTrips {

	/**
	 * Contract for a trip stop: a stop that also carries its own time and a base date, and can
	 * render that time with or without a day offset.
	 */
	public interface IApiTripStop extends IApiParcelable, IApiStop
	{
		DateTime getBaseDate();
		DateTime getDateTime();
		CharSequence getTimeSpannedSinceBaseDate();
		CharSequence getTimeSpannedNoDate();
		CharSequence getTimeSpanned(DateTime baseDateTime);
		boolean getIsOpenDate();
	}

    /**
     * Immutable stop data plus three lazily built display caches; the caches are not written by
     * save, so a restored instance rebuilds them on first use.
     */
    public static final class ApiTripStop extends ApiParcelable implements IApiTripStop
    {
    	private final DateTime baseDate;
    	private final DateTime dateTime;
    	/**
    	 * Kept alongside dateTime; each constructor fills it from the same source, and it is
    	 * written to and read from the stream as a separate field.
    	 */
    	private final Date date;
    	private final ApiCommonStopId id;
    	private final String point;
    	private final String station;
    	private final String timeZone;
    	private final LocPoint locPoint;
    	
    	/**
    	 * Built on the first call of the matching getter and then reused; null means not yet
    	 * built.
    	 */
    	private CharSequence nameSpanned;
    	private CharSequence timeSpannedSinceBaseDate;
    	private CharSequence timeSpannedNoDate;

    	
    	/**
    	 * The java.util.Date copy is derived from dateTime here, so the two always describe the
    	 * same instant for instances made this way.
    	 */
    	public ApiTripStop(DateTime baseDate, DateTime dateTime, ApiCommonStopId id, String point, String station, LocPoint locPoint, String timeZone)
		{
    		this.baseDate = baseDate;
    		this.dateTime = dateTime;
    		this.date = dateTime.toDate();
			this.id = id;
			this.point = point;
			this.station = station;
			this.locPoint = locPoint;
			this.timeZone = timeZone;
		}
    	
    	/**
    	 * The from flag picks which half of the route record is read: true takes the departure
    	 * fields, false the arrival fields.
    	 */
    	ApiTripStop(OrderRoute xml, boolean from, DateTime baseDate)
		{
			if (from)
			{
				this.dateTime = ApiUtils.getDateTime(true, xml.getDateFrom(), xml.getTimeFrom());
				this.date = ApiUtils.getDate(true, xml.getDateFrom(),xml.getTimeFrom());
				this.id = new ApiCommonStopId(xml.getPointIdFrom());
				this.point = xml.getPointFrom();
				this.station = xml.getStationFrom();
				this.locPoint = ApiUtils.getLocPoint(xml.getStationLatFrom(),xml.getStationLonFrom());
				this.timeZone = xml.getSafePointTimezoneFrom();
			}
			else
			{
				this.dateTime = ApiUtils.getDateTime(true, xml.getDateTo(), xml.getTimeTo());
				this.date = ApiUtils.getDate(true, xml.getDateTo(),xml.getTimeTo());
				this.id = new ApiCommonStopId(xml.getPointIdTo());
				this.point = xml.getPointTo();
				this.station = xml.getStationTo();
				this.locPoint = ApiUtils.getLocPoint(xml.getStationLatTo(),xml.getStationLonTo());
				// Only the departure side takes a time zone from the route record; the arrival
				// stop gets an empty string.
				this.timeZone = "";
			}
			// When no base date is supplied, as for a departure stop, the stop's own time becomes
			// its base, so its offset against itself shows no day prefix.
			this.baseDate = (baseDate == null) ? dateTime.toDateTime() : baseDate;
		}

    	/**
    	 * Attribute names are built from the prefix; with prefix "from" the stop reads date_from,
    	 * time_from, point_id_from, point_from, station_from and
    	 * station_lat_from/station_lon_from.
    	 */
    	ApiTripStop(Element elem, String prefix, DateTime baseDate)
		{
			this.dateTime = ApiUtils.getDateTime(elem, "date_" + prefix, "time_" + prefix, true);
			this.date = ApiUtils.getDate(elem, "date_" + prefix, "time_" + prefix, true);
			this.id = new ApiCommonStopId(ApiUtils.getString(elem, "point_id_" + prefix));
			this.point = ApiUtils.getString(elem, "point_" + prefix);
			this.station = ApiUtils.getString(elem, "station_" + prefix);
			this.locPoint = ApiUtils.getLocPoint(elem, "station_lat_" + prefix, "station_lon_" + prefix);
			this.timeZone = ApiUtils.getString(elem, "point_timezone_from");
			this.baseDate = (baseDate == null) ? dateTime.toDateTime() : baseDate;
		}
    	
        /**
         * Reads fields in exactly the order save writes them; changing either side alone shifts
         * every later field.
         */
        ApiTripStop(ApiDataInput input)
		{
    		this.baseDate = input.readDateTime();
    		this.dateTime = input.readDateTime();
    		this.date = input.readDate();
			this.id = input.readObject(ApiCommonStopId.CREATOR);
			this.point = input.readString();
			this.station = input.readString();
			this.timeZone = input.readString();
			this.locPoint = input.readObject(LocPoint.CREATOR);
		}

        /**
         * Write order: baseDate, dateTime, date, id, point, station, timeZone, locPoint; the
         * constructor taking ApiDataInput mirrors it.
         */
        @Override
		public void save(ApiDataOutput output, int flags)
		{
        	output.write(baseDate);
        	output.write(dateTime);
        	output.write(date);
        	output.write(id, flags);
        	output.write(point);
        	output.write(station);
        	output.write(timeZone);
        	output.write(locPoint, flags);
		}
        
    	@Override
    	public DateTime getBaseDate() { return baseDate; }

    	@Override
    	public DateTime getDateTime() { return dateTime; }
    	public Date getDate() { return date; }
    	
    	@Override
		public IApiParcelable getId() {
			return id;
		}
    	public ApiCommonStopId getId2() { return id; }
    	@Override
		public String getNamePrimary() { return point; }
    	@Override
		public String getNameSecondary() { return station; }
    	public String getStation() { return station; }
    	public String getTimeZone() { return timeZone; }
    	@Override
		public LocPoint getLocPoint() { return locPoint; }
    	
    	@Override
    	public CharSequence getNameSpanned()
    	{
    		if (nameSpanned == null)
    			nameSpanned = getNameSpanned(point, station);
    		return nameSpanned;
    	}
    	@Override
    	public CharSequence getTimeSpannedSinceBaseDate()
		{
    		if (timeSpannedSinceBaseDate == null)
    			timeSpannedSinceBaseDate = getTimeSpannedSinceBaseDate(dateTime, baseDate);
			return timeSpannedSinceBaseDate;
		}
		@Override
		public CharSequence getTimeSpannedNoDate() {
			if (timeSpannedNoDate == null)
				timeSpannedNoDate = getTimeSpannedNoDate(dateTime);
			return timeSpannedNoDate;
		}
		
		/**
		 * A null base gives the time without a date prefix; a base equal to this stop's own base
		 * reuses the cached span; any other base builds a fresh span that is not cached.
		 */
		@Override
		public CharSequence getTimeSpanned(DateTime baseDate)
		{
			if (baseDate == null)
				return getTimeSpannedNoDate();
			return baseDate.equals(this.baseDate) ? getTimeSpannedSinceBaseDate() : getTimeSpannedSinceBaseDate(dateTime, baseDate);
			
		}
		
		/**
		 * A stop counts as open-dated when its time lies before ApiUtils.MIN_VALID_TICKET_DATE, so
		 * sentinel or very early dates fall into this case.
		 */
		@Override
		public boolean getIsOpenDate() {
			return dateTime.isBefore(ApiUtils.MIN_VALID_TICKET_DATE);
		}

        /**
         * Renders the point name in bold; when the station name is non-empty it follows after
         * three hard spaces in the secondary text color, the micro-small text size and a condensed
         * sans-serif font.
         */
        public static CharSequence getNameSpanned(String point, String stationName)
    	{    		
			Context context = GlobalContext.get().getAndroidContext();
			int colorTextSecondary = GlobalContext.getColor(eu.obdenia.app.R.color.text_secondary);
    		return CustomHtml.fromHtml(CustomHtml.getBoldTag(point)
    			  + (TextUtils.isEmpty(stationName)
    				  ? ""
    				  : CustomHtml.getHardSpaces2(3) + CustomHtml.getFontFamilyHtmlTag(CustomHtml.getTextSizeTag(CustomHtml.getFontColorTag(stationName,colorTextSecondary), context.getResources().getDimensionPixelSize(eu.obdenia.app.R.dimen.text_size_micro_small)), "sans-serif-condensed")));		
    	}
        
        /**
         * Returns an empty string for the minimum-date sentinel; otherwise prefixes the bold time
         * with a day count only when the base lies strictly before the stop time.
         */
        public static CharSequence getTimeSpannedSinceBaseDate(DateTime dateTime, DateTime baseDate)
        {
        	if (dateTime.isEqual(TimeAndDistanceUtils.MIN_VALUE_DATE_TIME_UTC))
        		return "";
        	DateTime d = dateTime.toDateTime();
        	Context context = GlobalContext.get().getAndroidContext();
        	
        	// Uses the base's own instant comparison; a base equal to or after the stop time falls
        	// back to the plain bold time.
        	if (baseDate.isBefore(d))
        	{
        		// Counts calendar days, not 24-hour periods: a base at 22:00 and a stop at 01:30
        		// the next day gives +1, while a base at 08:00 and a stop at 10:00 the same day
        		// gives +0.
        		int days = Days.daysBetween(new LocalDate(baseDate),new LocalDate(dateTime)).getDays();
        		
    			int colorTextSecondary = GlobalContext.getColor(eu.obdenia.app.R.color.text_secondary);
    			return CustomHtml.fromHtml(CustomHtml.getFontColorTag("+" + days, colorTextSecondary)
    			               + CustomHtml.getHardSpaces2(2)
    			               + CustomHtml.getBoldTag(TimeAndDistanceUtils.getTimeToString(context, dateTime)));
    			
        	}
        	else return getTimeSpannedNoDate(dateTime);
        }
        
        public static CharSequence getTimeSpannedNoDate(DateTime dateTime)
        {
        	if (dateTime.isEqual(TimeAndDistanceUtils.MIN_VALUE_DATE_TIME_UTC))
        		return "";
        	else return CustomHtml.fromHtml(CustomHtml.getBoldTag(TimeAndDistanceUtils.getTimeToString(GlobalContext.get().getAndroidContext(), dateTime)));
        }
        
        /**
         * Formats a span of time as hours and minutes past midnight, in bold, with no sentinel
         * check.
         */
        public static CharSequence getTimeSpannedNoDate(Duration duration)
        {
        	return CustomHtml.fromHtml(CustomHtml.getBoldTag(TimeAndDistanceUtils.getDurationSinceMidnightToStringHM(duration)));
        }
        
		/**
		 * Factory used by ApiDataInput.readObject to rebuild stops from a stream.
		 */
		public static final ApiCreator<ApiTripStop> CREATOR = new ApiCreator<ApiTripStop>() {
            public ApiTripStop create(ApiDataInput input) { return new ApiTripStop(input); }
            public ApiTripStop[] newArray(int size) { return new ApiTripStop[size]; }
        };
    }


    /**
     * Contract for a trip as seen by the rest of the app: route identity, carrier, the two stops,
     * timing, and a few mutable booking flags.
     */
    public interface IApiTrip extends IApiParcelable
    {
    	ApiTrans getTrans();
    	String getRouteId();
    	String getTimetableId();
    	String getRouteName();
    	String getCarrier();
    	String getCarrierCode();
    	IApiTripStop getStopFrom();
    	IApiTripStop getStopTo();
    	String getDayOpen();
    	Duration getDuration();
    	CharSequence getTripDescShort();
    	CharSequence getTripDescLong();

    	String getRegulationsUrl();
    	void setInterval(String interval);
    	String getIntervalId();
    	void setCanGetFreeSeats(boolean canGetFreeSeats);
    	boolean canGetFreeSeats();
    	
    	String getBaggage();
    	String getRouteInfo();
    	boolean isOpenDate();
    	
    	boolean canShowOnMap();
		boolean getRefundable();
		boolean hasHandBag();
    }



    /**
     * Route data is final; intervalId, canGetFreeSeats, refundableTicket and
     * openDateAccordingDateStr can change after construction, and the two description strings are
     * cached lazily.
     */
    public static final class ApiTrip extends ApiParcelable implements IApiTrip
    {
    	private final ApiTrans trans;
    	private final String transType;
    	private final String routeId;
    	private final String timetableId;
    	private final String routeName;
    	private final String wagonNumber;
    	private final String wagonTypeDescr;
    	private final String wagonClass;
    	private final String carrier;
    	private final String carrierCode;
    	private final ApiTripStop stopFrom;
    	private final ApiTripStop stopTo;
    	private final String dayOpen;
    	private final Duration duration;
    	private final ImmutableList<ApiCancelHoursInfo> cancelHoursInfo;
    	/**
    	 * Starting value that refundableTicket is reset to in each constructor before any
    	 * cancellation rules are checked.
    	 */
    	private final boolean refundableByDefault = true;
    	

    	/**
    	 * Set through setInterval after construction; it is written to the stream, so it survives
    	 * a save and restore.
    	 */
    	private String intervalId = "";
    	private boolean canGetFreeSeats;
    	/**
    	 * Derived from cancelHoursInfo by each constructor and not written to the stream; the
    	 * stream constructor recomputes it from the restored list.
    	 */
    	private boolean refundableTicket;
    	/**
    	 * Stored in the stream as the last field, after cancelHoursInfo.
    	 */
    	private boolean openDateAccordingDateStr;
    	
    	private CharSequence tripDescShort;
    	private CharSequence tripDescLong;

    	/**
    	 * Builds a trip with no cancellation rules: cancelHoursInfo stays null and the wagon
    	 * fields are empty strings.
    	 */
    	public ApiTrip(ApiTrans trans, String routeId, String timetableId, String routeName, String carrier, String carrierCode,
    		ApiTripStop stopFrom, ApiTripStop stopTo, String dayOpen, Duration duration, boolean openDateAccordingDateStr)
		{
			this.trans = trans;
			this.transType = "";
	    	this.routeId = routeId;
			this.timetableId = timetableId;
			this.routeName = routeName;
			this.carrier = carrier;
			this.carrierCode = carrierCode;
			this.stopFrom = stopFrom;
			this.stopTo = stopTo;
			this.dayOpen = dayOpen;
			this.duration = duration;    
			this.wagonNumber = "";
			this.wagonTypeDescr = "";
			this.wagonClass = "";
			this.refundableTicket = refundableByDefault;
			this.cancelHoursInfo = null;
        	this.openDateAccordingDateStr = openDateAccordingDateStr;
		}

    	/**
    	 * Same as the constructor above but keeps the given cancellation rules; refundableTicket
    	 * is set to the default without examining them.
    	 */
    	public ApiTrip(ApiTrans trans, String routeId, String timetableId, String routeName, String carrier, String carrierCode,
    		ApiTripStop stopFrom, ApiTripStop stopTo, String dayOpen, Duration duration, ImmutableList<ApiCancelHoursInfo> cancelHoursInfo, boolean openDateAccordingDateStr)
		{
			this.trans = trans;
			this.transType = "";
	    	this.routeId = routeId;
			this.timetableId = timetableId;
			this.routeName = routeName;
			this.carrier = carrier;
			this.carrierCode = carrierCode;
			this.stopFrom = stopFrom;
			this.stopTo = stopTo;
			this.dayOpen = dayOpen;
			this.duration = duration;    
			this.wagonNumber = "";
			this.wagonTypeDescr = "";
			this.wagonClass = "";
			this.refundableTicket = refundableByDefault;
			this.cancelHoursInfo = cancelHoursInfo;
        	this.openDateAccordingDateStr = openDateAccordingDateStr;
		}
    	
		/**
		 * Departure is built first because the arrival stop takes its base date from it.
		 */
		public ApiTrip(OrderRoute xml)
		{
			this.trans = ApiTrans.getItemByIdOrDefault(xml.getTrans());
			this.transType = xml.getSafeTransType();
	    	this.routeId = xml.getRouteId();
			this.timetableId = xml.getTimetableId();
			this.routeName = xml.getRouteName();
			this.carrier = xml.getCarrier();
			this.carrierCode = xml.getCarrierCode();
			this.stopFrom = new ApiTripStop(xml, true, null);
			this.stopTo = new ApiTripStop(xml, false, stopFrom.getBaseDate());
			this.dayOpen = xml.getDayOpen();
			this.duration = ApiUtils.getDuration(xml.getTimeInWay());  
			// The departure date is formatted as day.month.year and checked by
			// TimeAndDistanceUtils.isEmptyStringDate.
			this.openDateAccordingDateStr = TimeAndDistanceUtils.isEmptyStringDate(stopFrom.dateTime.toString("dd.MM.YYYY"));
			this.wagonNumber = xml.getSafeWagonNumber();
			this.wagonTypeDescr = xml.getSafeWagonTypeDescr();
			this.wagonClass = xml.getSafeWagonClass();

			// The list built here has no items, so the loop below runs zero times and
			// refundableTicket keeps the default.
			this.cancelHoursInfo = ImmutableList.<ApiCancelHoursInfo>builder().build();
			
	    	this.refundableTicket = refundableByDefault;
	    	// non-refundable only if every cancel rule is the "100% rate after departure" rule
			for (int j = 0; j < cancelHoursInfo.size(); j++)
			{
				double hoursAfterDepar = cancelHoursInfo.get(j).getHoursAfterDepar();
				double hoursBeforeDepar = cancelHoursInfo.get(j).getHoursBeforeDepar();
				double cancelRate = cancelHoursInfo.get(j).getCancelRate();
				// Only the exact combination 10001, 0 and 100 counts. With rules [match, match]
				// the result is false; with [match, rate 50] the first sets false and the second
				// resets to the default and stops the loop; an empty list keeps the default.
				if ((hoursAfterDepar == 10001) && (hoursBeforeDepar == 0) && (cancelRate == 100))
					refundableTicket = false;
				else
				{
					refundableTicket = refundableByDefault;
					break;
				}
			}
		}

		/**
		 * Reads the fields that save writes, in the same order; refundableTicket is not read but
		 * recomputed from the restored rules.
		 */
		ApiTrip(ApiDataInput input)
		{
			this.trans = input.readObject(ApiTrans.CREATOR);
			this.transType = input.readString();
			this.routeId = input.readString();
			this.timetableId = input.readString();
			this.routeName = input.readString();
			this.carrier = input.readString();
			this.carrierCode = input.readString();
			this.stopFrom = input.readObject(ApiTripStop.CREATOR);
			this.stopTo = input.readObject(ApiTripStop.CREATOR);
			this.dayOpen = input.readString();
			this.wagonNumber = input.readString();
			this.wagonTypeDescr = input.readString();
			this.wagonClass = input.readString();
			this.duration = input.readDuration();
			this.canGetFreeSeats = input.readBoolean();
			this.intervalId = input.readString();
			// The cancellation list must be restored before the refundable check below, which
			// reads it.
			this.cancelHoursInfo = input.readImmutableList(ApiCancelHoursInfo.CREATOR);
			
	    	this.refundableTicket = refundableByDefault;
	    	// non-refundable only if every cancel rule is the "100% rate after departure" rule
			for (int j = 0; j < cancelHoursInfo.size(); j++)
			{
				double hoursAfterDepar = cancelHoursInfo.get(j).getHoursAfterDepar();
				double hoursBeforeDepar = cancelHoursInfo.get(j).getHoursBeforeDepar();
				double cancelRate = cancelHoursInfo.get(j).getCancelRate();
				if ((hoursAfterDepar == 10001) && (hoursBeforeDepar == 0) && (cancelRate == 100))
					refundableTicket = false;
				else
				{
					refundableTicket = refundableByDefault;
					break;
				}
			}

        	// Read after the refundable loop but still in stream order, since save writes this
        	// flag last.
        	this.openDateAccordingDateStr = input.readBoolean();
		}

		/**
		 * Reads the trip from XML attributes; the carrier code comes from the supplier_code
		 * attribute.
		 */
		public ApiTrip(Element elem)
		{			
			this.trans = ApiTrans.getItemByIdOrDefault(ApiUtils.getString(elem, "trans"));
			this.transType = ApiUtils.getString(elem, "trans_type");
			this.routeId = ApiUtils.getString(elem, "route_id");
			this.timetableId = ApiUtils.getString(elem, "timetable_id");
			this.routeName = ApiUtils.getString(elem, "route_name");
			this.carrier = ApiUtils.getString(elem, "carrier");
			this.carrierCode = ApiUtils.getString(elem, "supplier_code");
			this.stopFrom = new ApiTripStop(elem, "from", null);
			this.stopTo = new ApiTripStop(elem, "to", stopFrom.getBaseDate());
			this.dayOpen = ApiUtils.getString(elem, "day_open");
			this.duration = ApiUtils.getDuration(elem, "time_in_way");
			this.wagonNumber = "";
			this.wagonTypeDescr = "";
			this.wagonClass = "";
		
        	this.openDateAccordingDateStr = TimeAndDistanceUtils.isEmptyStringDate(stopFrom.dateTime.toString("dd.MM.YYYY"));
			
			ImmutableList.Builder<ApiCancelHoursInfo> cancelHoursInfoItems = ImmutableList.builder();
			// Rule items are taken from item children under cancel_hours_info.
			for (Element cancelHoursInfoElem : ApiUtils.getChildElems(elem, "cancel_hours_info", "item")) 
			{
				// Items whose cancel_rate attribute reads as an empty string are skipped, so only
				// rules with a rate reach the list and the refundable check.
				if(!EqualsUtils.equalsCheckNull(ApiUtils.getString(cancelHoursInfoElem, "cancel_rate"), ""))
					cancelHoursInfoItems.add(new ApiCancelHoursInfo(cancelHoursInfoElem));
			}
			this.cancelHoursInfo = cancelHoursInfoItems.build();
			
	    	this.refundableTicket = refundableByDefault;
	    	// non-refundable only if every cancel rule is the "100% rate after departure" rule
			for (int j = 0; j < cancelHoursInfo.size(); j++)
			{
				double hoursAfterDepar = cancelHoursInfo.get(j).getHoursAfterDepar();
				double hoursBeforeDepar = cancelHoursInfo.get(j).getHoursBeforeDepar();
				double cancelRate = cancelHoursInfo.get(j).getCancelRate();
				if ((hoursAfterDepar == 10001) && (hoursBeforeDepar == 0) && (cancelRate == 100))
					refundableTicket = false;
				else
				{
					refundableTicket = refundableByDefault;
					break;
				}
			}
		}
		
        public ImmutableList<ApiCancelHoursInfo> getCancelHoursInfo()
		{
			return cancelHoursInfo;
		}
        
    	public boolean isOpenDateAccordingDateStr() {
        	return openDateAccordingDateStr;
        }
    	
    	/**
    	 * Overrides the value derived from the departure date at construction; the new value is
    	 * the one written by save.
    	 */
    	public void setOpenDateAccordingDateStr(boolean value) {
    		openDateAccordingDateStr = value;
        }

        
        /**
         * Caches and refundableTicket are not written; the reading constructor rebuilds or
         * recomputes them.
         */
        @Override
		public void save(ApiDataOutput output, int flags)
		{
			output.write(trans, flags);
			output.write(transType);
			output.write(routeId);
			output.write(timetableId);
			output.write(routeName);
			output.write(carrier);
			output.write(carrierCode);
			output.write(stopFrom, flags);
			output.write(stopTo, flags);
			output.write(dayOpen);
			output.write(wagonNumber);
			output.write(wagonTypeDescr);
			output.write(wagonClass);
			output.write(duration);
			output.write(canGetFreeSeats);
			output.write(intervalId);
			output.write(cancelHoursInfo, flags);
			output.write(openDateAccordingDateStr);
		}

    	@Override
		public ApiTrans getTrans() {
			return trans;
		}
    	@Override
		public String getRouteId() { return routeId; }
    	public String getTransType() { return transType; }
    	@Override
    	public String getTimetableId() { return timetableId; }

    	@Override
    	public String getRouteName() { return routeName; }
    	
    	public String getWagonNumber() { return wagonNumber; }
    	public String getWagonTypeDescr() { return wagonTypeDescr; }
    	public String getWagonClass() { return wagonClass; }
    	
    	@Override
    	public String getCarrier() { return carrier; }
    	@Override
    	public String getCarrierCode() { return carrierCode; }
    	@Override
		public ApiTripStop getStopFrom() { return stopFrom; }
    	@Override
		public ApiTripStop getStopTo() { return stopTo; }
    	@Override
    	public String getDayOpen() { return dayOpen; }
    	@Override
    	public Duration getDuration() { return duration; }
    	
    	/**
    	 * Both descriptions are built once from trans, routeName and carrierCode, and carrier for
    	 * the long form, which are all final, so the cache cannot go stale.
    	 */
    	@Override
    	public CharSequence getTripDescShort()
    	{
    		if (tripDescShort == null)
    			tripDescShort = getTripDescShort(trans, routeName, carrierCode);
    		return tripDescShort;
    	}
    	@Override
    	public CharSequence getTripDescLong()
    	{
    		if (tripDescLong == null)
    			tripDescLong = getTripDescLong(trans, routeName, carrierCode, carrier);
    		return tripDescLong;
    	}
    	
    	/**
    	 * Only air trips with a non-empty carrier code get a prefix: carrier code "AB" and route
    	 * "123" give "AB 123"; any other transport kind returns just the route name.
    	 */
    	public static String getTripDescShort(ApiTrans trans, String routeName, String carrierCode)
    	{
    		if (trans == ApiTrans.AIR && !TextUtils.isEmpty(carrierCode))
        		return carrierCode + " " + routeName;
    		else return routeName;
    	}
    	
    	/**
    	 * For air trips with a carrier name that is non-empty and differs from the code, appends
    	 * it: "AB 123 - Carrier". Otherwise it returns the short form.
    	 */
    	public static String getTripDescLong(ApiTrans trans, String routeName, String carrierCode, String carrier)
    	{
    		if (trans == ApiTrans.AIR && !TextUtils.isEmpty(carrier) && !carrier.equals(carrierCode))
    			return getTripDescShort(ApiTrans.AIR, routeName, carrierCode) + " - " + carrier;
    		else return getTripDescShort(trans, routeName, carrierCode);
    	}
    	
    	/**
    	 * True only when both stops report a valid location point.
    	 */
    	public static boolean canShowOnMap(IApiTripStop stopFrom, IApiTripStop stopTo)
    	{
    		return stopFrom.getLocPoint().isValid() && stopTo.getLocPoint().isValid();
    	}
    	
    	@Override
		public String getRegulationsUrl() {
			return "";
		}
    	
    	@Override
		public void setInterval(String interval) {
			intervalId = interval;
		}
    	
    	@Override
		public String getIntervalId() {
			return intervalId;
		}
    	
    	@Override
		public void setCanGetFreeSeats(boolean canGetFreeSeats) {
			this.canGetFreeSeats = canGetFreeSeats;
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
		public String getRouteInfo() {
			return "";
		}
    	
    	/**
    	 * Open-date status is taken from the departure stop alone.
    	 */
    	@Override
		public boolean isOpenDate() {
			return stopFrom.getIsOpenDate();
		}
    	
    	@Override
		public boolean canShowOnMap() {
			return ApiTrip.canShowOnMap(stopFrom, stopTo);
		}
		
    	@Override
		public boolean getRefundable() {
			return true;
		}
    	
    	@Override
		public boolean hasHandBag() {
			return false;
		}

        /**
         * Factory used by ApiDataInput.readObject to rebuild trips from a stream.
         */
        public static final ApiCreator<ApiTrip> CREATOR = new ApiCreator<ApiTrip>() {
            public ApiTrip create(ApiDataInput input) { return new ApiTrip(input); }
            public ApiTrip[] newArray(int size) { return new ApiTrip[size]; }
        };
    }
}
