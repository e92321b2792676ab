/*
 * Shows one banner at a time inside a given RelativeLayout. It walks a prioritized list of banner
 * groups parsed from JSON stored in PrefManager_data, trying the entries of each group in order.
 * When the device is online, the constructor runs get_data, which saves the per-network on/off
 * flags and fills All_Banner_Data.list_Banner_ads with the groups of Type "B", then starts the
 * walk with load_next_add_banner. load_next_data picks the current entry from two cursors, the
 * group index All_Banner_Data.ads_count_BANNER and the entry index request_count, and hands it to
 * the matching network loader. When a network reports a failure, its listener calls load_next_data
 * again, so the walk resumes at the next entry; the cursors and cycle counters are static and
 * shared by every instance.
 */
package com.ralrirex.app_advertise.AddUtils_1;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.Exit_ads;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.View_t;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.ads_data_parcels;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.adv_data;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.adver_p;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.app_info;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.type_p;
import com.ralrirex.app_advertise.Banners.BannerAdsClass;
import com.startapp.sdk.ads.banner.Banner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Banner_11 {

    /**
     * Static, so shared by all instances; the constructor points it at the same list object as
     * All_Banner_Data.list_Banner_ads, and each element is one banner group whose getType_pList()
     * holds its entries sorted by B_priority.
     */
    public static List<adver_p> banner_ads = new ArrayList<>();
    Activity activity;
    RelativeLayout app_opti_banner_container;
    /**
     * request_count is the index of the next entry to try within the current group, and
     * banner_count is the group the caller asked to start from; both are static, so creating
     * another instance overwrites the values that pending callbacks of an earlier instance will
     * read.
     */
    public static int request_count, banner_count;
    /**
     * Used only when the group cursor equals banner_count + 1; it makes calls alternate between
     * loading (0 becomes 1) and stopping without a load (1 becomes 0).
     */
    static int cycleCount = 0;
    /**
     * Counts wraps of the whole group list. First wrap: 0 becomes 1. Second wrap: it sees 1,
     * resets to 0, sets is_from_fun, then increments back to 1, so every later wrap also sets
     * is_from_fun.
     */
    static int listCycleCount = 0;
    /**
     * Set by load_next_data on a repeated wrap; load_next_add_banner then clears it and restarts
     * from group 0 only if banner_count is nonzero, otherwise nothing more is loaded.
     */
    public static boolean is_from_fun=false;
    /**
     * Static and assigned only in the constructor when online, so load_next_add_banner and
     * load_next_data rely on a constructor having run with a connection first.
     */
    public static PrefManager_data prefManager_data;
    ConnectionDetector connectionDetector;
    LinearLayout.LayoutParams layoutParams;

    /**
     * Without an internet connection nothing is parsed or shown, but the static counters and the
     * group cursor are still overwritten.
     */
    public Banner_11(int request_count,Activity activity, RelativeLayout app_opti_banner_container,int banner_count ) {
        this.activity=activity;
        this.request_count=request_count;
        this.banner_count=banner_count;
        // The shared group cursor starts at banner_count, so with request_count 0 and banner_count
        // 2 the first entry tried is the first entry of the third banner group.
        All_Banner_Data.ads_count_BANNER=banner_count;

        this.app_opti_banner_container=app_opti_banner_container;

        connectionDetector = new ConnectionDetector(activity);
        if (connectionDetector.isConnectingToInternet()) {
            prefManager_data = new PrefManager_data(activity);
            // get_data must run before banner_ads is assigned, because it replaces
            // All_Banner_Data.list_Banner_ads with a new list; banner_ads then refers to that
            // fresh list.
            get_data(prefManager_data.getJsonData(), prefManager_data);
            this.banner_ads =All_Banner_Data.list_Banner_ads;
            load_next_add_banner();
        }
    }
    /**
     * Decides whether a walk starts. It does nothing when the AdMob banner flag is null, when all
     * four banner flags are "false", or when there are no banner groups. When the group cursor has
     * run past the list, it resets every cursor to 0 and calls itself once, which then reaches
     * load_next_data from group 0.
     */
    public void load_next_add_banner() {
        if (prefManager_data.getApp_Admb_Banner_ads() == null ||
                (prefManager_data.getApp_Startup_Banner_ads().equalsIgnoreCase("false") && prefManager_data.getApp_Admb_Banner_ads().equalsIgnoreCase("false")
                        && prefManager_data.getApp_Cust_Banner_ads().equalsIgnoreCase("false") && prefManager_data.getApp_fb_banner_ads().equalsIgnoreCase("false"))) {

        } else if (banner_ads.size() == 0) {

        } else if (All_Banner_Data.ads_count_BANNER < banner_ads.size()) {
            if (All_Banner_Data.ads_count_BANNER != 0) {
                // With the cursor one past banner_count, cycleCount makes successive calls
                // alternate: the first loads and sets cycleCount to 1, the next clears
                // is_from_fun, resets cycleCount to 0 and loads nothing.
                if (All_Banner_Data.ads_count_BANNER == banner_count + 1){
                    if(cycleCount == 1) {
                        is_from_fun=false;
                        cycleCount = 0;
                    }else{
                        cycleCount ++;
                        load_next_data();
                    }
                }else {
                    load_next_data();
                }

            } else if (is_from_fun) {
                // Reached at group 0 after a repeated wrap: a nonzero banner_count is cleared and
                // one more walk starts from group 0, while a banner_count already 0 ends the walk
                // here; either way is_from_fun is cleared so the next wrap decides again.
                if (banner_count != 0) {
                    banner_count = 0;
                    load_next_data();
                }is_from_fun=false;
            } else {
                load_next_data();
            }
        } else
        {
            // The cursor is at or past the list size, for example when banner_count was at least
            // the number of groups; resetting to 0 first makes the recursive call take the
            // in-range branch, and since the list is nonempty here the recursion goes only one
            // level deep.
            All_Banner_Data.ads_count_BANNER=0;
            banner_count=0;
            request_count=0;
            is_from_fun=false;
            load_next_add_banner();
        }
    }

    /**
     * Advances the two cursors until it finds an entry whose network flag in PrefManager_data is
     * "true", starts that network's load and returns; disabled or unknown entries are skipped by
     * calling itself. Example with groups of 3 and 1 entries: it tries (0,0), (0,1), (0,2);
     * request_count 3 is past the end, so it moves to (1,0); group 2 is past the list, which
     * resets both cursors and hands back to load_next_add_banner.
     */
    public void load_next_data() {
            // The group cursor is checked first because the exhausted-group branch below may have
            // moved it past the last group.
            if (All_Banner_Data.ads_count_BANNER<banner_ads.size())
            {
                if (request_count < banner_ads.get(All_Banner_Data.ads_count_BANNER).getType_pList().size()) {
                    adv_data advertise_ob = banner_ads.get(All_Banner_Data.ads_count_BANNER).getType_pList().get(request_count).getAdvertise_ob();
                    String view_id= banner_ads.get(All_Banner_Data.ads_count_BANNER).getType_pList().get(request_count).getView_id();
                    if (advertise_ob.getAdv_name().equalsIgnoreCase(advertise_constants.Cust_Banner)) {
                        // request_count is advanced before the ad is requested, so when a load
                        // fails and the listener calls load_next_data, the next entry of the same
                        // group is tried, not the failed one again.
                        request_count++;
                        if (prefManager_data.getApp_Cust_Banner_ads().equalsIgnoreCase("true")) {
                            // The custom banner receives the entry's view_id instead of an ad key,
                            // and this branch does not call load_next_data itself.
                            new BannerAdsClass().showDialog((AppCompatActivity) activity, app_opti_banner_container,view_id );
                        }else {
                            load_next_data();
                        }
                    } else if (advertise_ob.getAdv_name().equalsIgnoreCase(advertise_constants.Fb_Banner)) {
                        request_count++;
                        if (prefManager_data.getApp_fb_banner_ads().equalsIgnoreCase("true")) {
                            Banner_fbb(activity, app_opti_banner_container, advertise_ob.getAd_key());
                        }else{
                            load_next_data();
                        }
                    } else if (advertise_ob.getAdv_name().equalsIgnoreCase(advertise_constants.Admb_Banner)) {
                        request_count++;
                        if (prefManager_data.getApp_Admb_Banner_ads().equalsIgnoreCase("true")) {
                            BannerCommon_admob(activity, app_opti_banner_container, advertise_ob.getAd_key());
                        }else{
                            load_next_data();
                        }
                    } else if (advertise_ob.getAdv_name().equalsIgnoreCase(advertise_constants.Startup_Banner)) {
                        request_count++;
                        if (prefManager_data.getApp_Startup_Banner_ads().equalsIgnoreCase("true")) {
                            // Unlike the Facebook and AdMob branches, the container is not cleared
                            // first and no listener is attached, so this class does not continue
                            // the walk past a StartApp entry.
                            Banner banner = new Banner(activity);
                            app_opti_banner_container.addView(banner);
                        }else
                        {
                            load_next_data();
                        }
                    }else {
                        // Entries whose adv_name matches none of the four banner constants are
                        // skipped.
                        request_count++;
                        load_next_data();
                    }
                } else {
                    // The current group is exhausted, so the next group starts from its first
                    // entry.
                    request_count = 0;
                    All_Banner_Data.ads_count_BANNER++;
                    load_next_data();
                }
            } else {
                // Every group has been tried; both cursors return to 0 and load_next_add_banner
                // uses is_from_fun to decide whether another pass starts.
                All_Banner_Data.ads_count_BANNER=0;
                request_count=0;
                if(listCycleCount == 1) {
                    listCycleCount = 0;
                    is_from_fun=true;
                }
                listCycleCount++;
                load_next_add_banner();
            }
    }

    /**
     * Fills both PrefManager_data and All_Banner_Data.list_Banner_ads, but only when "status" is
     * "1". Any exception, such as a missing key, invalid JSON or a non-numeric priority, is caught
     * and ignored, so parsing stops where it failed and list_Banner_ads keeps whatever it last
     * held.
     */
    public void get_data(String jsonData, PrefManager_data prefManager_data) {
        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            String status = jsonObject.getString("status");
            if (status.equals("1")) {
                JSONArray priority = jsonObject.getJSONArray("priority");
                // Each priority entry overwrites the app id, the flags and list_Banner_ads, so
                // after the loop only the last entry's values remain.
                for (int i = 0; i < priority.length(); i++) {
                    JSONObject jsonObject1 = priority.getJSONObject(i);
                    String priority_id = jsonObject1.getString("priority_id");
                    String app_id = jsonObject1.getString("app_id");
                    prefManager_data.setApp_id(app_id);
                    String adver_priority = jsonObject1.getString("adver_priority");
                    List<adver_p> adver_pList = new ArrayList<>();
                    JSONArray adver_p = jsonObject1.getJSONArray("adver_p");
                    JSONObject app_info = jsonObject1.getJSONObject("app_info");
                    String app_Fb_Banner_ads = app_info.getString("app_Fb_Banner_ads");
                    String app_Fb_Inter_ads = app_info.getString("app_Fb_Inter_ads");
                    String app_Fb_Full_Native_ads = app_info.getString("app_Fb_Full_Native_ads");
                    String app_Fb_Native_Banner_ads = app_info.getString("app_Fb_Native_Banner_ads");
                    String app_Fb_Reward_Video_ads = app_info.getString("app_Fb_Reward_Video_ads");
                    String app_Fb_Medium_Rectangle_ads = app_info.getString("app_Fb_Medium_Rectangle_ads");
                    String app_Admb_Banner_ads = app_info.getString("app_Admb_Banner_ads");
                    String app_Admb_Inter_ads = app_info.getString("app_Admb_Inter_ads");
                    String app_Admb_Native_ads = app_info.getString("app_Admb_Native_ads");
                    String app_Admb_Native_Banner_ads = app_info.getString("app_Admb_Native_Banner_ads");
                    String app_Admb_Medium_Rectangle_ads = app_info.getString("app_Admb_Medium_Rectangle_ads");
                    String app_Admb_Reward_Video_ads = app_info.getString("app_Admb_Reward_Video_ads");
                    String app_Startup_Banner_ads = app_info.getString("app_Startup_Banner_ads");
                    String app_Startup_Native_ads = app_info.getString("app_Startup_Native_ads");
                    String app_Startup_Inter_ads = app_info.getString("app_Startup_Inter_ads");
                    String app_Cust_Banner_ads = app_info.getString("app_Cust_Banner_ads");
                    String app_Cust_Inter_ads = app_info.getString("app_Cust_Inter_ads");
                    String app_Cust_Native_ads = app_info.getString("app_Cust_Native_ads");
                    String app_Cust_Native_Banner_ads = app_info.getString("app_Cust_Native_Banner_ads");
                    String app_web_inter = app_info.getString("app_web_inter");
                    String app_web_native = app_info.getString("app_web_native");
                    String app_web_banner = app_info.getString("app_web_banner");

                    // The flags are stored as the raw strings from app_info; the loaders compare
                    // them with "true" and "false" ignoring case.
                    prefManager_data.setApp_web_banner(app_web_banner);
                    prefManager_data.setApp_web_inter(app_web_inter);
                    prefManager_data.setApp_web_native(app_web_native);
                    prefManager_data.setApp_fb_banner_ads(app_Fb_Banner_ads);
                    prefManager_data.setApp_Fb_Inter_ads(app_Fb_Inter_ads);
                    prefManager_data.setApp_Fb_Full_Native_ads(app_Fb_Full_Native_ads);
                    prefManager_data.setApp_Fb_Native_Banner_ads(app_Fb_Native_Banner_ads);
                    prefManager_data.setApp_Fb_Medium_Rectangle_ads(app_Fb_Medium_Rectangle_ads);
                    prefManager_data.setApp_Fb_Reward_Video_ads(app_Fb_Reward_Video_ads);
                    prefManager_data.setApp_Admb_Banner_ads(app_Admb_Banner_ads);
                    prefManager_data.setApp_Admb_Inter_ads(app_Admb_Inter_ads);
                    prefManager_data.setApp_Admb_Native_ads(app_Admb_Native_ads);
                    prefManager_data.setApp_Admb_Native_Banner_ads(app_Admb_Native_Banner_ads);
                    prefManager_data.setApp_Admb_Reward_Video_ads(app_Admb_Reward_Video_ads);
                    prefManager_data.setApp_Admb_Medium_Rectangle_ads(app_Admb_Medium_Rectangle_ads);
                    prefManager_data.setApp_Startup_Banner_ads(app_Startup_Banner_ads);
                    prefManager_data.setApp_Startup_Native_ads(app_Startup_Native_ads);
                    prefManager_data.setApp_Startup_Inter_ads(app_Startup_Inter_ads);
                    prefManager_data.setApp_Cust_Banner_ads(app_Cust_Banner_ads);
                    prefManager_data.setApp_Cust_Inter_ads(app_Cust_Inter_ads);
                    prefManager_data.setApp_Cust_Native_ads(app_Cust_Native_ads);
                    prefManager_data.setApp_Cust_Native_Banner_ads(app_Cust_Native_Banner_ads);
                    app_info appInfo = new app_info(app_Fb_Banner_ads, app_Fb_Inter_ads, app_Fb_Full_Native_ads, app_Fb_Native_Banner_ads, app_Fb_Reward_Video_ads, app_Fb_Medium_Rectangle_ads, app_Admb_Banner_ads, app_Admb_Inter_ads, app_Admb_Native_ads, app_Admb_Native_Banner_ads, app_Admb_Reward_Video_ads, app_Admb_Medium_Rectangle_ads, app_Startup_Banner_ads, app_Startup_Native_ads, app_Startup_Inter_ads, app_Cust_Banner_ads, app_Cust_Inter_ads, app_Cust_Native_ads, app_Cust_Native_Banner_ads);
                    for (int j = 0; j < adver_p.length(); j++) {
                        JSONObject jsonObject2 = adver_p.getJSONObject(j);
                        String Ad_p_id = jsonObject2.getString("Ad_p_id");
                        String adverPriority = jsonObject2.getString("adver_priority");
                        String priority_ = jsonObject2.getString("priority");
                        String Type = jsonObject2.getString("Type");
                        String Type_priority_ = jsonObject2.getString("Type_priority");
                        List<type_p> type_pList = new ArrayList<>();
                        // Only Type "B" entries get parsed children; every other type is still
                        // added, with an empty entry list, and is left out when list_Banner_ads is
                        // built.
                        if (Type.equals("B")) {
                            JSONArray type_p = jsonObject2.getJSONArray("type_p");
                            for (int k = 0; k < type_p.length(); k++) {
                                JSONObject jsonObject3 = type_p.getJSONObject(k);
                                String B_id = jsonObject3.getString("B_id");
                                String Type_priority = jsonObject3.getString("Type_priority");
                                String adver_id = jsonObject3.getString("adver_id");
                                String view_id = jsonObject3.getString("view_id");
                                String apps;
                                View_t view_detail;
                                // A view_id of "0", "null" or empty means no linked view: a View_t
                                // filled with "0" is used and the "apps" and "view_detail" keys
                                // are not read, so they may be absent in that case.
                                if (view_id.equals("0") || view_id.equals("null") || view_id.equals("")) {
                                     view_detail = new View_t("0","0","0","0","0", "0", "0","0");
                                     apps= "0";

                                }else {
                                     // For any other view_id, "apps" and the "view_detail" object
                                     // are required; a missing one throws and ends parsing.
                                     apps = jsonObject3.getString("apps");
                                    JSONObject jsonObject4 = jsonObject3.getJSONObject("view_detail");
                                    String m_view_id = jsonObject4.getString("view_id");
                                    String shown_app_id = jsonObject4.getString("shown_app_id");
                                    String m_view = jsonObject4.getString("view");
                                    String m_app_id = jsonObject4.getString("app_id");
                                    String is_banner = jsonObject4.getString("is_banner");
                                    String is_intertial = jsonObject4.getString("is_intertial");
                                    String is_native_banner = jsonObject4.getString("is_native_banner");
                                    String is_native_intertial = jsonObject4.getString("is_native_intertial");
                                     view_detail = new View_t(m_view_id, m_view, m_app_id, is_banner, is_intertial, is_native_banner, is_native_intertial,shown_app_id);
                                }


                                String B_priority = jsonObject3.getString("B_priority");
                                JSONObject jsonObject5 = jsonObject3.getJSONObject("advertise");
                                String adv_name = jsonObject5.getString("adv_name");
                                String adv_type = jsonObject5.getString("adv_type");
                                String ad_key = jsonObject5.getString("ad_key");
                                String adv_id = jsonObject5.getString("adv_id");

                                adv_data advData = new adv_data(adv_id, adv_name, adv_type, ad_key);
                                type_pList.add(new type_p(B_id, Type_priority, adver_id, view_id,apps, B_priority,advData,view_detail));
                            }
                        }
                        // Entries are ordered by B_priority as integers, lowest first, which is
                        // the order load_next_data tries them: "10", "2", "5" become 2, 5, 10,
                        // where string order would put "10" first.
                        Collections.sort(type_pList, new Comparator<type_p>() {
                            @Override
                            public int compare(type_p u1, type_p u2) {
                                return Integer.compare(Integer.parseInt(u1.getB_priority()), Integer.parseInt(u2.getB_priority()));
                            }
                        });
                        adver_pList.add(new adver_p(Ad_p_id, adverPriority, priority_, Type, Type_priority_, type_pList));


                    }

                    // The exit ads come from the top-level object, not from the priority entry, so
                    // the same list is rebuilt for each priority entry.
                    JSONArray exit_ads = jsonObject.getJSONArray("exit_ads");
                    List<Exit_ads> exit_adsList = new ArrayList<>();
                    for (int i1 = 0; i1 < exit_ads.length(); i1++) {
                        JSONObject jsonObject2 = exit_ads.getJSONObject(i1);
                        String exit_id = jsonObject2.getString("exit_id");
                        String view_id = jsonObject2.getString("view_id");
                        String enabled = jsonObject2.getString("enabled");
                        exit_adsList.add(new Exit_ads(exit_id, view_id, enabled));
                    }

                    ads_data_parcels ads_data_parcels = new ads_data_parcels(priority_id, app_id, adver_priority, adver_pList, exit_adsList, appInfo);
                    // A new list is assigned, so banner_ads keeps pointing at the old list until a
                    // constructor reassigns it; only groups of Type "B" are copied in, in their
                    // JSON order.
                    All_Banner_Data.list_Banner_ads = new ArrayList<>();
                    for (int l=0;l<ads_data_parcels.getAdver_pList().size();l++){
                        if (ads_data_parcels.getAdver_pList().get(l).getType().equals("B")) {
                            All_Banner_Data.list_Banner_ads.add(ads_data_parcels.getAdver_pList().get(l));
                        }
                    }
                }

            }
        } catch (Exception e) {

        }

    }


    /**
     * Loads a Facebook Audience Network banner of height 50 for the given placement key. On
     * success the container's views are replaced by the banner; on error load_next_data moves on
     * to the next entry, since request_count was already advanced.
     */
    public void Banner_fbb(Activity activity, RelativeLayout app_opti_banner_container, String ad_key) {
        AdView adView = new AdView(activity, ad_key, AdSize.BANNER_HEIGHT_50);
        com.facebook.ads.AdListener listener = new com.facebook.ads.AdListener() {
            @Override
            public void onError(com.facebook.ads.Ad ad, AdError adError) {
                load_next_data();
            }

            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
                // Clearing first leaves only the newly loaded banner in the container, even if it
                // held an earlier one.
                app_opti_banner_container.removeAllViews();
                app_opti_banner_container.addView(adView);

            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {
            }

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad ad) {
            }
        };
        // Request an ad
          adView.loadAd(adView.buildLoadAdConfig().withAdListener(listener).build());
    }


    /**
     * Loads an AdMob banner of the standard BANNER size for the given ad unit id, replacing the
     * container's content when it loads and moving on through load_next_data when it fails.
     */
    public void BannerCommon_admob(Activity activity, RelativeLayout app_opti_banner_container, String ad_key) {
        com.google.android.gms.ads.AdView mAdView = new com.google.android.gms.ads.AdView(activity);
        mAdView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        mAdView.setAdUnitId(ad_key);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // The error code is not inspected, so any failure moves the walk to the next
                // entry.
                load_next_data();
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLoaded() {
                // Clearing first leaves only this banner in the container, the same as the
                // Facebook path.
                app_opti_banner_container.removeAllViews();
                app_opti_banner_container.addView(mAdView);
            }
        });
    }
}
