/*
 * Accepts only Files that name an existing directory, using File.isDirectory.
 */
package com.ralletra.io.filter;

import java.io.File;

public class AllDirectories implements FileFilterInterface{

	public boolean accept(File file) {
		return file.isDirectory();	
	}
}
