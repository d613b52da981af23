package com.ralletra.io.file;

import com.ralletra.exception.FileException;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.channels.FileChannel;

/**
 * Every method here synchronizes on this one shared monitor, so file operations made through this
 * class never interleave. Code that touches the same files without this class is not held back.
 */
public final class ThreadSafe {
	public final static Object LOCK_FILESYSTEM = new Object();

	/**
	 * @throws FileException
	 */
	public final static String read(java.io.File file) throws FileException {
		FileInputStream fileInputStream = null;
		InputStreamReader reader = null;
		StringBuffer buffer = new StringBuffer();
		boolean eof = false;

		// The file is opened and read under the lock, so a concurrent write() through this class
		// cannot truncate it halfway through a read.
		synchronized (LOCK_FILESYSTEM) { 
			try {
				fileInputStream = new java.io.FileInputStream(file);
				reader = new java.io.InputStreamReader(fileInputStream, "utf-8");
			} catch (final Exception exception) {
				throw new FileException("FileManager.read: File not found\n" + exception);
			}

			try {
				while (!eof) {
					// The file is read one char at a time. An empty file returns the empty string.
					int charRead = reader.read();
	
					if (charRead == -1) {
						eof = true;
					} else {
						buffer.append((char) charRead);
					}
				} 
			} catch (final Exception exception) {
				throw new FileException("FileManager.read: Unable to read data\n" + exception);
			} finally {
				try {
					if (reader != null) {
						reader.close();
					}
					if (fileInputStream != null) {
						fileInputStream.close();
					}
				} catch (final Exception exception) {
					// doesn't care
				}
			}
	
		} //synchronized

		return buffer.toString();
	}

	/**
	 * @throws FileException
	 */
	public final static void write(java.io.File file, String data) throws FileException {
		FileOutputStream fileOutputStream = null;
		OutputStreamWriter writer = null;

		// A null payload is rejected before the file is opened, so an existing file keeps its
		// content.
		if (data == null) {
			throw new FileException("FileManager.write: File dosn't exists " + file.getName());
		}

		synchronized (LOCK_FILESYSTEM) { 
			try {
				// Opening truncates an existing file, so if the write then fails the old content
				// is already lost.
				fileOutputStream = new java.io.FileOutputStream(file);
				writer = new java.io.OutputStreamWriter(fileOutputStream, "utf-8");
				writer.write(data);
				writer.flush();
			} catch (final Exception exception) {
				throw new FileException("FileManager.write: Unable to write data\n" + exception);
			} finally {
				try {
					if (writer != null) {
						writer.close();
					}
					if (fileOutputStream != null) {
						fileOutputStream.close();
					}
				} catch (final Exception exception) {
					// doesn't care
				}
			}

		} //synchronized
	}

	public final static boolean exists(java.io.File file) {
		boolean exists;

		synchronized (LOCK_FILESYSTEM) { 

			exists = file.exists();

		} //synchronized

		return exists;
	}

	public final static boolean delete(java.io.File file) {
		boolean deleted;

		synchronized (LOCK_FILESYSTEM) { 

			deleted = file.delete();

		} //synchronized

		return deleted;
	}

	/**
	 * Copy source file to destination file.
	 * The destination path has to exist.
	 */
	public final static boolean copy(java.io.File source, java.io.File destination) {
		FileChannel srcChannel = null;
		FileChannel dstChannel = null;
		try {
			// copy single file
			synchronized (LOCK_FILESYSTEM) { 
				// This creates or truncates the destination. A missing source or a missing parent
				// directory makes the open throw, and the method returns false.
				srcChannel = (new FileInputStream(source)).getChannel();
				dstChannel = (new FileOutputStream(destination)).getChannel();
				// a transfer may move fewer bytes than asked
				for (long position = 0, size = srcChannel.size(); position < size; ) {
					position += srcChannel.transferTo(position, size - position, dstChannel);
				}
				srcChannel.close();
				dstChannel.close();
			} //synchronized
		} catch (final Exception e) {
			return false;
		} finally {
			try {
				if (dstChannel != null) {
					dstChannel.close();
				}
				if (srcChannel != null) {
					srcChannel.close();
				}
			} catch (final Exception e) {
				return false;
			}
		}
		return true;
	}

	public final static boolean move(java.io.File source, java.io.File destination) {
		synchronized (LOCK_FILESYSTEM) { 
			// Returns the renameTo result as is, so false carries no reason.
			return source.renameTo(destination);
		} //synchronized
	}

	public final static boolean mkdir(java.io.File file) {
		boolean created;

		// check if exists
		if (file.exists()) {
			return true;
		} else {
			
			synchronized (LOCK_FILESYSTEM) { 

				created = file.mkdir();

			} //synchronized

			return created;
		}
	}

	public final static boolean mkdirs(java.io.File file) {
		boolean created;

		// check if exists
		if (file.exists()) {
			return true;
		} else {
			
			synchronized (LOCK_FILESYSTEM) { 

				created = file.mkdirs();

			} //synchronized

			return created;
		}
	}

	public final static boolean checkPath(java.io.File file) {
		boolean created;

		// check if exists
		if (!file.exists()) {
			// a missing path is not writable, so this normally falls through to mkdirs
			if (file.canWrite()) {
				return false;
			} else {
				
				synchronized (LOCK_FILESYSTEM) { 
					// create dirs and return result
					created = file.mkdirs();
				} //synchronized

				return created;
			}
		} else {
			return true;
		}
	}

	public final static boolean checkPath(String path) {
		return checkPath(new java.io.File(path));
	}

	/**
	 * Checks if directory exists. Creates a directory
	 * if it dosn't exists. Deletes all files in the
	 * directory if it is already exists.
	 */
	public final static boolean cleanDir(String path) {
		java.io.File directory = new java.io.File(path);
		
		// check if exists
		if (directory.exists()) {
			// check if not readonly
			if (!directory.canWrite()) {
				return false;
			} else {
				// delete all files
				java.io.File[] files = directory.listFiles();
				if (files == null) return false; // a file or an unreadable dir
				synchronized (LOCK_FILESYSTEM) { 
					// Only direct entries are deleted, and each delete result is ignored. A
					// non-empty subdirectory stays, so true does not mean the directory is empty.
					for (int i = 0; i < files.length; i++) {
						files[i].delete();
					}
				} //synchronized
				return true;
			}
		} else {
			// create dirs and return result
			synchronized (LOCK_FILESYSTEM) { 
				return directory.mkdirs();
			} //synchronized
		}
	}

	public final static boolean checkXMLFile(java.io.File file, String rootElement) {
		// check if exists
		if (!file.exists()) {
			// check if parent is not readonly
			if (!file.getAbsoluteFile().getParentFile().canWrite()) {
				return false;
			} else {
				// create an empty XML file

				String emptyXML;

				// With a null root element, an empty file is created.
				if (null == rootElement) {
					emptyXML = "";
				} else {
					emptyXML = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<" + rootElement + ">\n"
							+ "\t<!-- generated by BOS -->\n" + "</" + rootElement + ">"; 
				}

				try {
					write(file, emptyXML);
				} catch (Exception e) {
					return false;
				}
			}
		}

		// An existing file returns true without its content being checked.
		return true;
	}


}
