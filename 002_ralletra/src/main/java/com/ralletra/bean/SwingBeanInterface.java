package com.ralletra.bean;

import com.ralletra.exception.BeanException;

import java.util.Locale;

import javax.swing.JComponent;

/**
 * Interface to implement swing-component-beans.
 */
public interface SwingBeanInterface 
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
    * returns a swing-component.
    * 
    * @return component
    * @throws BeanException wrong configuration etc.
    */
    public abstract JComponent getSwing () throws BeanException;
}
