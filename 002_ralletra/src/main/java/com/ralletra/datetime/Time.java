package com.ralletra.datetime;

import com.ralletra.i18n.Location;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;

/**
 * The Time class provides functionality to store and manipulate time information.
 * Time may be formatted into different formats, either rendered into Strings
 * or parsed from strings.
 */
public class Time
{
	// some order types to specify the display order
	public static final int AUTO = 0;		// the order is chosen automatically on the basis of the current Locale
	/**
	 * Orders combine with MILLISECOND by addition: SMH + MILLISECOND = 6, HMS + MILLISECOND = 7
	 * and ENCODE + MILLISECOND = 9. MILLISECOND alone (AUTO + 5) means locale order with
	 * milliseconds. A new order value must not collide with any of these sums.
	 */
	public static final int SMH = 1;
	public static final int HMS = 2;
	public static final int ENCODE = 4;
	public static final int MILLISECOND = 5;
	private static final int DEFAULT_ORDER = Time.ENCODE;

	/**
	 * This is shared by all instances and read only by the AUTO and MILLISECOND cases of toString.
	 */
	private static boolean gsIsI18n = true;

	private Calendar gCalendar;			// holds the time information
	public int Order = DEFAULT_ORDER;	// default order
	public char Separator = ':';		// default separator

	/**
	 * While a flag is set, its getter returns 0 whatever the calendar holds. Anything that changes
	 * the calendar must clear the affected flags, as the add methods do.
	 */
	private boolean gIsNullHour;
	private boolean gIsNullMinute;
	private boolean gIsNullSecond;
	private boolean gIsNullMillisecond = false;

	/**
	 * This only ever clears gsIsI18n, so reload cannot switch it back on.
	 */
	private static synchronized void init()
	{
		// Check if the package com.ralletra.i18n is available, otherwise do not use the I18N functionality by default
		try
		{
			Class.forName("com.ralletra.i18n.Time");
		}
		catch (Exception e)
		{
			gsIsI18n = false;
		}
	}

	public static void reload() { init(); }

	static { init(); }

	/**
	 * Construct a new time. The time is set to the current time at construction. A call to the single setters
	 * is necessary to update the time. When using setters, do not use the constructor with parameters.
	 */
    public Time()
    {
    	gIsNullSecond = gIsNullMinute = gIsNullHour = false;
        gCalendar = new GregorianCalendar();
        gCalendar.setTime(new java.util.Date());
        // Passing the calendar's own values back through the setters initialises the flags, e.g.
        // at minute 0 gIsNullMinute becomes true. Milliseconds are not passed through, so they
        // keep the current value with the flag false.
        setSecond(gCalendar.get(Calendar.SECOND));
        setMinute(gCalendar.get(Calendar.MINUTE));
        setHour(gCalendar.get(Calendar.HOUR_OF_DAY));
    }

    /**
     * Start a new Time object using the Calendar object.
     * @param aCalendar		the Calendar object to be used
     */
    public Time(Calendar aCalendar)
    {
    	// The millisecond flag keeps its initial false value.
    	gIsNullSecond = gIsNullMinute = gIsNullHour = false;
        gCalendar = aCalendar;
    }

    /**
     * Construct a new Time with the given hour, minute and second.
     * @param aHour		the hour
     * @param aMinute	the minute
     * @param aSecond	the second
     */
    public Time(int aHour, int aMinute, int aSecond)
    {
    	// This starts from the current time, so the millisecond of construction stays in the
    	// calendar.
    	this();
		setSecond(aSecond);
		setMinute(aMinute);
		setHour(aHour);
    }

    /**
     * Same as the three-argument form, but also replaces the milliseconds.
     */
    public Time(int aHour, int aMinute, int aSecond, int aMilliSecond)
    {
    	this();
		setSecond(aSecond);
		setMinute(aMinute);
		setHour(aHour);
		setMillisecond(aMilliSecond);
    }

    /**
     * Parse the given string and construct a new Time.
     * The order in which the hour, minute and second values are arranged must be given.
     * The string must at least contain 5 characters.
     * @param aTimeString	the time string
     * @param aOrder		the format order
     */
    public Time(String aTimeString, int aOrder)
    {
    	// If set fails, the fields not yet parsed keep the current time.
    	this();
    	set(aTimeString, aOrder);
    }

    /**
     * Parse the given string and try to construct a new Time object with the time value.
     * The string must be in the format hhmmss or hhmmssSSS
     * @param aTimeString	the string holding time information
     */
    public Time(String aTimeString) { this(aTimeString, Time.ENCODE); }

