/*
 * Single test that each filter applies to one File at a time.
 */
package com.ralletra.io.filter;

import java.io.File;

public interface FileFilterInterface {

	public boolean accept(File file);
}
