package com.ralletra.i18n;

import java.util.Locale;

/**
 * I18n class <br>
 * <p>This class is a definition and converstion convenienie class to work witch internationalization</p>
 */
public final class I18n
{
	/**
	 * Default System Locale
	 */
	public static final Locale DEFAULT_LOCALE=Locale.US;
	/**
	 * Default System Locale
	 */
	public static final Locale DEFAULTLOCALE=DEFAULT_LOCALE;
	/**
	 * Method to get a java locale by giving a ralletra specific lacole string
	 *
	 */
	public static final Locale stringToLocale(String locale)
	{
		// Null gives US, and so do lengths other than 2 or 5.
		if (locale==null) return DEFAULT_LOCALE;
		if (locale.length()==2) return new Locale(locale.toLowerCase());
		// Character 2 is skipped without a check, so "de_DE" and "de-DE" both give language de,
		// country DE. The Locale constructor uppercases the country again.
		if (locale.length()==5) return new Locale(locale.substring(0,2).toLowerCase(),locale.substring(3).toLowerCase());
		return DEFAULT_LOCALE;
	}
	/**
	 * method to get a ralletra specific locale string by giving ea java locale
	 * @param locale Locale
	 * @return String
	 */
	public static final String localeToString(Locale locale)
	{
		// Produces the underscore form, such as "en_US", which stringToLocale reads back for
		// language_country.
		return locale.toString();
	}
}
