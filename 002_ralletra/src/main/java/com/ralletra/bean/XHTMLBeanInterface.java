package com.ralletra.bean;

import com.ralletra.exception.BeanException;

import java.util.Locale;

/**
 * Interface to implement beans, which generate valid XHTML code.<br>
 * All beans implement this interface can be connected to XHTMLbeans.<br>
 * The bean doesn't need to have a connection to an XML-Database but can produce valid XHTML code.
 */
public interface XHTMLBeanInterface extends BeanInterface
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
    * returns XHTML-code
    * 
    * @return XHTML-code
    * @throws BeanException wrong configuration etc.
    */
    public abstract String getXHTML () throws BeanException;
}
