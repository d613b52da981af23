/*
 * Declares the public class Crypt, which has no fields or methods of its own.
 */
package com.ralletra.io.upload;

public class Crypt {

}
