/*
 * Writes, finds and removes device calendar events for the trips of an order through the Android
 * calendar content provider. Each entry point checks calendar permissions first. When it must ask
 * for them, it copies its arguments into the static fields and requests permission under its own
 * code, and onRequestPermissionsResult later replays the stored call by that code. Events carry a
 * UID_2445 made of "Obdenia_", FORWARD or BACK, and the order id. That UID lets a trip be looked
 * up before insertion and lets deletion find both legs. Only calendars whose name matches the
 * email pattern are used, and the first of them receives every event.
 */
package com.bellenor.obdenia.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bellenor.obdenia.activity.base.BaseKtActivity;
import com.bellenor.obdenia.activity.orders.OrderInfo;

import eu.obdenia.app.BuildConfig;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.regex.Pattern;

/**
 * All helpers are static and share the static fields below, so each new call overwrites the
 * arguments kept for any earlier pending permission request.
 */
public class CalendarEvents extends BaseKtActivity implements ActivityCompat.OnRequestPermissionsResultCallback {

	private static final boolean _DEBUG = false;
	/**
	 * Prefixes placed inside the UID: trip index 1 gets BACK, and every other index gets FORWARD.
	 */
	private static final String FORWARD_PREFIX = "FORWARD";
	private static final String BACKWARD_PREFIX = "BACK";

	/**
	 * Gate for requestPermissionIf23: while it is true, no permission dialog is requested. Only
	 * the public setter changes it.
	 */
	private static boolean isUserWasAskedAboutCalendarAccess = false;
	/**
	 * Arguments saved by setCalendarEventByOrderInfo and deleteCalendarEventByUniqueId so that
	 * codes 1004 and 1005 can replay them after the permission prompt.
	 */
	private static OrderInfo m_currentOrderInfo;
	private static String m_currentOrderID;
	/**
	 * Activity used by every replay; each method that may be replayed stores it before checking
	 * permissions.
	 */
	private static AppCompatActivity m_currentActivity;
	private static long m_currentDurationOfTheEventMinutes;
	/**
	 * Row id of the most recently inserted event, set only after the provider returns a URI for
	 * the insert.
	 */
	private static long m_currentEventID;

	/**
	 * Mirror of the last pushEventToCalender arguments, read back when code 1003 is replayed.
	 */
	private static String m_currentUniqueId;
	private static String m_currentTitle;
	private static String m_currentAddInfo;
	private static String m_currentPlace;
	private static String m_currentZone;
	private static int m_currentStatus;
	private static Calendar m_currentStartDate;
	private static Calendar m_currentEndDate;
	private static int m_currentReminderTime;
	private static boolean m_currentNeedReminder;
	private static boolean m_currentNeedMailService;


	private static boolean isIsUserWasAskedAboutCalendarAccess() {
		return isUserWasAskedAboutCalendarAccess;
	}

	public static void setIsUserWasAskedAboutCalendarAccess(boolean isUserWasAskedAboutCalendarAccess) {
		CalendarEvents.isUserWasAskedAboutCalendarAccess = isUserWasAskedAboutCalendarAccess;
	}

	private static OrderInfo getCurrentOrderInfo() {
		return m_currentOrderInfo;
	}

	private static void setCurrentOrderInfo(OrderInfo m_currentOrderInfo) {
		CalendarEvents.m_currentOrderInfo = m_currentOrderInfo;
	}

	private static String getCurrentOrderID() {
		return m_currentOrderID;
	}

	private static void setCurrentOrderID(String m_currentOrderID) {
		CalendarEvents.m_currentOrderID = m_currentOrderID;
	}

	private static Calendar getCurrentEndDate() {
		return m_currentEndDate;
	}

	private static void setCurrentEndDate(Calendar m_currentEndDate) {
		CalendarEvents.m_currentEndDate = m_currentEndDate;
	}

	private static String getCurrentUniqueId() {
		return m_currentUniqueId;
	}

	private static void setCurrentUniqueId(String m_currentUniqueId) {
		CalendarEvents.m_currentUniqueId = m_currentUniqueId;
	}

	private static long getCurrentDurationOfTheEventMinutes() {
		return m_currentDurationOfTheEventMinutes;
	}

	private static void setCurrentDurationOfTheEventMinutes(long m_currentDurationOfTheEventMinutes) {
		CalendarEvents.m_currentDurationOfTheEventMinutes = m_currentDurationOfTheEventMinutes;
	}

