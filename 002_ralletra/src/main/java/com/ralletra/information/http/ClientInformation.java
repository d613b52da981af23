/*
 * Answers questions about the client behind one HttpServletRequest: raw header values, request
 * properties, a preferred Locale parsed from Accept-Language, and browser, version and
 * operating-system names guessed from the User-Agent header. set stores the request in gRequest
 * and copies its headers into gHeader under normalized names, which only get reads. Every other
 * instance method reads gRequest live, so a later set changes all of them at once. Browser and OS
 * detection all go through isBrowser and isOS, which do case-insensitive substring matches, so the
 * order in which getBrowser and getOS test them decides the answer.
 */
package com.ralletra.information.http;

import com.ralletra.i18n.I18n;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

public class ClientInformation {
	/**
	 * Snapshot of the request headers taken by set, keyed by lower-cased name with '_' turned into
	 * '.', and read only through get.
	 */
	private Hashtable gHeader;
	/**
	 * Request that every getter, isBrowser and isOS read; the constructor always sets it, but the
	 * null checks in isBrowser, isOS and getLocale still cover a null request.
	 */
	private HttpServletRequest gRequest;

	public ClientInformation(HttpServletRequest request) {
		set(request);
	}

	/**
	 * Replaces both the request and the header snapshot, so a map from an earlier request never
	 * mixes with the new one.
	 */
	public void set(HttpServletRequest request) {
		this.gRequest = request;

		String name;
		gHeader = new Hashtable();
		Enumeration e = request.getHeaderNames();
		while (e.hasMoreElements()) {
			name = (String) e.nextElement();
			// The same normalization is applied in get, so lookups ignore case and treat '_' and
			// '.' alike; names that become equal after normalization keep only the value put last,
			// and getHeader yields one value per name.
			gHeader.put(name.toLowerCase().replace('_', '.'), request.getHeader(name));
		}
	}

	/**
	 * The key must be non-null, since toLowerCase is called on it; for example get("ACCEPT") and
	 * get("accept") both read the entry stored as "accept", and an absent header gives null.
	 */
	public String get(String key) {
		return (String) gHeader.get(key.toLowerCase().replace('_', '.'));
	}

	/* getter */

	public HttpServletRequest getRequest() {
		return gRequest;
	}

	/**
	 * Returns null only for a null request; a missing Accept-Language header, or one with no
	 * usable entry, gives I18n.DEFAULT_LOCALE.
	 */
	public static final Locale getLocale(HttpServletRequest request) {
		if (request == null) {
			return null;
		}

		final String acceptLanguage = request.getHeader("accept-language");

		if (acceptLanguage == null) {
			return I18n.DEFAULT_LOCALE;
		}

		String language = null;
		String country = null;

		// takes the first "xx" language or the first "xx-YY" entry matching it
		final StringTokenizer tok = new StringTokenizer(acceptLanguage, ",;");

		// Splitting on both ',' and ';' turns "de,en-US,de-AT;q=0.8" into "de", "en-US", "de-AT",
		// "q=0.8": "de" sets the language, "en-US" is skipped because its language differs, and
		// "de-AT" gives de_AT. Tokens of any length other than 2 or 5, such as "*", are ignored.
		try {
			while (tok.hasMoreTokens()) {
				String language_country = tok.nextToken().trim();
				if (language_country.indexOf('=') != -1) {
					continue; // a quality value such as q=0.9
				}

				// Only the first two-letter tag counts; a later one such as "en" after "de" does
				// not replace it.
				if ((language == null) && (language_country.length() == 2)) {
					language = language_country.toLowerCase();
				} else if (language_country.length() == 5) {
					final String lang = language_country.substring(0, 2).toLowerCase();
					if ((language != null) && (!lang.equals(language))) {
						continue;
					}
					language = lang;
					// substring(3) skips the two-letter language and its separator, so "fr-ch"
					// yields country "CH" and the loop stops at this first accepted regional
					// entry.
					country = language_country.substring(3).toUpperCase();
					break;
				}
			}
		} catch (final Exception e) {
		}

		if (language == null) {
			return I18n.DEFAULT_LOCALE;
		}

		// A bare language tag with no matching regional entry gives a language-only Locale, e.g.
		// "de" alone becomes Locale("de").
		if (country == null) {
			return new Locale(language);
		}

		return new Locale(language, country);
	}

	public Locale getLocale() {
		return getLocale(gRequest);
	}

	public String getLanguage() {
		return getLocale(gRequest).getLanguage();
	}

