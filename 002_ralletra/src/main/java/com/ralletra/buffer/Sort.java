package com.ralletra.buffer;

import java.util.Vector;

/**
 * an easy Vector-Sorter (ascending and descending) for resultvectors.
 */
public final class Sort
{
    /**
     * sorts descending.
     *
     * @param vector Vector
     * @return Vector - descending sorted Vector
     */
    public static final Vector descending(final Vector vector)
    {
        if (vector == null)
        {
            return (vector);
        }
        
        // Works on a shallow clone, so the caller's Vector keeps its order while the elements
        // themselves are shared.
        Vector temp = (Vector)vector.clone();
        int    length = vector.size();
        
        if (length > 1)
        {
            for (int i = 0; i < length; i++)
            {
                // Insertion sort: element i moves left while its left neighbour compares lower.
                // Equal elements never swap, so their order is kept. All elements must be mutually
                // Comparable, or a ClassCastException is thrown.
                for (int j = i; ( (j > 0) && (((Comparable)temp.get( (j - 1))).compareTo(temp.get(j)) < 0)); j--)
                {
                    swap(temp, j, j - 1);
                }
            }
        }
        
        return (temp);
    }
    
    /**
     * sorts ascending.
     *
     * @param vector Vector
     * @return vector - ascending sorted Vector
     */
    public static final Vector ascending(final Vector vector)
    {
        if (vector == null)
        {
            return (vector);
        }
        
        Vector temp = (Vector)vector.clone();
        int    length = vector.size();
        
        if (length > 1)
        {
            for (int i = 0; i < length; i++)
            {
                // Example: [3, 1, 2] becomes [1, 3, 2] at i = 1, then [1, 2, 3] at i = 2.
                for (int j = i; ( (j > 0) && (((Comparable)temp.get( (j - 1))).compareTo(temp.get(j)) > 0)); j--)
                {
                    swap(temp, j, j - 1);
                }
            }
        }
        
        return (temp);
    }
    
    /**
     * swaps two positions in a vector.
     *
     * @param vector Vector
     * @param i position 1
     * @param j position 2
     */
    public static final void swap(final Vector vector, final int i, final int j)
    {
        Object temp = vector.get(i);
        vector.set(i, vector.get(j));
        vector.set(j, temp);
    }
}
