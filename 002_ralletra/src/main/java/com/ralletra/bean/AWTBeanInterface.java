package com.ralletra.bean;

import com.ralletra.exception.BeanException;

import java.awt.Component;
import java.util.Locale;

/**
 * Interface to implement plaf-component-beans.
 */
public interface AWTBeanInterface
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
    * returns a plaf-component.
    * 
    * @return component
    * @throws BeanException wrong configuration etc.
    */
    public abstract Component getAWT () throws BeanException;
}
