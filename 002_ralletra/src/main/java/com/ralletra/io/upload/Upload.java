package com.ralletra.io.upload;

import com.ralletra.exception.FileException;
import com.ralletra.exception.ParameterException;
import com.ralletra.io.file.Copy;
import com.ralletra.io.file.Delete;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Hashtable;

import javax.servlet.ServletInputStream;
import javax.servlet.http.HttpServletRequest;

/**
This class parses multipart/form-data requests into uploaded files and form parameters.
                                                                                 */
public class Upload {
	/*CONSTANT*/
	private final static String ENCODING = "ISO-8859-1"; /*form values are read one char for each byte*/
	/**
	 * Form values are read as ISO-8859-1 and re-decoded into gEncoding, unless the two are equal.
	 */
	public final static String ENCODING_DEFAULT = "UTF-8";
	
	/**
	 * These match External.SIZE and External.COUNT, which the getDefault methods report; changing
	 * only one pair makes them disagree.
	 */
	private final static int MAX_SIZE	= 100; /*KB*/
	private final static int MAX_COUNT	= 5;
        
	/*GLOBAL[PRIVATE]*/
	private Hashtable gFileBuffer;
	private Hashtable gParameterBuffer;
	private File gFile = null;
	private String gDestPath;
	private int gMaxSize;
	private int gMaxCount;
       	private ServletInputStream gIs;
       	private byte[] gLine;
        private HttpServletRequest gRequest;
	private String gEncoding;
        
	/**Constructor*/
	public Upload(HttpServletRequest request) {
        init(request);
        this.gDestPath	= null;
        gMaxSize		= MAX_SIZE;
        gMaxCount		= MAX_COUNT;
	}
    /**Constructor*/
	public Upload(HttpServletRequest request, String destPath, int maxSize,	int maxCount) {
        init(request);
        this.gDestPath	= destPath;
        gMaxSize		= maxSize;
        gMaxCount		= maxCount;
	}
	/**Constructor*/
	public Upload() { this(null); }
	/**Set request*/
	public void setRequest(HttpServletRequest request) {
        this.gRequest = request;
	}
    /**Set target encoding of form parameters*/
	public void setEncoding(String encoding) {
        this.gEncoding = encoding;
	}
    /**Get target encoding of form parameters*/
	public String getEncoding() { return gEncoding; }
    /**Initialize request and buffers*/
	private void init(HttpServletRequest request) {
        gRequest		= request;
		// A null gIs marks fetch as not yet run; fetch relies on this as its run-once guard.
		gIs				= null;
		gFileBuffer		= new Hashtable();
		gParameterBuffer	= new Hashtable();
		gEncoding		= ENCODING_DEFAULT;
	}

