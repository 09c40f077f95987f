/*
 * Static helpers over java.util.Calendar in the default time zone: they shift, read or set fields
 * of a Date, build Dates from parts, count whole field units between two dates, and format dates
 * as text. Each method makes its own Calendar, so calls share no state. The add, set and truncate
 * methods write their result back into the Date passed in rather than returning a new one.
 */
package cu.desoft.gtm.sigeml.core.util;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.apache.commons.lang.time.DateFormatUtils;

public abstract class CalendarUtils {

	public interface DATE_FORMAT {
		public static final String DATE_SHORT = "dd/MM/yyyy";

		public static final String DATE_LONG = "EEEE, dd 'de' MMMM 'de' yyyy";

		public static final String TIME_SHORT = "HH:mm:ss";

		public static final String DATE_TIME_LONG = "EEEE, dd/MMMM/yyyy HH:mm";
	}

	public enum FillWith {
			MINIMUM, MAXIMUM
		}

	public static final long ONE_DAY_MILLIS = 86400000;

	/**
	 * Used only by getDateDiff for a rounded first estimate; a small error in it is corrected by
	 * the stepping loop there.
	 */
	private static final double DAY_MILLIS = 86405400;

	private static final double WEEK_MILLIS = 604837800;

	private static final double MONTH_MILLIS = 2629899558.45;

	private static final double YEAR_MILLIS = 31572533160.0;