	public String getCountry() {
		return getLocale(gRequest).getCountry();
	}

	public String getVariant() {
		return getLocale(gRequest).getVariant();
	}

	public String getMethod() {
		return gRequest.getMethod();
	}

	public String getProtocol() {
		return gRequest.getProtocol();
	}

	public String getQueryString() {
		return gRequest.getQueryString();
	}

	public String getRemoteAddress() {
		return gRequest.getRemoteAddr();
	}

	public String getRemoteHost() {
		return gRequest.getRemoteHost();
	}

	public String getRemoteUser() {
		return gRequest.getRemoteUser();
	}

	public String getSessionId() {
		return gRequest.getRequestedSessionId();
	}

	/**
	 * getSession() with no argument creates a session when none exists, so this call can itself
	 * start a new session and then report true.
	 */
	public boolean isNew() {
		return gRequest.getSession().isNew();
	}

	/**
	 * A null name short-circuits to null before reaching the request.
	 */
	public String getParameter(final String param) {
		if (param == null) {
			return null;
		}

		return gRequest.getParameter(param);
	}

	public String getAccept() {
		// These named header getters read the live request rather than the gHeader snapshot, and
		// the servlet API matches header names without regard to case.
		return gRequest.getHeader("Accept");
	}

	public String getAcceptCharset() {
		return gRequest.getHeader("Accept-Charset");
	}

	public String getAcceptEncoding() {
		return gRequest.getHeader("Accept-Encoding");
	}

	public String getAcceptLanguage() {
		return gRequest.getHeader("Accept-Language");
	}

	public String getAcceptRanges() {
		return gRequest.getHeader("Accept-Ranges");
	}

	public String getAge() {
		return gRequest.getHeader("Age");
	}

	public String getAllow() {
		return gRequest.getHeader("Allow");
	}

	public String getAuthorization() {
		return gRequest.getHeader("Authorization");
	}

	public String getCacheControl() {
		return gRequest.getHeader("Cache-Control");
	}

	public String getConnection() {
		return gRequest.getHeader("Connection");
	}

	public String getContentEncoding() {
		return gRequest.getHeader("Content-Encoding");
	}

	public String getContentLanguage() {
		return gRequest.getHeader("Content-Language");
	}

	public String getContentLength() {
		return gRequest.getHeader("Content-Length");
	}

	public String getContentLocation() {
		return gRequest.getHeader("Content-Location");
	}

	public String getContentMD5() {
		return gRequest.getHeader("Content-MD5");
	}

	public String getContentRange() {
		return gRequest.getHeader("Content-Range");
	}

	public String getContentType() {
		return gRequest.getHeader("Content-Type");
	}

	public String getDate() {
		return gRequest.getHeader("Date");
	}

	public String getETag() {
		return gRequest.getHeader("ETag");
	}

	public String getExpect() {
		return gRequest.getHeader("Expect");
	}

	public String getExpires() {
		return gRequest.getHeader("Expires");
	}

	public String getFrom() {
		return gRequest.getHeader("From");
	}

	public String getHost() {
		return gRequest.getHeader("Host");
	}

	public String getIfMatch() {
		return gRequest.getHeader("If-Match");
	}

	public String getIfModifiedSince() {
		return gRequest.getHeader("If-Modified-Since");
	}

	public String getIfNoneMatch() {
		return gRequest.getHeader("If-None-Match");
	}

	public String getIfRange() {
		return gRequest.getHeader("If-Range");
	}

	public String getIfUnmodifiedSince() {
		return gRequest.getHeader("If-Unmodified-Since");
	}

	public String getLastModified() {
		return gRequest.getHeader("Last-Modified");
	}

	public String getLocation() {
		return gRequest.getHeader("Location");
	}

	public String getMaxForwards() {
		return gRequest.getHeader("Max-Forwards");
	}

	public String getPragma() {
		return gRequest.getHeader("Pragma");
	}

	public String getProxyAuthenticate() {
		return gRequest.getHeader("Proxy-Authenticate");
	}

	public String getProxyAuthorization() {
		return gRequest.getHeader("Proxy-Authorization");
	}

	public String getRange() {
		return gRequest.getHeader("Range");
	}

	public String getReferer() {
		return gRequest.getHeader("Referer");
	}

	public String getRetryAfter() {
		return gRequest.getHeader("Retry-After");
	}

	public String getServer() {
		return gRequest.getHeader("Server");
	}

	public String getTE() {
		return gRequest.getHeader("TE");
	}

	public String getTrailer() {
		return gRequest.getHeader("Trailer");
	}

