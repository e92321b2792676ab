/*
 * Keeps ad-unit identifiers, an app id, a view id, a JSON payload and one integer in the private
 * SharedPreferences file named by PREF_NAME, with one setter and one getter per key. Callers
 * usually get the shared instance from getInstance, which builds it once from the first Context
 * passed. Each setter puts one value through the shared editor and commits at once, so a later
 * getter on pref sees it. Getters return null for unwritten keys, except getJsonData and
 * getInter_size, and logout wipes the whole file.
 */
package com.ralrirex.app_advertise.AddUtils_1;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefManager_data {
    /**
     * Holds the instance handed out by getInstance. It is public and non-final, so any code can
     * replace or reset it. It stays null until the first getInstance call.
     */
    public  static PrefManager_data prefManager;
    // Shared Preferences
    SharedPreferences pref;
    // Editor for Shared preferences
    SharedPreferences.Editor editor;
    // Context
    Context _context;
    // Shared pref mode
    int PRIVATE_MODE = Context.MODE_PRIVATE;
    // Shared preferences file name
    private static final String PREF_NAME = "login";
    /**
     * These string values are the key names actually stored on disk. Changing one, for example
     * "App_id" to "app_id", leaves values already saved under the old name unreachable by the
     * getters.
     */
    private static final String view_id = "view_id";
    private static final String app_id = "App_id";
    private static final String inter_size = "Inter_size";
    private static final String JsonData = "JsonData";
    private static final String app_fb_appid = "app_fb_appid";
    private static final String app_fb_banner_ads = "app_fb_banner_ads";
    private static final String app_Admb_Native_Banner_ads = "app_Admb_Native_Banner_ads";
    private static final String app_Admb_Reward_Video_ads = "app_Admb_Reward_Video_ads";
    private static final String app_Admb_Medium_Rectangle_ads = "app_Admb_Medium_Rectangle_ads";
    private static final String app_Fb_Medium_Rectangle_ads = "app_Fb_Medium_Rectangle_ads";
    private static final String app_Fb_Reward_Video_ads = "app_Fb_Reward_Video_ads";
    private static final String app_Fb_Full_Native_ads = "app_Fb_Full_Native_ads";
    private static final String app_Fb_Native_Banner_ads = "app_Fb_Native_Banner_ads";
    private static final String app_Admb_Banner_ads = "app_Admb_Banner_ads";
    private static final String app_Admb_Inter_ads = "app_Admb_Inter_ads";
    private static final String app_Admb_Native_ads = "app_Admb_Native_ads";

    private static final String app_Startup_Banner_ads = "app_Startup_Banner_ads";
    private static final String app_Startup_Native_ads = "app_Startup_Native_ads";
    private static final String app_Startup_Inter_ads = "app_Startup_Inter_ads";
    private static final String app_Cust_Banner_ads = "app_Cust_Banner_ads";
    private static final String app_Cust_Inter_ads = "app_Cust_Inter_ads";
    private static final String app_Cust_Native_ads = "app_Cust_Native_ads";
    private static final String app_Cust_Native_Banner_ads = "app_Cust_Native_Banner_ads";

    private static final String app_web_inter = "app_web_inter";
    private static final String app_web_banner = "app_web_banner";
    private static final String app_web_native = "app_web_native";

    private static final String app_Fb_Inter_ads = "app_Fb_Inter_ads";



    /**
     * Opens the file and keeps one editor for the object's lifetime. Every setter reuses that
     * editor, which works because each commits right after its put and leaves nothing pending. The
     * constructor is public, so a directly built instance bypasses getInstance but uses the same
     * file name.
     */
    public PrefManager_data(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    /**
     * Creates the instance only on the first call. The Context passed on later calls is ignored,
     * so every caller shares the preferences opened from the first one.
     */
    public static PrefManager_data getInstance(Context s) {
        if (prefManager == null) {
            prefManager = new PrefManager_data(s);
        }
        return prefManager;

    }

    /**
     * commit writes synchronously before returning, and its boolean result is not passed back to
     * the caller.
     */
    public void setInter_size(int s) {
        editor.putInt(inter_size, s);
        editor.commit();
    }

    public int getInter_size() {
        // Yields 0 when nothing is stored, including after logout, so an unset size looks the same
        // as an explicit 0.
        return pref.getInt(inter_size, 0);
    }

    public void setView_id(String s) {
        editor.putString(view_id, s);
        editor.commit();
    }



    public void setApp_fb_appid(String s) {
        editor.putString(app_fb_appid, s);
        editor.commit();
    }

    public void setJsonData(String s) {
        editor.putString(JsonData, s);
        editor.commit();
    }

    public void setApp_id(String s) {
        editor.putString(app_id, s);
        editor.commit();
    }

    public String getJsonData() {
        // Unlike the other string getters, this one defaults to the four-letter text "null", not a
        // null reference. A caller checking whether the payload is absent must compare against
        // that text.
        return pref.getString(JsonData, "null");
    }

    public String getApp_id() {
        return pref.getString(app_id, null);
    }

    public String getView_id() {
        return pref.getString(view_id, null);
    }

    public String getApp_fb_appid() {
        return pref.getString(app_fb_appid, null);
    }

    /**
     * clear plus commit removes every key in the file, not only login data. All ad identifiers,
     * both ids, the JSON payload and the inter size return to their defaults: null, "null" and 0.
     */
    public void logout() {
        editor.clear();
        editor.commit();
    }

    /**
     * Each setter follows the same pattern: put one string under its key, then commit immediately.
     * Passing null to putString removes the key, so the matching getter then returns its default.
     */
    public void setApp_fb_banner_ads(String s) {
        editor.putString(app_fb_banner_ads, s);
        editor.commit();
    }
    public void setApp_Fb_Inter_ads(String s) {
        editor.putString(app_Fb_Inter_ads, s);
        editor.commit();
    }
    public String getApp_Admb_Native_Banner_ads() {
        return pref.getString(app_Admb_Native_Banner_ads, null);
    }
    public void setApp_Admb_Native_Banner_ads(String s) {
        editor.putString(app_Admb_Native_Banner_ads, s);
        editor.commit();
    }

    public String getApp_Admb_Reward_Video_ads() {
        return pref.getString(app_Admb_Reward_Video_ads, null);
    }
    public void setApp_Admb_Reward_Video_ads(String s) {
        editor.putString(app_Admb_Reward_Video_ads, s);
        editor.commit();
    }
    public String getApp_Admb_Medium_Rectangle_ads() {
        return pref.getString(app_Admb_Medium_Rectangle_ads, null);
    }
    public void setApp_Admb_Medium_Rectangle_ads(String s) {
        editor.putString(app_Admb_Medium_Rectangle_ads, s);
        editor.commit();
    }

    public String getApp_Fb_Medium_Rectangle_ads() {
        return pref.getString(app_Fb_Medium_Rectangle_ads, null);
    }
    public void setApp_Fb_Medium_Rectangle_ads(String s) {
        editor.putString(app_Fb_Medium_Rectangle_ads, s);
        editor.commit();
    }

    public String getApp_Fb_Reward_Video_ads() {
        return pref.getString(app_Fb_Reward_Video_ads, null);
    }
    public void setApp_Fb_Reward_Video_ads(String s) {
        editor.putString(app_Fb_Reward_Video_ads, s);
        editor.commit();
    }
    public void setApp_Fb_Full_Native_ads(String s) {
        editor.putString(app_Fb_Full_Native_ads, s);
        editor.commit();
    }
    public void setApp_Fb_Native_Banner_ads(String s) {
        editor.putString(app_Fb_Native_Banner_ads, s);
        editor.commit();
    }



    public void setApp_Admb_Banner_ads(String s) {
        editor.putString(app_Admb_Banner_ads, s);
        editor.commit();
    }

    public void setApp_Admb_Inter_ads(String s) {
        editor.putString(app_Admb_Inter_ads, s);
        editor.commit();
    }

    public void setApp_Admb_Native_ads(String s) {
        editor.putString(app_Admb_Native_ads, s);
        editor.commit();
    }


    /**
     * The Startup, Cust and web groups are separate keys from the Admb and Fb ones. Storing one
     * group leaves the others untouched.
     */
    public void setApp_Startup_Banner_ads(String s) {
        editor.putString(app_Startup_Banner_ads, s);
        editor.commit();
    }

    public void setApp_Startup_Native_ads(String s) {
        editor.putString(app_Startup_Native_ads, s);
        editor.commit();
    }

    public void setApp_Startup_Inter_ads(String s) {
        editor.putString(app_Startup_Inter_ads, s);
        editor.commit();
    }


    public void setApp_Cust_Banner_ads(String s) {
        editor.putString(app_Cust_Banner_ads, s);
        editor.commit();
    }

    public void setApp_Cust_Inter_ads(String s) {
        editor.putString(app_Cust_Inter_ads, s);
        editor.commit();
    }

    public void setApp_Cust_Native_ads(String s) {
        editor.putString(app_Cust_Native_ads, s);
        editor.commit();
    }


    public void setApp_Cust_Native_Banner_ads(String s) {
        editor.putString(app_Cust_Native_Banner_ads, s);
        editor.commit();
    }



    public void setApp_web_inter(String s) {
        editor.putString(app_web_inter, s);
        editor.commit();
    }

    public void setApp_web_banner(String s) {
        editor.putString(app_web_banner, s);
        editor.commit();
    }

    public void setApp_web_native(String s) {
        editor.putString(app_web_native, s);
        editor.commit();
    }




    /**
     * Each getter reads straight from pref on every call, so it reflects the latest committed
     * value. It returns null for a key never stored or one cleared by logout.
     */
    public String getApp_web_banner() {
        return pref.getString(app_web_banner, null);
    }

    public String getApp_web_inter() {
        return pref.getString(app_web_inter, null);
    }

    public String getApp_web_native() {
        return pref.getString(app_web_native, null);
    }

    public String getApp_fb_banner_ads() {
        return pref.getString(app_fb_banner_ads, null);
    }

    public String getApp_Fb_Inter_ads() {
        return pref.getString(app_Fb_Inter_ads, null);
    }
    public String getApp_Fb_Full_Native_ads() {
        return pref.getString(app_Fb_Full_Native_ads, null);
    }

    public String getApp_Fb_Native_Banner_ads() {
        return pref.getString(app_Fb_Native_Banner_ads, null);
    }

    public String getApp_Admb_Banner_ads() {
        return pref.getString(app_Admb_Banner_ads, null);
    }

    public String getApp_Admb_Inter_ads() {
        return pref.getString(app_Admb_Inter_ads, null);
    }
    public String getApp_Admb_Native_ads() {
        return pref.getString(app_Admb_Native_ads, null);
    }



    /**
     * None of these getters falls back to another group's key when unset, so a null here reaches
     * the caller unchanged.
     */
    public String getApp_Startup_Banner_ads() {
        return pref.getString(app_Startup_Banner_ads, null);
    }

    public String getApp_Startup_Native_ads() {
        return pref.getString(app_Startup_Native_ads, null);
    }

    public String getApp_Startup_Inter_ads() {
        return pref.getString(app_Startup_Inter_ads, null);
    }


    public String getApp_Cust_Banner_ads() {
        return pref.getString(app_Cust_Banner_ads, null);
    }

    public String getApp_Cust_Inter_ads() {
        return pref.getString(app_Cust_Inter_ads, null);
    }

    public String getApp_Cust_Native_ads() {
        return pref.getString(app_Cust_Native_ads, null);
    }

    public String getApp_Cust_Native_Banner_ads() {
        return pref.getString(app_Cust_Native_Banner_ads, null);
    }



}
