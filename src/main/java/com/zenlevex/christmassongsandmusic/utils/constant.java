/*
 * Three static strings shared across the whole process, each null until some code assigns it.
 */
package com.zenlevex.christmassongsandmusic.utils;

public class constant {
    public static String name;
    public static String cat;
    public static String url;
}
