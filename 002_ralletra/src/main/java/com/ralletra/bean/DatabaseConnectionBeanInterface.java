package com.ralletra.bean;

import java.sql.Connection;

/**
 * Interface to implement configuration-beans.<br>
 * All beans implement this interfaces can be connected to Database-Beans.
 */
public interface DatabaseConnectionBeanInterface extends BeanInterface
{
    /**
    * sets a Connection of a connection-bean to the calling bean.
    * 
    * @param connection Connection
    * @param beanName name of the connection-bean
    */
    public abstract void setConnection (final Connection connection, final String beanName);
}
