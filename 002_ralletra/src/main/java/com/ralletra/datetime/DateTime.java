package com.ralletra.datetime;

import com.ralletra.exception.ParameterException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Pairs a Date and a Time. The objects passed to the constructor are stored as they are, and the
 * getters return those same objects.
 */
public class DateTime
{
	public static final int BC = Date.BC;
	public static final int AD = Date.AD;

	private Date gDate;
	private Time gTime;

	/**
	 * Create a date time set to the current date and time
	 */
	public DateTime() { gDate = new Date(); gTime = new Time(); };

	/**
	 * Create a date time with the Date and Time object
	 * @param aDate
	 * @param aTime
	 */
	public DateTime(Date aDate, Time aTime)
	{
		gDate = aDate;
		gTime = aTime;
	}

	/**
	 * Create a date time based on a string
	 */
	public DateTime(String aDateTime) { this.setDateTime(aDateTime); }

	/**
	 * Set the date time based on a string. This accepts strings with the YMD pattern or
	 * with the YMD HMS or YMD HMS M pattern.
	 *
	 * Any invalid string results into a date time set to the current date and time.
	 *
	 * @param aDateTime
	 */
	public void setDateTime(String aDateTime)
	{
		// parse the dateTime string and extract date and time information
		if (!com.ralletra.string.String.isEmpty(aDateTime))
		{
			// if YMD or YMD HMS or YMD HMS M is given
			if (aDateTime.length() == 8)
			{
				// 8 characters means yyyymmdd only, and the time becomes the current time.
				gDate = new Date(aDateTime);	// YMD
				gTime = new Time();
			}
			else if (aDateTime.length() == 14 || aDateTime.length() == 17)
			{
				// 14 characters is yyyymmdd plus hhmmss; 17 adds 3 millisecond digits. A string of
				// the right length with bad digits is not rejected. The fields that failed to
				// parse keep the current date or time.
				gDate = new Date(aDateTime.substring(0, 8));	// YMD
				gTime = new Time(aDateTime.substring(8));		// HMS or HMS M
			}
			else
			{
				// Any other length, like null or an empty string, gives the current date and time.
				gDate = new Date();
				gTime = new Time();
			}
		}
		else
		{
			gDate = new Date();
			gTime = new Time();
		}
	}

	/**
	 * Returns the raw date part of the date time
	 * @return	the date part
	 */
	public Date getDate() { return gDate; }

	/**
	 * Returns the raw time part of the date time
	 * @return	the time part
	 */
	public Time getTime() { return gTime; }

	/**
	 * Return the DateTime as a Calendar object.
	 * @return	the calendar holding date and time information
	 */
	public Calendar getCalendar()
	{
		// This uses the Time's own calendar, so it also rewrites the date held inside gTime.
		// Flagged date parts arrive as 0, i.e. month index -1 and day 0.
		Calendar lCalendar = gTime.getCalendar();
		lCalendar.set(gDate.getYear(), gDate.getMonth() - 1, gDate.getDay());
		return lCalendar;
	}

	/**
	 * Set the era to BC or AD. Note that this era functionality is not full supported
	 * @param aEra, either Date.BC or Date.AD
	 */
	public void setEra(int aEra) { gDate.setEra(aEra); }

	/**
	 * Return the date time era (BC or AD)
	 * @return either Date.BC or Date.AD
	 */
	public int getEra() { return gDate.getEra(); }

	/**
	 * Return the date time as a YYYYMMDDHHMMSS string
	 */
	public String toString()
	{
		// 8 + 6 = 14 characters.
		return gDate.toString(Date.ENCODE) + gTime.toString(Time.ENCODE);
	}

	/**
	 * Return the current date time as a string formatted as ENCODE including milliseconds.
	 * @return	the date time as a string
	 */
	public static String getTimestamp()
	{
		Date lDateTimestamp = new Date();
		Time lTimeTimestamp = new Time();
		// Time.ENCODE + Time.MILLISECOND is 9, so the result is 8 + 9 = 17 characters, one of the
		// lengths setDateTime accepts.
		return lDateTimestamp.toString(Date.ENCODE) + lTimeTimestamp.toString(Time.ENCODE + Time.MILLISECOND);
	}

	/**
	 * Return the current date time as a UNIX time
	 * @return	the UNIX timestamp
	 */
	public static long getUNIXTimestamp() { return System.currentTimeMillis(); }

	/**
	 * Checks internal data and returns true if the date time in this object is valid
	 * @return true if valid, otherwise false
	 */
	public boolean isValid()
	{
		return isValid(gDate.getYear(), gDate.getMonth(), gDate.getDay(), gTime.getHour(), gTime.getMinute(), gTime.getSecond(), gTime.getMilliSecond());
	}

	/**
	 * Checks whether the given date time is valid or not.
	 * @param aYear
	 * @param aMonth
	 * @param aDay
	 * @param aHour
	 * @param aMinute
	 * @param aSecond
	 * @return true if valid, otherwise false
	 */
	public static boolean isValid(int aYear, int aMonth, int aDay, int aHour, int aMinute, int aSecond)
	{
		return Date.isValid(aYear, aMonth, aDay) && Time.isValid(aHour, aMinute, aSecond);
	}

	/**
	 * Checks whether the given date time is valid or not.
	 * @param aYear
	 * @param aMonth
	 * @param aDay
	 * @param aHour
	 * @param aMinute
	 * @param aSecond
	 * @param aMilliSecond
	 * @return true if valid, otherwise false
	 */
	public static boolean isValid(int aYear, int aMonth, int aDay, int aHour, int aMinute, int aSecond, int aMilliSecond)
	{
		return Date.isValid(aYear, aMonth, aDay) && Time.isValid(aHour, aMinute, aSecond, aMilliSecond);
	}

	/**
	 * Converts a string in format yyyymmdd (ISO) into a Date object.
	 * This method does not parse any user-defined positioning. A string in any other format will cause a
	 * ParameterException.
	 * @param aDateString
	 * @throws ParameterException if the given string has an invalid format
	 * @return the Date object
	 */
	public static final java.util.Date stringToDate(String aDateString)
	{
		java.util.Date lParsedDate = null;
		// A new parser is made per call because SimpleDateFormat is not thread-safe. It is lenient
		// by default, so out-of-range fields roll over instead of throwing.
		SimpleDateFormat lDateFormatParser = new SimpleDateFormat("yyyyMMdd");
		try
		{
			lParsedDate = lDateFormatParser.parse(aDateString);
		}
		catch (ParseException e)
		{
			throw new ParameterException("DateTime.stringToDate: Error while parsing date format\n" + e);
		}
		return lParsedDate;
	}

	/**
	 * Converts a string in format hhmmss or hhmmssSSS into a Date object.
	 * This method does not parse any user-defined positioning.
	 * @param aTimeString
	 * @throws ParameterException if the given string has an invalid format
	 * @return the Date object
	 */
	public static java.util.Date stringToTime(String aTimeString)
	{
		java.util.Date lParsedTime = null;
		SimpleDateFormat lTimeFormatParser;
		// Only length 6 selects HHmmss. Every other length uses the 9-digit pattern.
		if (aTimeString.length() == 6)
			lTimeFormatParser = new SimpleDateFormat("HHmmss");
		else
			lTimeFormatParser = new SimpleDateFormat("HHmmssSSS");
		try
		{
			lParsedTime = lTimeFormatParser.parse(aTimeString);
		}
		catch (ParseException e)
		{
			throw new ParameterException("DateTime.stringToDate: Error while parsing time format\n" + e);
		}
		return lParsedTime;
	}
}