    /**
     * Return the raw Calendar object used internally to hold the time information
     * @return	the raw Calendar object
     */
    public Calendar getCalendar() { return gCalendar; }

    /**
     * Set the hour of the time
     * @param aHour		the hour
     */
    public void setHour(int aHour)
    {
		if (aHour == 0)
			gIsNullHour = true;
		else
			gIsNullHour = false;
		// No range check is done here. The value goes to the calendar as given, and only isValid
		// checks bounds.
		gCalendar.set(Calendar.HOUR_OF_DAY, aHour);
    }

    /**
     * Set the minute of the time
     * @param aMinute	the minute
     */
    public void setMinute(int aMinute)
    {
		if (aMinute == 0)
			gIsNullMinute = true;
		else
			gIsNullMinute = false;
		gCalendar.set(Calendar.MINUTE, aMinute);
    }

    /**
     * Set the second of the time
     * @param aSecond	the second
     */
    public void setSecond(int aSecond)
    {
		if (aSecond == 0)
			gIsNullSecond = true;
		else
			gIsNullSecond = false;
		gCalendar.set(Calendar.SECOND, aSecond);
    }

    /**
     * Set the millisecond of the time
     * @param aMillisecond	the millisecond
     */
    public void setMillisecond(int aMillisecond)
    {
		if (aMillisecond == 0)
			gIsNullMillisecond = true;
		else
			gIsNullMillisecond = false;
		gCalendar.set(Calendar.MILLISECOND, aMillisecond);
    }


    /**
     * Return the hour of the time
     * @return the hour (0-23)
     */
    public int getHour() { return gIsNullHour ? 0 : gCalendar.get(Calendar.HOUR_OF_DAY); }

    /**
     * Return the minute of the time
     * @return the minute (0-59)
     */
    public int getMinute() { return gIsNullMinute ? 0 : gCalendar.get(Calendar.MINUTE); }

    /**
     * Return the second of the time
     * @return the second (0-59)
     */
    public int getSecond() { return gIsNullSecond ? 0 : gCalendar.get(Calendar.SECOND); }

    /**
     * Return the millisecond of the time
     * @return the millisecond (0-999)
     */
    public int getMilliSecond() { return gIsNullMillisecond ? 0 : gCalendar.get(Calendar.MILLISECOND); }


    /**
     * Add or subtract hours
     * @param aHours	the amount of hours to be added, if negative, it is subtracted
     */
    public void addHour(int aHours)
    {
    	gIsNullHour = false;	// the calendar holds hour 0 as well
	    gCalendar.add(Calendar.HOUR_OF_DAY, aHours);
    }

    /**
     * Add or subtract minutes
     * @param aMinutes	the amount of minutes to be added, if negative, it is subtracted
     */
    public void addMinute(int aMinutes)
    {
    	gIsNullMinute = gIsNullHour = false;	// the calendar holds 0 as well, and a carry may move the hour
	    gCalendar.add(Calendar.MINUTE, aMinutes);
    }

    /**
     * Add or subtract seconds
     * @param aSeconds	the amount of seconds to be added, if negative, it is subtracted
     */
    public void addSecond(int aSeconds)
    {
    	gIsNullSecond = gIsNullMinute = gIsNullHour = false;	// the calendar holds 0 as well, and a carry may move the others
	    gCalendar.add(Calendar.SECOND, aSeconds);
    }

    /**
     * Add or subtract milliseconds
     * @param aMilliSeconds	the amount of milliseconds to be added, if negative, it is subtracted
     */
    public void addMilliSecond(int aMilliSeconds)
    {
    	gIsNullMillisecond = gIsNullSecond = gIsNullMinute = gIsNullHour = false;	// the calendar holds 0 as well, and a carry may move the others
	    gCalendar.add(Calendar.MILLISECOND, aMilliSeconds);
    }