	/**
	 * Changes the caller's Date in place; Calendar.add adjusts smaller fields, so adding 1 MONTH
	 * to 31 January gives the last day of February.
	 */
	public static void add(Date date, int field, int value) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		cal.add(field, value);
		date.setTime(cal.getTimeInMillis());
	}

	public static int get(Date date, int field) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		return cal.get(field);
	}

	public static void set(Date date, int field, int value) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		cal.set(field, value);
		date.setTime(cal.getTimeInMillis());
	}

	public static void set(Date date, int field, Date fromDate) {
		set(date, field, CalendarUtils.get(fromDate, field));
	}

	/**
	 * Months are zero-based as in Calendar; the hour, minute, second and millisecond already in
	 * the Date are kept.
	 */
	public static void set(Date date, int year, int month, int day) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		cal.set(year, month, day);
		date.setTime(cal.getTimeInMillis());
	}

	public static void set(Date date, int year, int month, int day, int hourOfDay, int minute) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		cal.set(year, month, day, hourOfDay, minute);
		date.setTime(cal.getTimeInMillis());
	}

	public static void set(Date date, int year, int month, int day, int hourOfDay, int minute, int second) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		cal.set(year, month, day, hourOfDay, minute, second);
		date.setTime(cal.getTimeInMillis());
	}

	/**
	 * Starts from the current moment, so the result carries the current time of day.
	 */
	public static Date getDate(int year, int month, int day) {
		Date result = new Date();
		set(result, year, month, day);
		return result;
	}

	/**
	 * Unset parts are filled from FillWith: with year 2024, month 1 and a null day, MAXIMUM gives
	 * 29 February 2024 and MINIMUM gives 1 February; a null fillWith acts like MINIMUM. The time
	 * of day stays that of the current moment.
	 */
	public static Date getDate(Integer year, Integer month, Integer day, FillWith fillWith) {
		Calendar cal = Calendar.getInstance();
		// Day 1 first, so that today's day cannot roll the chosen month over (30 February).
		cal.set(Calendar.DAY_OF_MONTH, 1);
		if (year != null)
			cal.set(Calendar.YEAR, year);

		if (month != null)
			cal.set(Calendar.MONTH, month);
		else
			cal.set(Calendar.MONTH, FillWith.MAXIMUM.equals(fillWith) ? cal.getActualMaximum(Calendar.MONTH) : cal
					.getActualMinimum(Calendar.MONTH));

		// The day is filled after the month is set, so getActualMaximum sees the length of the
		// chosen month.
		if (day != null)
			cal.set(Calendar.DAY_OF_MONTH, day);
		else
			cal.set(Calendar.DAY_OF_MONTH,
					FillWith.MAXIMUM.equals(fillWith) ? cal.getActualMaximum(Calendar.DAY_OF_MONTH) : cal
							.getActualMinimum(Calendar.DAY_OF_MONTH));

		return cal.getTime();
	}

	public static Date getDate(int year, int month, int day, int hourOfDay, int minute) {
		Date result = new Date();
		set(result, year, month, day, hourOfDay, minute);
		return result;
	}

	public static Date getDate(int year, int month, int day, int hourOfDay, int minute, int second) {
		Date result = new Date();
		set(result, year, month, day, hourOfDay, minute, second);
		return result;
	}

	/**
	 * Relies on the lenient Calendar rolling invalid values over: day 31 for month 3 (April)
	 * becomes 1 May, so the read-back fields differ and the result is false.
	 */
	public static boolean validate(int year, int month, int day) {
		Date date = getDate(year, month, day);
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		if ((c.get(Calendar.YEAR) == year) && (c.get(Calendar.DAY_OF_MONTH) == day) && (c.get(Calendar.MONTH) == month))
			return true;
		return false;
	}

	public static int getDateDiff(Date startDate, Date endDate) {
		return getDateDiff(Calendar.MILLISECOND, startDate, endDate);
	}

	/**
	 * Returns the count of whole field units from the earlier date to the later, negated when
	 * startDate is after endDate; e.g. 10 to 15 January with DATE estimates 5, starts the calendar
	 * at 13 January, steps to 16 January, and returns 5.
	 */
	public static int getDateDiff(int field, Date startDate, Date endDate) {
		boolean neg = false;
		if (startDate.after(endDate)) {
			Date temp = startDate;
			startDate = endDate;
			endDate = temp;
			neg = true;
		}

		long diff = endDate.getTime() - startDate.getTime();
		int estimate = 0;

		// Rough first guess so the stepping loop below starts close to the result
		switch (field) {
			case Calendar.DATE:
				estimate = (int) (diff / DAY_MILLIS + 0.5);
				break;
			case Calendar.WEEK_OF_YEAR:
				estimate = (int) (diff / WEEK_MILLIS + 0.5);
				break;
			case Calendar.MONTH:
				estimate = (int) (diff / MONTH_MILLIS + 0.5);
				break;
			case Calendar.YEAR:
				estimate = (int) (diff / YEAR_MILLIS + 0.5);
				break;
		}
		Calendar c1 = Calendar.getInstance();
		c1.setTime(startDate);
		Calendar c2 = Calendar.getInstance();
		c2.setTime(endDate);
		// Starting two units below the estimate leaves room for an estimate that is one unit high;
		// the loop then steps forward until the calendar passes endDate.
		c1.add(field, estimate - 2);

		int i = estimate - 1;
		while (true) {
			c1.add(field, 1);
			if (c1.after(c2))
				break;
			i++;
		}
		if (neg)
			return 1 - i;
		return i - 1;
	}

	public static void truncateDate(Date date) {
		CalendarUtils.truncateDate(date, true);
	}

	/**
	 * Put date time to zero or max values.
	 * 
	 * @param date
	 *            Try to put date to max value or zero, if date to truncate is
	 *            null avoid it.
	 * @param toZero
	 *            Put date to zero, else put to max value.
	 */
	public static void truncateDate(Date date, boolean toZero) {
		Calendar cal = Calendar.getInstance();
		try {
			cal.setTime(date);
		} catch (NullPointerException e) {
			// avoid error
			return;
		}
		// With toZero false, 14:35 becomes 23:59:59.999 on the same day.
		cal.set(Calendar.HOUR_OF_DAY, toZero ? 0 : 23);
		cal.set(Calendar.MINUTE, toZero ? 0 : 59);
		cal.set(Calendar.SECOND, toZero ? 0 : 59);
		cal.set(Calendar.MILLISECOND, toZero ? 0 : 999);
		date.setTime(cal.getTimeInMillis());
	}

	public static String getFormattedDateOnlyTime(Date date) {
		return CalendarUtils.getFormattedDate(date, DATE_FORMAT.TIME_SHORT);
	}

	public static String getFormattedDate(Date date) {
		return CalendarUtils.getFormattedDate(date, DATE_FORMAT.DATE_LONG);
	}

	/**
	 * The pattern is applied in the default locale, so day and month names follow it.
	 */
	public static String getFormattedDate(Date date, String pattern) {
		if (date == null) {
			return "";
		}

		return DateFormatUtils.format(date, pattern, Locale.getDefault());
	}
}
