package com.dalterix.soccer.client.android.framework.utils;

import android.annotation.SuppressLint;
import android.content.Context;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.Hours;
import org.joda.time.Minutes;
import org.joda.time.Months;
import org.joda.time.Seconds;
import org.joda.time.Years;

import com.dalterix.soccer.client.android.framework.StringResourceIds;

/**
 * Every formatter here is built with the device default locale unless a locale is passed, so "aa"
 * markers and digits follow that locale while isTwentyFourHourFormat only recognises "AM"/"PM"
 * endings.
 */
@SuppressLint({"SimpleDateFormat", "DefaultLocale"})
public class DateUtils {

	/**
	 * Formats a date given the date parts (year, month, day, hour, minute, second).
	 *
	 * @param _year
	 * The year part of the date, must be a positive non-null value.
	 *
	 * @param _month
	 * The month part of the date, a non-null value between (0 and 11).
	 *
	 * @param _day
	 * The day part of the date, must be a positive non-null value.
	 *
	 * @param _hour
	 * The hour part of the date, must be a positive non-null value. The hour value must be specified in 24 hour format. If the
	 * date format is 12 hour based, the value will be internally converted.
	 *
	 * @param _minute
	 * The minute part of the date, must be a positive non-null value.
	 *
	 * @param _second
	 * The second part of the date, must be a positive non-null value.
	 *
	 * @param _is24HourFormat
	 * A boolean indicating whether the date must be considering 24 hours format or 12 hours format.
	 *
	 * @return The formatted date string, based on the date parts and considering the current locale.
	 * @pre year, month (zero based), day must be non-null positive values.
	 * @pre hour must be a 24 hours format positive value.
	 * @pre minute, second must be non-null positive values.
	 */
	public static String formatDateFromParts(int _year, int _month, int _day, int _hour, int _minute, int _second, boolean _is24HourFormat) {

		// YEAR
		assert(_year > 0) : "\n########\n#" +
				" FAIL in " + CommonUtils.callerLocation() + ".\n# YEAR INVALID \n########";

		// MONTH
		assert(_month >= 0) : "\n########\n#" +
				" FAIL in " + CommonUtils.callerLocation() + ".\n# MONTH INVALID \n########";

		// DAY
		assert(_day > 0) : "\n########\n#" +
				" FAIL in " + CommonUtils.callerLocation() + ".\n# DAY INVALID \n########";

		// Short date format
		String formatPattern;
		// Both patterns must stay in step with those used by the parsing methods, which pick the
		// pattern by looking for an AM/PM ending.
		if (_is24HourFormat == true) {
			formatPattern = "yyyy-MM-dd HH:mm:ss";
		}
		else {
			formatPattern = "MM/dd/yyyy hh:mm:ss aa";
		}
		DateFormat formatter = new SimpleDateFormat(formatPattern);

		// Calendar & formatting
		Calendar calendar = Calendar.getInstance();
		// Calendar.set leaves the milliseconds of the current instant in place, and lenient
		// calendars roll over out-of-range parts, e.g. month 12 becomes January of the next year.
		calendar.set(_year, _month, _day, _hour, _minute, _second);
		String outputStr = formatter.format(calendar.getTime());

		return outputStr;
	}

	public static String formatTimestamp(long _timestampUTC, boolean _is24HourFormat) {

		// TIMESTAMP
		assert(_timestampUTC > 0) : "\n########\n#" +
				" FAIL in " + CommonUtils.callerLocation() + ".\n# TIMESTAMP EMPTY \n########";

		// Short date format
		String formatPattern;
		// "SSSSSS" prints milliseconds padded to six digits, e.g. 5 ms becomes "000005", not
		// microseconds.
		if (_is24HourFormat == true) {
			formatPattern = "yyyy-MM-dd HH:mm:ss.SSSSSS";
		}
		else {
			formatPattern = "MM/dd/yyyy hh:mm:ss.SSSSSS aa";
		}
		DateFormat formatter = new SimpleDateFormat(formatPattern);

		// Calendar & formatting
		Calendar calendar = Calendar.getInstance();
		// The value is read as epoch milliseconds; the output is in the device time zone, since no
		// zone is set on the formatter.
		calendar.setTimeInMillis(_timestampUTC);
		return formatter.format(calendar.getTime());
	}

