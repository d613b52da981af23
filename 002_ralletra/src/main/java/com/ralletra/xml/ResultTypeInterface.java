package com.ralletra.xml;

/**
 * The interface ResultTypeInterface specifies valid result types
 * of a transformation.
 * 
 * @see com.ralletra.xml.transformer.Transformer
 * @see com.ralletra.xml.XML#setResultType(int)
 */
public interface ResultTypeInterface {
	/**
	 * No result type.
	 */
	public static final int NONE = -1;
	/**
	 * The result value is in DOM format.
	 * 
	 * @see XML#getResultDocument()
	 * @see	com.ralletra.xml.transformer.Transformer#getResultDOM()
	 */
	public static final int DOM = 1;
	/**
	 * The result value is available as a string. 
	 * 
	 * @see XML#getResultString()
	 * @see	com.ralletra.xml.transformer.Transformer#getResultString()
	 */
	public static final int STRING = 2;
	/**
	 * The result value is stored in a file. 
	 * 
	 * @see XML#getResultFile(java.io.File)
	 * @see	com.ralletra.xml.transformer.Transformer#getResultFile(java.io.File)
	 */
	public static final int FILE = 3;
}
