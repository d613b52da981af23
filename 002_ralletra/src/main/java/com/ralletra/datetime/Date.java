package com.ralletra.datetime;

import com.ralletra.i18n.Location;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;

/**
 * Calendar-backed date where a year, month or day of 0 means "does not matter". The gIsNull flags
 * record this, while the calendar keeps a placeholder (January, day 1) so it still holds a real
 * date. Getters and toString report 0 for flagged parts.
 */
public class Date
{
	/**
	 * These values match the ERA field values of GregorianCalendar, so setEra passes them straight
	 * to the calendar.
	 */
	public static final int BC = 0;		// before Christ
	public static final int AD = 1;		// Anno Domini (after the birth of Christ)

	// some order types to specify the display order
	public static final int AUTO = 0;	// the order is chosen automatically on the basis of the current Locale
	public static final int DMY = 1;	// Day, Month, Year
	public static final int YMD = 2;	// Year, Month, Day
	public static final int YDM = 3;	// Year, Day, Month
	/**
	 * ENCODE is yyyymmdd with no separator. DEFAULT_ORDER makes it the form used by toString() and
	 * set(String) unless Order is changed.
	 */
	public static final int ENCODE = 4;	// the "internal" order
	private static final int DEFAULT_ORDER = ENCODE;

	/**
	 * This is shared by all instances and is read only by toString for AUTO.
	 */
	private static boolean gsIsI18n = true;

	private Calendar gCalendar;			// holds the date value
	public int Order = DEFAULT_ORDER;	// default order
	public char Separator = '.';		// default separator
	private boolean gIsNullYear;		// year is 0
	private boolean gIsNullMonth;		// month is 0
	private boolean gIsNullDay = false;			// day is 0

	private final static int[] MONTH_LENGTH = { 0, 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 };
	private final static int[] LEAP_MONTH_LENGTH = { 0, 31, 29, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 };

	/**
	 * This only ever clears gsIsI18n. Once the class has been found missing, reload cannot switch
	 * the locale formatting back on.
	 */
	private static synchronized void init()
	{
		// Check if the package com.ralletra.i18n is available, otherwise do not use the I18N functionality by default
		try
		{
			Class.forName("com.ralletra.i18n.Date");
		}
		catch (Exception e)
		{
			synchronized (Date.class)
			{
				gsIsI18n = false;
			}
		}
	}

	public static void reload()
	{
		init();
	}

	static { init(); }

	/**
	 * Constructor for the current date
	 */
    public Date()
    {
    	gIsNullYear = gIsNullMonth = gIsNullDay = false;
    	gCalendar = new GregorianCalendar();
    }

	/**
	 * Constructor for the given Calendar object.
	 * @param aCalendar	the Calendar object with the date value
	 */
    public Date(Calendar aCalendar)
    {
    	gIsNullYear = gIsNullMonth = false;
    	gCalendar = aCalendar;
    }

	/**
	 * Constructor for the given day, month and year.
	 * Set the year to 0 (zero) if the year does not matter. Set month and/or day to 0 if the
	 * month/day does not matter.
	 * @param aDay		the day (day of month), or 0 if the day does not matter
	 * @param aMonth	the month (number starting by 1), or 0 if the month does not matter
	 * @param aYear		the year, or 0 if the year does not matter
	 */
    public Date(int aDay, int aMonth, int aYear)
    {
    	this();
		if (aYear == 0) gIsNullYear = true;
		if (aMonth == 0) gIsNullMonth = true;
		if (aDay == 0) gIsNullDay = true;
    	// Calendar months are 0-based, hence aMonth - 1. A flagged month or day is stored as
    	// January or day 1 rather than as 0. A lenient calendar would otherwise roll month -1 or
    	// day 0 back into the previous year or month.
    	gCalendar.set(aYear, gIsNullMonth ? 0 : aMonth - 1, gIsNullDay ? 1 : aDay);
    }

    /**
     * Construct a new date with the date in the given string. There must be at least a 5 character long string.
     * @param aDateString
     * @param aOrder
     */
    public Date(String aDateString, int aOrder)
    {
    	// This starts from today's date. If set fails, every field not yet parsed keeps today's
    	// value.
    	this();
    	set(aDateString, aOrder);
    }