	/**Parse multipart Servlet-POST and create Buffer (call only once)*/
	public void fetch() throws IOException, FileException {
		if (gRequest == null) throw new ParameterException("Upload.fetch: Servlet-Request not set");
		if (gIs != null) throw new ParameterException("Upload.fetch: \"fetch\" could only called once");
		try {
	        					gIs = gRequest.getInputStream();
        						// Every read is capped at 128 bytes, so a longer header line
        						// arrives in pieces. This is why the filename and content-type
        						// parsing retries with the next piece appended.
        						gLine	= new byte[128]; /*Max File HttpHeader line*/
        /*boundary line*/	int l = gIs.readLine(gLine, 0, 128);
	        					// Fewer than 3 bytes cannot hold a boundary plus CRLF; fetch
	        					// returns with empty buffers.
	        					if (l < 3) return;
        /*MULTIPART_BOUNDARY*/	final int boundaryLength = l-2; /*remove \r\n*/
        					final String boundary = new String(gLine, 0, boundaryLength);
    
                    gParameterBuffer	= new Hashtable();
					String _name = null;
					String _temp = null;
					int fileCount = 0;
					
        	while (l != -1) {
                /*WORK AREA*/
                try { _temp = new String(gLine, 0, l); } catch (Exception e) {
                    	/*DEBUG*/ throw new RuntimeException("STEP 1: " + new String(gLine) + "\n" + e);
                }
				// Only a disposition line starts a new part; all other lines here are passed over
				// by the readLine at the loop end.
				if (_temp.startsWith("Content-Disposition: form-data; name=\"")) { /*NEW FORMULAR ELEMENT*/
					_name = External.getName(_temp);  /*<-- this may be FILE, but "filename" is not set!*/
                    if (_temp.indexOf("filename=\"") != -1) { /*FILENAME*/
        						// This is counted before the empty-filename check, so an empty
        						// file input also uses up one of gMaxCount.
        						fileCount++;
						String _filename = null;
						try {
        					_filename = External.getFilename(_temp);								int min = 0;
						if (_filename == null) { /*try concat new line*/
							min = readLine();
				_filename = External.getFilename(_temp + new String(gLine, 0, min));
						}
						if (_filename == null) throw new IOException("Upload.fetch: Invalid HTTP-Header (Filename)");
						// No file was chosen. No entry is stored, and the outer loop passes over
						// the part's remaining lines.
						if (_filename.length() == 0) { l = readLine(); continue; }
						} catch (Exception e) {
							/*DEBUG*/ throw new RuntimeException("STEP 2: " + new String(gLine) + "\n" + e);
						}
						try {
        					int l2 = readLine(); /*Content-Type header*/
						String _contentType = External.getContentType(new String(gLine, 0, l2));
						if (_contentType == null) { /*try concat new line*/
							  _temp = new String(gLine, 0, l2);
						l2 = readLine();
				_contentType = External.getContentType(_temp + new String(gLine, 0, l2));
						}
						if (_contentType == null) throw new IOException("Upload.fetch: Invalid HTTP-Header (MimeType)");
        					// The temp file goes to java.io.tmpdir, not gDestPath.
        					gFile			= new File(_name, _filename, _contentType);
						} catch (Exception e) {
							/*DEBUG*/ throw new RuntimeException("STEP 3: " + new String(gLine) + "\n" + e);
						}
			/*DATA*/
						String lastLine;
						/*skip empty line*/ FileOutputStream fOutS; BufferedOutputStream bOutS;
						try {
						final int min = readLine();
						/*LOOK-AHEAD*/
						lastLine = new String(gLine, 0, min);
		                fOutS	= new FileOutputStream(gFile.getServerFilename());
		                bOutS	= new BufferedOutputStream(fOutS);
						} catch (Exception e) {
        					/*DEBUG*/ throw new RuntimeException("STEP 4: " + new String(gLine) + "\n" + e);
						}
        					// E.g. gMaxSize 100 gives 102400 bytes. dummy holds the last two bytes
        					// of the previous read.
        					int maxSize= gMaxSize * 1024; byte [] dummy = new byte[2]; /*holds trailing \r\n*/
						int l2 = readLine();
						try {
							// The loop stops at EOF or once the line just read is a boundary. That
							// boundary is consumed here, so the readLine at the loop end reads the
							// next part's header.
							while (!((l2 == -1) || lastLine.startsWith(boundary))) { /*CLOSE_BOUNDARY or EOF*/
								boolean partial = false;
						try {
						//---------------------------
						//GLOBAL: LOOK-AHEAD
						if (l2 >= 2) { bOutS.write(gLine, 0, l2 - 2); dummy[0] = gLine[l2-2]; dummy[1] = gLine[l2-1]; gFile.Size += l2-2; }
						else { partial = true; bOutS.write(gLine, 0, l2); gFile.Size += l2; }                          
	            		//next Line
						l2 = readLine();
						// An empty string at EOF keeps startsWith off stale buffer bytes.
						lastLine = l2 == -1 ? "" : new String(gLine, 0, l2);
						//---------------------------
						} catch (Exception e) { /*DEBUG*/ throw new RuntimeException("STEP 5: " + new String(gLine) + "\n" + e); }
		                		// The held two bytes are written unless the next read is a
		                		// boundary line: boundaryLength+2 for "--xyz\r\n", +4 for
		                		// "--xyz--\r\n". A full 128-byte chunk without a line break has
		                		// its last two bytes written the same way.
		                		try {
		                			/*write the held line break unless the next line is the boundary*/
		                			if (!(((l2 == boundaryLength + 2) || (l2 == boundaryLength + 4))
		                								&& new String(gLine, 0, l2).startsWith(boundary)) && !partial) { bOutS.write(dummy); gFile.Size += 2; }
							// Size is checked per read, so it can exceed maxSize by up to one
							// 128-byte read before the part is dropped.
							if (gFile.Size > maxSize) break;
		                } catch (Exception e) { /*DEBUG*/ throw new RuntimeException("STEP 5: " + new String(gLine) + "\n" + e); }
							} /*end while "_line = multipartIs.readLine"*/
						} catch (RuntimeException e) {
							// Closing bOutS also closes fOutS; the partial temp file is deleted
							// before rethrowing.
							bOutS.close(); /*no half file stays behind*/
							Delete.delete(gFile.ServerFile);
							throw e;
						}
							bOutS.flush();
							fOutS.flush();
							bOutS.close();
							fOutS.close();
							// A rejected part still gets an entry under its field name. That File
							// has no client file and no type, so isFile() and isValid() are false.
							if ((gFile.Size > maxSize) || (fileCount > gMaxCount/*this one is invalid*/)) {
								/*Delete - ERROR*/ Delete.delete(gFile.ServerFile);
					gFileBuffer.put(_name, new File(_name, null, null));
							} else {
					gFileBuffer.put(_name, gFile);
					/*move file to destination path*/
							if (gDestPath != null) {
								// ClientFile already has directories stripped. isInside compares
								// canonical paths, so a name that escapes gDestPath is refused
								// before copying.
								final java.io.File destFile = new java.io.File(gDestPath + java.io.File.separator + gFile.ClientFile);
								if (!isInside(new java.io.File(gDestPath + java.io.File.separator), destFile)) {
									Delete.delete(gFile.ServerFile);
									throw new FileException("Upload.fetch: Invalid destination filename\n" + gDestPath + java.io.File.separator + gFile.ClientFile);
								}
								// The move is a copy then a delete. The stored File keeps pointing
								// at the temp file, not destFile.
								if (!Copy.copy(gFile.ServerFile, destFile)) {
									throw new FileException("Upload.fetch: Unable to move file\n" + gFile.getServerFile().getAbsolutePath() + "-->" + gDestPath + java.io.File.separator + gFile.ClientFile);
								}
								if (!Delete.delete(gFile.ServerFile)) {
									throw new FileException("Upload.fetch: Unable to move file\n" + gFile.getServerFile().getAbsolutePath() + "-->" + gDestPath + java.io.File.separator + gFile.ClientFile);
								}
							}
							}
							} else { /*NORMAL VALUE*/ 
						int l2;
						String lastLine;
						try {
							l2 = readLine(); /*skip empty line*/
							l2 = readLine();
							/*LOOK-AHEAD*/
							lastLine = new String(gLine, 0, l2, ENCODING);
						} catch (Exception e) {
							/*DEBUG*/ throw new RuntimeException("STEP 6: " + new String(gLine) + "\n" + e);							
						}
										StringBuffer value = new StringBuffer(128);
						try {
										while (!((l2 == -1) || lastLine.startsWith(boundary))) {
						//---------------------------
						//GLOBAL: LOOK-AHEAD
                                        l2 = readLine();
                                        // The CRLF before the boundary is not part of the value,
                                        // so it is cut from the last piece only. Longer values are
                                        // appended piece by piece.
                                        if (((l2 == boundaryLength + 2) || (l2 == boundaryLength + 4))
                                                && new String(gLine, 0, l2).startsWith(boundary)) value.append(lastLine.substring(0, lastLine.length() - 2));
                                        else value.append(lastLine);
 										/*next Line*/
                                        lastLine = l2 == -1 ? "" : new String(gLine, 0, l2, ENCODING);
								}
						} catch (Exception e) {
							/*DEBUG*/ throw new RuntimeException("STEP 7: " + new String(gLine) + "\n" + e);
						}
									try {
							if (ENCODING.equalsIgnoreCase(gEncoding)) gParameterBuffer.put(_name, value.toString());
							else gParameterBuffer.put(_name, convert(value.toString()));
									} catch (Exception e) {
										/*DEBUG*/ throw new RuntimeException("STEP 8: " + new String(gLine) + "\n" + e);
									}
							}
        			} /*end if to fileName or paramName*/
                    l = readLine(); /*skip empty line or next POST*/
        	} /*end while "_line = multipartIs.readLine"*/
		} catch (IOException e) {
			// Only IOExceptions are wrapped, keeping just the original's text; RuntimeExceptions
			// from the STEP blocks pass through unchanged.
			throw new IOException("Upload.fetch: Error while uploading\n" + e);
		}
	}
    /**Returns true if target lies below the directory base*/
	private static boolean isInside(final java.io.File base, final java.io.File target) throws IOException {
		String basePath = base.getCanonicalPath();
		// The trailing separator stops "/up" from matching a sibling such as "/upload/x".
		if (!basePath.endsWith(java.io.File.separator)) basePath += java.io.File.separator;
		return target.getCanonicalPath().startsWith(basePath);
	}
    /*converting*/
	private String convert(final String value) throws UnsupportedEncodingException {
		// This reverses the ISO-8859-1 read, e.g. the two UTF-8 bytes of one umlaut, read as two
		// chars, become one char again.
		return new String(value.getBytes(ENCODING), gEncoding);
	}
	/**Read next Line*/
	private int readLine() throws IOException {
		// Returns -1 at end of stream; otherwise up to 128 bytes, ending after '\n' when one fits.
		return gIs.readLine(gLine, 0, 128);
	}

