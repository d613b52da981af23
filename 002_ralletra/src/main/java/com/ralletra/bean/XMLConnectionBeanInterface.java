package com.ralletra.bean;

import com.ralletra.xml.XML;

/**
 * Interface to implement configuration-beans, which use XML.<br>
 * All beans implement this interfaces can be connected to XML-using beans.
 */
public interface XMLConnectionBeanInterface extends BeanInterface
{
    /**
    * sets a XML-object of a connection-bean to the calling bean.
    * 
    * @param xml XML-object
    */
    public abstract void setConnection (final XML xml);
}