    /**
     * Construct a new date with the date in the given string.
     * The string must be in the format yyyymmdd
     * @param aDateString	a date string in the format yyyymmdd
     */
    public Date(String aDateString)
    {
    	this(aDateString, Date.ENCODE);
    }

    /**
     * Set the era to BC or AD. Note that this era functionality is not full supported
     * @param aEra, either Date.BC or Date.AD
     */
    public void setEra(int aEra)
    {
    	// Any value other than BC or AD becomes AD.
    	if (aEra != AD && aEra != BC) aEra = AD;
    	gCalendar.set(Calendar.ERA, aEra);
    }

    /**
     * Return the era
     * @return either Date.BC or Date.AD
     */
    public int getEra() { return gCalendar.get(Calendar.ERA); }

    /**
     * Return the raw Calendar object
     * @return	the calendar object holding the date
     */
    public Calendar getCalendar() { return gCalendar; }

    /**
     * Set the year
     * @param aYear		the new year
     */
    public void setYear(int aYear)
    {
		// Year 0 is still written to the calendar. Only the flag makes getYear return 0.
		if (aYear == 0)
			gIsNullYear = true;
		else
			gIsNullYear = false;
		gCalendar.set(Calendar.YEAR, aYear);
    }

    /**
     * Set the month
     * @param aMonth	the new month, starting by 1 for January
     */
    public void setMonth(int aMonth)
    {
		if (aMonth == 0)
			gIsNullMonth = true;
		else
			gIsNullMonth = false;
		// The 0-to-January mapping is the same as in the three-argument constructor.
		gCalendar.set(Calendar.MONTH, gIsNullMonth ? 0 : aMonth - 1);
    }

    /**
     * Set the day
     * @param aDay		the new day
     */
    public void setDay(int aDay)
    {
		if (aDay == 0)
			gIsNullDay = true;
		else
			gIsNullDay = false;
		gCalendar.set(Calendar.DAY_OF_MONTH, gIsNullDay ? 1 : aDay);
    }

    /**
     * Get the year
     * @return			the year
     */
    public int getYear() { return gIsNullYear ? 0 : gCalendar.get(Calendar.YEAR); }

    /**
     * Return the month, starting by 1 for January
     * @return			the month
     */
    public int getMonth() { return gIsNullMonth ? 0 : gCalendar.get(Calendar.MONTH) + 1; }

    /**
     * Return the day of the month
     * @return			the day
     */
    public int getDay() { return gIsNullDay ? 0 : gCalendar.get(Calendar.DAY_OF_MONTH); }

    /**
     * Add or subtract the given number of years
     * @param aYears	the number of years to be added (or subtracted if negative)
     */
    public void addYear(int aYears)
    {
    	// A flagged year is made concrete by adding exactly one year, whatever aYears is. addMonth
    	// and addDay do the same for their fields.
    	if (gIsNullYear)
    	{
    		gIsNullYear = false;
    		aYears = 1;
    	}
	    gCalendar.add(Calendar.YEAR, aYears);
    }

    /**
     * Add or subtract the given number of months
     * @param aMonths	the number of months to be added (or subtracted if negative)
     */
    public void addMonth(int aMonths)
    {
    	if (gIsNullMonth)
    	{
    		gIsNullMonth = false;
    		aMonths = 1;
    	}
	    gCalendar.add(Calendar.MONTH, aMonths);
    }

    /**
     * Add or subtract the given number of days
     * @param aDays		the number of days to be added (or subtracted if negative)
     */
    public void addDay(int aDays)
    {
    	if (gIsNullDay)
    	{
    		gIsNullDay = false;
    		aDays = 1;
    	}
	    gCalendar.add(Calendar.DAY_OF_MONTH, aDays);
    }

