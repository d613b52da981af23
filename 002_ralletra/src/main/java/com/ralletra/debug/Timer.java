package com.ralletra.debug;

import com.ralletra.exception.ParameterException;

import java.util.Vector;

/**
 * Show the time difference between two points
 */
public class Timer
{
/**
 * Timer ready to start
 */
	public static final int WAIT		= 0;
/**
 * Timer is running
 */
	public static final int RUN			= 1;
/**
 * Timer has stopped
 */
	public static final int FINISH		= 2;
/**
 * Timer is on hold and can be restart
 */
	public static final int SLEEP		= 3;

/**
 * Reference point
 */
	private long gStart;
/**
 * Last measured point
 */
	private long gStop;
/**
 * Current timer state
 */
	private int gState;
/**
 * This time points betweens reset, start and stop
 */
	private Vector gPoints = new Vector();

/**
 * Construct a new Timer
 */
	public Timer()
	{
		gState = WAIT;
	}

/**
 * Start the Timer
 */
	public void start()
	{
		if (gState != WAIT)
			throw new ParameterException("Timer must be reset before being restarted");

		// Wall clock milliseconds; every result is a difference of these values.
		gStart = System.currentTimeMillis();
		gState = RUN;
	}

/**
 * Stop the Timer
 */
	public void stop()
	{
		if (gState != RUN)
			throw new ParameterException("Timer must run to stop");

		gStop = System.currentTimeMillis();
		gState = FINISH;
	}

/**
 * Get the measured time
 *
 * @return Different between start and stop in milliseconds
 */
	public long getTime()
	{
		return (gStop - gStart);
	}

/**
 * Reset the Timer
 */
	public void reset()
	{
		// Only the points are cleared; getTime() keeps the last result until the next start.
		gPoints = new Vector();
		gState = WAIT;
	}

/**
 * Sleep the Timer
 */
	public void sleep()
	{
		// gStop holds the moment of sleeping until resume() uses it.
		gStop = System.currentTimeMillis();
		gState = SLEEP;
	}

/**
 * Resume the Timer
 */
	public void resume()
	{
		// Moves the start forward by the time asleep, so it is not counted; start 1000, sleep at
		// 1500, resume at 2000 gives start 1500.
		gStart += System.currentTimeMillis() - gStop;
		gState = RUN;
	}
	
/**
 * State of Timer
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
			throw new ParameterException("Timer must run to set");

		gPoints.add(new Long(System.currentTimeMillis()));
	}

/**
 * Get one point measurement
 *
 * @param inIndex of point
 * @return point to start in milliseconds
 */
	public long get(int inIndex)
	{
		if (inIndex >= gPoints.size())
			throw new ParameterException("The Index is of bounds");
		// Points can only be read once stopped, and are relative to the start.
		if (gState != FINISH)
			throw new ParameterException("Timer must be stoped to get");

		return ((Long)gPoints.get(inIndex)).longValue() - gStart;
	}

/**
 * Get all point measurement
 *
 * @return point to start in milliseconds
 */
	public Vector get()
	{
		return (Vector) gPoints.clone();
	}

/**
 * Print the current Timer measure
 *
 * @return String difference between start and stop
 */
	public String toString()
	{
		if (gState == FINISH)
			return String.valueOf(gStop - gStart) +" ms";
		else
			return "Running...";
	}
}
