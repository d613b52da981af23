/*
 * Accepts every File passed to accept, whatever it names.
 */
package com.ralletra.io.filter;

import java.io.File;

public class All implements FileFilterInterface{

	public boolean accept(File file) {
		return true;
	}
}