    /**
     * Return the date as a string with the given date order and separator.
     * If the locale-based functionality is available and the given order is
     * Date.AUTO, then the order is determined by the Locale
     * The default separator is "."
     * @param aOrder	the order of the date using Date.DMY, Date.YMD or Date.YDM, or Date.AUTO
     * @return			the date as a formatted string
     */
    public String toString(int aOrder, int aFlags)
    {
    	// Flagged parts print as zeros. The others are left-padded, e.g. year 987 becomes "0987"
    	// and month 3 becomes "03".
    	String lYear = gIsNullYear ? "0000" : String.valueOf(this.getYear());
    	String lMonth = gIsNullMonth ? "00" : String.valueOf(this.getMonth());
    	String lDay = gIsNullDay ? "00" : String.valueOf(this.getDay());
		while (lYear.length() < 4) lYear = '0' + lYear;
		while (lMonth.length() < 2) lMonth = '0' + lMonth;
		while (lDay.length() < 2) lDay = '0' + lDay;
		switch (aOrder)
		{
		case ENCODE:
			// This is always 8 digits, the form that set(String, ENCODE) and DateTime.stringToDate
			// read back.
			return lYear + lMonth + lDay;
		case DMY:	// day, month, year
			// Without a year the result is "". Missing parts drop everything to their left, so a
			// flagged month gives the year alone.
			if (gIsNullYear) return "";
			String lDMY = lYear;
			if (gIsNullMonth) return lDMY;
			lDMY = lMonth + Separator + lDMY;
			if (gIsNullDay) return lDMY;
            lDMY = lDay + Separator + lDMY;
            return lDMY;
		case YDM:
			if (gIsNullYear) return "";
			String lYDM = lYear;
			// If either the month or the day is flagged, only the year is printed.
			if (gIsNullMonth || gIsNullDay) return lYDM;
            lYDM = lYDM + Separator + lDay + Separator + lMonth;
            return lYDM;
		case YMD:
			if (gIsNullYear) return "";
			String lYMD = lYear;
			if (gIsNullMonth) return lYMD;
			lYMD = lYMD + Separator + lMonth;
			if (gIsNullDay) return lYMD;
            lYMD = lYMD + Separator + lDay;
            return lYMD;
		case Date.AUTO:
		    try
		    {
				// Any exception on the locale path falls back to day, month, year joined by
				// Separator.
				if (gsIsI18n)
					return com.ralletra.i18n.Date.get(DateTime.stringToDate(lYear + lMonth + lDay), Location.getDefaultLocale(), aFlags);
				else
				    return lDay + Separator + lMonth + Separator + lYear;
		    }
		    catch (Exception e){return lDay + Separator + lMonth + Separator + lYear;}
		default:
			// Callers must expect null for an order not listed here.
			return null;	// invalid format
		}
	}

    /**
     * Return the date as a string using the given order, using the default separator ('.')
     * The order can be Date.DMY, Date.YMD or Date.YDM, or Date.AUTO using the default date representation.
     * @param aOrder
     * @return
     */
    public String toString(int aOrder) { return toString(aOrder, -1); }

    /**
     * Return the date as a string using the default order and separator.
     * @return the date as a formatted string
     */
    public String toString() { return this.toString(Order, -1); }

    /**
     * Set the date values using the date from the given string. There must be at least a 5 character
     * long string.
     * @param aDateString		the date as a string
     * @param aOrder			the order the string is formatted
     * @return					true if the date has been created successfully, otherwise false
     */
    public boolean set(String aDateString, int aOrder)
    {
    	// Null and strings shorter than 5 characters return false before any field is touched.
    	if (aDateString == null || aDateString.length() < 5) return false;
    	// Any of these characters separates fields, so "1/2/2000" and "1-2-2000" parse alike.
    	StringTokenizer lTokenizer = new StringTokenizer(aDateString, ".:,;/\\-|'");
    	try
    	{
	    	switch(aOrder)
	    	{
	    	case DMY:
	    		if (!lTokenizer.hasMoreTokens()) return false;
	    		// Each field is written as soon as it is parsed. If a later token is missing or
	    		// not a number, false is returned, but the fields already set keep their new
	    		// values.
	    		this.setDay(Integer.parseInt(lTokenizer.nextToken()));
	    		if (!lTokenizer.hasMoreTokens()) return false;
	    		this.setMonth(Integer.parseInt(lTokenizer.nextToken()));
	    		if (!lTokenizer.hasMoreTokens()) return false;
	    		this.setYear(Integer.parseInt(lTokenizer.nextToken()));
	    		return true;
	    	case YMD:
	    		if (!lTokenizer.hasMoreTokens()) return false;
	    		this.setYear(Integer.parseInt(lTokenizer.nextToken()));
	    		if (!lTokenizer.hasMoreTokens()) return false;
	    		this.setMonth(Integer.parseInt(lTokenizer.nextToken()));
	    		if (!lTokenizer.hasMoreTokens()) return false;
	    		this.setDay(Integer.parseInt(lTokenizer.nextToken()));
	    		return true;
	    	case YDM:
	    		if (!lTokenizer.hasMoreTokens()) return false;
	    		this.setYear(Integer.parseInt(lTokenizer.nextToken()));
	    		if (!lTokenizer.hasMoreTokens()) return false;
	    		this.setDay(Integer.parseInt(lTokenizer.nextToken()));
	    		if (!lTokenizer.hasMoreTokens()) return false;
	    		this.setMonth(Integer.parseInt(lTokenizer.nextToken()));
	    		return true;
	        case ENCODE:
	            // ENCODE needs exactly 8 characters. The break leads to return false.
	            if (aDateString.length() != 8) break;
	    		this.setYear(Integer.parseInt(aDateString.substring(0, 4)));
	    		this.setMonth(Integer.parseInt(aDateString.substring(4, 6)));
	    		this.setDay(Integer.parseInt(aDateString.substring(6, 8)));
	    		return true;
	    	default:
	    		return false;
	    	}
    	}
    	catch (Exception e){}
		return false;
    }

