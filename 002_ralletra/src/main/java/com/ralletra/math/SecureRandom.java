package com.ralletra.math;

/**
 * Advanced random.
 * More costly calculated random values.
 * Not reproducible sequence of values.
 * 
 * @pattern Singleton, Double Locked Checked, SecureRandom(),  
 *
 */
public class SecureRandom 
{
    
    /**
     * Actual secure random object
     */
    private static java.security.SecureRandom gsSecRnd;

    /**
     * Boolean to check if secure random object was actual initialised 
     */
    private static volatile boolean gsInit = false;

    /**
     * Synchronised initialisation 
     */
    private static synchronized void init() {
        //Double checking of the boolean value 
        if (!gsInit) {
            // If getInstance throws, gsInit stays false, so the next call tries init again.
            try {
                //Get SecureRandom with secure hash algorithm 1  
                gsSecRnd = java.security.SecureRandom.getInstance( "SHA1PRNG" );
                // gsInit is written only after gsSecRnd is assigned. The volatile write makes
                // gsSecRnd visible to any thread that later reads gsInit as true.
                gsInit = true;
            } catch ( Exception e ) {}
        }
    }

    public int nextInt()
    {
        // Lock-free fast path. init() checks gsInit again under the lock, so only one thread
        // creates the instance.
        if ( !gsInit ) init();
        return gsSecRnd.nextInt();
    }
    
    public byte nextByte()
    {
        if ( !gsInit ) init();
        // Keeps only the low 8 bits of the random int.
        return (byte)gsSecRnd.nextInt();
    }

    public short nextShort()
    {
        if ( !gsInit ) init();
        // Keeps only the low 16 bits of the random int.
        return (short)gsSecRnd.nextInt();
    }

    public long nextLong()
    {
        if ( !gsInit ) init();
        return gsSecRnd.nextLong();
    }
    
    public double nextDouble()
    {
        if ( !gsInit ) init();
        return gsSecRnd.nextDouble();
    }

    public float nextFloat()
    {
        if ( !gsInit ) init();
        return gsSecRnd.nextFloat();
    }

    public boolean nextBoolean()
    {
        if ( !gsInit ) init();
        return gsSecRnd.nextBoolean();
    }

}
