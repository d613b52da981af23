package com.ralletra.bean;

import com.ralletra.exception.BeanException;

import java.util.Locale;
import java.util.Vector;

/**
 * Interface to implement beans, which generate objects.<br>
 * All beans implement this interfaces can be directly connected to other Beans<br>
 * or represented as a vector by another Bean.
 */
public interface ObjectsBeanInterface extends BeanInterface
{
    /**
    * sets a locale.
    * 
    * @param locale new Locale
    */
    public abstract void setLocale (final Locale locale);
    
    /**
    * returns the current Locale of the bean.
    * 
    * @return locale
    */
    public abstract Locale getLocale ();
    
    /**
    * returns a Vector with produced Objects.
    * 
    * @return vector with objects
    * @throws BeanException wrong configuration etc.
    */
    public abstract Vector getObjects ()  throws BeanException;
}