    /**
     * Set the date values using the date from the given string. The given string must be in the
     * current order (by default yyyymmdd).
     * @param aDateString	the date in the current order
     * @return				true if the date is successfully created
     */
    public boolean set(String aDateString) { return this.set(aDateString, Order); }

    /**
     * Computes the Day of Year from Day, Month and Year
     * @param aYear		the year
     * @param aMonth	the month (1 for January)
     * @param aDay		the day of month
     * @return			the day of the year
     */
    public static int dayOfYear(int aYear, int aMonth, int aDay)
    {
    	int lN;
    	// Example for March 1: 275 * 3 / 9 = 91 and (3 + 9) / 12 = 1. That gives 91 - 1 + 1 - 30 =
    	// 61 in a leap year and 91 - 2 + 1 - 30 = 60 otherwise. For January the correction term is
    	// 0, so the result is the day itself.
    	if (isLeapYear(aYear))
    		lN = (275 * aMonth) / 9 - (aMonth + 9) / 12 + aDay - 30;
    	else
    		lN = (275 * aMonth) / 9 - (((aMonth + 9) / 12) << 1) + aDay - 30;
    	return lN;
    }

    /**
     * Is aYear a leap year?
     * @param aYear
     * @return true if it is a leap year, otherwise false
     */
    public static boolean isLeapYear(int aYear)
    {
    	boolean lLeap = false;
    	// Before 1582 every fourth year is a leap year. From 1582 on, century years are leap years
    	// only if divisible by 400, so 1500 is a leap year but 1900 is not.
    	if ((aYear % 4 == 0) && ((aYear < 1582) || (aYear % 100 != 0) || (aYear % 400 == 0))) lLeap = true;
    	return lLeap;
    }

    /**
     * Get the length of the given month. If the month is invalid, return -1.
     * @param aMonth	the month (1 for January)
     * @return			the length of the month, or -1 if the month is invalid
     */
    public static int getMonthLength(int aYear, int aMonth)
    {
    	// Index 0 of both tables is unused, so the 1-based month indexes them directly.
    	if (aMonth < 1 || aMonth > 12) return -1;
    	if (isLeapYear(aYear))
    		return LEAP_MONTH_LENGTH[aMonth];
    	else
    		return MONTH_LENGTH[aMonth];
    }

    /**
     * Return true if this date is valid
     * @return true if this date is valid
     */
    public boolean isValid() { return isValid(getYear(), getMonth(), getDay()); }

    /**
     * Return true if the given date is a valid date
     * @param aYear
     * @param aMonth
     * @param aDay
     * @return true if the given date is valid
     */
    public static boolean isValid(int aYear, int aMonth, int aDay)
    {
    	// isValid() passes getter values, so a flagged month or day (0) makes the date invalid. A
    	// flagged year of 0 does not.
    	if (aMonth < 1 || aMonth > 12) return false;
    	int lMonthLength = getMonthLength(aYear, aMonth);
    	if (aDay < 1 || aDay > lMonthLength) return false;
    	return true;
    }
}