	public String getTransferEncoding() {
		return gRequest.getHeader("Transfer-Encoding");
	}

	public String getUpgrade() {
		return gRequest.getHeader("Upgrade");
	}

	public String getUserAgent() {
		return gRequest.getHeader("User-Agent");
	}

	public String getVary() {
		return gRequest.getHeader("Vary");
	}

	public String getVia() {
		return gRequest.getHeader("Via");
	}

	public String getWarning() {
		return gRequest.getHeader("Warning");
	}

	public String getWWWAuthenticate() {
		return gRequest.getHeader("WWW-Authenticate");
	}

	/**** informations ****/

	public String getBrowser() {
		// First match wins, so order matters: Opera is tested before Internet Explorer, Firefox
		// before the generic Gecko check in isMozilla, and ELinks before Links because "elinks"
		// also contains "links".
		if (isOpera()) {
			return "Opera";
		} else if (isMSIE()) {
			return "Microsoft Internet Explorer";
		} else if (isFirefox()) {
			return "Mozilla Firefox";
		} else if (isMozilla()) {
			return "Mozilla";
		} else if (isHotJava()) {
			return "HotJava";
		} else if (isNetscape()) {
			return "Netscape Navigator";
		} else if (isKonqueror()) {
			return "Konqueror";
		} else if (isSafari()) {
			return "Safari";
		} else if (isCamino()) {
			return "Camino";
		} else if (isVoyager()) {
			return "Voyager";
		} else if (isLynx()) {
			return "Lynx";
		} else if (isELinks()) {
			return "ELinks";
		} else if (isLinks()) {
			return "Links";
		} else if (isAmaya()) {
			return "Amaya";
		}

		return "Unknown";
	}

	public String getBrowserVersion() {
		// Takes a fixed-width slice just after the first matching product token, so "msie 6.0;"
		// gives "6.0" and "firefox/3.6.13" gives "3.6"; a missing header gives "?".
		final String userAgent = gRequest.getHeader("User-Agent");
		if (userAgent == null) {
			return "?";
		}

		final String lcUserAgent = userAgent.toLowerCase();
		try {
			int versStart = 0;

			if ((versStart = lcUserAgent.indexOf("opera")) != -1) {
				// The offsets are the token length plus one to skip the separator, ending three
				// characters later.
				return lcUserAgent.substring(versStart + 5 + 1, versStart + 5 + 4);
			} else if ((versStart = lcUserAgent.indexOf("msie")) != -1) {
				return lcUserAgent.substring(versStart + 4 + 1, versStart + 4 + 4);
			} else if ((versStart = lcUserAgent.indexOf("firefox")) != -1) {
				return lcUserAgent.substring(versStart + 7 + 1, versStart + 7 + 4);
			} else if ((lcUserAgent.indexOf("gecko") != -1) && (lcUserAgent.indexOf("mozilla") != -1)
					&& (lcUserAgent.indexOf("netscape") == -1) && (lcUserAgent.indexOf("photon") == -1)) {
				// Gecko browsers that are not Netscape or Photon report the three characters after
				// "rv:", e.g. "rv:1.9.2" gives "1.9"; without "rv:" control falls through to the
				// second chain.
				if ((versStart = lcUserAgent.indexOf("rv:")) != -1) {
					return lcUserAgent.substring(versStart + 3, versStart + 3 + 3);
				}
			}

			if ((versStart = lcUserAgent.indexOf("safari")) != -1) {
				// Takes four characters after "safari/", e.g. "safari/533.19" gives "533."; a
				// slice ending in '*' is cut to its first two characters.
				String tmp = lcUserAgent.substring(versStart + 6 + 1, versStart + 6 + 5);
				if (tmp.endsWith("*")) {
					tmp = tmp.substring(0, 2);
				}
				return tmp;

			} else if ((versStart = lcUserAgent.indexOf("camino")) != -1) {
				return lcUserAgent.substring(versStart + 6 + 1, versStart + 6 + 4);
			} else if ((versStart = lcUserAgent.indexOf("konqueror")) != -1) {
				return lcUserAgent.substring(versStart + 9 + 1, versStart + 9 + 4);
			} else if ((versStart = lcUserAgent.indexOf("netscape")) != -1) {
				// Starts two characters past the token, so "netscape6/6.2" gives "6.2".
				return lcUserAgent.substring(versStart + 8 + 2, versStart + 8 + 5);
			} else if ((versStart = lcUserAgent.indexOf("voyager")) != -1) {
				return lcUserAgent.substring(versStart + 7 + 1, versStart + 7 + 4);
			} else if ((versStart = lcUserAgent.indexOf("lynx")) != -1) {
				// Guards against a User-Agent that ends right at "lynx", which returns "?" instead
				// of slicing past the end.
				if (versStart + 4 < lcUserAgent.length()) {
					return lcUserAgent.substring(versStart + 4 + 1, versStart + 4 + 4);
				}
				return "?";
			} else if ((versStart = lcUserAgent.indexOf("elinks")) != -1) {
				String tmp = lcUserAgent.substring(versStart + 6 + 1, versStart + 6 + 5);
				// "elinks (0.4.2" yields "(0.4" and is returned as "0.4", while "elinks/0.12"
				// yields "0.12" and is cut to "0.1".
				if (tmp.charAt(0) == '(') {
					return tmp.substring(1);
				}
				return tmp.substring(0, 3);
			} else if ((versStart = lcUserAgent.indexOf("links")) != -1) {
				// Reached only when "elinks" is absent; "links (2.1pre" gives "2.1".
				return lcUserAgent.substring(versStart + 5 + 2, versStart + 5 + 5);
			} else if ((versStart = lcUserAgent.indexOf("amaya")) != -1) {
				return lcUserAgent.substring(versStart + 5 + 1, versStart + 5 + 4);
			} else {
				if ((versStart = lcUserAgent.indexOf("mozilla")) != -1) {
					// Fallback for any other agent containing "mozilla", e.g. "mozilla/5.0" gives
					// "5.0"; agents matching nothing give "?".
					return lcUserAgent.substring(versStart + 7 + 1, versStart + 7 + 4);
				}
			}
		} catch (final Exception err) {
			// Any slice that runs past the end of a short User-Agent throws and is reported as
			// "?".
			return "?";
		}

		return "?";
	}

