package com.ralletra.buffer;

import com.ralletra.exception.FileException;
import com.ralletra.exception.StreamException;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Enumeration;

/**
 * a class which expands standard java.util.Properties.<br>
 * <p>
 * getInteger(), getFloat(), getDouble(), getLong() etc. return -1 if the value is missing or can't be parsed.
 */
public class PropExt extends java.util.Properties
{
    /**
     * Index of the key last returned by getNext(); -1 means the next call returns the first key.
     */
    private int gPointer;
    private static final long serialVersionUID = 20050821L;
    
    /**
     constructor.
     */
    public PropExt()
    {
        this( ((java.util.Properties )null ) );
    }
    
    /**
     constructor.
     
     * @param prop java.util.Properties
     */
    public PropExt(final java.util.Properties prop)
    {
        super();
        gPointer = -1;
        if (prop != null)
        {
            // putAll copies only the entries held directly in prop. Its defaults are not carried
            // over, and later changes to prop are not seen.
            putAll(prop);
        }
    }
    
    /**
     constructor.
     
     * @param myProp PropExt
     */
    public PropExt(final PropExt myProp)
    {
        this( ((java.util.Properties )myProp ) );
    }
    
    /**
     constructor.
     
     * @param in InputStream
     * @throws StreamException (unable to load inputstream)
     */
    public PropExt(final InputStream in) throws StreamException
    {
        this( ((java.util.Properties )null ) );
        
        try
        {
            // The stream is read but not closed; the caller keeps ownership of it. A null stream
            // also ends up as StreamException.
            this.load(in);
        }
        catch (Exception e)
        {
            throw new StreamException("Unable to load properties-InputStream\n" + e); 
        }
    }
    
    /**
     constructor.
     
     * @param file file
     * @throws FileException (file not found etc.)
     */
    public PropExt(final File file) throws FileException
    {
        this(((java.util.Properties )null));
        
        try
        {
            final FileInputStream in = new FileInputStream(file);
            try
            {
                this.load(in);
            }
            finally
            {
                // Closing in finally releases the file even when load fails. A failure to open or
                // close is also wrapped in FileException.
                in.close();
            }
        }
        catch (Exception e)
        {
            throw new FileException("Unable to load properties-File\n" + e); 
        }
    }
    
    /**
     * constructor.
     *
     * @param filename name of properties-file
     * @throws FileException (general file-problems)
     */
    public PropExt(final String filename) throws FileException
    {
        this(((java.util.Properties )null));
        
        try
        {
            final FileInputStream in = new FileInputStream(filename);
            try
            {
                this.load (in);
            }
            finally
            {
                in.close();
            }
        }
        catch (Exception e)
        {
            throw new FileException("Unable to load properties-File\n" + e);
        }
    }
    
    /**
     * method to get data sequencial.
     *
     * use this method to get your propertie-data sequencial.<br>
     * <br>
     * start - a call of getNext() returns the first key<br>
     * end - a call of getNext() returns a null if there is no more key<br>
     * ready for the next-cycle - call resetPointer():void manually or the next call of getNext() will give you a null!
     * ready for a new-cycle - a call of getNext() will give you the first key again<br>
     * <br>
     * needs call of resetPointer():void to beginn a new processing<br>
     * remark: same as hasMoreElements(), nextElemente() etc. -
     * <br>
     * 
     * @return Object
     */
    public Object getNext()
    {
        Object next = null;
        // Each call walks keys() from the start up to position gPointer, so one full pass over n
        // keys costs about n*n/2 steps. The order is the Hashtable's, and adding or removing keys
        // between calls can skip or repeat keys.
        gPointer++;
        
        int       ii = 0;
        Enumeration e = keys();
        
        while (e.hasMoreElements())
        {
            next = e.nextElement();
            
            if (ii < gPointer)
            {
                ii++;
                continue;
            }
            else if (ii == gPointer)
            {
                return (next);
            }
            else if (ii > gPointer)
            {
                return (null);
            }
        }
        
        // Reached once gPointer is past the last key. With 3 keys, calls return key0, key1, key2,
        // then null, and null on every later call until resetPointer().
        return (null);
    }
    
    /**
     * resets the pointer.
     *
     * the pointer locates the first call of getNext()
     */
    public void resetPointer()
    {
        gPointer = -1;
    }
    
    /**
     * returns a String from Properties.
     *
     * @param key key
     * @return value String
     */
    public String getString(final String key)
    {
        if (com.ralletra.string.String.isEmpty(key) == true)
        {
            return (null);
        }
        
        // Uses get(), not getProperty(), so defaults are not consulted. A non-String value throws
        // ClassCastException.
        return ( (String)get(key) );
    }
    
