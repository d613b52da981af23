package com.ralletra.i18n;

/**
 * Digit class for use in ralletra locale objects
 * <p>All don't know the names of the java call let us
 * explain a little bit here<br>
 * MaximumInteger - Integer numbers in front of the separator<br>
 * MinimumInteger - MinimumInteger numbers in front of the separator<br>
 * MaximumFraction - Maximum numbers behind the separator<br>
 * MinimumFraction - Minimum numbers behind the separator<br>
 * Group - should a group separator be shown or not<br>
 * </p>
 */

public class Digit {
	/**
	 * Maximum numbers in front of the separator
	 */
	public int MaximumInteger=40;
	/**
	 * Minimum numbers in front of the separator
	 */
	public int MinimumInteger=1;
	/**
	 * Maximum numbers behind the separator
	 */
	public int MaximumFraction=3;
	/**
	 * Minimum numbers behind the separator
	 */
	public int MinimumFraction=0;
	/**
	 * Should Thousand separators be shown or not
	 */
	public boolean Group=true;
	/**
	 * Constructor
	 * <p>Initializes the object with the default values
	 * 40,1,3,0,true
	 * </p>
	 */
	public Digit()
	{
		// These defaults (3 fraction digits) differ from the Digit that Currency creates for its
		// instances, which allows 2.
		MaximumInteger=40;
		MinimumInteger=1;
		MaximumFraction=3;
		MinimumFraction=0;
		Group=true;
	}
	/**
	 * Constructor
	 * <p>
	 * Constructor to include all data
	 * </p>
	 * @param MaximumInteger int
	 * @param MinimumInteger int
	 * @param MaximumFraction int
	 * @param MinimumFraction int
	 * @param Group boolean
	 */
	public Digit(int MaximumInteger,int MinimumInteger,int MaximumFraction,int MinimumFraction,boolean Group)
	{
		// Values are stored unchecked. The formatters apply max before min, so min wins a
		// conflict: Digit(40,1,2,5,true) yields five fraction digits.
		this.MaximumInteger=MaximumInteger;
		this.MinimumInteger=MinimumInteger;
		this.MaximumFraction=MaximumFraction;
		this.MinimumFraction=MinimumFraction;
		this.Group=Group;
	}
}
