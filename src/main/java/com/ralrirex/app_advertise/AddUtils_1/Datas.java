/*
 * Holds mutable static flags and string values that any class in the app can read and change.
 */
package com.ralrirex.app_advertise.AddUtils_1;

public class Datas {

    public static boolean is_from_adv = true;
    public static boolean is_from_dialog_back = false;
    public static boolean is_from_back = false;
    public static String view_id = "0";
    public static String native_fb_full_key = "2323";
}
