package com.ralletra.bean;

import com.ralletra.exception.BeanException;
import com.ralletra.xml.XML;

import java.util.Locale;

/**
 * Interface to implement beans, which generate a XML-Object.<br>
 * All beans implement this interfaces can be connected to other Beans.
 */
public interface XMLBeanInterface extends BeanInterface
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
    * returns a XML-Object.
    * 
    * @return xml
    * @throws BeanException wrong configuration etc.
    */
    public abstract XML getXML () throws BeanException;
}
