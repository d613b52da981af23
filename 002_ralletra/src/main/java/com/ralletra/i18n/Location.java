package com.ralletra.i18n;

import com.ralletra.exception.ParameterException;

import java.util.Locale;
import java.util.StringTokenizer;

/**
 * I18n location class
 * <p>
 * Class to work witch locales and to store and retrieve the system locale
 * every instance will also have his own locale
 * <br><br>Example<br><br>
 * <pre>
 *       Locale.setDefault(I18n.stringToLocale("de_DE"));
 *       Location oLoc=new Location();
 *       System.out.println("OLOC:"+oLoc.getLocale());
 *       oLoc.setDefaultLocale();
 *       System.out.println(" default locale="+Location.getDefaultLocale());
 *       oLoc.setLocale("CH-fr");
 *       System.out.println(" default locale="+Location.getDefaultLocale());
 *       System.out.println("OLOC:"+oLoc.toString());
 *       </pre>
 * </p>
 */
public class Location
{
	public static final Object LOCK_LOCATION = new Object();
	/**
	 * Parsed by getLocale(String) in init; "en_US" splits on the underscore.
	 */
	private static final String DEFAULT="en_US";
	public static final int NONE=-1;
	/**
	 * Set lazily by init on the first construction or getDefaultLocale call. The setDefaultLocale
	 * methods replace it afterwards.
	 */
	private static Locale gsLocale;
	private static boolean gsInit=false;
	private Locale gLocale;
	/**
	 * Constructor<br>
	 * <p>
	 * A new Instance will inherit the DefaultLocale or
	 * the English locale of not set.
	 * </p>
	 */
	public Location()
	{
		init();
		setLocale();
	}
	/**
	 * Constructor
	 * <p>
	 * The locale String consists of language, country and variant
	 * like "en-ca-abc" will be a english
	 * canadian variat abc.
	 * [languye]-[country]-[varient]<br>
	 * You can skip country and variat if not wanted.
	 * </p>
	 * @param loc String
	 */
	public Location(String loc)
	{
		init();
		setLocale(loc);
	}
	/**
	 * Constructor
	 * <p>
	 * Set the language and the country of the locale.
	 * </p>
	 * @param language String
	 * @param country String
	 */
	public Location(String language,String country)
	{
		init();
		setLocale(language,country);
	}
	/**
	 * Constructor
	 * <p>
	 * Set the language, the country and the variant of the locale.
	 * </p>
	 * @param language String
	 * @param country String
	 * @param variat String
	 */
	public Location(String language,String country,String variat)
	{
		init();
		setLocale(language,country,variat);
	}
	/**
	 * Constructor
	 *
	 *
	 * @param loc Locale
	 */
	public Location(Locale loc)
	{
		init();
		setLocale(loc);
	}
	/**
	 * Runs under the class monitor and LOCK_LOCATION. If parsing DEFAULT throws, the VM default
	 * locale is used instead.
	 */
	private static synchronized void init() {
		if (gsInit) return;
		synchronized (LOCK_LOCATION) {
			try
				{
					gsLocale=getLocale(DEFAULT);
				}
				catch (Exception e)
				{
					gsLocale=Locale.getDefault();
				}
				gsInit=true;
		}
	}
	/**
	 * Resets the class default to en_US and discards any value set through setDefaultLocale.
	 */
	public static synchronized void reload() {
		synchronized (LOCK_LOCATION) {
			gsInit=false;
		}
		init();
	}
	/**
	 * Set the instance locale to the default locale
	 */
	public void setLocale()
	{
		// Copies the default at this moment. Later default changes do not reach this instance.
		gLocale=getDefaultLocale();
	}
	/**
	 * Repack from java locale
	 * @param locale Locale
	 */
	public void setLocale(Locale locale)
	{
		// Null is stored unchecked. toString and the getters then throw NullPointerException.
		gLocale=locale;
	}
	/**
	 * Set the local by giving a String
	 * <p>
	 * The locale String consists of language, country and variant
	 * like "en-ca-abc" will be a english
	 * canadian variat abc.
	 * [languye]-[country]-[varient]<br>
	 * You can skip country and variat if not wanted.
	 * </p>
	 * @param loc String
	 */
	public void setLocale(String loc)
	{
		gLocale=getLocale(loc);
	}
	/**
	 * Set the locale for this instance
	 * @param language String
	 * @param country String
	 */
	public void setLocale(String language, String country)
	{
		gLocale = new Locale(language, country);
	}
	/**
	 * Set the locale for this instance
	 * @param language String
	 * @param country String
	 * @param variant String
	 */
	public void setLocale(String language, String country, String variant)
	{
		gLocale = new Locale(language, country, variant);
	}
	public static final Locale getLocale(String loc)
	{
		// Any of - _ . , ; : / \ or space separates, and runs of separators count as one:
		// "en-ca-abc" and "en__ca abc" both give en, CA, abc. A null loc throws
		// NullPointerException from trim.
		StringTokenizer st=new StringTokenizer(loc.trim(),"-_.,;:/\\ ");
		int len=st.countTokens();
		switch (len) {
			case 1: return new Locale(st.nextToken());
			case 2: return new Locale(st.nextToken(),st.nextToken());
			case 3: return new Locale(st.nextToken(),st.nextToken(),st.nextToken());
			// Blank input (0 tokens) or more than 3 parts is rejected.
			default : throw new ParameterException("Location.parse: String is not a valid location");
		}
	}
	/**
	 * Get the java locale
	 * @return Locale
	 */
	public Locale getLocale()
	{
		return gLocale;
	}
	/**
	 * Set the system that means the VM default locale
	 * @param mylocation Locale
	 */
	public static final void setSystemLocale(Locale mylocation)
	{
		synchronized (LOCK_LOCATION) {
			// Changes the JVM-wide default, not gsLocale. Instances and getDefaultLocale are
			// unaffected.
			Locale.setDefault(mylocation);
		}
	}
	/**
	 * Set the system that means the VM default locale
	 * @param locale Location
	 */
	public static final void setSystemLocale(Location locale)
	{
		synchronized (LOCK_LOCATION) {
			Locale.setDefault(locale.getLocale());
		}
	}
	/**
	 * Get the system Locale that means the VM default locale
	 * @return Locale
	 */
	public static final Locale getSystemLocale()
	{
		synchronized (LOCK_LOCATION) {
			return Locale.getDefault();
		}
	}
	/**
	 * Set the default locale of this instance
	 */
	public void setDefaultLocale()
	{
		synchronized (LOCK_LOCATION) {
			// Publishes this instance's locale as the class default. Only instances created
			// afterwards pick it up.
			gsLocale=gLocale;
		}
	}
	/**
	 * Set the default locale
	 * <p>This is the locale that every instance will use at startup.
	 * So in a webenable application you would set this to the default locale
	 * after the server startup. THis is the static method to do that
	 * </p>
	 * @param loc Locale
	 */
	public static final void setDefaultLocale(Locale loc)
	{
		synchronized (LOCK_LOCATION) {
			gsLocale=loc;
		}
	}
	/**
	 * Set the default locale
	 * <p>This is the locale that every instance will use at startup.
	 * So in a webenable application you would set this to the default locale
	 * after the server startup. THis is the static method to do that
	 * </p>
	 * @param locale String
	 */
	public static final void setDefaultLocale(String locale)
	{
		synchronized (LOCK_LOCATION) {
			// If parsing throws ParameterException, gsLocale keeps its previous value.
			gsLocale=getLocale(locale);
		}
	}
	/**
	 * Set the default locale
	 * <p>This is the locale that every instance will use at startup.
	 * So in a webenable application you would set this to the default locale
	 * after the server startup. THis is the static method to do that
	 * @param language String
	 * @param country String
	 * @param variat String
	 *
	 */
	public static void setDefaultLocale(String language, String country, String variat)
	{
		synchronized (LOCK_LOCATION) {
			gsLocale = new Locale(language, country, variat);
		}
	}
	/**
	 * Set the default locale
	 * <p>This is the locale that every instance will use at startup.
	 * So in a webenable application you would set this to the default locale
	 * after the server startup. THis is the static method to do that
	 * @param language String
	 * @param country String
	 *
	 */
	public static void setDefaultLocale(String language, String country)
	{
		synchronized (LOCK_LOCATION) {
			gsLocale = new Locale(language, country);
		}
	}
	/**
	 * Get the default locale
	 * @return Locale
	 */
	public static Locale getDefaultLocale()
	{
		// init runs first so the built-in en_US default is in place before the first read.
		init();
		synchronized (LOCK_LOCATION) {
			return gsLocale;
		}
	}
	/**
	 * Get the locale infos or the current locale
	 * <p>The locale String will have the format like "en_CA_abc"
	 * for a english canadian variat abc.
	 * [languye]_[country]_[varient]<br>
	 * Country and variat are skipped if only language is set
	 * </p>
	 * @return String
	 */
	@Override
	public String toString()
	{
		String lang = gLocale.getLanguage();
		String land = gLocale.getCountry();
		String vari = gLocale.getVariant();
		StringBuffer sb=new StringBuffer();

		if (lang==null) return null;
		sb.append(lang);
		// An empty country ends the string at the language, even when a variant is set. Example:
		// "de", "en_CA", "en_CA_abc".
		if (land==null||land.equals("")) return sb.toString();
		sb.append("_"+land);
		if (vari==null||vari.equals("")) return sb.toString();
		sb.append("_"+vari);
		return sb.toString();
	}
	/**
	 * Gets the language iso code of the locale, e,g. en
	 * @return String
	 */
	public String getLanguage()
	{
		return gLocale.getLanguage();
	}
	/**
	 * Gets the country iso code of the locale, e,g. US
	 * @return String
	 */
	public String getCountry()
	{
		return gLocale.getCountry();
	}
	/**
	 * Gets the iso variant iso code of the locale, e,g. EURO
	 * @return String
	 */
	public String getVariat()
	{
		return gLocale.getVariant();
	}
}
