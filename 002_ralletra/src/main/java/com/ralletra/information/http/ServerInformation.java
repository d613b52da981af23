/*
 * Reports server-side facts about one request, such as context path, servlet path, scheme, server
 * name and ports, plus the current time and the JVM default Locale, neither of which uses the
 * request. Apart from getDate, getLocale and the two port methods, every method needs a request
 * from the one-argument constructor.
 */
package com.ralletra.information.http;

import java.util.Date;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

public class ServerInformation {
	private static final long serialVersionUID = 20943L;
	private HttpServletRequest gRequest;

	/**
	 * Leaves gRequest null, so only getDate, getLocale, getLocalPort and getServerPort give a
	 * result.
	 */
	public ServerInformation() {
	}

	public ServerInformation(HttpServletRequest request) {
		this.gRequest = request;
	}

	public Date getDate() {
		return new Date();
	}

	public Locale getLocale() {
		return Locale.getDefault();
	}

	public String getAuthType() {
		return gRequest.getAuthType();
	}

	public String getCharacterEncoding() {
		return gRequest.getCharacterEncoding();
	}

	public String getContextPath() {
		return gRequest.getContextPath();
	}

	public String getLocalAddress() {
		return gRequest.getLocalAddr();
	}

	public String getLocalName() {
		return gRequest.getLocalName();
	}

	public Integer getLocalPort() {
		// A missing request is reported as port -1 instead of an exception; getServerPort does the
		// same.
		if (gRequest == null) {
			return new Integer(-1);
		}

		return new Integer(gRequest.getLocalPort());
	}

	public String getPathInfo() {
		return gRequest.getPathInfo();
	}

	public String getPathTranslated() {
		return gRequest.getPathTranslated();
	}

	public String getProtocol() {
		return gRequest.getProtocol();
	}

	public String getURI() {
		return gRequest.getRequestURI();
	}

	public String getURL() {
		// getRequestURL returns the scheme, host, port and path but not the query string.
		return gRequest.getRequestURL().toString();
	}

	public String getScheme() {
		return gRequest.getScheme();
	}

	public String getServerName() {
		return gRequest.getServerName();
	}

	public Integer getServerPort() {
		if (gRequest == null) {
			return new Integer(-1);
		}

		return new Integer(gRequest.getServerPort());
	}

	public String getServletPath() {
		return gRequest.getServletPath();
	}
}
