package com.ralletra.buffer;

import java.util.LinkedList;

/**
 * a first-in first-out buffer for java-objects.
 */
public class FIFO
{
    private final LinkedList gList = new LinkedList();
    
    /**
     * puts an element at the end of the buffer.
     *
     * @param obj Object
     */
    public synchronized void put(final Object obj)
    {
        gList.addLast(obj);
    }
    
    /**
     * takes the oldest element out of the buffer.
     *
     * @return Object - the oldest element or null, if the buffer is empty
     */
    public synchronized Object get()
    {
        return (gList.isEmpty() ? null : gList.removeFirst());
    }
    
    /**
     * the number of elements in the buffer.
     *
     * @return int
     */
    public synchronized int size()
    {
        return (gList.size());
    }
}
