package com.ralletra.bean;

/**
 * Interface to implement beans.<br>
 * <br>
 * This interface is just for filling a description of your own bean -
 * <br>
 * informations you take for programs which use your bean.
 */
public interface BeanInfoInterface 
{
    /**
    * returns true if the bean creates something component-related - otherwise false.
    * 
    * @return isVisual
    */
    public abstract boolean isVisual ();
    
    /**
    * returns the name of the bean.
    * 
    * @return name
    */
    public abstract String getName ();
    
    /**
    * returns the author of the bean.
    * 
    * @return author
    */
    public abstract String getAuthor ();
    
    /**
    * returns copyright-info of the bean.
    * 
    * @return copyright
    */
    public abstract String getCopyright ();
}
