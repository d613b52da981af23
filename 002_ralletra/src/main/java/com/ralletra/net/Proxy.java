package com.ralletra.net;

/**
 * Definition of a Proxy.
 */
public class Proxy
{
  /** User of the Proxy */
  public String User;
  /** Password of the Proxy */
  public String Password;
  /** True, if the Proxy needed a Password */
  public boolean isPassword;
}
