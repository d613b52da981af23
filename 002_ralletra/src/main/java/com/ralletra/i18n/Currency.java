package com.ralletra.i18n;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Class to get a country specific currency
 * <p>
 * You could also use the static methods with the same results<br>
 * <pre>
 *       NumberFormat nf;
 *       Locale locDE = new Locale("DE","","");
 *       nf=NumberFormat.getCurrencyInstance(locDE);
 *       System.out.println("German Currency:"+nf.format(new Double(1234567.890d)));
 *       </pre>
 * </p>
 */
public class Currency extends Location
{
	/**
	 * Shared lock for this class. The format calls below take LOCK_LOCATION instead, so the
	 * formatter is built under the same lock Location uses for locale changes.
	 */
	public static final Object LOCK_CURRENCY = new Object();
	/**
	 * Until a setNumber call, get() and toString() format -1 as a currency amount in the instance
	 * locale.
	 */
	private Object gNumber=new Integer(-1);
	/**
	 * Variable Digit
	 *
	 */
	public Digit Digit=new Digit(40,1,2,0,true);
	/**
	 * Constructors
	 *
	 */
	public Currency()
	{
		super();
	}
	public Currency(Locale locale)
	{
		super(locale);
	}
	public Currency(Location locale)
	{
		super(locale.getLocale());
	}
	public Currency(String locale)
	{
		super(locale);
	}
	public Currency(String language,String country)
	{
		super(language,country);
	}
	public Currency(String language,String country,String variat)
	{
		super(language,country,variat);
	}

	/**
	 * Set the number to be formated
	 * @param number Object
	 */
	public void setNumber(Object number)
	{
		gNumber=number;
	}
	/**
	 * Set a long Number
	 * @param number long
	 */
	public void setNumber(long number)
	{
		gNumber=new Long(number);
	}
	/**
	 * Set a double number
	 * @param number double
	 */
	public void setNumber(double number)
	{
		gNumber=new Double(number);
	}
	/**
	 * Set a float Number
	 * @param number float
	 */
	public void setNumber(float number)
	{
		gNumber=new Float(number);
	}
	/**
	 * Set an int Number
	 * @param number int
	 */
	public void setNumber(int number)
	{
		gNumber=new Integer(number);
	}
	/**
	 * retrieve the curently set number
	 * @return Object
	 */
	public Object getNumber()
	{
		return gNumber;
	}
	/**
	 * Static method to get a locale specific currency
	 * @param number Object
	 * @param locale Locale
	 * @param digit Digit
	 * @return String
	 */
	public static final String get(Object number,Locale locale,Digit digit)
	{
		NumberFormat cf=null;
		// Built under LOCK_LOCATION so creation does not overlap the default-locale updates
		// Location makes under that lock; setup and formatting run outside it.
		synchronized (LOCK_LOCATION) {
			cf=NumberFormat.getCurrencyInstance(locale);
		}
		// A null digit keeps the locale's own currency digits. The setters run in order, so if min
		// and max conflict the later one wins.
		if (digit!=null) {
			cf.setGroupingUsed(digit.Group);
			cf.setMaximumIntegerDigits(digit.MaximumInteger);
			cf.setMinimumIntegerDigits(digit.MinimumInteger);
			cf.setMaximumFractionDigits(digit.MaximumFraction);
			cf.setMinimumFractionDigits(digit.MinimumFraction);
		}
		// NumberFormat.format(Object) throws IllegalArgumentException when number is not a
		// java.lang.Number.
		return cf.format(number);
	}
	/**
	 * Static method to get a locale specific currency
	 * @param number Object
	 * @param locale Locale
	 * @return String
	 */
	public static final String get(Object number,Locale locale)
	{
		return get(number,locale,null);
	}
	/**
	 * Static method to get a locale specific currency
	 * @param number Object
	 * @param locale Location
	 * @return String
	 */
	public static final String get(Object number,Location locale)
	{
		return get(number,locale.getLocale(),null);
	}
	/**
	 * Static method to get a default locale specific currency
	 * @param number Object
	 * @return String
	 */
	public static final String get(Object number)
	{
		// Uses the class-wide default locale from Location, not the VM default.
		return get(number,getDefaultLocale());
	}
	/**
	 * Method to get the currently set locale specific currency
	 * @return String
	 */
	public String get()
	{
		// Uses the instance Digit (40,1,2,0,true), which allows at most two fraction digits and
		// drops trailing zeros: 1234.50 in en_US gives "$1,234.5".
		return get(gNumber,getLocale(),Digit);
	}
	/**
	 * Method to override the toString
	 * @return String
	 */
	@Override
	public String toString()
	{
		return get(gNumber,getLocale(),Digit);
	}
}
