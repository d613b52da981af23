package com.ralletra.io.mail;

import com.ralletra.exception.ParameterException;

/**
 * Class to handle mail-address
 */
public class Address{
	private String gName;
	private String gServer;
	private String gRealName;
	
	/**
	 * init class
	 */
	public Address(){
		gName = gRealName = gServer = null;
	}

	/**
	 * init class
	 * @param sAddress address
	 */
	public Address(String sAddress){
		setAddress(sAddress);
	}
	
	/**
	 * init class
	 * @param sAddress e-mail-address
	 * @param sRealName real name of user
	 */
	public Address(String sAddress, String sRealName){
		setAddress(sAddress, sRealName);
	}
	
	/**
	 * get name, which is part before '@'
	 * @return user name
	 */
	public String getName(){
		return gName;
	}
	
	/**
	 * set name, which is part before '@'
	 * @param sName user name
	 */
	public void setName(String sName){
		gName = sName;
	}
	
	/**
	 * get mail-server
	 * @return mail server
	 */
	public String getServer(){
		return gServer;
	}
	
	/**
	 * set mail server
	 * @param sServer mail-server
	 */
	public void setServer(String sServer){
		gServer = sServer;
	}
	
	/**
	 * get real name
	 * @return real name
	 */
	public String getRealName(){
		return gRealName;
	}
	
	/**
	 * set real user-name
	 * @param sName real name
	 */
	public void setRealName(String sName){
		gRealName = sName;
	}
	
	/**
	 * get user-mail-address
	 * @return mailaddress
	 */
	public String getAddress(){
		// Unset parts print as "null", e.g. "null@null" after a failed parse.
		return gName + '@' + gServer;
	}
	
	/**
	 * set user-mail-address<br>
	 * name is saved before '@',<br>
	 * server is saved after '@'
	 * @param sAddress mail-address
	 */
	public void setAddress(String sAddress){
		try{
			parseAddress(sAddress);
			gRealName = null;
		}
		catch (Exception e) {
			// An address that cannot be parsed is kept whole as the real name.
			gName = gServer = null;
			gRealName = sAddress;
		}
	}
	
	/**
	 * set user-mail-address<br>
	 * name is saved before '@',
	 * server is saved after '@'
	 * @param sAddress mail-address
	 * @param sName real user-name
	 */
	public void setAddress(String sAddress, String sName){
		try{
			parseAddress(sAddress);
		}
		catch (Exception e) {
			gName = gServer = null;
		}
		// The real name is set even when the address could not be parsed.
		gRealName = sName;
	}
	
	/**
	 * parse address
	 * @param sAddress
	 */
	private void parseAddress(String sAddress) throws ParameterException{
		//check
		if(sAddress == null){
			throw new ParameterException("Send.split: Invalid Address");
		}
		// The first '@' splits, so "a@b@c" gives name "a" and server "b@c".
		int iPos = sAddress.indexOf('@');
		// Rejected when there is no '@' or '@' is the last char; "@host" passes with an empty
		// name.
		if(iPos == -1
		|| iPos > sAddress.length()-2){
			throw new ParameterException("Send.split: Invalid Address");
		}
			
		//save values
		gName = sAddress.substring(0, iPos);
		gServer = sAddress.substring(iPos + 1);
	}
}
