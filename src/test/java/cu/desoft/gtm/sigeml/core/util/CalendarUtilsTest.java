/*
 * Checks CalendarUtils under fixed Spanish locale and Havana time zone defaults: arithmetic and
 * setters that change a Date in place, dates built with missing fields filled in, validation,
 * whole-step differences, truncation to the bounds of a day, and formatting.
 */
package cu.desoft.gtm.sigeml.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.BeforeClass;
import org.junit.Test;

import cu.desoft.gtm.sigeml.core.util.CalendarUtils.FillWith;

public class CalendarUtilsTest {

	/**
	 * Full 24-hour pattern with seconds, so each assertion also shows which time fields a call
	 * kept.
	 */
	private static final String FULL = "dd/MM/yyyy HH:mm:ss";

	@BeforeClass
	public static void setDefaults() {
		Locale.setDefault(new Locale("es", "ES"));
		TimeZone.setDefault(TimeZone.getTimeZone("America/Havana"));
	}

	private static String full(Date date) {
		return CalendarUtils.getFormattedDate(date, FULL);
	}

	@Test
	public void arithmeticChangesTheDateInPlace() {
		Date date = CalendarUtils.getDate(2024, Calendar.JANUARY, 31, 10, 30, 15);
		// 31 January plus one month clamps to 29 February in the leap year 2024, and the time of
		// day is untouched.
		CalendarUtils.add(date, Calendar.MONTH, 1);
		assertEquals("29/02/2024 10:30:15", full(date));
		assertEquals(29, CalendarUtils.get(date, Calendar.DAY_OF_MONTH));

		// The year 2025 has no 29 February, so the date rolls over to 1 March.
		CalendarUtils.set(date, Calendar.YEAR, 2025);
		assertEquals("01/03/2025 10:30:15", full(date));
		// Only the MONTH field (June) is copied from the other date; its year and day are ignored.
		CalendarUtils.set(date, Calendar.MONTH, CalendarUtils.getDate(2020, Calendar.JUNE, 1));
		assertEquals("01/06/2025 10:30:15", full(date));
		CalendarUtils.set(date, 2023, Calendar.MAY, 4);
		assertEquals("04/05/2023 10:30:15", full(date));
		// Setting the hour and minute leaves the seconds at 15.
		CalendarUtils.set(date, 2023, Calendar.MAY, 4, 8, 5);
		assertEquals("04/05/2023 08:05:15", full(date));
		CalendarUtils.set(date, 2022, Calendar.JULY, 9, 7, 6, 5);
		assertEquals("09/07/2022 07:06:05", full(date));
	}

	@Test
	public void buildsDatesAndFillsMissingFields() {
		// Months are zero-based Calendar values, so 3 means April.
		assertEquals("03/04/2024", CalendarUtils.getFormattedDate(CalendarUtils.getDate(2024, 3, 3), "dd/MM/yyyy"));
		assertEquals("03/04/2024 09:15", CalendarUtils.getFormattedDate(CalendarUtils.getDate(2024, 3, 3, 9, 15),
				"dd/MM/yyyy HH:mm"));
		// A null day filled with MAXIMUM becomes the last day of the month, 29 in February 2024;
		// with a null month as well it is 31 December, and MINIMUM gives 1 January.
		assertEquals("29/02/2024", CalendarUtils.getFormattedDate(
				CalendarUtils.getDate(2024, Calendar.FEBRUARY, null, FillWith.MAXIMUM), "dd/MM/yyyy"));
		assertEquals("31/12/2023", CalendarUtils.getFormattedDate(
				CalendarUtils.getDate(2023, null, null, FillWith.MAXIMUM), "dd/MM/yyyy"));
		assertEquals("01/01/2023", CalendarUtils.getFormattedDate(
				CalendarUtils.getDate(2023, null, null, FillWith.MINIMUM), "dd/MM/yyyy"));
	}

	@Test
	public void validatesDates() {
		assertTrue(CalendarUtils.validate(2024, Calendar.FEBRUARY, 29));
		// An out-of-range day fails validation instead of rolling over into March.
		assertFalse(CalendarUtils.validate(2024, Calendar.FEBRUARY, 30));
	}

	@Test
	public void countsWholeStepsBetweenDates() {
		Date start = CalendarUtils.getDate(2024, Calendar.JANUARY, 15, 12, 0, 0);
		Date end = CalendarUtils.getDate(2024, Calendar.APRIL, 15, 12, 0, 0);
		// From 15 January to 15 April at the same hour is 3 whole months, or -3 when the order is
		// reversed. It is also 16 + 29 + 31 + 15 = 91 days, which is 13 whole weeks, and it is
		// under a year, so YEAR gives 0.
		assertEquals(3, CalendarUtils.getDateDiff(Calendar.MONTH, start, end));
		assertEquals(-3, CalendarUtils.getDateDiff(Calendar.MONTH, end, start));
		assertEquals(91, CalendarUtils.getDateDiff(Calendar.DATE, start, end));
		assertEquals(13, CalendarUtils.getDateDiff(Calendar.WEEK_OF_YEAR, start, end));
		assertEquals(13, CalendarUtils.getDateDiff(Calendar.DAY_OF_WEEK_IN_MONTH, start, end));
		assertEquals(0, CalendarUtils.getDateDiff(Calendar.YEAR, start, end));
		// Without a field, the difference is in milliseconds.
		assertEquals(1500, CalendarUtils.getDateDiff(start, new Date(start.getTime() + 1500)));
	}

	@Test
	public void truncatesToStartOrEndOfDay() {
		Date date = CalendarUtils.getDate(2024, Calendar.MARCH, 5, 14, 20, 30);
		CalendarUtils.truncateDate(date);
		assertEquals("05/03/2024 00:00:00.000", CalendarUtils.getFormattedDate(date, FULL + ".SSS"));
		// With false, the same day is set to its last millisecond instead; null input is accepted
		// without an exception.
		CalendarUtils.truncateDate(date, false);
		assertEquals("05/03/2024 23:59:59.999", CalendarUtils.getFormattedDate(date, FULL + ".SSS"));
		CalendarUtils.truncateDate(null);
	}

	@Test
	public void formatsDates() {
		Date date = CalendarUtils.getDate(2024, Calendar.FEBRUARY, 29, 10, 30, 15);
		assertEquals("jueves, 29 de febrero de 2024", CalendarUtils.getFormattedDate(date));
		assertEquals("10:30:15", CalendarUtils.getFormattedDateOnlyTime(date));
		assertEquals("", CalendarUtils.getFormattedDate(null));
	}
}
