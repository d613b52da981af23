package com.ralletra.bean;

import com.ralletra.exception.BeanException;

import java.util.Locale;

/**
 * Interface to implement beans, which generate string.<br>
 * All beans implement this interfaces can be connected to Stringbeans.
 */
public interface StringBeanInterface extends BeanInterface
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
    * returns a String.
    * 
    * @return string
    * @throws BeanException wrong configuration etc.
    */
    public abstract String getString () throws BeanException;
}