	/**** specialized functions ****/

	public boolean isBrowser(String browser) {
		// False for a null request, a null or empty name, or a missing User-Agent header;
		// otherwise a case-insensitive substring test, so "Opera" and "opera" behave the same.
		if ((gRequest == null) || (browser == null) || (browser.length() == 0)) {
			return false;
		}

		final String userAgent = gRequest.getHeader("User-Agent");
		if (userAgent == null) {
			return false;
		}

		final String bwr = browser.toLowerCase();
		return userAgent.toLowerCase().indexOf(bwr) != -1;
	}

	public boolean isGecko() {
		return isBrowser("gecko");
	}

	public boolean isMSIE() {
		// Excludes agents that also contain "opera", so such an agent counts as Opera only.
		return isBrowser("msie") && (!isOpera());
	}

	public boolean isExplorer() {
		return isMSIE();
	}

	public boolean isIE() {
		return isMSIE();
	}

	public boolean isMozilla() {
		// Needs both "gecko" and "mozilla" and rejects Opera, Netscape and Photon agents, which
		// getBrowserVersion excludes in the same way for its "rv:" branch.
		return isBrowser("gecko") && isBrowser("mozilla") && (!isOpera()) && (!isBrowser("netscape")) && (!isBrowser("photon"));
	}

	public boolean isFirefox() {
		return isBrowser("firefox");
	}

	public boolean isOpera() {
		return isBrowser("opera");
	}

	public boolean isNetscape() {
		// Matches the "netscape" token or a "mozilla/1" to "mozilla/4" prefix; "mozilla/5.0" alone
		// does not match.
		return isBrowser("netscape") || isBrowser("mozilla/4") || isBrowser("mozilla/3") || isBrowser("mozilla/2") || isBrowser("mozilla/1");
	}

	public boolean isKonqueror() {
		return isBrowser("konqueror");
	}

	public boolean isSafari() {
		return isBrowser("safari");
	}

	public boolean isCamino() {
		return isBrowser("camino");
	}

	public boolean isGaleon() {
		return isBrowser("galeon");
	}

	public boolean isVoyager() {
		// Agents containing "photon" count as Voyager, which is also why isMozilla rejects them.
		return isBrowser("voyager") || isBrowser("photon");
	}

	public boolean isEpiphany() {
		return isBrowser("epiphany");
	}

	public boolean isSeaMonkey() {
		return isBrowser("seamonkey");
	}

	public boolean isLynx() {
		return isBrowser("lynx");
	}

	public boolean isELinks() {
		return isBrowser("elinks");
	}

	public boolean isLinks() {
		return isBrowser("links");
	}

	public boolean isAmaya() {
		return isBrowser("amaya");
	}

