package com.ralletra.debug;

import com.ralletra.system.Convert;

import java.util.Vector;

/**
 * CheckPoint is a list of strings with additional informations
 */
public class CheckPoint
{
/**
 * The Separator is the beginning and end of a standard CheckPoint string
 */
	public static final String Separator = "\n---------- CheckPoint ----------\n";

/**
 * List of string
 */
 	private Vector gList = new Vector();
	
/**
 * Class of CheckPoint
 */
 	private String gClass;

/**
 * Constructs a anonymous CheckPoint
 */
	public CheckPoint()
	{
		gClass = null;
	}
	
/**
 * Constructs a anonymous CheckPoint with class name
 *
 * @param inClass an object to associate with the CheckPoint
 */
	public CheckPoint(Object inClass)
	{
		gClass = Convert.objectToString(inClass);
	}
	
/**
 * Add a string on the list
 */
	public void add()
	{		
		gList.add("unnamed");
	}

/**
 * Add a string on the list
 * 
 * @param inName unique name to access this step again
 */
	public void add(String inName)
	{	
		// Null or empty names are ignored, so size() does not grow for them.
		if (inName == null) return;
		if (inName.length() == 0) return;

		// Line breaks become '|', so the first '\n' in an entry always marks the end of the name.
		gList.add(removeBreak(inName));
	}

/**
 * Add a string on the list
 * 
 * @param inName unique name to access this step again
 * @param inComment a comment to this step
 */
	public void add(String inName, String inComment)
	{	
		if (inName == null) return;
		if (inName.length() == 0) return;

		// Name and comment share one entry joined by '\n'; ("load", "a\nb") is stored as
		// "load\na|b".
		if ((inComment == null) || (inComment.length() == 0))
			gList.add(removeBreak(inName));
		else
			gList.add(removeBreak(inName) + "\n" + removeBreak(inComment));
	}

/**
 * size of CheckPoint
 * 
 * @return size of list
 */
	public int size()
	{
		return gList.size();
	}

/**
 * name of associated object
 * 
 * @return class name or null if not available
 */
 	public String getClassName()
	{
		return gClass;
	}

/**
 * return a copy of all steps
 */
	public Vector getList()
	{	
		// The copy keeps callers from changing the steps; the strings themselves are shared.
		return (Vector) gList.clone();
	}

/**
 * get a standard formatted string to print
 * 
 * @return string of CheckPoint
 */
	public String get()
	{	
		int	size = gList.size();		
		// An empty CheckPoint gives only this message, without separators or class line.
		if (size == 0) return "No checkpoints found!";
		
		StringBuffer buffer = new StringBuffer();
		
		buffer.append(Separator + '\n');
		
		if (gClass == null)
			buffer.append("Class: Unknown\n\n");
		else
			buffer.append("Class: "+ gClass +"\n\n");

		for (int i = 0; i < size; i++)
		{
			// Steps are numbered from 1 here; "load\na|b" prints as "1: load (a|b)".
			buffer.append(String.valueOf(i+1) +": ");
			String entry = (String) gList.get(i);
			int	nameEnd = entry.indexOf('\n');
			if (nameEnd == -1)
				buffer.append(entry +'\n');
			else
			{
				buffer.append(entry.substring(0,nameEnd));
				buffer.append(" ("+ entry.substring(nameEnd+1) +")\n");
			}	
		}

		buffer.append(Separator);
		return buffer.toString();
	}

/**
 * get a standard formatted string of one step to print
 * 
 * @return string of CheckPoint
 */
	public String get(int inIndex)
	{	
		if (gList.size() == 0) return null;
		// Indexes past the end give null instead of throwing.
		if (inIndex > (gList.size() - 1)) return null;

		StringBuffer buffer = new StringBuffer();
		if (gClass == null)
			buffer.append("Class: Unknown\n\n");
		else
			buffer.append("Class: "+ gClass +"\n\n");
		// This number is the list index itself, starting at 0.
		buffer.append(String.valueOf(inIndex) +": ");
		String entry = (String) gList.get(inIndex);
		int	nameEnd = entry.indexOf('\n');
		if (nameEnd == -1)
			buffer.append(entry +'\n');
		else
		{
			buffer.append(entry.substring(0,nameEnd));
			buffer.append(" ("+ entry.substring(nameEnd+1) +")\n");
		}	
		return buffer.toString();
	}
	
/**
 * get the name of a step
 * 
 * @return name of the step
 */
	public String getName(int inIndex)
	{	
		if (gList.size() == 0) return null;
		if (inIndex > (gList.size() - 1)) return null;
		
		String entry = (String) gList.get(inIndex);
		int	nameEnd = entry.indexOf('\n');
		if (nameEnd == -1)
			return entry;
		else
			return entry.substring(0,nameEnd);
	}
	
/**
 * get the comment of a step
 * 
 * @return comment of the step or null if it has none
 */
	public String getComment(int inIndex)
	{	
		if (gList.size() == 0) return null;
		if (inIndex > (gList.size() - 1)) return null;

		String entry = (String) gList.get(inIndex);
		int	nameEnd = entry.indexOf('\n');
		// Entries added without a comment contain no '\n'.
		if (nameEnd == -1)
			return null;
		else
			return entry.substring(nameEnd+1);
	}

/**
 * get a single formatted string to print
 * 
 * @return string of CheckPoint
 */
	public String toString()
	{
		return get();
	}
	
/**
 * replaces all '\n' with '|'
 *
 * @return string without break
 */
	static private String removeBreak(String inString)
	{
		if (inString == null) return null;
	
		return inString.replace('\n', '|');
	}
}
