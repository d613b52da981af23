package com.ralletra.buffer;

import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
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
        // A capacity increment of 0 makes Vector double its capacity when full, so 10 grows to 20,
        // 40 and so on.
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
        
        // Uniqueness is by hashCode alone, not equals. "Aa" and "BB" both hash to 2112, so the
        // second is rejected although the strings differ.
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
        // Unlike add, null and duplicates are dropped silently here, with no result to tell the
        // caller.
        super.addElement(obj);
    }
    
    /**
     * inserts obj at index like add, only if it is not null and its hashcode is new.
     * add(index, obj) comes here too.
     * 
     * @param obj Object
     * @param index position
     */
    public synchronized void insertElementAt(final Object obj, final int index)
    {
        if (isUnique(obj))
        {
            super.insertElementAt(obj, index);
        }
    }
    
    /**
     * adds each element of c like add.
     * 
     * @param c elements
     * @return true if one was added
     */
    public synchronized boolean addAll(final Collection c)
    {
        return addAll(elementCount, c);
    }
    
    /**
     * inserts each element of c at index like insertElementAt.
     * 
     * @param index position
     * @param c elements
     * @return true if one was inserted
     */
    public synchronized boolean addAll(final int index, final Collection c)
    {
        int at = index;
        // An index past the size throws ArrayIndexOutOfBoundsException on the first accepted
        // element; a null c throws NullPointerException.
        for (Iterator i = c.iterator(); i.hasNext();)
        {
            final Object obj = i.next();
            if (isUnique(obj))
            {
                // at only moves on for inserted elements, so accepted ones stay contiguous and in
                // c's order. Duplicates inside c are dropped too, since each check sees the
                // earlier insertions.
                super.insertElementAt(obj, at++);
            }
        }
        return at != index;
    }
    
    /**
     * tells if obj is not null and no element has its hashcode.
     */
    private boolean isUnique(final Object obj)
    {
        if (obj == null)
        {
            return (false);
        }
        // Reads Vector's protected elementData directly. All callers are synchronized, so they
        // hold the vector's lock during the scan.
        for (int i = 0; i < elementCount; i++)
        {
            if (elementData[i] != null && elementData[i].hashCode() == obj.hashCode())
            {
                return (false); // element already exists
            }
        }
        return (true);
    }
}