	// Returns a single largest non-zero unit such as "2 <years text>", or "" when the parsed time
	// is not after the epoch.
	public static String timeSince(Context context, String _UTCDate) throws ParseException {

		// UTCDATE
		assert(_UTCDate != null && !_UTCDate.equals("")) : "\n########\n#" +
				" FAIL in " + CommonUtils.callerLocation() + ".\n# UTCDATE NULL OR EMPTY \n########";

		String outputStr = "";

		long timestamp = 0;
		// The date is parsed in the device time zone, so a UTC string is only read as UTC when the
		// device zone is UTC.
		boolean is24Bhours = isTwentyFourHourFormat(_UTCDate);
		if (is24Bhours) {
			timestamp = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss", Locale.US)
			.parse(_UTCDate).getTime();
		}
		else {
			timestamp = new SimpleDateFormat(
					"MM/dd/yyyy hh:mm:ss aa", Locale.US)
			.parse(_UTCDate).getTime();
		}

		if (timestamp > 0) {
			// Getting the dates
			Date pastDate = new Date(timestamp);
			Date nowDate = new Date(System.currentTimeMillis());

			// Joda Time
			DateTime dateTime1 = new DateTime(nowDate);
			DateTime dateTime2 = new DateTime(pastDate);
			// Each count is a whole-unit truncation, e.g. 13 months elapsed gives years 1 and
			// months 13, so the checks below must run from largest to smallest unit.
			int years = Years.yearsBetween(dateTime2, dateTime1).getYears();
			int months = Months.monthsBetween(dateTime2, dateTime1).getMonths();
			int days = Days.daysBetween(dateTime2, dateTime1).getDays();
			int hours = Hours.hoursBetween(dateTime2, dateTime1).getHours();
			int minutes = Minutes.minutesBetween(dateTime2, dateTime1).getMinutes();
			int seconds = Seconds.secondsBetween(dateTime2, dateTime1).getSeconds();

			// years
			if (years > 0) {
				outputStr = String.valueOf(years) + " "
						+ context.getResources().getString(StringResourceIds.TFVWallTVC_TABLE_DaysYears);
			}
			// months
			else if (months > 0) {
				outputStr = String.valueOf(months) + " "
						+ context.getResources().getString(StringResourceIds.TFVWallTVC_TABLE_DaysMonths);
			}
			// days
			else if (days > 0) {
				outputStr = String.valueOf(days) + " "
						+ context.getResources().getString(StringResourceIds.TFVWallTVC_TABLE_DaysAgo_V4);
			}
			// hours
			else if (hours > 0) {
				outputStr = String.valueOf(hours) + " "
						+ context.getResources().getString(StringResourceIds.TFVWallTVC_TABLE_HoursAgo_V5);
			}
			// minutes
			else if (minutes > 0) {
				outputStr = String.valueOf(minutes) + " "
						+ context.getResources().getString(StringResourceIds.TFVWallTVC_TABLE_MinutesAgo_V4);
			}
			// seconds
			else {
				// A date in the future yields zero or a negative number of seconds here.
				outputStr = String.valueOf(seconds) + " "
						+ context.getResources().getString(StringResourceIds.TFVWallTVC_TABLE_SecondsAgo_V4);
			}
		}
		return outputStr;
	}

	public static String toDateString(String _UTCDate) throws ParseException {

		// UTCDATE
		assert(_UTCDate != null && !_UTCDate.equals("")) : "\n########\n#" +
				" FAIL in " + CommonUtils.callerLocation() + ".\n# UTCDATE NULL OR EMPTY \n########";

		// Short date format
		String formatPattern;
		boolean is24hours = isTwentyFourHourFormat(_UTCDate);
		if (is24hours) {
			formatPattern = "yyyy-MM-dd HH:mm:ss";
		}
		else {
			formatPattern = "MM/dd/yyyy hh:mm:ss aa";
		}
		DateFormat formatter = new SimpleDateFormat(formatPattern);
		Date timestamp = formatter.parse(_UTCDate);
		// Output drops the time part, e.g. "2020-03-05 23:10:00" becomes "2020-03-05".
		String outputStr = new SimpleDateFormat(
				"yyyy-MM-dd").format(timestamp);

		return outputStr;
	}

	public static String formatShiftedDate(String _deviceDate, DateUnit _dateUnit, int _shift) {

		assert(_deviceDate != null &&
				_dateUnit != null) : "\n########\n#" +
						" FAIL in " + CommonUtils.callerLocation() + ".\n# PARAM(S) NULL \n########";

		// Short date format
		String formatPattern;
		DateFormat formatter;
		if (isTwentyFourHourFormat(_deviceDate) == true) {
			formatPattern = "yyyy-MM-dd HH:mm:ss";
			formatter = new SimpleDateFormat(formatPattern);
		}
		else {
			formatPattern = "MM/dd/yyyy hh:mm:ss aa";
			formatter = new SimpleDateFormat(formatPattern);
		}

		// The calendar is the formatter's own, so shifting it changes the formatter's state; its
		// time is not taken from _deviceDate, which only selects the pattern.
		Calendar cal = formatter.getCalendar();
		// 80 years are added before the unit shift, so the result is offset by that amount plus
		// _shift.
		cal.add(Calendar.YEAR, 80); // shift trick

		shiftCalendar(cal, _dateUnit, _shift);
		String outputStr = formatter.format(cal.getTime());

		return outputStr;
	}

