/*
 * Declares the public class Plain, which has no fields or methods of its own.
 */
package com.ralletra.io.upload;

public class Plain {

}
