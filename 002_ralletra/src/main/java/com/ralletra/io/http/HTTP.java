package com.ralletra.io.http;

import com.ralletra.exception.FileException;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

public final class HTTP {

	/**
	 * read url and get the output.
	 * @param url URL-object of ressource-File to read out
	 * @return read out content
	 * @throws FileException Open, read or close fails
	 */
	public static final String read(URL url) throws FileException{
		URLConnection oConn = null;
		try{
			oConn = url.openConnection();
			oConn.connect();
		}
		catch (Exception e) {
			throw new FileException("FileManager.read: Unable to open connection\n" + e);
		}
		
		InputStreamReader oInputStream = null;
		BufferedReader oStream = null;
		StringBuffer sBuffer = new StringBuffer();
		String sRead;
		
		try{
			// Always decoded as UTF-8, whatever charset the server names.
			oInputStream = new InputStreamReader(oConn.getInputStream(), "utf-8");
			oStream = new BufferedReader(oInputStream);
			while ((sRead = oStream.readLine()) != null) {
				// Each line gets a '\n', so CRLF becomes LF and a missing final line end is added.
				sBuffer.append(sRead + "\n");
			}
		}
		catch (Exception e) {
			throw new FileException("FileManager.read: Unable to read data\n" + e);
		}
		finally{
			try{
				if(oStream != null){
					oStream.close();
				}
				if(oInputStream != null){
					oInputStream.close();
				}
			}
			catch (Exception e) {}
		}
		
		return sBuffer.toString();
	}
}
