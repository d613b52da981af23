package com.ralletra.math;

/**
 * Additional math functions.
 * 
 * @pattern static, final
 * @pattern Math with logarithm
 */
public final class Math 
{
	/**
	 * Constant for natural logarithm base
	 */
    public static final double E = 2.718281828459045D;

    /**
	 * Constant for Archimedes constant PI
	 */
    public static final double PI = 3.141592653589793D;
    
    /**
     * Calculates the logarithm base 2
     * 
     * @param aNumber double Number
     * @return double Log2(number)
     */
    public static final double log2(double aNumber)
    {
        // Change of base, e.g. log2(8) is 3 up to rounding. Zero gives negative infinity and
        // negative input gives NaN.
        return java.lang.Math.log(aNumber) / java.lang.Math.log(2.0D);
    }//end of log2
    
    /**
     * Calculates the logarithm base 10.
     * 
     * @param aNumber double Number > 0
     * @return double Log10(number)
     */ 
    public static final double log10(double aNumber)
    {
        // Same change of base as log2, e.g. log10(1000) is 3 up to rounding.
        return java.lang.Math.log(aNumber) / java.lang.Math.log(10.0D);
    }//end of log10
    
    /**
     * Calculates the greatest common divisor of two numbers
     * using Euclidean algorithm (Euklidischen Algorithmus).
     *
     * @param aNumber1 long 
     * @param aNumber2 long
     * @return long The greatest common divisor (ggT) or 0.
     */
    public static long gcd(long aNumber1, long aNumber2) 
    {
        long temp;
        // Euclid: gcd(12, 18) runs (18,12), (12,6), (6,0) and returns 6. gcd(0,0) returns 0.
        // Because % keeps the dividend's sign, negative input can give a negative result, e.g.
        // gcd(4,-6) = -2.
        while (aNumber2 != 0)
        {
            temp = aNumber1 % aNumber2;
            aNumber1 = aNumber2;
            aNumber2 = temp;
        }
        return(aNumber1);
    }//end of gcd
}//end of class Math
