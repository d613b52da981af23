package com.ralletra.bean;

/**
 * Interface to implement beans - basic stuff for all beans.
 */
public interface BeanInterface
{
    /**
    * returns a BeanInfo for the bean.
    * Beans may have and use a BeanInfo to describe their informations -
    * <br>
    * but every bean does not need to have one.
    * 
    * @return beanInfo
    */
    public abstract BeanInfoInterface getBeanInfo ();
}
