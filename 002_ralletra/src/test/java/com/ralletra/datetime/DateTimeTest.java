/*
 * Exercises the datetime package's Date, Time and DateTime by writing values in the layouts chosen
 * by static constants, parsing them back and doing calendar arithmetic. Each test checks the exact
 * strings, so any change to formatting, parsing or carrying shows up as a mismatch.
 */
package com.ralletra.datetime;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class DateTimeTest {

	@Test
	void dateKeepsADayThatDoesNotMatter() {
		// A day of 0 stands for a month with no particular day. The encoded form keeps it as "00",
		// the DMY layout drops the day and its separator, and parsing or setDay(0) give the same
		// encoding.
		Date date = new Date(0, 3, 2020);
		assertEquals("20200300", date.toString());
		assertEquals(3, date.getMonth());
		assertEquals(0, date.getDay());
		assertEquals("03.2020", date.toString(Date.DMY));
		Date parsed = new Date("20200300");
		assertEquals("20200300", parsed.toString());
		Date day = new Date(15, 3, 2020);
		day.setDay(0);
		assertEquals("20200300", day.toString());
	}

	@Test
	void dateOrdersParsingAndArithmetic() {
		Date date = new Date(31, 1, 2020);
		assertEquals("31.01.2020", date.toString(Date.DMY));
		// Separator is a public field read by toString, so from here on every layout uses a dash
		// where the dots were.
		date.Separator = '-';
		assertEquals("2020-01-31", date.toString(Date.YMD));
		assertEquals("2020-31-01", date.toString(Date.YDM));
		// Adding one day to the last day of January rolls over into February, as the encoded form
		// shows.
		date.addDay(1);
		assertEquals("20200201", date.toString(Date.ENCODE));
		assertTrue(date.set("29/02/2020", Date.DMY));
		assertEquals("20200229", date.toString());
		// A string holding only a year cannot fill the DMY layout, so set reports false.
		assertFalse(date.set("2020", Date.DMY));
		// Century years are leap years only when divisible by 400.
		assertTrue(Date.isLeapYear(2000) && !Date.isLeapYear(1900));
		assertEquals(29, Date.getMonthLength(2020, 2));
		assertFalse(Date.isValid(2021, 2, 29));
	}

	@Test
	void timeWritesAndParsesEachOrder() {
		// The arguments are hour, minute, second and millisecond. SMH writes them in reverse
		// order, and adding MILLISECOND to a layout constant appends the milliseconds as a fourth
		// field.
		Time time = new Time(1, 2, 3, 456);
		assertEquals("03:02:01:456", time.toString(Time.SMH + Time.MILLISECOND));
		Time parsed = new Time("03:02:01:456", Time.SMH + Time.MILLISECOND);
		assertEquals("01:02:03:456", parsed.toString(Time.HMS + Time.MILLISECOND));
		assertEquals("010203", new Time("01:02:03", Time.HMS).toString(Time.ENCODE));
		assertEquals("03:02:01", new Time("010203").toString(Time.SMH));
		// 01:02 plus 58 minutes gives 02:00, the minutes carrying into the hour while seconds and
		// milliseconds stay as they were.
		time.addMinute(58);
		assertEquals("020003456", time.toString(Time.ENCODE + Time.MILLISECOND));
		assertFalse(Time.isValid(24, 0, 0));
		Time midnight = new Time(0, 0, 0, 0);
		midnight.addHour(5);
		midnight.addMinute(5);
		midnight.addSecond(5);
		midnight.addMilliSecond(5);
		assertEquals("050505005", midnight.toString(Time.ENCODE + Time.MILLISECOND));
		Time carry = new Time(0, 59, 0);
		carry.addMinute(1);
		assertEquals(1, carry.getHour());
	}

	@Test
	void dateTimeJoinsBoth() {
		DateTime dateTime = new DateTime("20200315101112");
		assertEquals("20200315101112", dateTime.toString());
		assertEquals(10, dateTime.getCalendar().get(java.util.Calendar.HOUR_OF_DAY));
		assertEquals(15, dateTime.getCalendar().get(java.util.Calendar.DAY_OF_MONTH));
		assertEquals(17, DateTime.getTimestamp().length());
		assertTrue(DateTime.isValid(2020, 2, 29, 23, 59, 59));
	}
}
