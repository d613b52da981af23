package com.ralletra.buffer;

import java.util.Enumeration;
import java.util.Vector;

/**
 * a Vector with unique java-objects.<br>
 * <br>
 * Null isn't accepted as well as elements, who's cause the same hashcode.
 */
public class VectorUnique extends Vector
{
    private static final long serialVersionUID = 20051201L;
    
    /**
     * constructor.
     * 
     */
    public VectorUnique()
    {
        this(10, 0);
    }
    
    /**
     * constructor.
     * 
     * @param size
     */
    public VectorUnique(final int size)
    {
        super(size, 0);
    }
    
    /**
     * constructor.
     * 
     * @param size
     * @param gain
     */
    public VectorUnique( final int size,  final int gain)
    {
        super(size, gain);
    }
    
    
    /**
     * absolutely the same like addElement.
     * This method does NOT work as you may know, it does accept null, returning false, and
     * <br> elements, who's cause a hashcode which already exists, causing a false for every similar object.
     * <br>
     * 
     * @param obj Object
     */
    public synchronized boolean add(final Object obj)
    {
        if (obj == null)
        {
            return (false);
        }
        
        int hashcode = obj.hashCode();
        
        Enumeration elements = this.elements();
        
        Object      compareObj = null;
        
        while (elements.hasMoreElements() == true)
        {
            compareObj = elements.nextElement();
            
            if (compareObj == null)
            {
                continue; // no matter cause you won't enter null into this vector
            }
            
            if (hashcode == compareObj.hashCode() )
            {
                return (false); // element already exists
            }
        }
        return (super.add(obj));
    }
    
    /**
     * absolutely the same like add.<br>
     * this method does NOT work as you may know, it does accept null, returning false, and
     * <br> elements, who's cause a hashcode which already exists, causing a false for every similar object.
     * <br>
     * 
     * @param obj Object
     */
    public synchronized void addElement( final Object obj)
    {
        if (obj == null)
        {
            return;
        }
        
        int hashcode = obj.hashCode();
        
        Enumeration elements = this.elements();
        
        Object      compareObj = null;
        
        while (elements.hasMoreElements() == true)
        {
            compareObj = elements.nextElement();
            
            if (compareObj == null)
            {
                continue; // no matter cause you won't enter null into this vector
            }
            
            if (hashcode == compareObj.hashCode() )
            {
                return; // element already exists
            }
        }
        super.addElement(obj);
    }
}
