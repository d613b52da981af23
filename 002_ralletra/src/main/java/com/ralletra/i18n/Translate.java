package com.ralletra.i18n;

import java.util.Locale;

/**
 * Translate class to get translations
 * <p>
 * This class translates the country one locale to other Locale
 * </p>
 */
public class Translate extends Location {
	/**
	 * The locale whose language and country names are shown. The instance locale from Location is
	 * the language they are shown in.
	 */
	private Locale gTrans;
	 /**
	 * Constructors
	 *
	 */
	public Translate() {
		super();
		// Starts from the VM default locale (Locale.getDefault), not the class default held by
		// Location.
		gTrans = Locale.getDefault();
	}
	public Translate(Locale locale) {
		super(locale);
		gTrans = Locale.getDefault();
	}
	public Translate(String locale) {
		super(locale);
		gTrans = Locale.getDefault();
	}
	public Translate(String language, String country) {
		super(language, country);
		gTrans = Locale.getDefault();
	}
	public Translate(String language, String country, String variat) {
		super(language, country, variat);
		gTrans = Locale.getDefault();
	}
	/**
	 * Method to set the language
	 * @param language Locale
	 */

	public void setLanguage(Locale language) {
		gTrans = language;
	}
	/**
	 * Method to set the language
	 * @param language Location
	 */
	public void setLanguage(Location language) {
		gTrans = language.getLocale();
	}
	/**
	 * Method to get the language in other language
	 * @param locale Locale
	 * @param display Locale
	 * @return String
	 */
	public static final String getLanguage(Locale locale,Locale display)
	{
		// Names the language of locale in the display language: German shown in French gives
		// "allemand".
		return locale.getDisplayLanguage(display);
	}
	/**
	 * Method to get the country in other language
	 * @param locale Locale
	 * @param display Locale
	 * @return String
	 */
	public static final String getCountry(Locale locale,Locale display)
	{
		// Returns an empty string when locale has no country.
		return locale.getDisplayCountry(display);
	}
	/**
	 * Method to get the language in other language
	 * @param locale Location
	 * @param display Location
	 * @return String
	 */
	public static String getLanguage(Location locale,Location display)
	{
	  return locale.getLocale().getDisplayLanguage(display.getLocale());
	}
	/**
	 * Method to get the country in other language
	 * @param locale Location
	 * @param display Location
	 * @return String
	 */
	public static String getCountry(Location locale,Location display)
	{
		return locale.getLocale().getDisplayCountry(display.getLocale());
	}
	/**
	 * Method to get the language in other language
	 * @param locale Location
	 * @return String
	 */
	public String getLanguage(Location locale)
	{
		// The instance locale is the display language. The locale argument supplies the name to
		// show.
		return locale.getLocale().getDisplayLanguage(getLocale());
	}
	/**
	 * Method to get the country in other language
	 * @param locale Location
	 * @return String
	 */
	public String getCountry(Location locale)
	{
		return locale.getLocale().getDisplayCountry(getLocale());
	}
	/**
	 * Method to get the language in other language
	 * @return String
	 */
	@Override
	public String getLanguage()
	{
		// Unlike Location.getLanguage, which returns the ISO code, this returns gTrans's language
		// name in the instance locale. With an instance in fr and gTrans set to Germany, it
		// returns "allemand".
		return gTrans.getDisplayLanguage(getLocale());
	}
	/**
	 * Method to get the country in other language
	 * @return String
	 */
	@Override
	public String getCountry()
	{
		return gTrans.getDisplayCountry(getLocale());
	}
	/**
	 * Method to get the variant in other language
	 * @return String
	 */
	public String getVariant()
	{
		// A separate method from Location.getVariat, which still returns the raw variant code.
		return gTrans.getDisplayVariant(getLocale());
	}
}
