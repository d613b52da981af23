package com.ralletra.i18n;

import com.ralletra.datetime.DateTime;

import java.text.DateFormat;
import java.util.Locale;

/**
 * Class to print the time in a locale speceific where
 * the time could be in the past, presens or future
 */
public class Time extends Location
{
	public static final Object LOCK_TIME = new Object();
	/**
	 * Constants
	 *
	 */
	public static final int FULL=DateFormat.FULL;
	/**
	 * Constants
	 *
	 */
	public static final int LONG=DateFormat.LONG;
	/**
	 * Constants
	 *
	 */
	public static final int MEDIUM=DateFormat.MEDIUM;
	/**
	 * Constants
	 *
	 */
	public static final int SHORT=DateFormat.SHORT;
	/**
	 * Constants
	 *
	 */
	public static final int DEFAULT=DateFormat.SHORT;
	/**
	 * Class-wide default. Instances copy it at construction, so setDefaultFormat does not change
	 * existing instances.
	 */
	private static int gsFormat=DEFAULT;
	private int gFormat=gsFormat;
	/**
	 * Without a setTime call, the instance formats the time of day at which it was created.
	 */
	private java.util.Date gTime=new java.util.Date();
	/**
	 * Constructors
	 *
	 */
	public Time()
	{
		super();
	}
	public Time(Locale locale)
	{
		super(locale);
	}
	public Time(Location locale)
	{
		super(locale.getLocale());
	}
	public Time(String locale)
	{
		super(locale);
	}
	public Time(String language,String country)
	{
		super(language,country);
	}
	public Time(String language,String country,String variat)
	{
		super(language,country,variat);
	}
	/**
	 * Set the actual format
	 * @param format int
	 */
	public void setFormat(int format)
	{
		// A style outside FULL..SHORT falls back to the current class default.
		gFormat=checkFormat(format);
	}
	/**
	 * Get the actual format
	 * @return int
	 */
	public int getFormat()
	{
		return gFormat;
	}
	/**
	 * Set the default format
	 * @param format int
	 */
	public static void setDefaultFormat(int format)
	{
		synchronized (LOCK_TIME) {
			// Stored unchecked. checkFormat returns it for out-of-range styles, so it must itself
			// lie in FULL..SHORT.
			gsFormat=format;
		}
	}
	/**
	 * Get the default format
	 * @return int
	 */
	public static int getDefaultFormat()
	{
		synchronized (LOCK_TIME) {
			return gsFormat;
		}
	}
	/**
	 * Set the time in and out
	 * @param time Date
	 */
	public void setTime(java.util.Date time)
	{
		gTime=time;
	}
	/**
	 * Set the time in and out
	 * @param time String
	 */
	public void setTime(String time)
	{
		// Parsing is left to DateTime.stringToTime, and its result is stored as is.
		gTime=DateTime.stringToTime(time);
	}
	/**
	 * Set the time in and out
	 * @param time Time
	 */
	public void setTime(com.ralletra.datetime.Time time)
	{
		gTime=encodeToTime(time);
	}
	/**
	 * Get the time in and out
	 * @return Date
	 */
	public java.util.Date getTime()
	{
		return gTime;
	}
	/**
	 * Method to get the time
	 * @param time Date
	 * @param locale Locale
	 * @param format int
	 * @return String
	 */
	public static String get(java.util.Date time,Locale locale,int format)
	{
		// Styles run from FULL (0) to SHORT (3). Any other value, such as -1, takes the class
		// default.
		format=checkFormat(format);
		DateFormat df=null;
		synchronized (LOCK_LOCATION) {
			// getTimeInstance prints only the time fields, so the date part of the value never
			// shows.
			df=DateFormat.getTimeInstance(format,locale);
		}
		return df.format(time);
	}
	/**
	 * Method to get the time
	 * @param time Date
	 * @param locale Locale
	 * @return String
	 */
	public static String get(java.util.Date time,Locale locale)
	{
		// The default style is read at call time.
		return get(time,locale,getDefaultFormat());
	}
	/**
	 * Method to get the time
	 * @param time Date
	 * @param locale Location
	 * @param format int
	 * @return String
	 */
	public static String get(java.util.Date time,Location locale,int format)
	{
		return get(time,locale.getLocale(),format);
	}
	/**
	 * Method to get the time
	 * @param time Date
	 * @param locale Location
	 * @return String
	 */
	public static String get(java.util.Date time,Location locale)
	{
		return get(time,locale.getLocale(),getDefaultFormat());
	}
	/**
	 * Method to get the time
	 * @param time Date
	 * @return String
	 */
	public static String get(java.util.Date time)
	{
		// Uses the class default locale, not the VM default.
		return get(time,getDefaultLocale(),getDefaultFormat());
	}
	/**
	 * Method to get the time
	 * @param time String
	 * @param format int
	 * @param locale Locale
	 * @return String
	 */
	public static String get(String time,Locale locale,int format)
	{
		return get(DateTime.stringToTime(time),locale,format);
	}
	/**
	 * Method to get the time
	 * @param time String
	 * @param locale Location
	 * @param format int
	 * @return String
	 */
	public static String get(String time,Location locale,int format)
	{
		return get(DateTime.stringToTime(time),locale.getLocale(),format);
	}
	/**
	 * Method to get the time
	 * @param time Time
	 * @param format int
	 * @param locale Locale
	 * @return String
	 */
	public static String get(com.ralletra.datetime.Time time,Locale locale,int format)
	{
		return get(encodeToTime(time),locale,format);
	}
	/**
	 * Method to get the time
	 * @param time Time
	 * @param locale Location
	 * @param format int
	 * @return String
	 */
	public static String get(com.ralletra.datetime.Time time,Location locale,int format)
	{
		return get(encodeToTime(time),locale.getLocale(),format);
	}
	/**
	 * Method to get the locale specific time
	 * @return String
	 */
	public String get()
	{
		return get(gTime,getLocale(),gFormat);
	}
	/**
	 * Method to override toString where we get the
	 * locale specific time only
	 * @return String
	 */
	@Override
	public String toString()
	{
		return get(gTime,getLocale(),gFormat);
	}
	private static java.util.Date encodeToTime(com.ralletra.datetime.Time time)
	{
		// Converts by way of the Time.ENCODE text form. This relies on DateTime.stringToTime
		// accepting that form.
		return DateTime.stringToTime(time.toString(com.ralletra.datetime.Time.ENCODE));
	}
	private static int checkFormat(int format)
	{
		// The upper bound is DEFAULT, which equals SHORT. Changing DEFAULT shifts the accepted
		// range.
		if (format<FULL||format>DEFAULT) {
			synchronized (LOCK_TIME) {
				return gsFormat;
			}
		}
		return format;
	}
}