	/*getting*/
	/**Get all uploaded files*/
	public Hashtable getFileBuffer() { return (Hashtable) gFileBuffer.clone(); }
	/**Get uploaded file with given id*/
	public File getFile(final String id) { return (File) gFileBuffer.get(id); }
	/**Get all normal form elements*/
	public Hashtable getParameterBuffer() { return (Hashtable) gParameterBuffer.clone(); }
	/**Get normal form elements*/
	public String getParameter(final String id) { return (String) gParameterBuffer.get(id); }
	/**Has request file upload*/
	public boolean isUpload() {
		// Any content type containing "multipart/form-data" counts; fetch need not have run.
		return (gRequest.getContentType() != null) && (gRequest.getContentType().indexOf("multipart/form-data") != -1);
	}
	/*SETTING*/
	/**Set path where uploaded files saved in*/
	public void setPath(final String value) { gDestPath = value; }
	/**Set maximum file size in KB*/
	public void setMaxSize(final int value) { gMaxSize = value; }
	/**Set maximum count of files*/
	public void setMaxCount(final int value) { gMaxCount = value; }
	/**Get path where uploaded files saved in*/
	public String getPath() { return gDestPath; }
	/**Get maximum file size in KB*/
	public int getMaxSize() { return gMaxSize; }
	/**Get maximum count of files*/
	public int getMaxCount() { return gMaxCount; }

	/*ACCESSING*/
	/**Get PATH*/
	public static String getDefaultPath() { return External.PATH; }
	/**Get default MAX_SIZE*/
	public static int getDefaultMaxSize() { return External.SIZE; }
	/**Get default MAX_COUNT*/
	public static int getDefaultMaxCount() { return External.COUNT; }
}
/*EOF*/
