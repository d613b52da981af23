package com.ralletra.io.upload;

import com.ralletra.exception.FileException;
import com.ralletra.exception.ParameterException;

/**
 * One uploaded form part: field name, client filename, MIME type and the server temp file that
 * receives its bytes. Size counts bytes written so far.
 */
public class File {
	/*VALUE*/
	protected String Id;
	protected java.io.File ClientFile;
	protected String ClientFilename;
	protected java.io.File ServerFile; /*UPLOADED*/
	protected int Size;
	protected String Type; /*MIME*/
	protected String TempDir;
	/**Constructor of Object File*/
	public File() {
		Id = null;
		ClientFile = null;
		ClientFilename = null;
    	ServerFile = null;
    	Size = 0;
		Type = null;
		TempDir		= null;
    }

    /*Frontend*/
	/**Constructor of Object File*/
	public File(final String id, final String clientFilename, final String type) throws FileException {
		// Without an explicit directory, the temp file goes to the JVM's java.io.tmpdir.
		this(id, clientFilename, type, System.getProperty("java.io.tmpdir"));
	}
	/**Constructor of Object File*/
	public File(final String id, final String clientFilename, final String type, final String tempDir) throws FileException {
		Type		= type;
		Id			= id;
		TempDir		= tempDir;
		ClientFilename = clientFilename;
		// A temp file is created only for a non-empty client filename; otherwise ServerFile stays
		// null and isFile() returns false.
		if ((clientFilename != null) && !clientFilename.equals("")) {
			ClientFile = new java.io.File(clientFilename);
			// ClientFile must be assigned first, because createTempFile rejects a null ClientFile.
			ServerFile = createTempFile();
		} else {
			ClientFile = null;
			ServerFile = null;
		}
		// Size starts at 0; Upload adds to it directly while writing data.
		Size = 0;
	}

	/*Backend*/
	/**Constructor of Object File*/
	public File(final String header, final String tempDir) throws FileException {
		/*create objects out of given header _ATTENTION_ for "MULTIPART" */
		this(External.getName(header), External.getFilename(header), External.getContentType(header), tempDir);
	}
	/**Constructor of Object File*/
	public File(final String header) throws FileException {
		this(header, System.getProperty("java.io.tmpdir"));
		/*create objects out of given header _ATTENTION_ for "MULTIPART" */
	}

	/**Set all values directly*/
	public void setVariables(final String id, final java.io.File clientFile,
                             final java.io.File serverFile, final int size, final String type) {
		// ClientFilename and TempDir are left unchanged, so they may no longer match the new
		// ClientFile and ServerFile.
		Id = id;
		ClientFile = clientFile;
		ServerFile = serverFile;
		Size = size;
		Type = type;
	}

	/**create temporary file (uploaded file) on server in dir TempDir*/
	private java.io.File createTempFile() throws FileException {
		if (ClientFile == null) {
			throw new ParameterException("File.createTempFile: ClientFilename ist invalid\n");
		}
    	java.io.File tmp = null;
		try {
            // createTempFile guarantees a new, unique file; the timestamp only labels it. A null
            // TempDir also ends up as a FileException here.
            tmp = java.io.File.createTempFile("upload@" + System.currentTimeMillis() + '_', ".tmp", new java.io.File(TempDir));
		} catch (Exception e) {
			throw new FileException("Upload.File.createTempFile: Error while creating temp-file\n" + e);
		}
		if (!tmp.canWrite()) {
			throw new FileException("Upload.File.createTempFile: Unable to write temp-file\n" + tmp);
		}
		return tmp;
    }
    
	/**Returns true if it is a File*/
	public boolean isFile() { return ((ClientFile != null) && (ServerFile != null)); }
	/**Delete the temporary uploaded file. Return true on success*/
	public boolean delete() {
		// Only files whose parent path equals TempDir are deleted. The comparison is by path text,
		// so a differently spelled path to the same directory returns false.
		if (!ServerFile.getParentFile().equals(new java.io.File(TempDir))) return false;
		return ServerFile.delete();
	}

	/*getting*/
	/**Returns NAME from e.g.: "<input name="..." type="file>"*/
	public String getId() { return Id; }
	/**Returns MIME_Type (e.g.: "text/plain")*/
	public String getType() { return Type; }
	/**Returns size of uploaded file*/
	public int getSize() { return Size; }
	/**Returns ClientFilename (the filename on client's file system)*/
	public String getClientFilename() { return ClientFilename; }
	/**Returns ClientFile (the file on client's file system)*/
	public java.io.File getClientFile() { return ClientFile; }
	/**Returns absolute path of ServerFile (the filename on server's file system)*/
	public String getServerFilename() { return ServerFile.getAbsolutePath(); }
	/**Returns ServerFile (the file on server's file system)*/
	public java.io.File getServerFile() { return ServerFile; }
	/**Return temporary directory*/
	public String getTempDir() { return TempDir; }
	/**Returns true if a MIME type is set*/
	public boolean isValid() { return (Type != null); }
}
/*EOF*/