    /**
     * Return the time as a string with the given date order and a separator.
     * The order can be Time.SMH, Time.HMS or Time.AUTO using the default time representation.
     * Adding Time.MILLISECOND to an order includes the milliseconds.
     * The default separator is ":".
     * @param aOrder	the order of the string
     * @return		the time as a string
     */
    public String toString(int aOrder, int aFlags)
    {
    	// Parts are padded to a fixed width, e.g. hour 7 becomes "07" and millisecond 5 becomes
    	// "005".
    	String lHour = gIsNullHour ? "00" : String.valueOf(this.getHour());
    	String lMinute = gIsNullMinute ? "00" : String.valueOf(this.getMinute());
    	String lSecond = gIsNullSecond ? "00" : String.valueOf(this.getSecond());
    	String lMillisecond = gIsNullMillisecond ? "000" : String.valueOf(this.getMilliSecond());
		while (lHour.length() < 2)				lHour = '0' + lHour;
		while (lMinute.length() < 2)			lMinute = '0' + lMinute;
		while (lSecond.length() < 2)			lSecond = '0' + lSecond;
		while (lMillisecond.length() < 3)		lMillisecond = '0' + lMillisecond;
		switch (aOrder)
		{
		case Time.HMS:	return lHour + Separator + lMinute + Separator + lSecond;
		case Time.HMS + MILLISECOND:
			return lHour + Separator + lMinute + Separator + lSecond + Separator + lMillisecond;
		case Time.MILLISECOND:	// AUTO with milliseconds
		    try
		    {
				// Any exception on the locale path, including a parse error from stringToTime,
				// falls back to hour, minute, second and millisecond joined by Separator.
				if (gsIsI18n)
				    return com.ralletra.i18n.Time.get(DateTime.stringToTime(lHour + lMinute + lSecond + lMillisecond), Location.getDefaultLocale(), aFlags);
				else
				    return lHour + Separator + lMinute + Separator + lSecond + Separator + lMillisecond;
		    }
		    catch (Exception e){return lHour + Separator + lMinute + Separator + lSecond + Separator + lMillisecond;}
		case Time.SMH + MILLISECOND:
			return lSecond + Separator + lMinute + Separator + lHour + Separator + lMillisecond;
		case Time.SMH:	return lSecond + Separator + lMinute + Separator + lHour;
		case Time.ENCODE + MILLISECOND:
			return lHour + lMinute + lSecond + lMillisecond;
		case Time.ENCODE:
			return lHour + lMinute + lSecond;
		case Time.AUTO:
		    try
		    {
				if (gsIsI18n)
				    return com.ralletra.i18n.Time.get(DateTime.stringToTime(lHour + lMinute + lSecond), Location.getDefaultLocale(), aFlags);
				else
				    return lHour + Separator + lMinute + Separator + lSecond;
		    }
		    catch (Exception e){return lHour + Separator + lMinute + Separator + lSecond;}
		default:
			// Callers must expect null for an order not listed here.
			return null;	// invalid order
		}
    }

    /**
     * Returns the time as a string using the given order. The order can
     * be either Time.AUTO, Time.HMS or Time.SMH.
     * The default separator is ':'.
     * @param aOrder	the order of the time
     * @return			the time as a string
     */
    public String toString(int aOrder) { return toString(aOrder, -1); }

    /**
     * Returns the time as a string using the default order and separator.
     * @return			the time as a string
     */
    public String toString() { return this.toString(Order, -1); }

