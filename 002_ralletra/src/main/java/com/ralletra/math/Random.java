package com.ralletra.math;

/**
 * Wrapper for random without exception. 
 *
 * @pattern Wrapper pattern
 * @pattern static, singleton
 */
public class Random 
{
	/**
	 * One shared generator backs every overload that takes no Random, so all callers draw from the
	 * same sequence.
	 */
	public static final java.util.Random RANDOM = new java.util.Random();

	//----------------------------------------------------------------------------------------------
	// INTEGER
	//----------------------------------------------------------------------------------------------
	
	public static int nextInt()
	{
		return nextInt(RANDOM);
	}//end of nextInt

	public static int nextInt(java.util.Random aRandom)
	{
		return aRandom.nextInt();
	}//end of nextInt
	
	public static int nextInt(int aMax) 
	{
		return nextInt(RANDOM, aMax);
	}//end of nextInt

	public static int nextInt(java.util.Random aRandom, int aMax) 
	{
		// aMax must be positive or nextInt throws IllegalArgumentException. The result lies in
		// 0..aMax-1.
		return aRandom.nextInt(aMax);
	}//end of nextInt
	
	//----------------------------------------------------------------------------------------------
	// LONG
	//----------------------------------------------------------------------------------------------
	
    public static long nextLong()
    {
        return nextLong(RANDOM);
    }//end of nextLong
    
    public static long nextLong(java.util.Random aRandom)
    {
        return aRandom.nextLong();
    }//end of nextLong

	//----------------------------------------------------------------------------------------------
	// BOOLEAN
	//----------------------------------------------------------------------------------------------
    
    public static boolean nextBoolean() 
    {
    	return nextBoolean(RANDOM);
    }//end of nextBoolean

    public static boolean nextBoolean(java.util.Random aRandom) 
    {
    	return aRandom.nextBoolean();
    }//end of nextBoolean

	//----------------------------------------------------------------------------------------------
	// FLOAT
	//----------------------------------------------------------------------------------------------
  
    public static float nextFloat() 
    {
    	return nextFloat(RANDOM);
    }//end of nextFloat
    
    public static float nextFloat(java.util.Random aRandom) 
    {
    	return aRandom.nextFloat();
    }//end of nextFloat

	//----------------------------------------------------------------------------------------------
	// BYTE
	//----------------------------------------------------------------------------------------------
    
    public static byte nextByte() 
    {
    	return nextByte(RANDOM);
    }//end of nextByte

    public static byte nextByte(java.util.Random aRandom) 
    {
    	// Keeps only the low 8 bits of a random int, so every byte value -128..127 can occur.
    	return (byte)aRandom.nextInt();
    }//end of nextByte

    public static byte nextByte(byte aMax) 
    {
    	// aMax must be positive. The result lies in 0..aMax-1 and does not use the sign bit.
    	return (byte)RANDOM.nextInt(aMax);
    }//end of nextByte
    
	//----------------------------------------------------------------------------------------------
	// SHORT
	//----------------------------------------------------------------------------------------------
    
    public static short nextShort() 
    {
    	return nextShort(RANDOM);
    }//end of nextShort

    public static short nextShort(java.util.Random aRandom) 
    {
    	// Keeps only the low 16 bits of a random int.
    	return (short)aRandom.nextInt();
    }//end of nextShort

    public static short nextByte(short aMax) 
    {
    	// This overload takes a short bound and returns 0..aMax-1. aMax must be positive.
    	return (short)RANDOM.nextInt(aMax);
    }//end of nextByte

	//----------------------------------------------------------------------------------------------
	// DOUBLE
	//----------------------------------------------------------------------------------------------
     
    public static double nextDouble() 
    {
    	return nextDouble(RANDOM);
    }//end of nextDouble
    
    public static double nextDouble(java.util.Random aRandom) 
    {
    	return aRandom.nextDouble();
    }//end of nextDouble
    
	//----------------------------------------------------------------------------------------------
	// RANDOM IN RANGE
	//----------------------------------------------------------------------------------------------
    
    public static long randomLong(long aMin, long aMax)
    {
    	// Math.random() is in [0,1), so aMax is exclusive, e.g. (1,4) yields 1, 2 or 3. These
    	// range methods ignore RANDOM and any passed generator.
    	return aMin + (long)(java.lang.Math.random()
    			* (aMax - aMin));
    }//end of randomLong

    public static double randomLong(double aMin, double aMax)
    {
    	// Result in [aMin, aMax) as a double.
    	return aMin + java.lang.Math.random()
    			* (aMax - aMin);
    }//end of randomLong

    public static float randomLong(float aMin, float aMax)
    {
    	// Result in [aMin, aMax), narrowed to float after the multiplication.
    	return aMin + (float)(java.lang.Math.random()
    			* (aMax - aMin));
    }//end of randomLong

    public static int randomInt(int aMin, int aMax) {
    	// Truncation toward zero keeps the offset within 0..aMax-aMin-1.
    	return aMin + (int)(java.lang.Math.random()
    			* (aMax - aMin));
    }//end of randomInt
    
    public static byte randomByte(byte aMin, byte aMax) {
    	// The byte operands are promoted to int for the subtraction and addition, and the sum is
    	// narrowed back to byte.
    	return (byte)(aMin + (byte)(int)(java.lang.Math.random()
    			* (aMax - aMin)));
    }//end of randomByte
    
    public static short randomShort(short aMin, short aMax) {
    	// Same as randomByte with short operands, narrowed back to short.
    	return (short)(aMin + (short)(int)(java.lang.Math.random()
    			* (aMax - aMin)));
    }//end of randomShort
    
}//end of class Random
