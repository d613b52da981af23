package com.tallenex.jding;

import java.util.Properties;

/**
 * The application variables.
 * <p>
 */
public class Variable 
{

	//
	// Initizalize.
	//
	static 
	{
		// The field below has no initializer, so the value set here stays after class loading.
		init();
	}

	//
	// Variables.
	//
	
	/**
	 * The property variables.
	 */
	private static Properties gsProp;
	
	
	/**
	 * Initialize the program flow variables.
	 * <p>
	 */
	private static synchronized void init()
	{
		gsProp = new Properties();
	}
	
}
