/*
 * Holds a booked order's identifiers, total price, trips, status, dates and bonus values, and
 * moves it between components through the app's ApiParcelable mechanism. The public constructor
 * stamps the creation time. save writes every field, and the ApiDataInput constructor, reached
 * through CREATOR, reads them back in the same sequence. The stamp therefore survives a round
 * trip, and compareTo orders instances by when they were first built.
 */
package com.bellenor.obdenia.activity.orders;

import com.bellenor.obdenia.api.ApiGetRoutes;
import com.bellenor.obdenia.api.ApiTrips;
import com.bellenor.obdenia.lib.base.ApiBase;
import com.bellenor.obdenia.lib.base.ApiDataIO;
import com.google.common.collect.ImmutableList;

import org.joda.time.DateTime;

public class OrderInfo extends ApiBase.ApiParcelable implements Comparable<OrderInfo> {
	private final String orderId;
	private final String security;
	private final ApiGetRoutes.ApiPrice priceTotal;
	final ImmutableList<ApiTrips.ApiTrip> trips;
	private final long timeStamp;
	private String status;
    DateTime reservedUntil;
    DateTime bookingDate;
    String  bonus_eur;
    String  bonus_eur_pay;

    /**
     * Compares the first trip's departure time with the current time; an order with no trips is
     * never past due.
     */
    public boolean isDatePastDue(){
	    if (!trips.isEmpty())
            return trips.get(0).getStopFrom().getDateTime().isBefore(System.currentTimeMillis());
	    else return false;
    }

    public DateTime getReservedUntil() {
        return reservedUntil;
    }

    public void setReservedUntil(DateTime reservedUntil) {
        this.reservedUntil = reservedUntil;
    }

    public void setStatus(String status) {
		this.status = status;

	}

	public String getStatus(){
		return status;
	}
    public DateTime getBookingDate() {
		return bookingDate;
	}
	public String getBonus_eur() {
		return bonus_eur;
	}
	public String getBonus_eur_pay() {
	    return bonus_eur_pay;
	}

	public OrderInfo(String orderId, String security, ApiGetRoutes.ApiPrice priceTotal, ImmutableList<ApiTrips.ApiTrip> trips, String status, DateTime reservedUntil, DateTime bookingDate, String bonus_eur, String bonus_eur_pay) {
		this.orderId = orderId;
		this.security = security;
		this.priceTotal = priceTotal;
		this.trips = trips;
		// Set here rather than taken as a parameter, so it records when the object was first
		// built; the parcel constructor restores the saved value instead of taking a new one.
		this.timeStamp = System.currentTimeMillis();
		this.status = status;
		this.reservedUntil = reservedUntil;
		this.bookingDate = bookingDate;
		this.bonus_eur = bonus_eur;
        this.bonus_eur_pay = bonus_eur_pay;

	}

	/**
	 * Reads fields in exactly the order save writes them; adding, removing or reordering a field
	 * in one of the two without the other shifts every later field to the wrong slot.
	 */
	OrderInfo(ApiDataIO.ApiDataInput in) {
		this.orderId = in.readString();
		this.security = in.readString();
		this.priceTotal = in.readObject(ApiGetRoutes.ApiPrice.CREATOR);
		this.trips = in.readImmutableList(ApiTrips.ApiTrip.CREATOR);
		this.timeStamp = in.readLong();
		this.status = in.readString();
		this.reservedUntil = in.readDateTime();
        this.bookingDate = in.readDateTime();
        this.bonus_eur = in.readString();
        this.bonus_eur_pay = in.readString();
	}

	@Override
	public void save(ApiDataIO.ApiDataOutput out, int flags) {
		out.write(orderId);
		out.write(security);
		out.write(priceTotal, flags);
		out.write(trips, flags);
		out.write(timeStamp);
		out.write(status);
		out.write(reservedUntil);
		out.write(bookingDate);
		out.write(bonus_eur);
        out.write(bonus_eur_pay);

	}

	@SuppressWarnings("unused")
	public static final ApiBase.ApiCreator<OrderInfo> CREATOR = new ApiBase.ApiCreator<OrderInfo>() {
		@Override
		public OrderInfo create(ApiDataIO.ApiDataInput in) {
			return new OrderInfo(in);
		}

		@Override
		public OrderInfo[] newArray(int size) {
			return new OrderInfo[size];
		}
	};

	public long getTimeStamp() {
		return timeStamp;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getSecurity() {
		return security;
	}

	public ApiGetRoutes.ApiPrice getPriceTotal() {
		return priceTotal;
	}

	public ImmutableList<ApiTrips.ApiTrip> getTrips() {
		return trips;
	}

	
	@Override
	public int compareTo(OrderInfo another) {
		// Long.compare avoids the overflow that subtracting two millisecond stamps could hit;
		// orders created earlier sort first.
		return Long.compare(timeStamp, another.timeStamp);
	}
}
