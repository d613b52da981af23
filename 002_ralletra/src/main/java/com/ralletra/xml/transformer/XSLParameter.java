package com.ralletra.xml.transformer;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Parameters handed to the XSL stylesheet (xsl:param).
 */
public class XSLParameter {
	private Hashtable gParameter = new Hashtable();

	/**
	 * Set or remove a parameter.
	 * 
	 * @param	name	of the parameter
	 * @param	value	of the parameter or null to remove it
	 */
	public void put(String name, Object value) {
		if (value == null) {
			gParameter.remove(name);
		} else {
			gParameter.put(name, value);
		}
	}

	/**
	 * Set all parameters.
	 * 
	 * @param	parameter	name and value pairs or null for none
	 */
	public void set(Hashtable parameter) {
		gParameter = (parameter == null) ? new Hashtable() : (Hashtable)parameter.clone();
	}

	/**
	 * Hand the parameters to a transformer.
	 * 
	 * @param	transformer	JAXP transformer
	 */
	void apply(javax.xml.transform.Transformer transformer) {
		Enumeration name = gParameter.keys();
		while (name.hasMoreElements()) {
			String key = (String)name.nextElement();
			transformer.setParameter(key, gParameter.get(key));
		}
	}
}
