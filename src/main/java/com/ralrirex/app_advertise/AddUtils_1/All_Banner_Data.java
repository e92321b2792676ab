/*
 * Keeps ad state in static fields shared across the whole process: for each of six ad formats, a
 * counter that starts at 0 and a list of adver_p entries that starts empty, plus one list of
 * Exit_ads.
 */
package com.ralrirex.app_advertise.AddUtils_1;

import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.Exit_ads;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.adver_p;

import java.util.ArrayList;
import java.util.List;

public class All_Banner_Data {
    public static int ads_count_BANNER = 0;
    public static int ads_count_Inter = 0;
    public static int ads_count_native = 0;
    public static int ads_count_native_banner = 0;
    public static int ads_count_medium_rectangle = 0;
    public static int ads_count_reward_video = 0;
    public static List<adver_p> list_Banner_ads = new ArrayList<>();
    public static List<adver_p> list_intertial_ads = new ArrayList<>();
    public static List<adver_p> list_native_ads = new ArrayList<>();
    public static List<adver_p> list_native_banner_ads = new ArrayList<>();
    public static List<adver_p> list_medium_rectangle_ads = new ArrayList<>();
    public static List<adver_p> list_reward_video_ads = new ArrayList<>();
    /**
     * Unlike the six lists above, this one starts null, so code that reads it must check for null
     * first.
     */
    public static List<Exit_ads> exit_add_list;
}
