package com.ralletra.xml.transformer;

import java.util.Enumeration;
import java.util.Properties;

/**
 * Output properties of the transformation, such as method, encoding or indent.
 * 
 * @see javax.xml.transform.OutputKeys
 */
public class OutputParameter {
	private final Properties gParameter = new Properties();

	/**
	 * Set or remove an output property.
	 * 
	 * @param	name	of the property
	 * @param	value	of the property or null to remove it
	 */
	public void put(String name, String value) {
		if (value == null) {
			gParameter.remove(name);
		} else {
			gParameter.put(name, value);
		}
	}

	/**
	 * Hand the output properties to a transformer.
	 * 
	 * @param	transformer	JAXP transformer
	 */
	void apply(javax.xml.transform.Transformer transformer) {
		Enumeration name = gParameter.keys();
		while (name.hasMoreElements()) {
			String key = (String)name.nextElement();
			transformer.setOutputProperty(key, gParameter.getProperty(key));
		}
	}
}
