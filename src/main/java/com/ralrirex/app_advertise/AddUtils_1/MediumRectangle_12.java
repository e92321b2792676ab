/*
 * Shows a medium-rectangle ad inside a RelativeLayout by walking a prioritized list of ad-network
 * entries parsed from JSON kept in PrefManager_data. The constructor parses that JSON with
 * get_data, which stores ad unit settings in preferences and rebuilds the shared "MR" group list
 * in All_Banner_Data, then starts load_next_add_medium_rectangle. Loading uses a two-part cursor:
 * the group index All_Banner_Data.ads_count_medium_rectangle and the entry index request_count.
 * load_next_data requests one entry at a time, and each SDK failure callback calls load_next_data
 * again to try the next entry. Static counters shared by all instances decide when a pass over
 * every group restarts and when the chain stops.
 */
package com.ralrirex.app_advertise.AddUtils_1;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.Exit_ads;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.View_t;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.ads_data_parcels;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.adv_data;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.adver_p;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.app_info;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.type_p;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MediumRectangle_12 {


    /**
     * Points at the same list object as All_Banner_Data.list_medium_rectangle_ads; because
     * get_data replaces that list with a new ArrayList, this reference must be reassigned after
     * parsing, as the constructor does.
     */
    public static List<adver_p> banner_ads = new ArrayList<>();

    /**
     * Index of the next entry to try within the current group; it is static, so every instance
     * shares one position, and each constructor overwrites it with its argument.
     */
    public static int request_count = 0;


    Activity activity;

    /**
     * Group index this instance was created with; load_next_add_medium_rectangle compares the
     * shared group index against banner_count + 1 and sets banner_count to 0 when it allows one
     * more pass.
     */
    public int banner_count;

    RelativeLayout app_opti_banner_container;
    ImageView img_banner;

    ConnectionDetector connectionDetector;


    /**
     * Alternates between 0 and 1: the first time the group index equals banner_count + 1 it
     * becomes 1 and loading continues, the second time it returns to 0 and loading stops.
     */
    static int cycleCount = 0; // Tracks cycles for load_next_add_medium_rectangle
    /**
     * From the second wrap past the last group onward, every wrap sets is_from_fun; see the trace
     * in load_next_data.
     */
    static int listCycleCount = 0; // Tracks cycles for setting is_from_fun

    PrefManager_data prefManager_data;

    /**
     * When true at the start of a pass (group index 0), another pass runs only if banner_count is
     * nonzero, and the flag is then cleared either way.
     */
    public static boolean is_from_fun = false;

    LinearLayout.LayoutParams layoutParams ;

    /**
     * Seeds both the shared group index and banner_count with ads_count_medium_rectangle and the
     * shared entry index with request_count. Without a connection nothing is parsed or requested
     * and prefManager_data stays null.
     */
    public MediumRectangle_12(int request_count, Activity activity, ImageView img_banner, RelativeLayout app_opti_banner_container, int ads_count_medium_rectangle)
    {
        this.activity = activity;
        this.banner_count = ads_count_medium_rectangle;

        All_Banner_Data.ads_count_medium_rectangle = ads_count_medium_rectangle;
        MediumRectangle_12.request_count = request_count;
        this.app_opti_banner_container = app_opti_banner_container;
        this.img_banner = img_banner;
        banner_ads = All_Banner_Data.list_medium_rectangle_ads;

        connectionDetector = new ConnectionDetector(activity);

        if(connectionDetector.isConnectingToInternet())
        {
            // Must be assigned before load_next_add_medium_rectangle, which reads it without a
            // null check.
            prefManager_data = new PrefManager_data(activity);
            get_data(prefManager_data.getJsonData(),prefManager_data);
            // Read again because get_data may have replaced the shared list with a new object,
            // leaving the earlier reference on the old list.
            banner_ads = All_Banner_Data.list_medium_rectangle_ads;
            load_next_add_medium_rectangle(); // Start the ad loading process
        }
    }



    /**
     * Only a top-level "status" of "1" is processed. Any exception, such as a missing key or a
     * non-numeric B_priority, is swallowed and ends parsing, leaving whatever preferences and
     * lists were written before it.
     */
    public void get_data(String json,PrefManager_data prefManager_data) {


        try {

            String app_Fb_Banner_ads;
            String app_Fb_Inter_ads;
            String app_Fb_Full_Native_ads, app_Fb_Native_Banner_ads, app_Fb_Medium_Rectangle_ads, app_Fb_Reward_Video_ads;
            String app_Admb_Banner_ads;
            String app_Admb_Inter_ads ;
            String app_Admb_Native_ads ;
            String app_Admb_Native_Banner_ads ;
            String app_Admb_Medium_Rectangle_ads ;
            String app_Admb_Reward_Video_ads ;
            String app_Startup_Banner_ads ;
            String app_Startup_Interstitial_ads ;
            String app_Startup_Native_ads ;
            String app_cust_banner_ads ;
            String app_cust_inter_ads;
            String app_cust_native_ads ;
            String app_cust_native_banner_ads ;
            String app_id ;
            String app_web_inter;
            String app_web_native ;
            String adver_priority ;
            String app_web_banner ;


            JSONObject jsonObject = new JSONObject(json);


            if (jsonObject.getString("status").equals("1")) {

                JSONArray priority_array = jsonObject.getJSONArray("priority");

                // Each priority entry writes the same preference keys and rebuilds the shared
                // list, so with several entries the values of the last one remain.
                for (int i = 0; i < priority_array.length(); i++) {

                    JSONObject priority_ob = priority_array.getJSONObject(i);

                    String priority_id = priority_ob.getString("priority_id");
                    app_id = priority_ob.getString("app_id");
                    prefManager_data.setApp_id(app_id);

                    adver_priority = priority_ob.getString("adver_priority");

                    List<adver_p> ad_p_list = new ArrayList<>();

                    JSONArray adver_p_array = priority_ob.getJSONArray("adver_p");

                    JSONObject app_info_ob = priority_ob.getJSONObject("app_info");


                    app_Fb_Banner_ads = app_info_ob.getString("app_Fb_Banner_ads");
                    app_Fb_Inter_ads = app_info_ob.getString("app_Fb_Inter_ads");
                    app_Fb_Full_Native_ads = app_info_ob.getString("app_Fb_Full_Native_ads");
                    app_Fb_Native_Banner_ads = app_info_ob.getString("app_Fb_Native_Banner_ads");
                    app_Fb_Reward_Video_ads = app_info_ob.getString("app_Fb_Reward_Video_ads");
                    app_Fb_Medium_Rectangle_ads = app_info_ob.getString("app_Fb_Medium_Rectangle_ads");
                    app_Admb_Banner_ads = app_info_ob.getString("app_Admb_Banner_ads");
                    app_Admb_Inter_ads = app_info_ob.getString("app_Admb_Inter_ads");
                    app_Admb_Native_ads = app_info_ob.getString("app_Admb_Native_ads");
                    app_Admb_Native_Banner_ads = app_info_ob.getString("app_Admb_Native_Banner_ads");
                    app_Admb_Medium_Rectangle_ads = app_info_ob.getString("app_Admb_Medium_Rectangle_ads");
                    app_Admb_Reward_Video_ads = app_info_ob.getString("app_Admb_Reward_Video_ads");
                    app_Startup_Banner_ads = app_info_ob.getString("app_Startup_Banner_ads");
                    app_Startup_Native_ads = app_info_ob.getString("app_Startup_Native_ads");
                    app_Startup_Interstitial_ads = app_info_ob.getString("app_Startup_Inter_ads");
                    app_cust_banner_ads = app_info_ob.getString("app_Cust_Banner_ads");
                    app_cust_inter_ads = app_info_ob.getString("app_Cust_Inter_ads");
                    app_cust_native_ads = app_info_ob.getString("app_Cust_Native_ads");
                    app_cust_native_banner_ads = app_info_ob.getString("app_Cust_Native_Banner_ads");

                    app_web_inter = app_info_ob.getString("app_web_inter");
                    app_web_native = app_info_ob.getString("app_web_native");
                    app_web_banner = app_info_ob.getString("app_web_banner");

                    // The load paths later compare the stored medium rectangle settings against
                    // "true" and "false", case ignored.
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
                    prefManager_data.setApp_Startup_Inter_ads(app_Startup_Interstitial_ads);

                    prefManager_data.setApp_Cust_Banner_ads(app_cust_banner_ads);
                    prefManager_data.setApp_Cust_Inter_ads(app_cust_inter_ads);
                    prefManager_data.setApp_Cust_Native_ads(app_cust_native_ads);
                    prefManager_data.setApp_Cust_Native_Banner_ads(app_cust_native_banner_ads);


                    app_info app_info = new app_info(app_Fb_Banner_ads,
                            app_Fb_Inter_ads,
                            app_Fb_Full_Native_ads,
                            app_Fb_Native_Banner_ads,
                            app_Fb_Reward_Video_ads,
                            app_Fb_Medium_Rectangle_ads,
                            app_Admb_Banner_ads,
                            app_Admb_Inter_ads,
                            app_Admb_Native_ads,
                            app_Admb_Native_Banner_ads,
                            app_Admb_Reward_Video_ads,
                            app_Admb_Medium_Rectangle_ads,
                            app_Startup_Banner_ads,
                            app_Startup_Native_ads,
                            app_Startup_Interstitial_ads,
                            app_cust_banner_ads,
                            app_cust_inter_ads,
                            app_cust_native_ads,
                            app_cust_native_banner_ads);

                    String ad_p_id;
                    String adver_priority_1;
                    String priority;
                    String type;
                    String type_priority;

                    // Each group becomes one adver_p; entries are collected only when its Type is
                    // "MR".
                    for (int j = 0; j < adver_p_array.length(); j++) {

                        JSONObject adver_p_ob = adver_p_array.getJSONObject(j);

                        ad_p_id = adver_p_ob.getString("Ad_p_id");
                        adver_priority_1 = adver_p_ob.getString("adver_priority");
                        priority = adver_p_ob.getString("priority");
                        type = adver_p_ob.getString("Type");
                        type_priority = adver_p_ob.getString("Type_priority");
                        // Groups whose Type is not "MR" keep this empty list and are later dropped
                        // from the shared list.
                        List<type_p> type_pList = new ArrayList<>();

                        if (type.equals("MR")) {

                            JSONArray type_p_array = adver_p_ob.getJSONArray("type_p");

                            for (int k = 0; k < type_p_array.length(); k++) {

                                JSONObject type_p_ob = type_p_array.getJSONObject(k);
                                String b_id = type_p_ob.getString("B_id");
                                String type_priority_1 = type_p_ob.getString("Type_priority");
                                String adver_id = type_p_ob.getString("adver_id");
                                String view_id = type_p_ob.getString("view_id");

                                String apps;
                                View_t view_t;
                                // A view_id of "0", "null" or empty gets a placeholder View_t with
                                // every field "0" and apps "0", so the entry still parses without
                                // "apps" or "view_detail".
                                if (!view_id.equals("0") && !view_id.equals("null") && !view_id.equals("")) {

                                    apps = type_p_ob.getString("apps");

                                    JSONObject view_ob = type_p_ob.getJSONObject("view_detail");

                                    String view_id1 = view_ob.getString("view_id");
                                    String shown_app_id = view_ob.getString("shown_app_id");
                                    String view = view_ob.getString("view");
                                    String view_app_id = view_ob.getString("app_id");
                                    String is_banner = view_ob.getString("is_banner");
                                    String is_intertial = view_ob.getString("is_intertial");
                                    String is_native_banner = view_ob.getString("is_native_banner");
                                    String is_native_intertial = view_ob.getString("is_native_intertial");

                                    view_t = new View_t(view_id1, view, view_app_id, is_banner, is_intertial, is_native_banner, is_native_intertial, shown_app_id);
                                } else {

                                    view_t = new View_t("0", "0", "0", "0", "0", "0", "0", "0");
                                    apps = "0";
                                }


                                String b_priority = type_p_ob.getString("B_priority");

                                JSONObject advertise_ob = type_p_ob.getJSONObject("advertise");

                                String adv_name = advertise_ob.getString("adv_name");
                                String adv_type = advertise_ob.getString("adv_type");
                                String ad_key = advertise_ob.getString("ad_key");
                                String adv_id = advertise_ob.getString("adv_id");



                                adv_data adv_data = new adv_data(adv_id, adv_name, adv_type, ad_key);

                                type_p type_p = new type_p(b_id, type_priority_1, adver_id, view_id, apps, b_priority, adv_data, view_t);
                                type_pList.add(type_p);


                            }

                        }

                        // Sorts ascending by B_priority parsed as an int, so the lowest number is
                        // tried first: priorities "3", "1", "2" are tried in the order 1, 2, 3.
                        Collections.sort(type_pList, new Comparator<type_p>() {
                            @Override
                            public int compare(type_p lhs, type_p rhs) {
                                return Integer.compare(Integer.parseInt(lhs.getB_priority()), Integer.parseInt(rhs.getB_priority()));
                            }
                        });

                        adver_p adver_p = new adver_p(ad_p_id, adver_priority_1, priority, type, type_priority, type_pList);

                        ad_p_list.add(adver_p);

                    }



                    // Read from the top-level object, so every priority entry builds the same exit
                    // list.
                    JSONArray exit_ads_array = jsonObject.getJSONArray("exit_ads");

                    List<Exit_ads> list_exit = new ArrayList<>();

                    for (int t = 0; t < exit_ads_array.length(); t++) {

                        JSONObject exit_ob = exit_ads_array.getJSONObject(t);

                        String exit_id = exit_ob.getString("exit_id");
                        String view_id = exit_ob.getString("view_id");
                        String enabled = exit_ob.getString("enabled");

                        Exit_ads exit_ads = new Exit_ads(exit_id, view_id, enabled);

                        list_exit.add(exit_ads);
                    }

                    ads_data_parcels ads_data = new ads_data_parcels(priority_id, app_id, adver_priority, ad_p_list, list_exit, app_info);

                    // A fresh list is created, then only "MR" groups are added, in their parsed
                    // order.
                    All_Banner_Data.list_medium_rectangle_ads = new ArrayList<>();

                    for (int t = 0; t < ads_data.getAdver_pList().size(); t++) {

                        if (ads_data.getAdver_pList().get(t).getType().equals("MR"))
                            All_Banner_Data.list_medium_rectangle_ads.add(ads_data.getAdver_pList().get(t));


                    }

                }



            }

        } catch (Exception e) {
        }


    }


    /**
     * Runs only when the Facebook medium rectangle setting is non-null and at least one of the
     * Facebook and AdMob settings is not "false" (the AdMob one is checked only when the Facebook
     * one is "false"), and only when groups exist. It then starts or continues a pass through
     * load_next_data, or stops.
     */
    public void load_next_add_medium_rectangle() {

        if (prefManager_data.getApp_Fb_Medium_Rectangle_ads() != null && (!prefManager_data.getApp_Fb_Medium_Rectangle_ads().equalsIgnoreCase("false")

                ||!prefManager_data.getApp_Admb_Medium_Rectangle_ads().equalsIgnoreCase("false"))


        ) {


            if (banner_ads.size() != 0) {
                // A group index at or past the end means the previous pass ran out, handled by the
                // reset branch below.
                if (All_Banner_Data.ads_count_medium_rectangle < banner_ads.size()) {
                    if (All_Banner_Data.ads_count_medium_rectangle != 0) {

                        // Matches only when the shared group index sits exactly one group past
                        // banner_count; the first match continues loading and the second ends the
                        // chain.
                        if (All_Banner_Data.ads_count_medium_rectangle == banner_count + 1) {
                            if(cycleCount==1){
                                is_from_fun = false;
                                cycleCount=0;
                            }
                            else{
                                cycleCount++;
                                load_next_data();
                            }

                        } else {
                            load_next_data(); // Proceed with the next ad
                        }


                    }
                    else {
                        // Group index 0 is where the chain can stop: with banner_count 0 nothing
                        // is requested and loading ends; with banner_count 2 it is set to 0 and
                        // one more pass runs.
                        if (is_from_fun) {
                            if (banner_count != 0) {
                                banner_count = 0;
                                load_next_data();  // Load the next ad if banner_count is not 0
                            }
                            is_from_fun = false;  // Reset is_from_fun to false after handling

                        } else {
                            load_next_data(); // Proceed with loading the next ad
                        }
                    }
                }

                else{
                    // All groups passed: reset the counters and start over
                    All_Banner_Data.ads_count_medium_rectangle = 0;
                    banner_count = 0;
                    request_count = 0;
                    is_from_fun = false;
                    // The recursive call sees group index 0 with is_from_fun cleared, so it starts
                    // a fresh pass.
                    load_next_add_medium_rectangle(); // Call itself to continue the process
                }
            }
        }
    }




    /**
     * Each call either starts one SDK request and returns, or moves the cursor and calls itself;
     * the SDK failure callbacks call it again, so the walk continues across asynchronous failures.
     * Bounds use banner_ads while entries are read from All_Banner_Data's list, which are the same
     * list after the constructor's reassignment.
     */
    public void load_next_data(){

        if (All_Banner_Data.ads_count_medium_rectangle < banner_ads.size()) {

            if (request_count < All_Banner_Data.list_medium_rectangle_ads.get(All_Banner_Data.ads_count_medium_rectangle).getType_pList().size()) {

                adv_data advertise_ob = All_Banner_Data.list_medium_rectangle_ads.get(All_Banner_Data.ads_count_medium_rectangle).getType_pList().get(request_count).getAdvertise_ob();


                if (advertise_ob.getAdv_name().equalsIgnoreCase(advertise_constants.Fb_Medium_Rectangle)) {

                    // Moved forward before the request so a failure callback resumes at the
                    // following entry rather than retrying this one.
                    request_count++;

                    // Only a value of "true" (case ignored) requests the ad; any other value skips
                    // to the next entry without a network call.
                    if (prefManager_data.getApp_Fb_Medium_Rectangle_ads().equalsIgnoreCase("true")){
                        Banner_fbb(activity, app_opti_banner_container,img_banner, advertise_ob.getAd_key());
                    }
                    else{
                        load_next_data();
                    }
                }
                else if (advertise_ob.getAdv_name().equalsIgnoreCase(advertise_constants.Admb_Medium_Rectangle)) {

                    request_count++;
                    // Same rule as the Facebook branch: only "true" requests, anything else moves
                    // on.
                    if (prefManager_data.getApp_Admb_Medium_Rectangle_ads().equalsIgnoreCase("true")){
                        BannerCommon_admob(activity, app_opti_banner_container, img_banner,advertise_ob.getAd_key());
                    }
                    else{
                        load_next_data();
                    }



                }  else {

                    // Entries whose adv_name matches neither network constant are skipped.
                    request_count++;
                    load_next_data();
                }


            } else {

                // Current group exhausted: start at its first entry of the next group.
                request_count = 0;
                All_Banner_Data.ads_count_medium_rectangle++;
                load_next_data();
            }


        }

        else{

            // Past the last group: the pass wraps. Trace from listCycleCount 0: the first wrap
            // only raises it to 1; the second sees 1, sets is_from_fun, resets to 0, then
            // increments back to 1, so every later wrap also sets is_from_fun.
            All_Banner_Data.ads_count_medium_rectangle = 0;
            request_count = 0;


            if(listCycleCount==1){
                is_from_fun=true;
                listCycleCount=0;
            }
            listCycleCount++;
            load_next_add_medium_rectangle();

        }

    }

    /**
     * Requests one com.google.android.gms.ads AdView of AdSize.MEDIUM_RECTANGLE with the given
     * unit id; on success it replaces the container's contents, on failure it continues the walk.
     */
    public void BannerCommon_admob(final Activity activity, RelativeLayout app_opti_banner_container, ImageView img_banner, String adKey) {

        final AdView mAdView = new AdView(activity);


        mAdView.setAdSize(AdSize.MEDIUM_RECTANGLE);

        mAdView.setAdUnitId(adKey);

        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);


        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();


                // Hides the placeholder image and makes the loaded ad the container's only child.
                img_banner.setVisibility(View.GONE);
                app_opti_banner_container.removeAllViews();
                app_opti_banner_container.addView(mAdView);

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);

                // Resumes at the entry after this one, because load_next_data already advanced
                // request_count.
                load_next_data();

            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();

            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();

            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();

            }
        });
    }

    /**
     * Requests one com.facebook.ads AdView of RECTANGLE_HEIGHT_250 with the given placement key.
     * If building or requesting throws, the exception is swallowed and load_next_data is not
     * called, so the walk does not continue past this entry.
     */
    public void Banner_fbb(Activity activity, RelativeLayout app_opti_banner_container,ImageView img_banner, String ad_key) {


        try {
            final com.facebook.ads.AdView adView = new com.facebook.ads.AdView(activity, ad_key, com.facebook.ads.AdSize.RECTANGLE_HEIGHT_250);

            com.facebook.ads.AdListener adListener = new com.facebook.ads.AdListener() {

                // An error continues the walk at the next entry, the same as the AdMob failure
                // path.
                @Override
                public void onError(Ad ad, AdError adError) {
                    // Ad error callback
                    load_next_data();
                }

                @Override
                public void onAdLoaded(Ad ad) {


                    // Clears the container before adding, so only this ad is shown.
                    app_opti_banner_container.removeAllViews();
                    img_banner.setVisibility(View.GONE);
                    app_opti_banner_container.addView(adView);

                }

                @Override
                public void onAdClicked(Ad ad) {
                    // A click on the ad finishes the activity passed in.
                    activity.finish();
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            };

            // Request an ad
            adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener).build());

        } catch (Exception e) {
        }

    }



}
