/*
 * Accepts only Files that name an existing normal file, using File.isFile.
 */
package com.ralletra.io.filter;

import java.io.File;

public class AllFiles implements FileFilterInterface{

	public boolean accept(File file) {
		return file.isFile();
	}
}