    /**
     * Set the time using the given string. The string must have at least 5 characters and
     * must be in the given order.
     * @param aTimeString	the time as a string
     * @param aOrder		the order in which the hour, minute, second is arranged
     * @return			true if it is a valid time string, otherwise false
     */
    public boolean set(String aTimeString, int aOrder)
    {
    	// Null and strings shorter than 5 characters return false before any field is touched.
    	if (aTimeString == null || aTimeString.length() < 5) return false;
    	// These are the same separators as Date.set, so "13:45:09" and "13.45.09" parse alike.
    	StringTokenizer lTokenizer = new StringTokenizer(aTimeString, ".:,;/\\-|'");
    	try
    	{
	    	switch(aOrder)
	    	{
	    	case SMH:
	    		if (!lTokenizer.hasMoreTokens()) return false;
	    		// Each field is written as soon as it is parsed. On a missing or non-numeric
	    		// token, false is returned, but the earlier fields keep their new values.
	    		this.setSecond(Integer.parseInt(lTokenizer.nextToken()));
	    		if (!lTokenizer.hasMoreTokens()) return false;
	    		this.setMinute(Integer.parseInt(lTokenizer.nextToken()));
	    		if (!lTokenizer.hasMoreTokens()) return false;
	    		this.setHour(Integer.parseInt(lTokenizer.nextToken()));
	    		return true;
	    	case HMS:
	    		if (!lTokenizer.hasMoreTokens()) return false;
	    		this.setHour(Integer.parseInt(lTokenizer.nextToken()));
	    		if (!lTokenizer.hasMoreTokens()) return false;
	    		this.setMinute(Integer.parseInt(lTokenizer.nextToken()));
	    		if (!lTokenizer.hasMoreTokens()) return false;
	    		this.setSecond(Integer.parseInt(lTokenizer.nextToken()));
	    		return true;
	    	case SMH + MILLISECOND:
	    		if (!lTokenizer.hasMoreTokens()) return false;
	    		this.setSecond(Integer.parseInt(lTokenizer.nextToken()));
	    		if (!lTokenizer.hasMoreTokens()) return false;
	    		this.setMinute(Integer.parseInt(lTokenizer.nextToken()));
	    		if (!lTokenizer.hasMoreTokens()) return false;
	    		this.setHour(Integer.parseInt(lTokenizer.nextToken()));
	    		if (!lTokenizer.hasMoreTokens()) return false;
	    		this.setMillisecond(Integer.parseInt(lTokenizer.nextToken()));
	    		return true;
	    	case HMS + MILLISECOND:
	    		if (!lTokenizer.hasMoreTokens()) return false;
	    		this.setHour(Integer.parseInt(lTokenizer.nextToken()));
	    		if (!lTokenizer.hasMoreTokens()) return false;
	    		this.setMinute(Integer.parseInt(lTokenizer.nextToken()));
	    		if (!lTokenizer.hasMoreTokens()) return false;
	    		this.setSecond(Integer.parseInt(lTokenizer.nextToken()));
	    		if (!lTokenizer.hasMoreTokens()) return false;
	    		this.setMillisecond(Integer.parseInt(lTokenizer.nextToken()));
	    		return true;
	    	case ENCODE:
	    	case ENCODE + MILLISECOND:
	    		// ENCODE and ENCODE + MILLISECOND both accept 6 or 9 characters; the order does
	    		// not choose the length. Any other length returns false.
	    		if (aTimeString.length() == 6)	// HMS
	    		{
		    		// Fields sit at fixed positions: "134509" gives hour 13, minute 45, second 9.
		    		this.setHour(Integer.parseInt(aTimeString.substring(0, 2)));
		    		this.setMinute(Integer.parseInt(aTimeString.substring(2, 4)));
		    		this.setSecond(Integer.parseInt(aTimeString.substring(4, 6)));
		    		return true;
	    		}
	    		else if (aTimeString.length() == 9)	// HMS M
	    		{
		    		this.setHour(Integer.parseInt(aTimeString.substring(0, 2)));
		    		this.setMinute(Integer.parseInt(aTimeString.substring(2, 4)));
		    		this.setSecond(Integer.parseInt(aTimeString.substring(4, 6)));
		    		this.setMillisecond(Integer.parseInt(aTimeString.substring(6, 9)));
		    		return true;
	    		}
	    		return false;
	    	default:
	    		return false;
	    	}
		}
		catch (Exception e){return false;}
    }

    /**
     * Parse the string for hour, minute, second and return true if successful. The order is the current order.
     * @param aTimeString	a string in the current order (by default hhmmss or hhmmssSSS)
     * @return				true if the string is valid
     */
    public boolean set(String aTimeString) { return set(aTimeString, Order); }

    /**
     * Return true if this time is valid
     * @return true if this time is valid
     */
    public boolean isValid() { return isValid(getHour(), getMinute(), getSecond(), getMilliSecond()); }

    /**
     * Checks for hour, minute and second values and returns true if they are valid.
     * @param aHour		the hour
     * @param aMinute	the minute
     * @param aSecond	the second
     * @return			true if all the three values are valid, otherwise false
     */
    public static boolean isValid(int aHour, int aMinute, int aSecond)
    {
    	// check if hour is within the valid boundary
    	if (aHour < 0 || aHour >= 24) return false;
    	// check if minute is within the valid boundary
    	if (aMinute < 0 || aMinute >= 60) return false;
    	// check if second is within the valid boundary
    	if (aSecond < 0 || aSecond >= 60) return false;
    	return true;
    }

    /**
     * Checks for hour, minute, second and millisecond values and returns true if they are valid.
     * @param aHour		the hour
     * @param aMinute	the minute
     * @param aSecond	the second
     * @param aMilliSecond	the millisecond
     * @return			true if all the four values are valid, otherwise false
     */
    public static boolean isValid(int aHour, int aMinute, int aSecond, int aMilliSecond)
    {
    	// The hour, minute and second checks are delegated, then milliseconds must be within 0 to
    	// 999.
    	if (!isValid(aHour, aMinute, aSecond)) return false;
    	// check if millisecond is within the valid boundary
    	if (aMilliSecond < 0 || aMilliSecond >= 1000) return false;
    	return true;
    }
}
