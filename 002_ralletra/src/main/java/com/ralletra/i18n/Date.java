package com.ralletra.i18n;

import com.ralletra.datetime.DateTime;

import java.text.DateFormat;
import java.util.Locale;

/**
 * Class to get a country specific DATE
 * <p>
 * You could also use the static methods with the same results<br>
 * <pre>
 *       Just use it like the DateFormat class
 *       but with all the needed informations about the
 *       country of the target language
 *       </pre>
 * </p>
 */
public class Date extends Location
{
	public static final Object LOCK_DATE = new Object();
	/**
	 * Constants Full Date
	 */
	public static final int FULL=DateFormat.FULL;
	/**
	 * Constants long Date
	 */
	public static final int LONG=DateFormat.LONG;
	/**
	 * Constants Medium Date
	 */
	public static final int MEDIUM=DateFormat.MEDIUM;
	/**
	 * Constants short Date
	 */
	public static final int SHORT=DateFormat.SHORT;
	/**
	 * Default Format
	 */
	public static final int DEFAULT=DateFormat.SHORT;
	/**
	 * Class-wide default. Instances copy it once at construction, so a later setDefaultFormat does
	 * not change existing instances.
	 */
	private static int gsFormat=DEFAULT;
	private int gFormat=gsFormat;
	/**
	 * Without a setDate call, the instance formats the moment it was created.
	 */
	private java.util.Date gDate=new java.util.Date();
	/**
	 * Constructors
	 *
	 */
	public Date()
	{
		super();
	}
	public Date(Locale locale)
	{
		super(locale);
	}
	public Date(Location locale)
	{
		super(locale.getLocale());
	}
	public Date(String locale)
	{
		super(locale);
	}
	public Date(String language,String country)
	{
		super(language,country);
	}
	public Date(String language,String country,String variat)
	{
		super(language,country,variat);
	}
	/**
	 * Set the actual date format
	 * @param format int
	 */
	public void setFormat(int format)
	{
		// A value outside FULL..SHORT falls back to the class default in force at this call.
		gFormat=checkFormat(format);
	}
	/**
	 * Get the actual date format
	 * @return int
	 */
	public int getFormat()
	{
		return gFormat;
	}
	/**
	 * Set the default date format
	 * @param format int
	 */
	public static void setDefaultFormat(int format)
	{
		synchronized (LOCK_DATE) {
			// Stored unchecked. checkFormat returns this value for any out-of-range request, so it
			// must itself lie in FULL..SHORT.
			gsFormat=format;
		}
	}
	/**
	 * Get the default date format
	 * @return int
	 */
	public static int getDefaultFormat()
	{
		synchronized (LOCK_DATE) {
			return gsFormat;
		}
	}
	/**
	 * Set a date
	 * @param date Date
	 */
	public void setDate(java.util.Date date)
	{
		gDate=date;
	}
	/**
	 * Set a specific DATE by giving the string
	 * @param date String
	 */
	public void setDate(String date)
	{
		// Parsing is left to DateTime.stringToDate, and its result is stored as is.
		gDate=DateTime.stringToDate(date);
	}
	/**
	 * Set a specific date by giving a com.ralletra.datetime.Date
	 * @param date Date
	 */
	public void setDate(com.ralletra.datetime.Date date)
	{
		gDate=encodeToDate(date);
	}
	/**
	 * Get the currently set date
	 * @return Date
	 */
	public java.util.Date getDate()
	{
		return gDate;
	}
	/**
	 * static method to get a locale specific date
	 * @param date Date
	 * @param locale Locale
	 * @param format int
	 * @return String
	 */
	public static final String get(java.util.Date date, Locale locale,int format)
	{
		// The DateFormat styles run from FULL (0) to SHORT (3). A request of 7 therefore uses the
		// current class default.
		format=checkFormat(format);
		DateFormat df=null;
		// Same LOCK_LOCATION as the other i18n formatters, so creation does not overlap locale
		// changes made under that lock.
		synchronized (LOCK_LOCATION) {
			df=DateFormat.getDateInstance(format,locale);
		}
		return df.format(date);
	}
	/**
	 * static method to get a locale specific date
	 * @param date Date
	 * @param locale Locale
	 * @return String
	 */
	public static final String get(java.util.Date date, Locale locale)
	{
		// The default format is read at call time, so setDefaultFormat affects the very next call.
		return get(date,locale,getDefaultFormat());
	}
	/**
	 * static method to get a locale specific date
	 * @param date Date
	 * @param locale Location
	 * @param format int
	 * @return String
	 */
	public static final String get(java.util.Date date, Location locale,int format)
	{
		return get(date,locale.getLocale(),format);
	}
	/**
	 * static method to get a locale specific date
	 * @param date Date
	 * @param locale Location
	 * @return String
	 */
	public static final String get(java.util.Date date, Location locale)
	{
		return get(date,locale.getLocale(),getDefaultFormat());
	}
	/**
	 * static method to get a default locale specific date
	 * @param date Date
	 * @return String
	 */
	public static final String get(java.util.Date date)
	{
		return get(date,getDefaultLocale(),getDefaultFormat());
	}
	/**
	 * static method to get a locale specific date
	 * @param date String
	 * @param locale Locale
	 * @param format int
	 * @return String
	 */
	public static final String get(String date, Locale locale,int format)
	{
		return get(DateTime.stringToDate(date),locale,format);
	}
	/**
	 * static method to get a locale specific date
	 * @param date String
	 * @param locale Location
	 * @param format int
	 * @return String
	 */
	public static final String get(String date, Location locale,int format)
	{
		return get(DateTime.stringToDate(date),locale.getLocale(),format);
	}
	/**
	 * static method to get a locale specific date
	 * @param date Date
	 * @param locale Locale
	 * @param format int
	 * @return String
	 */
	public static final String get(com.ralletra.datetime.Date date, Locale locale,int format)
	{
		return get(encodeToDate(date),locale,format);
	}
	/**
	 * static method to get a locale specific date
	 * @param date Date
	 * @param locale Location
	 * @param format int
	 * @return String
	 */
	public static final String get(com.ralletra.datetime.Date date, Location locale,int format)
	{
		return get(encodeToDate(date),locale.getLocale(),format);
	}
	/**
	 * method to get the previous set locale specific date
	 * @return String
	 */
	public String get()
	{
		return get(gDate,getLocale(),gFormat);
	}
	/**
	 * method to override the toString method
	 * @return String
	 */
	@Override
	public String toString()
	{
		return get(gDate,getLocale(),gFormat);
	}
	private static final java.util.Date encodeToDate(com.ralletra.datetime.Date date)
	{
		// Converts by way of the Date.ENCODE text form. This only works while
		// DateTime.stringToDate accepts that form.
		return DateTime.stringToDate(date.toString(com.ralletra.datetime.Date.ENCODE));
	}
	private static final int checkFormat(int format)
	{
		// The upper bound is DEFAULT, which equals SHORT. Changing DEFAULT would shift the
		// accepted range.
		if (format<FULL||format>DEFAULT) {
			synchronized (LOCK_DATE) {
				return gsFormat;
			}
		}
		return format;
	}
}