	private static long getCurrentEventID() {
		return m_currentEventID;
	}

	private static void setCurrentEventID(long m_currentEventID) {
		CalendarEvents.m_currentEventID = m_currentEventID;
	}
	private static AppCompatActivity getCurrentActivity() {
		return m_currentActivity;
	}
	private static void setCurrentActivity(AppCompatActivity _m_currentActivity) {
		CalendarEvents.m_currentActivity = _m_currentActivity;
	}

	private static String getCurrentTitle() {
		return m_currentTitle;
	}

	private static void setCurrentTitle(String _m_currentTitle) {
		CalendarEvents.m_currentTitle = _m_currentTitle;
	}

	private static String getCurrentAddInfo() {
		return m_currentAddInfo;
	}

	private static void setCurrentAddInfo(String _m_currentAddInfo) {
		CalendarEvents.m_currentAddInfo = _m_currentAddInfo;
	}

	private static String getCurrentPlace() {
		return m_currentPlace;
	}

	private static void setCurrentPlace(String _m_currentPlace) {
		CalendarEvents.m_currentPlace = _m_currentPlace;
	}

	/**
	 * Public, so callers can read the zone string of the last pushed event; it stays null until
	 * pushEventToCalender first runs.
	 */
	public static String getCurrentZone() {
		return m_currentZone;
	}

	private static void setCurrentZone(String _m_currentZone) {
		CalendarEvents.m_currentZone = _m_currentZone;
	}

	private static int getCurrentStatus() {
		return m_currentStatus;
	}

	private static void setCurrentStatus(int _m_currentStatus) {
		CalendarEvents.m_currentStatus = _m_currentStatus;
	}

	private static Calendar getCurrentStartDate() {
		return m_currentStartDate;
	}

	private static void setCurrentStartDate(Calendar _m_currentStartDate) {
		CalendarEvents.m_currentStartDate = _m_currentStartDate;
	}

	private static int getCurrentReminderTime() {
		return m_currentReminderTime;
	}

	private static void setCurrentReminderTime(int _m_currentReminderTime) {
		CalendarEvents.m_currentReminderTime = _m_currentReminderTime;
	}

	private static boolean isCurrentNeedReminder() {
		return m_currentNeedReminder;
	}

	private static void setCurrentNeedReminder(boolean _m_currentNeedReminder) {
		CalendarEvents.m_currentNeedReminder = _m_currentNeedReminder;
	}

	private static boolean isCurrentNeedMailService() {
		return m_currentNeedMailService;
	}

	private static void setCurrentNeedMailService(boolean _m_currentNeedMailService) {
		CalendarEvents.m_currentNeedMailService = _m_currentNeedMailService;
	}

	/**
	 * Returns only calendars whose NAME passes isEmailValid, in the order the provider gives them;
	 * a name such as Holidays is skipped. Without READ_CALENDAR, or when the query yields no
	 * cursor, the list is empty, and every caller then does nothing.
	 */
	private static List<CalendarItem> getCalendars(Context ctx) {
		if (ContextCompat.checkSelfPermission(ctx,
				Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
			return new ArrayList<>();

		}

		List<CalendarItem> calendars = new ArrayList<>();
		String[] projection = new String[] { CalendarContract.Calendars._ID,
				CalendarContract.Calendars.NAME };
		Cursor calCursor = ctx.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI, projection, null, null, null);
		if (calCursor != null) {
			while (calCursor.moveToNext()) {
				CalendarItem calendarItem = new CalendarItem();
				// Column indexes are looked up by column name, so they do not depend on the order
				// of the projection.
				calendarItem.setId(calCursor.getInt(calCursor.getColumnIndex(CalendarContract.Calendars._ID)));
				calendarItem.setName(calCursor.getString(calCursor.getColumnIndex(CalendarContract.Calendars.NAME)));
				if (isEmailValid(calendarItem.getName())) {
					calendars.add(calendarItem);
				}
			}
			calCursor.close();
		} else {
			return new ArrayList<>();
		}
		return calendars;
	}