	public boolean isHotJava() {
		// Matches the literal text "sun)", closing parenthesis included.
		return isBrowser("sun)");
	}

	public boolean isOS(String os) {
		// Same rules as isBrowser: false on a null request, null or empty name, or missing
		// User-Agent, otherwise a case-insensitive substring test.
		if ((gRequest == null) || (os == null) || (os.length() == 0)) {
			return false;
		}

		final String userAgent = gRequest.getHeader("User-Agent");
		if (userAgent == null) {
			return false;
		}
		final String o = os.toLowerCase();
		return userAgent.toLowerCase().indexOf(o) != -1;
	}

	public String getOS() {
		// Specific Windows versions are tested before the broader "9x" and "3.x" checks, since
		// "windows 98" also contains "windows 9"; any agent containing "win" that matches none of
		// them returns the generic name.
		if (isWindows()) {
			if (isWindows98()) {
				return "Microsoft Window 98";
			}
			if (isWindows95()) {
				return "Microsoft Window 95";
			}
			if (isWindowsME()) {
				return "Microsoft Window ME";
			}
			if (isWindows9x()) {
				return "Microsoft Window 9x";
			}
			if (isWindows3x()) {
				return "Microsoft Window 3.x";
			}
			if (isWindowsNT()) {
				return "Microsoft Windows NT 4";
			}
			if (isWindows2000()) {
				return "Microsoft Windows 2000";
			}
			if (isWindowsXP()) {
				return "Microsoft Windows XP";
			}
			if (isWindowsNET()) {
				return "Microsoft Windows .NET";
			}
			return "Microsoft Windows";
		} else if (isBSD()) {
			// FreeBSD, NetBSD and OpenBSD all contain "bsd", so this branch catches them before
			// any later test; a plain "bsd" match gives "BSD".
			if (isFreeBSD()) {
				return "FreeBSD";
			}
			if (isNetBSD()) {
				return "NetBSD";
			}
			if (isOpenBSD()) {
				return "OpenBSD";
			}
			return "BSD";
		} else if (isLinux()) {
			return "Linux";
		} else if (isMac()) {
			return "Mac";
		} else if (isSunOS()) {
			return "SunOS";
		} else if (isZeta()) {
			return "Zeta";
		} else if (isBeOS()) {
			return "BeOS";
		} else if (isQNX()) {
			return "QNX";
		} else if (isAmiga()) {
			return "Amiga";
		}
		return "Unknown";
	}

	public boolean isWindows() {
		return isOS("win");
	}

	public boolean isWindows3x() {
		// isWindows9x also matches 95, 98 and ME strings, which is why getOS consults it only
		// after those three.
		return isOS("windows 3") || isOS("win3");
	}

	public boolean isWindows9x() {
		return isOS("windows 9") || isOS("win9") || isOS("win 9");
	}

	public boolean isWindows95() {
		return isOS("windows 95") || isOS("win95") || isOS("win 95");
	}

	public boolean isWindows98() {
		return isOS("windows 98") || isOS("win98") || isOS("win 98");
	}

	public boolean isWindowsME() {
		return isOS("windows me") || isOS("win 9x 4.90") || isOS("win9x 4.90");
	}

	public boolean isWindowsNT() {
		return isOS("windows nt 4") || isOS("winnt4");
	}

	public boolean isWindows2000() {
		return isOS("windows 2000") || isOS("windows nt 5.0") || isOS("winnt5.0");
	}

	public boolean isWindows2k() {
		return isWindows2000();
	}

	public boolean isWindowsXP() {
		return isOS("windows xp") || isOS("windows nt 5.1") || isOS("winnt5.1");
	}

	public boolean isWindowsNET() {
		return isOS("windows nt 5.2") || isOS("winnt5.2");
	}

	public boolean isLinux() {
		return isOS("linux");
	}

	public boolean isMac() {
		return isOS("mac");
	}

	public boolean isQNX() {
		return isOS("qnx");
	}

	public boolean isAmiga() {
		return isOS("amiga");
	}

	public boolean isSunOS() {
		return isOS("sunos");
	}

	public boolean isBSD() {
		return isOS("bsd");
	}

	public boolean isFreeBSD() {
		return isOS("freebsd");
	}

	public boolean isNetBSD() {
		return isOS("netbsd");
	}

	public boolean isOpenBSD() {
		return isOS("openbsd");
	}

	public boolean isBeOS() {
		return isOS("beos");
	}

	public boolean isZeta() {
		return isOS("zeta");
	}
}