	public static String formatNowUtc(boolean _is24HourFormat) {

		// Device UTC date
		// Short date format
		String formatPattern = "";
		DateFormat formatter;
		if (_is24HourFormat == true) {
			formatPattern = "yyyy-MM-dd HH:mm:ss";
			formatter = new SimpleDateFormat(formatPattern);
		}
		else {
			formatPattern = "MM/dd/yyyy hh:mm:ss aa";
			formatter = new SimpleDateFormat(formatPattern);
		}
		// Only the printed time is converted to UTC; the instant is the current device time.
		formatter.setTimeZone(TimeZone.getTimeZone("UTC"));

		Date todayDate = new Date();
		String outputStr = formatter.format(todayDate);

		return outputStr;
	}

	private static void shiftCalendar(Calendar _calendar, DateUnit _dateUnit, int _shift) {

		assert(_calendar != null &&
				_dateUnit != null) : "\n########\n#" +
						" FAIL in " + CommonUtils.callerLocation() + ".\n# PARAM(S) NULL \n########";

		switch (_dateUnit) {
		case ADD_YEAR:
			_calendar.add(Calendar.YEAR, _shift);
			break;
		case ADD_MONTH:
			_calendar.add(Calendar.MONTH, _shift);
			break;
		case ADD_DAY:
			_calendar.add(Calendar.DAY_OF_MONTH, _shift);
			break;
		case ADD_HOUR:
			// HOUR is the 12-hour field, but add() moves the time by whole hours just like
			// HOUR_OF_DAY.
			_calendar.add(Calendar.HOUR, _shift);
			break;
		case ADD_MINUTE:
			_calendar.add(Calendar.MINUTE, _shift);
			break;
		case ADD_SECOND:
			_calendar.add(Calendar.SECOND, _shift);
			break;
		case REMOVE_YEAR:
			_calendar.add(Calendar.YEAR, -_shift);
			break;
		case REMOVE_MONTH:
			_calendar.add(Calendar.MONTH, -_shift);
			break;
		case REMOVE_DAY:
			_calendar.add(Calendar.DAY_OF_MONTH, -_shift);
			break;
		case REMOVE_HOUR:
			_calendar.add(Calendar.HOUR, -_shift);
			break;
		case REMOVE_MINUTE:
			_calendar.add(Calendar.MINUTE, -_shift);
			break;
		case REMOVE_SECOND:
			_calendar.add(Calendar.SECOND, -_shift);
			break;
		// Never reached for the current DateUnit values; a new constant left out here would leave
		// the calendar unchanged.
		default:
			break;
		}
	}

	public static String toDateMinuteString(String _UTCDate) throws ParseException {

		// UTCDATE
		assert(_UTCDate != null && !_UTCDate.equals("")) : "\n########\n#" +
				" FAIL in " + CommonUtils.callerLocation() + ".\n# UTCDATE NULL OR EMPTY \n########";

		// Short date format
		String formatPattern;
		boolean is24hours = isTwentyFourHourFormat(_UTCDate);
		if (is24hours == true) {
			formatPattern = "yyyy-MM-dd HH:mm:ss";
		}
		else {
			formatPattern = "MM/dd/yyyy hh:mm:ss aa";
		}
		DateFormat formatter = new SimpleDateFormat(formatPattern);

		Date timestamp = formatter.parse(_UTCDate);
		// Seconds are truncated, not rounded, e.g. "10:15:59" gives "10:15".
		String outputStr = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm").format(timestamp);
		return outputStr;
	}

	public static String formatYearAgoUtc(boolean _is24HourFormat) {
		// Device UTC date, one year ago
		// Short date format
		String formatPattern = "";
		DateFormat formatter;
		if (_is24HourFormat == true) {
			formatPattern = "yyyy-MM-dd HH:mm:ss";
			formatter = new SimpleDateFormat(formatPattern);
		}
		else {
			formatPattern = "MM/dd/yyyy hh:mm:ss aa";
			formatter = new SimpleDateFormat(formatPattern);
		}
		formatter.setTimeZone(TimeZone.getTimeZone("UTC"));

		Calendar cal = Calendar.getInstance();
		// Subtracting a year from 29 February gives 28 February.
		DateUtils.shiftCalendar(cal, DateUnit.REMOVE_YEAR, 1); // subtracting one year
		return formatter.format(cal.getTime());
	}

