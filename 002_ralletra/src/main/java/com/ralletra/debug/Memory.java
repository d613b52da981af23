package com.ralletra.debug;

import com.ralletra.exception.ParameterException;

import java.util.Vector;

/**
 * Show the memory difference between two points
 */
public class Memory
{
/**
 * Memory ready to start
 */
	public static final int WAIT		= 0;
/**
 * Memory is running
 */
	public static final int RUN			= 1;
/**
 * Memory has stopped
 */
	public static final int FINISH		= 2;
	
/**
 * Reference point
 */
	private long gStart;
/**
 * Last measured point
 */
	private long gStop;
/**
 * Current memory state
 */
	private int gState;
/**
 * This memory points betweens reset, start and stop
 */
	private Vector gMemory = new Vector();

/**
 * Construct a new Memory
 */
	public Memory()
	{
		gState = WAIT;
	}

/**
 * Start the Memory
 */
	public void start()
	{
		if (gState != WAIT)
			throw new ParameterException("Memory must be reset before being restarted");

		// Free memory is sampled, so getMemory() is free at stop minus free at start; 80 MB free
		// after 100 MB gives -20 MB.
		gStart = Runtime.getRuntime().freeMemory();
		gState = RUN;
	}

/**
 * Stop the Memory
 */
	public void stop()
	{
		if (gState != RUN)
			throw new ParameterException("Memory must run to stop");

		gStop = Runtime.getRuntime().freeMemory();
		gState = FINISH;
	}

/**
 * Get the measured memory bytes
 *
 * @return Different between start and stop in bytes
 */
	public long getMemory()
	{
		return (gStop - gStart);
	}

/**
 * Reset the Memory
 */
	public void reset()
	{
		// Only the points are cleared; getMemory() keeps the last start and stop values until the
		// next start.
		gMemory = new Vector();
		gState = WAIT;
	}

/**
 * State of Memory
 */
	public int getState()
	{
		return gState;
	}

/**
 * Set a point measurement
 */
	public void set()
	{
		if (gState != RUN)
			throw new ParameterException("Memory must run to set");

		gMemory.add(new Long(Runtime.getRuntime().freeMemory()));
	}

/**
 * Get one point measurement
 *
 * @param inIndex of point
 * @return point to start in bytes
 */
	public long get(int inIndex)
	{
		if (inIndex >= gMemory.size())
			throw new ParameterException("The Index is of bounds");
		if (gState != FINISH)
			throw new ParameterException("Memory must be stoped to get");

		// Each point is relative to the start sample, with the same sign as getMemory().
		return ((Long)gMemory.get(inIndex)).longValue() - gStart;
	}

/**
 * Get all point measurement
 *
 * @return point to start in bytes
 */
	public Vector get()
	{
		return (Vector) gMemory.clone();
	}

/**
 * Print the current Memory measure
 *
 * @return String difference between start and stop
 */
	public String toString()
	{
		if (gState == FINISH)
			return String.valueOf(gStop - gStart) +" Bytes";
		else
			return "Running...";
	}
}