	/**
	 * Requests nothing once the asked flag is set. On Android 13 and above it adds
	 * POST_NOTIFICATIONS to the request unless BuildConfig.CUSTOM_MODE is set; below 13 it asks
	 * only for the two calendar permissions. The answer arrives later, under the given request
	 * code.
	 */
	private static void requestPermissionIf23(Activity _curActivity, final int REQUEST) {
		if (!isIsUserWasAskedAboutCalendarAccess()) {
			if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				if (ContextCompat.checkSelfPermission(_curActivity, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
					// Calendar permissions are requested only when read and write are both
					// missing. With either one granted, only notifications are asked for, and in
					// CUSTOM_MODE nothing is asked.
					if (ContextCompat.checkSelfPermission(_curActivity, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(_curActivity, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
						ActivityCompat.requestPermissions(_curActivity,
								!BuildConfig.CUSTOM_MODE ?
										new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR, Manifest.permission.POST_NOTIFICATIONS} :
										new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR},
								REQUEST);
					} else if (!BuildConfig.CUSTOM_MODE) {
						ActivityCompat.requestPermissions(_curActivity,
								new String[]{Manifest.permission.POST_NOTIFICATIONS},
								REQUEST);
					}
				} else {
					// Notifications are already granted, so calendar access is asked for only when
					// both calendar permissions are missing.
					if (ContextCompat.checkSelfPermission(_curActivity, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(_curActivity, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
						ActivityCompat.requestPermissions(_curActivity,
								new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR},
								REQUEST);
					}
				}
			} else {
				String[] calendarPermissions = { Manifest.permission.READ_CALENDAR,
						Manifest.permission.WRITE_CALENDAR };

				if (ContextCompat.checkSelfPermission(_curActivity, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(_curActivity, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
					ActivityCompat.requestPermissions(_curActivity, calendarPermissions, REQUEST);
				}
			}
		}
	}

	/**
	 * Case-insensitive match: a local part of letters, digits, underscores, dots or hyphens, then
	 * an @, one or more dot-terminated labels, and a 2 to 4 letter ending. A name whose last part
	 * has five letters fails. Null or empty input returns false before any matching.
	 */
	private static boolean isEmailValid(String email){
		if (TextUtils.isEmpty(email)) {
			return false;
		}
		Pattern EMAIL_PATTERN = Pattern.compile("^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$", Pattern.CASE_INSENSITIVE);
		return EMAIL_PATTERN.matcher(email).matches();
	}

	/**
	 * Saves every argument into the static fields first. If permission is missing, the call
	 * returns right after the request, and code 1003 later rebuilds the event from those fields.
	 */
	private static void pushEventToCalender(AppCompatActivity _curActivity, String _Title, String _AddInfo, String _Place, String _Zone,
								 int _Status, Calendar _startDate, Calendar _endTime, String _uniqueId, long _durationOfTheEventMinutes,
							 	 int _reminderTime, boolean _needReminder, boolean _needMailService) {
		setCurrentActivity(_curActivity);
		setCurrentTitle(_Title);
		setCurrentAddInfo(_AddInfo);
		setCurrentPlace(_Place);
		setCurrentZone(_Zone);
		setCurrentStatus(_Status);
		setCurrentStartDate(_startDate);
		setCurrentEndDate(_endTime);
		setCurrentUniqueId(_uniqueId);
		setCurrentDurationOfTheEventMinutes(_durationOfTheEventMinutes);
		setCurrentReminderTime(_reminderTime);
		setCurrentNeedReminder(_needReminder);
		setCurrentNeedMailService(_needMailService);

		// The request branch runs only when read and write are both missing; with either one
		// granted, the insert is attempted now.
		if (ContextCompat.checkSelfPermission(_curActivity, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(_curActivity, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
			final int REQUEST=1003;
			requestPermissionIf23(_curActivity, REQUEST);
		} else {
			// Reads back the values just stored, so they equal the arguments passed in.
			pushEventToCalenderInnerMethod( getCurrentActivity(),
											getCurrentTitle(),
											getCurrentAddInfo(),
											getCurrentPlace(),
											getCurrentZone(),
											getCurrentStatus(),
											getCurrentStartDate(),
											getCurrentEndDate(),
											getCurrentUniqueId(),
											getCurrentDurationOfTheEventMinutes(),
											getCurrentReminderTime(),
											isCurrentNeedReminder(),
											isCurrentNeedMailService());
		}
	}

	/**
	 * Inserts one event into the first email-named calendar. When the insert succeeds it can also
	 * add a reminder row and an attendee row tied to the new event id. Does nothing when
	 * getCalendars returns no calendar.
	 */
	private static void pushEventToCalenderInnerMethod(AppCompatActivity curActivity,
													   String _Title,
													   String _AddInfo,
													   String _Place,
													   String _Zone,
													   int _status,
													   Calendar _startDate,
													   Calendar _endTime,
													   String _uniqueId,
													   long _durationOfTheEventMinutes,
													   int _reminderTime,
													   boolean _needReminder,
													   boolean _needMailService) {
		ContentValues cv = new ContentValues();
		List<CalendarItem> calendars = getCalendars(curActivity);
		if (!calendars.isEmpty()) {
			// Put the event in any calendar (the first one on the list).
			cv.put(CalendarContract.Events.CALENDAR_ID, calendars.get(0).getId());

			cv.put(CalendarContract.Events.TITLE, _Title);
			cv.put(CalendarContract.Events.DESCRIPTION, _AddInfo);

			// Event location
			cv.put(CalendarContract.Events.EVENT_LOCATION, _Place);

			// The fallback end time is the start plus the duration. Example: a 10:00 start with 90
			// minutes adds 5,400,000 ms, giving 11:30.
			long newDate = ((long) (_startDate.getTimeInMillis() + _durationOfTheEventMinutes * 60000));

			// The start and end are absolute instants (UTC milliseconds), as DTSTART and DTEND
			// take them, so they go in unshifted whatever the daylight state now and then.
			cv.put(CalendarContract.Events.DTSTART, _startDate.getTimeInMillis());

			// With no end time, the end is start plus the duration.
			if (_endTime == null) {
				cv.put(CalendarContract.Events.DTEND, newDate);
			} else {
				cv.put(CalendarContract.Events.DTEND, _endTime.getTimeInMillis());
			}

			// Status comes from the caller; setCurrentCalendarEventByOrderInfo passes 0, which
			// equals CalendarContract.Events.STATUS_TENTATIVE.
			cv.put(CalendarContract.Events.STATUS, _status);

			// HAS_ALARM is set to 1 even when no reminder row is added below.
			cv.put(CalendarContract.Events.HAS_ALARM, 1);
			// Both branches store the device's default zone ID, so the zone string passed in does
			// not reach the event row.
			if (!TextUtils.isEmpty(_Zone)) {
				cv.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
			} else {
				cv.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
			}

			// getRequestFromCalendarDB filters on this UID, so it must match the FORWARD or BACK
			// id built by the callers.
			cv.put(CalendarContract.Events.UID_2445, _uniqueId);
			// The literal URI names the events table; the provider answers with the new row's URI,
			// or null on failure.
			Uri uri = curActivity.getApplicationContext().getContentResolver().insert(Uri.parse("content://com.android.calendar/events"), cv);
			Log.w("cal", "eventUri " + uri);

			if (uri != null) {
				// The new row's id is the last segment of the returned URI; for example, a URI
				// ending in events/42 gives 42.
				long eventID = Long.parseLong(uri.getLastPathSegment());
				if (_needReminder) {
					ContentValues values = new ContentValues();
					values.put(CalendarContract.Reminders.EVENT_ID, eventID);
					// MINUTES is the lead time before the start. The order flow passes 120, which
					// gives an alert two hours ahead.
					values.put(CalendarContract.Reminders.MINUTES, _reminderTime);
					values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
					curActivity.getApplicationContext().getContentResolver().insert(Uri.parse("content://com.android.calendar/reminders"), values);
				}
				if (_needMailService) {
					// The attendee email is the first calendar's name, which getCalendars already
					// required to pass this same check.
					if (isEmailValid(calendars.get(0).getName())) {
						ContentValues values = new ContentValues();
						values.put(CalendarContract.Attendees.EVENT_ID, eventID);
						values.put(CalendarContract.Attendees.ATTENDEE_NAME, "Passenger");
						values.put(CalendarContract.Attendees.ATTENDEE_EMAIL, calendars.get(0).getName());

						values.put(CalendarContract.Attendees.ATTENDEE_RELATIONSHIP, CalendarContract.Attendees.RELATIONSHIP_NONE);
						values.put(CalendarContract.Attendees.ATTENDEE_TYPE, CalendarContract.Attendees.TYPE_NONE);
						values.put(CalendarContract.Attendees.ATTENDEE_STATUS, CalendarContract.Attendees.ATTENDEE_STATUS_NONE);
						curActivity.getApplicationContext().getContentResolver().insert(Uri.parse("content://com.android.calendar/attendees"), values);
					}
				}
				setCurrentEventID(eventID);
			}
		}
	}

	/**
	 * Asks for calendar access unless read and write are both already granted. Code 1100 has no
	 * case in onRequestPermissionsResult, so nothing is replayed afterward.
	 */
	public static void requestCalendarAccess(Activity _activity) {
		if (!(ContextCompat.checkSelfPermission(_activity, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED
				&& ContextCompat.checkSelfPermission(_activity, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED)) {
			int REQUEST = 1100;
			requestPermissionIf23(_activity, REQUEST);
		}
	}

	/**
	 * Entry point for adding an order's trips. It saves the activity and order first so that code
	 * 1004 can rerun the same work after the prompt. Unlike the other paths, it requests
	 * permission unless read and write are both granted.
	 */
	public static void setCalendarEventByOrderInfo(AppCompatActivity _activity, OrderInfo _orderInfo) {
		setCurrentActivity(_activity);
		setCurrentOrderInfo(_orderInfo);
		Log.w("cal", "start event add");
		if (ContextCompat.checkSelfPermission(_activity, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED
				&& ContextCompat.checkSelfPermission(_activity, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED
				) {
			setCurrentCalendarEventByOrderInfo(getCurrentActivity(), getCurrentOrderInfo());
		} else {
			final int REQUEST = 1004;
			requestPermissionIf23(_activity, REQUEST);
		}
	}

	/**
	 * Creates one event per trip unless an event with the same UID already exists.
	 */
	private static void setCurrentCalendarEventByOrderInfo(AppCompatActivity _activity, OrderInfo _orderInfo) {
		List<CalendarItem> calendars = getCalendars(_activity);
		Log.w("cal", "start event check " + calendars.size());
		if (!calendars.isEmpty()) {
			for (int i = 0; i < _orderInfo.getTrips().size(); i++) {
				Calendar startDate = Calendar.getInstance();
				// Start and end come from the departure and arrival stop times. endTime is
				// therefore never null here, and the duration below never sets DTEND.
				startDate.setTime(_orderInfo.getTrips().get(i).getStopFrom().getDateTime().toDate());

				Calendar endTime = Calendar.getInstance();
				endTime.setTime(_orderInfo.getTrips().get(i).getStopTo().getDateTime().toDate());

				String Zone = _orderInfo.getTrips().get(i).getStopFrom().getTimeZone();

				String Title = "Поездка " + _orderInfo.getTrips().get(i).getStopFrom().getNamePrimary() + " - " + _orderInfo.getTrips().get(i).getStopTo().getNamePrimary();
				String AddInfo = _orderInfo.getTrips().get(i).getStopFrom().getNamePrimary() + ", " + _orderInfo.getTrips().get(i).getStopFrom().getStation() + " - "
						+ _orderInfo.getTrips().get(i).getStopTo().getNamePrimary() + ", " + _orderInfo.getTrips().get(i).getStopTo().getStation();
				String Place = _orderInfo.getTrips().get(i).getStopFrom().getNamePrimary() + ", " + _orderInfo.getTrips().get(i).getStopFrom().getStation();
				// The trip duration's millisecond count is multiplied by 60000; when the product
				// is zero or negative, 10 is used instead.
				long durationOfTheEventMinutesI = _orderInfo.getTrips().get(i).getDuration().getMillis() * 60 * 1000;
				long durationOfTheEventMinutes = durationOfTheEventMinutesI > 0 ? durationOfTheEventMinutesI : 10;
				int Status = 0;
				// Index 1 is the return leg. For example, order id 77 gives Obdenia_FORWARD77 for
				// index 0 and Obdenia_BACK77 for index 1. Any index above 1 reuses the FORWARD id
				// of index 0.
				String uniqueId = "Obdenia_" + (i == 1 ? BACKWARD_PREFIX : FORWARD_PREFIX) + _orderInfo.getOrderId();
				Cursor _currentCursor = getRequestFromCalendarDB(_activity, uniqueId);

				// A null cursor skips this trip without inserting; it comes back when neither
				// calendar permission is granted or the query fails.
				if (_currentCursor != null) {

					long _eventId = -1;

					// When several rows share the UID, the id of the last row read is kept. Any
					// match at all stops the insert.
					while (_currentCursor.moveToNext()) {
						_eventId = Long.parseLong(_currentCursor.getString(0).trim());
					}

					// the event for this trip is already in the calendar
					if (_eventId != -1) {
						// return leaves the whole method, so trips after this index are not
						// examined in this call.
						return;
					}

					// The reminder lead time is two hours, expressed in minutes. The call below
					// turns the reminder on and leaves the attendee off.
					int reminderTime = 2 * 60;
					pushEventToCalender(_activity,
										Title,
										AddInfo,
										Place,
										Zone,
										Status,
										startDate,
										endTime,
										uniqueId,
										durationOfTheEventMinutes,
										reminderTime,
										true,
										false);
				}
			}

		}
	}

	/**
	 * Looks up events by UID across the whole events table, not only the chosen calendar. Returns
	 * null when neither read nor write is granted. Column 0 of each row is the event _id.
	 */
	private static Cursor getRequestFromCalendarDB(AppCompatActivity _activity, String uniqueId) {
		String[] mProjection = {"_id", "title", "dtstart"};
		String[] mSelectionArgs = {uniqueId};


		Cursor _currentCursor = null;
		if (ContextCompat.checkSelfPermission(_activity, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(_activity, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
			return null;
		} else {
			_currentCursor = _activity.getContentResolver().query(CalendarContract.Events.CONTENT_URI, mProjection, "uid2445 = ?  ", mSelectionArgs, null);
		}
		return _currentCursor;
	}

	/**
	 * Removes the events for both legs of an order. It saves the activity and the order id so that
	 * code 1005 can replay the deletion after the permission prompt.
	 */
	public static void deleteCalendarEventByUniqueId(AppCompatActivity _activity, String orderId) {
		setCurrentActivity(_activity);
		setCurrentOrderID(orderId);

		if (ContextCompat.checkSelfPermission(_activity, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(_activity, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
			final int REQUEST = 1005;
			requestPermissionIf23(_activity, REQUEST);
		} else {
			deleteCurrentCalendarEventByUniqueId(getCurrentActivity(), getCurrentOrderID());
		}

	}

	/**
	 * Builds the FORWARD and BACK UIDs for the order and finds each one. A found _id is deleted
	 * through an events URI with that id appended. An id of -1, meaning no match, skips the
	 * deletion, and so would 0.
	 */
	private static void deleteCurrentCalendarEventByUniqueId(AppCompatActivity _activity, String _orderId) {
		List<CalendarItem> calendars = getCalendars(_activity);
		if (!calendars.isEmpty()) {
			for (int i = 0; i < 2; i++) {
				String uniqueId = "Obdenia_" + (i == 1 ? BACKWARD_PREFIX : FORWARD_PREFIX) + _orderId;
				Cursor _currentCursor = getRequestFromCalendarDB(_activity, uniqueId);
				if (_currentCursor != null) {
					long _eventId = -1;
					while (_currentCursor.moveToNext()) {
						// The id is parsed as an int and then widened. With several matches, only
						// the last row read is deleted.
						_eventId = Integer.parseInt(_currentCursor.getString(0).trim());
					}

					if (_eventId > 0) {
						Uri deleteUri = null;
						deleteUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, _eventId);
						int rows = _activity.getContentResolver().delete(deleteUri, null, null);
						Log.i("Удаление строки ", "Rows deleted: " + rows);
					}
				}
			}
		}
	}

	/**
	 * Replays the saved call from the static fields for codes 1003, 1004 and 1005. Any other code,
	 * 1100 included, does nothing beyond the superclass call. The choice depends on the request
	 * code alone.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		switch (requestCode) {
			case 1003:
				pushEventToCalenderInnerMethod(	getCurrentActivity(),
												getCurrentTitle(),
												getCurrentAddInfo(),
												getCurrentPlace(),
												getCurrentZone(),
												getCurrentStatus(),
												getCurrentStartDate(),
												getCurrentEndDate(),
												getCurrentUniqueId(),
												getCurrentDurationOfTheEventMinutes(),
												getCurrentReminderTime(),
												isCurrentNeedReminder(),
												isCurrentNeedMailService());
				break;
			case 1004:
				setCurrentCalendarEventByOrderInfo(getCurrentActivity(), getCurrentOrderInfo());
				break;
			case 1005:
				deleteCurrentCalendarEventByUniqueId(getCurrentActivity(), getCurrentOrderID());
				break;
		}
	}

	/**
	 * Id and name of one provider calendar; the name is also used as the attendee email.
	 */
	static class CalendarItem {
		private int id;
		private String name;

		CalendarItem() {
		}

		int getId() {
			return id;
		}

		void setId(int id) {
			this.id = id;
		}

		String getName() {
			return name;
		}

		void setName(String name) {
			this.name = name;
		}
	}
}
