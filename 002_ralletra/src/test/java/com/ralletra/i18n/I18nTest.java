/*
 * Checks the i18n formatters for numbers, currency, dates and times, and the Location and
 * Translate helpers, with fixed locales. The first-use case runs FirstUse in a JVM of its own
 * through Run and compares the lines it prints. The location test switches the JVM default to
 * Germany and restores it in finally, so later tests see the original default.
 */
package com.ralletra.i18n;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.GregorianCalendar;
import java.util.Locale;

import org.junit.jupiter.api.Test;

import com.ralletra.Run;

class I18nTest {

	/** Uses the default locale before any Location is built, in a JVM of its own. */
	public static class FirstUse {
		public static void main(String[] args) {
			System.out.println(Number.get(5));
			System.out.println(Currency.get(2.5));
			System.out.println(Date.get(new GregorianCalendar(2020, 2, 15).getTime()));
			System.out.println(new com.ralletra.datetime.Date(15, 3, 2020).toString(com.ralletra.datetime.Date.AUTO));
			System.out.println(new com.ralletra.datetime.Time(13, 5, 0).toString(com.ralletra.datetime.Time.AUTO));
		}
	}

	@Test
	void defaultLocaleIsSetOnFirstUse() throws Exception {
		Run run = Run.main(FirstUse.class.getName());
		// The narrow no-break space that some locale data puts before PM is turned into a plain
		// space, so the expected text does not depend on the runtime.
		assertEquals("5\n$2.50\n3/15/20\n3/15/20\n1:05 PM\n", run.output.replace('\u202f', ' '));
	}

	@Test
	void numbersByFormatAndLocale() {
		assertEquals("12,345.678", Number.get(12345.678, Locale.US, Number.NUMBER));
		assertEquals("1.235E4", Number.get(12345.678, Locale.US, Number.SCIENTIFIC));
		assertEquals("1,235E4", Number.get(12345.678, Locale.GERMANY, Number.SCIENTIFIC));
		assertEquals("50%", Number.get(0.5, Locale.US, Number.PERCENT));
		assertEquals("12.346", Number.get(12345.678, Locale.GERMANY, Number.INTEGER));
		Number integer = new Number(Locale.US);
		integer.setFormat(Number.INTEGER);
		integer.setNumber(2.6);
		// The INTEGER format rounds 2.6 up to 3 rather than truncating it.
		assertEquals("3", integer.get());
		// The no-break space before the euro sign is replaced for the same reason as in the
		// first-use check.
		assertEquals("12.345,68 €", Currency.get(12345.678, Locale.GERMANY).replace('\u00a0', ' '));
	}

	@Test
	void locationsAndTranslations() {
		Locale before = Locale.getDefault();
		Locale.setDefault(Locale.GERMANY); // the application's own
		try {
			Location.reload();
			new Location();
			// After reload and a new Location, the JVM default is left at Germany, while
			// Location's own default locale is US.
			assertEquals(Locale.GERMANY, Locale.getDefault());
			assertEquals(Locale.US, Location.getDefaultLocale());
		} finally {
			Locale.setDefault(before);
		}
		// A tag with a hyphen splits into language and country, while stringToLocale takes the
		// underscore form.
		Location location = new Location("de-CH");
		assertEquals("de", location.getLanguage());
		assertEquals("CH", location.getCountry());
		assertEquals(new Locale("de", "CH"), I18n.stringToLocale("de_CH"));
		assertEquals("German", Translate.getLanguage(Locale.GERMAN, Locale.ENGLISH));
		assertEquals("Deutschland", Translate.getCountry(Locale.GERMANY, Locale.GERMAN));
		assertEquals("15.03.20", Date.get(new GregorianCalendar(2020, 2, 15).getTime(), Locale.GERMANY, Date.SHORT));
		assertEquals("13:05", Time.get(new GregorianCalendar(2020, 2, 15, 13, 5).getTime(), Locale.GERMANY, Time.SHORT));
	}
}