	public static int getYear(String _UTCDate) throws ParseException {

		// UTCDATE
		assert(_UTCDate != null && !_UTCDate.equals("")) : "\n########\n#" +
				" FAIL in " + CommonUtils.callerLocation() + ".\n# UTCDATE NULL OR EMPTY \n########";

		// Short date format
		String formatPattern;
		DateFormat formatter;
		boolean is24hours = isTwentyFourHourFormat(_UTCDate);
		if (is24hours == true) {
			formatPattern = "yyyy-MM-dd HH:mm:ss";
			formatter = new SimpleDateFormat(formatPattern);
		}
		else {
			formatPattern = "MM/dd/yyyy hh:mm:ss aa";
			formatter = new SimpleDateFormat(formatPattern);
		}

		Calendar cal = Calendar.getInstance();
		cal.setTime(formatter.parse(_UTCDate));

		return cal.get(Calendar.YEAR);
	}

	public static int getMonth(String _UTCDate) throws ParseException {

		// UTCDATE
		assert(_UTCDate != null && !_UTCDate.equals("")) : "\n########\n#" +
				" FAIL in " + CommonUtils.callerLocation() + ".\n# UTCDATE NULL OR EMPTY \n########";

		// Short date format
		String formatPattern;
		DateFormat formatter;
		boolean is24hours = isTwentyFourHourFormat(_UTCDate);
		if (is24hours == true) {
			formatPattern = "yyyy-MM-dd HH:mm:ss";
			formatter = new SimpleDateFormat(formatPattern);
		}
		else {
			formatPattern = "MM/dd/yyyy hh:mm:ss aa";
			formatter = new SimpleDateFormat(formatPattern);
		}

		Calendar cal = Calendar.getInstance();
		cal.setTime(formatter.parse(_UTCDate));

		// Zero-based, as Calendar.MONTH is: January is 0.
		return cal.get(Calendar.MONTH);
	}

	public static int getDayOfMonth(String _UTCDate) throws ParseException {

		// UTCDATE
		assert(_UTCDate != null && !_UTCDate.equals("")) : "\n########\n#" +
				" FAIL in " + CommonUtils.callerLocation() + ".\n# UTCDATE NULL OR EMPTY \n########";

		// Short date format
		String formatPattern;
		DateFormat formatter;
		boolean is24hours = isTwentyFourHourFormat(_UTCDate);
		if (is24hours == true) {
			formatPattern = "yyyy-MM-dd HH:mm:ss";
			formatter = new SimpleDateFormat(formatPattern);
		}
		else {
			formatPattern = "MM/dd/yyyy hh:mm:ss aa";
			formatter = new SimpleDateFormat(formatPattern);
		}

		Calendar cal = Calendar.getInstance();
		cal.setTime(formatter.parse(_UTCDate));

		return cal.get(Calendar.DAY_OF_MONTH);
	}

	public static Date parseDate(String _UTCDate) throws ParseException {
		// UTCDATE
		assert(_UTCDate != null && !_UTCDate.equals("")) : "\n########\n#" +
				" FAIL in " + CommonUtils.callerLocation() + ".\n# UTCDATE NULL OR EMPTY \n########";

		// Short date format
		String formatPattern;
		DateFormat formatter;
		boolean is24hours = isTwentyFourHourFormat(_UTCDate);
		if (is24hours == true) {
			formatPattern = "yyyy-MM-dd HH:mm:ss";
			formatter = new SimpleDateFormat(formatPattern);
		}
		else {
			formatPattern = "MM/dd/yyyy hh:mm:ss aa";
			formatter = new SimpleDateFormat(formatPattern);
		}
		return formatter.parse(_UTCDate);
	}

	private static boolean isTwentyFourHourFormat(String _dateStr) {
		// UTCDATE
		assert(_dateStr != null && !_dateStr.equals("")) : "\n########\n#" +
				" FAIL in " + CommonUtils.callerLocation() + ".\n# UTCDATE NULL OR EMPTY \n########";

		// The check only looks at the string end, so a 12-hour string followed by trailing spaces
		// counts as 24-hour and then fails to parse.
		boolean isAM = _dateStr.toUpperCase().endsWith("AM");
		boolean isPM = _dateStr.toUpperCase().endsWith("PM");

		return (!isAM && !isPM);
	}
}