    /**
     * get's a boolean from java.util.Properties.<br>
     * <br>
     * Expands standard java.util.Properties, because it is not necessary to say true as "true",
     * <br>"1" istead of false, works too. "false" and "0" is false, nothing is true.
     * <br><b>Remember: nothing is TRUE!</b>
     * <br>
     * If there is data given, true is delivered, except data says lowercase "false" or lowercase "0".
     * 
     * @param property
     * @return value as boolean
     */
    public boolean getBoolean(String property)
    {
        boolean value = true;
        
        if (com.ralletra.string.String.isEmpty(property))
        {
            // An empty key gives false, but a missing or empty value below gives true.
            return (false);
        }
        
        String stringValue = getProperty(property);
        
        if ((stringValue == null) || (stringValue.length() == 0))
        {
            return (value);
        }
        else
        {
            // Only exactly "false" or "0" after lowercasing count as false. "FALSE" gives false; "
            // 0" or "no" give true.
            stringValue = stringValue.toLowerCase();
            
            if (  (stringValue.equals("false"))
                  || (stringValue.equals("0")))
            {
                value = false;
            }
        }
        return (value);
    }
    
    /**
     * returns an integer from Properties.
     *
     * @param key key
     * @return value in
     */
    public int getInteger(final String key)
    {
        if (com.ralletra.string.String.isEmpty(key) == true)
        {
            return ( -1);
        }
        
        String value = (String)get(key);
        
        if ( (value == null) || (value.length() == 0))
        {
            return ( -1);
        }
        
        try
        {
            return ( Integer.parseInt(value));
        }
        catch (Exception e)
        { ; }
        
        // -1 comes back for an empty key, a missing value and unparsable text alike, and also for
        // a stored "-1", so callers cannot tell these apart. parseInt does not trim, so " 5" gives
        // -1.
        return ( -1);
    }
    
    /**
     * returns a float from Properties.
     *
     * @param key key
     * @return value float
     */
    public float getFloat(final String key)
    {
        if (com.ralletra.string.String.isEmpty(key) == true)
        {
            return ( -1);
        }
        
        String value = (String)get(key);
        
        if ( (value == null) || (value.length() == 0))
        {
            return ( -1);
        }
        
        try
        {
            // Unlike parseInt, parseFloat trims whitespace and accepts "NaN" and a trailing f or
            // d. " 1.5f " gives 1.5.
            return (Float.parseFloat(value));
        }
        catch (Exception e)
        { ; }
        
        return ( -1);
    }
    
    /**
     * returns a double from Properties.
     *
     * @param key key
     * @return value double
     */
    public double getDouble(final String key)
    {
        if (com.ralletra.string.String.isEmpty(key) == true)
        {
            return ( -1.0D);
        }
        
        String value = (String)get(key);
        
        if ( (value == null) || (value.length() == 0))
        {
            return ( -1);
        }
        
        try
        {
            return ( Double.parseDouble(value));
        }
        catch (Exception e)
        { ; }
        
        return ( -1.0D);
    }
    
    /**
     * returns a long from Properties.
     *
     * @param key key
     * @return value long
     */
    public long getLong(final String key)
    {
        if (com.ralletra.string.String.isEmpty(key) == true)
        {
            return ( -1);
        }
        
        String value = (String)get(key);
        
        if ( (value == null) || (value.length() == 0))
        {
            return ( -1);
        }
        
        try
        {
            return ( Long.parseLong(value));
        }
        catch (Exception e)
        { ; }
        
        return ( -1);
    }
    
    /**
     * returns a byte from Properties.
     *
     * @param key key
     * @return value byte
     */
    public byte getByte(final String key)
    {
        if (com.ralletra.string.String.isEmpty(key) == true)
        {
            return ( -1);
        }
        
        String value = (String)get(key);
        
        if ( (value == null) || (value.length() == 0))
        {
            return ( -1);
        }
        
        try
        {
            // Values outside -128..127, such as "200", fail to parse and give -1.
            return ( Byte.parseByte(value));
        }
        catch (Exception e)
        { ; }
        
        return ( -1);
    }
    
    /**
     * returns a short from Properties.
     *
     * @param key key
     * @return value short
     */
    public short getShort(final String key)
    {
        if (com.ralletra.string.String.isEmpty(key) == true)
        {
            return ( -1);
        }
        
        String value = (String)get(key);
        
        if ( (value == null) || (value.length() == 0))
        {
            return ( -1);
        }
        
        try
        {
            // The range is -32768..32767; "40000" gives -1.
            return ( Short.parseShort(value));
        }
        catch (Exception e)
        { ; }
        
        return ( -1);
    }
    
    /**
     * returns a file given by key from Properties.
     *
     * @param key key
     * @return value file
     */
    public File getFile(final String key)
    {
        if (com.ralletra.string.String.isEmpty(key) == true)
        {
            return (null);
        }
        
        String value = (String)get(key);
        
        if ( (value == null) || (value.length() == 0))
        {
            return (null);
        }
        
        // The path is not checked for existence. A relative path is resolved against the working
        // directory when it is used.
        return ( new File(value));
    }
}
