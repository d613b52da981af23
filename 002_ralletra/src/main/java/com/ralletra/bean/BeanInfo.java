package com.ralletra.bean;

import java.beans.SimpleBeanInfo;

/**
 * a BeanInfo - can be extended to describe your own Beans.
 */
public class BeanInfo extends SimpleBeanInfo implements BeanInfoInterface
{
    public boolean isVisual()
    {
        // false means the bean creates nothing component-related, as BeanInfoInterface defines.
        // Visual beans override this.
        return (false);
    }
    
    public String getName()
    {
        return ("la-Bean");
    }
    
    public String getAuthor()
    {
        return ("Jane Doe");
    }
    
    public String getCopyright()
    {
        return ("Example dot COM");
    }
}
