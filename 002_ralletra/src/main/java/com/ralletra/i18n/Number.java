package com.ralletra.i18n;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Class to get a locale specific number String
 * <p>This class supports General Numbers<br>
 * Percent<br>
 * Integer<br>
 * Currency<br>
 * And Scientific
 * You can choose the Format to show or it gives you the default
 * by calling e.g. Number oN=new Number();oN.get(number).
 * </p>
 */
public class Number extends Location
{
	public static final Object LOCK_NUMBER = new Object();
	/**
	 * Static Constants
	 */
	public static final int NUMBER=0;
	/**
	 * Static Constants
	 */
	public static final int CURRENCY=1;
	/**
	 * Static Constants
	 */
	public static final int PERCENT=2;
	/**
	 * Static Constants
	 */
	public static final int SCIENTIFIC=3;
	/**
	 * Static Constants
	 */
	public static final int INTEGER=4;
	/**
	 * Default format
	 */
	public static final int DEFAULT=NUMBER;
	/**
	 * Class-wide default. Instances copy it at construction, so later changes do not reach
	 * existing instances.
	 */
	private static int gsFormat=DEFAULT;
	private int gFormat=gsFormat;
	/**
	 * Without setNumber, get() formats -1.
	 */
	private Object gNumber=new Integer(-1);
	/**
	 * Digit information for the formating,
	 * null for the digits of the format
	 */
	public Digit Digit=null;
	/**
	 * Constructors
	 *
	 */
	public Number()
	{
		super();
	}
	public Number(Locale locale)
	{
		super(locale);
	}
	public Number(Location locale)
	{
		super(locale.getLocale());
	}
	public Number(String locale)
	{
		super(locale);
	}
	public Number(String language,String country)
	{
		super(language,country);
	}
	public Number(String language,String country,String variat)
	{
		super(language,country,variat);
	}
	/**
	 * Set the actual format
	 * @param format int
	 */
	public void setFormat(int format)
	{
		// Values outside NUMBER..INTEGER (0..4) fall back to the current class default.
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
	public static final void setDefaultFormat(int format)
	{
		synchronized (LOCK_NUMBER) {
			// Stored unchecked, and checkFormat returns it for out-of-range requests. The default
			// branch below is reached only when this value is itself outside 0..4.
			gsFormat=format;
		}
	}
	/**
	 * Get the default format
	 * @return int
	 */
	public static final int getDefaultFormat()
	{
		synchronized (LOCK_NUMBER) {
			return gsFormat;
		}
	}
	/**
	 * set the number
	 * @param number Object
	 */
	public void setNumber(Object number)
	{
		gNumber=number;
	}
	/**
	 * set the number
	 * @param number long
	 */
	public void setNumber(long number)
	{
		gNumber=new Long(number);
	}
	/**
	 * set the number
	 * @param number double
	 */
	public void setNumber(double number)
	{
		gNumber=new Double(number);
	}
	/**
	 * set the number
	 * @param number float
	 */
	public void setNumber(float number)
	{
		gNumber=new Float(number);
	}
	/**
	 * set the number
	 * @param number int
	 */
	public void setNumber(int number)
	{
		gNumber=new Integer(number);
	}
	/**
	 * get the set number
	 * @return Object
	 */
	public Object getNumber()
	{
		return gNumber;
	}
	/**
	 * static method to format a locale specific number
	 * @param number Object
	 * @param locale Locale
	 * @param digit Digit
	 * @param format int
	 * @return String
	 */
	public static final String get(Object number,Locale locale,Digit digit,int format)
	{
		NumberFormat nf=null;
		// Normalised before the switch, so an unknown code such as 9 is formatted with the class
		// default.
		format=checkFormat(format);
		switch (format) {
			case NUMBER: {
				synchronized (LOCK_LOCATION) {
					nf=NumberFormat.getNumberInstance(locale);
				}
				break;
			}
			case CURRENCY: {
				synchronized (LOCK_LOCATION) {
					nf=NumberFormat.getCurrencyInstance(locale);
				}
				break;
			}
			case PERCENT: {
				synchronized (LOCK_LOCATION) {
					// Percent scales by 100: 0.25 gives "25%" in en_US.
					nf=NumberFormat.getPercentInstance(locale);
				}
				break;
			}
			case INTEGER: {
				synchronized (LOCK_LOCATION) {
					// The integer format rounds half-even to a whole number: 2.5 gives "2" and 3.5
					// gives "4".
					nf=NumberFormat.getIntegerInstance(locale);
				}
				break;
			}
			case SCIENTIFIC: {
				synchronized (LOCK_LOCATION) {
					// One integer digit and up to three fraction digits: 1234567 gives "1.235E6".
					// Locale symbols change the separator, for example "1,235E6" for German.
					nf=new DecimalFormat("0.###E0", DecimalFormatSymbols.getInstance(locale));
				}
				break;
			}
			default: {
				synchronized (LOCK_LOCATION) {
					nf=NumberFormat.getInstance(locale);
				}
				break;
			}
		}
		// A null digit keeps the style's own digits. With a digit set, max is applied before min,
		// so min wins a conflict.
		if (digit!=null) {
			nf.setGroupingUsed(digit.Group);
			nf.setMaximumIntegerDigits(digit.MaximumInteger);
			nf.setMinimumIntegerDigits(digit.MinimumInteger);
			nf.setMaximumFractionDigits(digit.MaximumFraction);
			nf.setMinimumFractionDigits(digit.MinimumFraction);
		}
		// Throws IllegalArgumentException when number is not a java.lang.Number.
		return nf.format(number);
	}
	/**
	 * static method to format a locale specific number
	 * @param number Object
	 * @param locale Locale
	 * @param format int
	 * @return String
	 */
	public static String get(Object number,Locale locale,int format)
	{
		return get(number,locale,null,format);
	}
	/**
	 * static method to format a locale specific number
	 * @param number Object
	 * @param locale Location
	 * @param format int
	 * @return String
	 */
	public static String get(Object number,Location locale,int format)
	{
		return get(number,locale.getLocale(),null,format);
	}
	/**
	 * static method to format a locale specific number
	 * @param number Object
	 * @param locale Location
	 * @return String
	 */
	public static String get(Object number,Location locale)
	{
		return get(number,locale.getLocale(),null,getDefaultFormat());
	}
	/**
	 * static method to format a locale specific number
	 * @param number Object
	 * @return String
	 */
	public static String get(Object number)
	{
		// Uses the class default locale from Location, not the VM default.
		return get(number,getDefaultLocale(),getDefaultFormat());
	}
	/**
	 * method to get the currently set locale specific number
	 * @return String
	 */
	public String get()
	{
		return get(gNumber,getLocale(),Digit,gFormat);
	}
	/**
	 * method to override the toString method
	 * @return String
	 */
	@Override
	public String toString()
	{
		return get(gNumber,getLocale(),Digit,gFormat);
	}
	private static int checkFormat(int format)
	{
		// The range check depends on NUMBER and INTEGER being the lowest and highest codes.
		if (format<NUMBER||format>INTEGER) {
			synchronized (LOCK_NUMBER) {
				return gsFormat;
			}
		}
		return format;
	}
}
