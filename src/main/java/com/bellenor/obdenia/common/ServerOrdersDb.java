/*
 * Keeps server booking orders in an in-memory map keyed by order id and saves that map to a local
 * object file through FileUtils. The constructor loads the file through the callback, whose
 * setDefaults and readObjects rebuild the map. add and generateOrdersFromResponseNew put orders
 * into the map and then schedule an asynchronous write through the same callback. Booking
 * responses become OrderInfo objects with one trip per route. The synchronized methods and the
 * synchronized block share one monitor, the instance itself, which is also the lock object given
 * to the file info.
 */
package com.bellenor.obdenia.common;

import android.content.Context;
import android.util.Log;

import com.bellenor.obdenia.activity.orders.OrderInfo;
import com.bellenor.obdenia.api.ApiEnums;
import com.bellenor.obdenia.api.ApiGetBookings;
import com.bellenor.obdenia.api.ApiGetRoutes;
import com.bellenor.obdenia.api.ApiPlaces;
import com.bellenor.obdenia.api.ApiTrips;
import com.bellenor.obdenia.lib.base.ApiDataIO;
import com.bellenor.obdenia.lib.location.LocPoint;
import com.bellenor.obdenia.lib.utils.FileUtils;
import com.bellenor.obdenia.lib.utils.TimeAndDistanceUtils;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Duration;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class ServerOrdersDb {
	private final static String TAG = "ServerOrdersDb";

	private final Context context;
	/**
	 * getLock() returns this instance, so the file info gets the same monitor that the
	 * synchronized methods here use.
	 */
	private final FileUtils.FileObjsStaticInfo info = new FileUtils.FileObjsStaticInfo(getLock(), "ServerOrdersDb.obj", 3, false);
	private final HashMap<String, OrderInfo> orderInfos = new HashMap<>();
	private final FileUtils.FileObjsCallback fileObjsCallback = new FileUtils.FileObjsCallback() {
		
		@Override
		public void setDefaults() {
			orderInfos.clear();
		}

		@Override
		public void readObjects(ApiDataIO.ApiDataInput in) {
			// Clearing first makes a reload replace the map instead of merging into it. The stream
			// must hold an int count followed by that many OrderInfo records, and records with the
			// same order id collapse to the last one read.
			orderInfos.clear();
			final int ordersCount = in.readInt();
			for(int i = 0; i < ordersCount; ++i) {
				OrderInfo o = in.readObject(OrderInfo.CREATOR);
				orderInfos.put(o.getOrderId(), o);
			}
		}

		@Override
		public void writeObjects(ApiDataIO.ApiDataOutput out) {
			out.write(orderInfos.values(), 0);
		}
	};
	
	
	public ServerOrdersDb(GlobalContext globalContext) {
		context = globalContext.getAndroidContext();
		
		// Fills the map from the saved file through the callback when the object is constructed.
		FileUtils.readObjsFromFile(context, info, fileObjsCallback);
	}

	/**
	 * Returns the live map, not a copy, so changes made by callers affect what the next write
	 * saves.
	 */
	public HashMap<String, OrderInfo> getOrderInfos() {
		return orderInfos;
	}

	/**
	 * Clears memory only; the file keeps its old content until a later flushAsync writes the
	 * current map.
	 */
	public void clearOrders(){
		orderInfos.clear();
	}
	
	
	private void flushAsync() {
		FileUtils.writeObjsToFileAsync(context, info, fileObjsCallback);
	}
	
	/**
	 * Copies the values into a list and sorts it by OrderInfo's natural ordering, reversed when
	 * first is true. An empty map gives an empty list.
	 */
	public synchronized ImmutableList<OrderInfo> generateOrderInfos(boolean first) {
		
		if(orderInfos == null || orderInfos.isEmpty()) return ImmutableList.of();
		else {
			List<OrderInfo> l = new ArrayList<>(orderInfos.values());
			if(first) {
				Collections.sort(l, Collections.<OrderInfo>reverseOrder());
			} else {
				Collections.sort(l);
			}
			return ImmutableList.copyOf(l);
		}
	}
	/**
	 * Turns each booking item into an OrderInfo and stores it by order id, replacing any existing
	 * entry, then schedules one file write for the whole batch. A null or empty list changes
	 * nothing and writes nothing.
	 */
	public void generateOrdersFromResponseNew(Context mainActivity, List<ApiGetBookings.BookingResponseItem> bookingResponseItems) {

		if(bookingResponseItems != null && bookingResponseItems.size() > 0) {
			// Walks the items from last to first, so when two items share an order id, the one
			// earlier in the list is put last and wins. For example, items [A1, A2] with the same
			// id leave A1 stored.
			for (int i = bookingResponseItems.size() - 1; i >= 0; --i) {
				ApiGetBookings.BookingResponseItem item = bookingResponseItems.get(i);
				String orderId = item.getOrder_id();
				String security = item.getSecurity();
				String status = item.getStatus();
				String bookingDate = item.getBookingDateTime();
				String startTripDate = item.getStartTripDate();
				String price = item.getPrice();
				String currency = item.getCurrency();
				String bonusEur = item.getBonus_eur();
				String bonusEurPay = item.getBonus_eur_pay();
				ArrayList<ApiGetBookings.BookingResponseRoute> routes = item.getRoutes();
				ImmutableList.Builder<ApiTrips.ApiTrip> build = ImmutableList.builder();
				int totalPrice = 0;
				ApiGetRoutes.ApiPrice apiPrice;
				try {
					// The price string is scaled by 1000 and rounded to an int, so "12.345"
					// becomes 12345; a null or unparsable price falls back to ApiPrice.INVALID
					// instead of failing the order.
					totalPrice = (int) Math.round(Double.parseDouble(price) * 1000);
					apiPrice = new ApiGetRoutes.ApiPrice(totalPrice, currency);
				} catch (Exception e) {
					apiPrice = ApiGetRoutes.ApiPrice.INVALID;
				}
				routes.size();

				for (ApiGetBookings.BookingResponseRoute route : routes) {
					ApiEnums.ApiTrans trans = ApiEnums.ApiTrans.getItemByIdOrDefault(route.getTrans());
					String agent = "";
					String num = route.getRoute_name();
					String type = "";
					String train_name = "";
					String booking_number = "";
					String dateFrom = route.getDate_from();
					DateTime B_dateFrom;
					Log.d(TAG, "generateOrdersFromResponseNewTime: Date Before" + dateFrom);
					// An empty date string maps to the zero date from TimeAndDistanceUtils instead
					// of being parsed.
					if (TimeAndDistanceUtils.isEmptyStringDate(dateFrom)) {
						B_dateFrom = TimeAndDistanceUtils.getZeroDateTime();
					} else {
						B_dateFrom = TimeAndDistanceUtils.getDateTimeFromStr(dateFrom);
					}

					DateTime B_StartTripDate;
					if (TimeAndDistanceUtils.isEmptyStringDate(startTripDate)) {
						B_StartTripDate = TimeAndDistanceUtils.getZeroDateTime();
					} else {
						B_StartTripDate = TimeAndDistanceUtils.getDateTimeFromStr(startTripDate);
					}
					Log.d(TAG, "generateOrdersFromResponseNewTime: Date After" + B_dateFrom.toString("dd.MM.YYYY"));
					String dateTo = route.getDate_to();
					DateTime B_dateTo;
					if (TimeAndDistanceUtils.isEmptyStringDate(dateTo)) {
						B_dateTo = TimeAndDistanceUtils.getZeroDateTime();
					} else {
						B_dateTo = TimeAndDistanceUtils.getDateTimeFromStr(dateTo);
					}
					// a trip without a start date is an open-date trip
					boolean isDateOpen = TimeAndDistanceUtils.isEmptyStringDate(B_StartTripDate.toString("dd.MM.YYYY"));
					Log.d(TAG, "generateOrdersFromResponseNew: date - > " + B_dateFrom + " _ " + B_dateTo + "is open " +
							">" + isDateOpen);
					// Each stop holds only the point name, used for both name fields, with the
					// date as both of its times. The stop id is empty and the location is 0,0.
					ApiTrips.ApiTripStop from = new ApiTrips.ApiTripStop(B_dateFrom, B_dateFrom, new ApiPlaces.ApiCommonStopId(""), route.getPoint_from(), route.getPoint_from(), new LocPoint(0.0, 0.0), "");
					ApiTrips.ApiTripStop to = new ApiTrips.ApiTripStop(B_dateTo, B_dateTo, new ApiPlaces.ApiCommonStopId(""), route.getPoint_to(), route.getPoint_to(), new LocPoint(0.0, 0.0), "");

					Duration emptyDuration = new Duration(0L);
					ImmutableList.Builder<ApiGetRoutes.ApiCancelHoursInfo> withSegments = ImmutableList.builder();

					// Agent, type, train name and booking number stay empty, the duration is zero
					// and there are no cancel-hours entries.
					ApiTrips.ApiTrip build1 = new ApiTrips.ApiTrip(trans, agent, type, num, train_name, booking_number, from, to, "", emptyDuration, withSegments.build(), isDateOpen);
					build.add(build1);
				}


				DateTimeFormatter f = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
				DateTime reservationExpireDate;
				// If the expiry string is missing or does not match yyyy-MM-dd HH:mm:ss, the
				// reservation is treated as expiring now.
				try {
					reservationExpireDate = f.parseDateTime(item.getReservation_until());
				} catch (Exception e) {
					reservationExpireDate = DateTime.now();
				}

				DateTime orderDate = new DateTime(TimeAndDistanceUtils.getFormattedDateFromFullTime(mainActivity, bookingDate).getTime());

				OrderInfo orderInfo = new OrderInfo(orderId, security, apiPrice, build.build(), status, reservationExpireDate, orderDate, bonusEur, bonusEurPay);

				// getLock() returns this, so this block uses the same monitor as the synchronized
				// methods.
				synchronized (getLock()) {
					orderInfos.put(orderInfo.getOrderId(), orderInfo);
				}

			}
			// Schedules a single asynchronous write after all items are stored, not one write per
			// item.
			flushAsync();
		}
	}
	/**
	 * Inserts or replaces the order by its id and schedules a write.
	 */
	public synchronized void add(final OrderInfo o) {
		orderInfos.put(o.getOrderId(), o);
		flushAsync();
	}

	/**
	 * Changes only the in-memory status and schedules no write. An unknown id is caught and logged
	 * instead of being thrown.
	 */
	public void changeStatusOfOrderWithId(String orderId, String status){
		try {
			orderInfos.get(orderId).setStatus(status);
		} catch(RuntimeException e){
			Log.e("Error","  while change order in OrderDb ");
		}
	}

	private Object getLock() {
		return this;
	}
	
}
