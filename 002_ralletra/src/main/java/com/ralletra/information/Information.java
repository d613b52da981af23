package com.ralletra.information;

/**
 * Information of the package 'la-Lib'
 *
 * @version   20050101
 */
public class Information {
        /** The name of the package */
        public static final String NAME = "la-Lib";
        /** The version of this package */
        public static final String VERSION = "20050101";
        /** The author of this package */
        public static final String AUTHOR = "Jane Doe";
        /** The copyright of this package */
        public static final String COPYRIGHT = "Example dot COM";
}
