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


    public static List<adver_p> banner_ads = new ArrayList<>();

    public static int request_count = 0;


    Activity activity;

    public int banner_count;

    RelativeLayout app_opti_banner_container;
    ImageView img_banner;

    ConnectionDetector connectionDetector;


    static int nativeCycleCount = 0; // Tracks cycles for load_next_add_native
    static int fallbackCycleCount = 0; // Tracks cycles for setting is_from_fun

    PrefManager_data prefManager_data;

    public static boolean is_from_fun = false;

    LinearLayout.LayoutParams layoutParams ;

    public MediumRectangle_12(int i, Activity activity, ImageView img_banner, RelativeLayout app_opti_banner_container, int ads_count_medium_rectangle)
    {
        this.activity = activity;
        this.banner_count = ads_count_medium_rectangle;

        All_Banner_Data.ads_count_medium_rectangle = ads_count_medium_rectangle;
        request_count = i;
        this.app_opti_banner_container = app_opti_banner_container;
        this.img_banner = img_banner;
        banner_ads = All_Banner_Data.list_medium_rectangle_ads;

        connectionDetector = new ConnectionDetector(activity);

        if(connectionDetector.isConnectingToInternet())
        {
            prefManager_data = new PrefManager_data(activity);
            get_data(prefManager_data.getJsonData(),prefManager_data);
            banner_ads = All_Banner_Data.list_medium_rectangle_ads;
            load_next_add_native(); // Start the ad loading process
        }
    }



    public void get_data(String s,PrefManager_data prefManager_data) {


        try {

            String fbBanID;
            String fbInsertID;
            String app_Fb_Full_Native_ads, app_Fb_Native_Banner_ads, app_Fb_Medium_Rectangle_ads, app_Fb_Reward_Video_ads;
            String admobBannerId;
            String admobInsterId ;
            String app_Admb_Native_ads ;
            String app_Admb_Native_Banner_ads ;
            String app_Admb_Medium_Rectangle_ads ;
            String app_Admb_Reward_Video_ads ;
            String app_Startup_Banner_ads ;
            String app_Startup_Interstitial_ads ;
            String app_Startup_Native_ads ;
            String app_cust_banner_ads ;
            String app_cust_inetrsitial_ads;
            String app_cust_native_ads ;
            String app_cust_native_banner_ads ;
            String app_id ;
            String app_web_interstial;
            String app_web_native ;
            String adver_priority ;
            String app_web_banner ;


            JSONObject ob = new JSONObject(s);


            if (ob.getString("status").equals("1")) {

                JSONArray ar = ob.getJSONArray("priority");

                for (int i = 0; i < ar.length(); i++) {

                    JSONObject job = ar.getJSONObject(i);

                    String priority_id = job.getString("priority_id");
                    app_id = job.getString("app_id");
                    prefManager_data.setApp_id(app_id);

                    adver_priority = job.getString("adver_priority");

                    List<adver_p> ad_p_list = new ArrayList<>();

                    JSONArray aar = job.getJSONArray("adver_p");

                    JSONObject ar_app_info = job.getJSONObject("app_info");


                    fbBanID = ar_app_info.getString("app_Fb_Banner_ads");
                    fbInsertID = ar_app_info.getString("app_Fb_Inter_ads");
                    app_Fb_Full_Native_ads = ar_app_info.getString("app_Fb_Full_Native_ads");
                    app_Fb_Native_Banner_ads = ar_app_info.getString("app_Fb_Native_Banner_ads");
                    app_Fb_Reward_Video_ads = ar_app_info.getString("app_Fb_Reward_Video_ads");
                    app_Fb_Medium_Rectangle_ads = ar_app_info.getString("app_Fb_Medium_Rectangle_ads");
                    admobBannerId = ar_app_info.getString("app_Admb_Banner_ads");
                    admobInsterId = ar_app_info.getString("app_Admb_Inter_ads");
                    app_Admb_Native_ads = ar_app_info.getString("app_Admb_Native_ads");
                    app_Admb_Native_Banner_ads = ar_app_info.getString("app_Admb_Native_Banner_ads");
                    app_Admb_Medium_Rectangle_ads = ar_app_info.getString("app_Admb_Medium_Rectangle_ads");
                    app_Admb_Reward_Video_ads = ar_app_info.getString("app_Admb_Reward_Video_ads");
                    app_Startup_Banner_ads = ar_app_info.getString("app_Startup_Banner_ads");
                    app_Startup_Native_ads = ar_app_info.getString("app_Startup_Native_ads");
                    app_Startup_Interstitial_ads = ar_app_info.getString("app_Startup_Inter_ads");
                    app_cust_banner_ads = ar_app_info.getString("app_Cust_Banner_ads");
                    app_cust_inetrsitial_ads = ar_app_info.getString("app_Cust_Inter_ads");
                    app_cust_native_ads = ar_app_info.getString("app_Cust_Native_ads");
                    app_cust_native_banner_ads = ar_app_info.getString("app_Cust_Native_Banner_ads");

                    app_web_interstial = ar_app_info.getString("app_web_inter");
                    app_web_native = ar_app_info.getString("app_web_native");
                    app_web_banner = ar_app_info.getString("app_web_banner");

                    prefManager_data.setApp_web_banner(app_web_banner);
                    prefManager_data.setApp_web_inter(app_web_interstial);
                    prefManager_data.setApp_web_native(app_web_native);


                    prefManager_data.setApp_fb_banner_ads(fbBanID);
                    prefManager_data.setApp_Fb_Inter_ads(fbInsertID);
                    prefManager_data.setApp_Fb_Full_Native_ads(app_Fb_Full_Native_ads);
                    prefManager_data.setApp_Fb_Native_Banner_ads(app_Fb_Native_Banner_ads);
                    prefManager_data.setApp_Fb_Medium_Rectangle_ads(app_Fb_Medium_Rectangle_ads);
                    prefManager_data.setApp_Fb_Reward_Video_ads(app_Fb_Reward_Video_ads);

                    prefManager_data.setApp_Admb_Banner_ads(admobBannerId);
                    prefManager_data.setApp_Admb_Inter_ads(admobInsterId);
                    prefManager_data.setApp_Admb_Native_ads(app_Admb_Native_ads);
                    prefManager_data.setApp_Admb_Native_Banner_ads(app_Admb_Native_Banner_ads);
                    prefManager_data.setApp_Admb_Reward_Video_ads(app_Admb_Reward_Video_ads);
                    prefManager_data.setApp_Admb_Medium_Rectangle_ads(app_Admb_Medium_Rectangle_ads);


                    prefManager_data.setApp_Startup_Banner_ads(app_Startup_Banner_ads);
                    prefManager_data.setApp_Startup_Native_ads(app_Startup_Native_ads);
                    prefManager_data.setApp_Startup_Inter_ads(app_Startup_Interstitial_ads);

                    prefManager_data.setApp_Cust_Banner_ads(app_cust_banner_ads);
                    prefManager_data.setApp_Cust_Inter_ads(app_cust_inetrsitial_ads);
                    prefManager_data.setApp_Cust_Native_ads(app_cust_native_ads);
                    prefManager_data.setApp_Cust_Native_Banner_ads(app_cust_native_banner_ads);


                    app_info app_info = new app_info(fbBanID,
                            fbInsertID,
                            app_Fb_Full_Native_ads,
                            app_Fb_Native_Banner_ads,
                            app_Fb_Reward_Video_ads,
                            app_Fb_Medium_Rectangle_ads,
                            admobBannerId,
                            admobInsterId,
                            app_Admb_Native_ads,
                            app_Admb_Native_Banner_ads,
                            app_Admb_Reward_Video_ads,
                            app_Admb_Medium_Rectangle_ads,
                            app_Startup_Banner_ads,
                            app_Startup_Native_ads,
                            app_Startup_Interstitial_ads,
                            app_cust_banner_ads,
                            app_cust_inetrsitial_ads,
                            app_cust_native_ads,
                            app_cust_native_banner_ads);

                    String ad_p_id;
                    String adver_priority_1;
                    String priority;
                    String type;
                    String type_priority;

                    for (int j = 0; j < aar.length(); j++) {

                        JSONObject jar = aar.getJSONObject(j);

                        ad_p_id = jar.getString("Ad_p_id");
                        adver_priority_1 = jar.getString("adver_priority");
                        priority = jar.getString("priority");
                        type = jar.getString("Type");
                        type_priority = jar.getString("Type_priority");
                        List<type_p> type_pList = new ArrayList<>();

                        if (type.equals("MR")) {

                            JSONArray res_ar = jar.getJSONArray("type_p");

                            for (int k = 0; k < res_ar.length(); k++) {

                                JSONObject resjob = res_ar.getJSONObject(k);
                                String b_id = resjob.getString("B_id");
                                String type_priority_1 = resjob.getString("Type_priority");
                                String adver_id = resjob.getString("adver_id");
                                String view_id = resjob.getString("view_id");

                                String apps;
                                View_t find_view;
                                if (!view_id.equals("0") && !view_id.equals("null") && !view_id.equals("")) {

                                    apps = resjob.getString("apps");

                                    JSONObject v_job = resjob.getJSONObject("view_detail");

                                    String view_id_fb = v_job.getString("view_id");
                                    String fb_id = v_job.getString("shown_app_id");
                                    String s_view = v_job.getString("view");
                                    String view_app_id = v_job.getString("app_id");
                                    String is_banner = v_job.getString("is_banner");
                                    String is_intertial = v_job.getString("is_intertial");
                                    String is_native_banner = v_job.getString("is_native_banner");
                                    String is_native_intertial = v_job.getString("is_native_intertial");

                                    find_view = new View_t(view_id_fb, s_view, view_app_id, is_banner, is_intertial, is_native_banner, is_native_intertial, fb_id);
                                } else {

                                    find_view = new View_t("0", "0", "0", "0", "0", "0", "0", "0");
                                    apps = "0";
                                }


                                String b_priority = resjob.getString("B_priority");

                                JSONObject r_ob = resjob.getJSONObject("advertise");

                                String adv_name = r_ob.getString("adv_name");
                                String adv_type = r_ob.getString("adv_type");
                                String ad_key = r_ob.getString("ad_key");
                                String adv_id = r_ob.getString("adv_id");



                                adv_data r_o = new adv_data(adv_id, adv_name, adv_type, ad_key);

                                type_p r_data = new type_p(b_id, type_priority_1, adver_id, view_id, apps, b_priority, r_o, find_view);
                                type_pList.add(r_data);


                            }

                        }

                        Collections.sort(type_pList, new Comparator<type_p>() {
                            @Override
                            public int compare(type_p lhs, type_p rhs) {
                                return Integer.compare(Integer.parseInt(lhs.getB_priority()), Integer.parseInt(rhs.getB_priority()));
                            }
                        });

                        adver_p ad_o = new adver_p(ad_p_id, adver_priority_1, priority, type, type_priority, type_pList);

                        ad_p_list.add(ad_o);

                    }



                    JSONArray ads_par = ob.getJSONArray("exit_ads");

                    List<Exit_ads> list_exit = new ArrayList<>();

                    for (int t = 0; t < ads_par.length(); t++) {

                        JSONObject ad_par_ja = ads_par.getJSONObject(t);

                        String exit_id = ad_par_ja.getString("exit_id");
                        String view_id = ad_par_ja.getString("view_id");
                        String enabled = ad_par_ja.getString("enabled");

                        Exit_ads ads_par_ob = new Exit_ads(exit_id, view_id, enabled);

                        list_exit.add(ads_par_ob);
                    }

                    ads_data_parcels exit_check = new ads_data_parcels(priority_id, app_id, adver_priority, ad_p_list, list_exit, app_info);

                    All_Banner_Data.list_medium_rectangle_ads = new ArrayList<>();

                    for (int t = 0; t < exit_check.getAdver_pList().size(); t++) {

                        if (exit_check.getAdver_pList().get(t).getType().equals("MR"))
                            All_Banner_Data.list_medium_rectangle_ads.add(exit_check.getAdver_pList().get(t));


                    }

                }



            }

        } catch (Exception e) {
        }


    }


    public void load_next_add_native() {

        if (prefManager_data.getApp_Fb_Medium_Rectangle_ads() != null && (!prefManager_data.getApp_Fb_Medium_Rectangle_ads().equalsIgnoreCase("false")

                ||!prefManager_data.getApp_Admb_Medium_Rectangle_ads().equalsIgnoreCase("false"))


        ) {


            if (banner_ads.size() != 0) {
                if (All_Banner_Data.ads_count_medium_rectangle < banner_ads.size()) {
                    if (All_Banner_Data.ads_count_medium_rectangle != 0) {

                        if (All_Banner_Data.ads_count_medium_rectangle == banner_count + 1) {
                            if(nativeCycleCount==1){
                                is_from_fun = false;
                                nativeCycleCount=0;
                            }
                            else{
                                nativeCycleCount++;
                                load_next_data();
                            }

                        } else {
                            load_next_data(); // Proceed with the next ad
                        }


                    }
                    else {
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
                    load_next_add_native(); // Call itself to continue the process
                }
            }
        }
    }




    public void load_next_data(){

        if (All_Banner_Data.ads_count_medium_rectangle < banner_ads.size()) {

            if (request_count < All_Banner_Data.list_medium_rectangle_ads.get(All_Banner_Data.ads_count_medium_rectangle).getType_pList().size()) {

                adv_data ad_banner = All_Banner_Data.list_medium_rectangle_ads.get(All_Banner_Data.ads_count_medium_rectangle).getType_pList().get(request_count).getAdvertise_ob();


                if (ad_banner.getAdv_name().equalsIgnoreCase(advertise_constants.Fb_Medium_Rectangle)) {

                    request_count++;

                    if (prefManager_data.getApp_Fb_Medium_Rectangle_ads().equalsIgnoreCase("true")){
                        Banner_fbb(activity, app_opti_banner_container,img_banner, ad_banner.getAd_key());
                    }
                    else{
                        load_next_data();
                    }
                }
                else if (ad_banner.getAdv_name().equalsIgnoreCase(advertise_constants.Admb_Medium_Rectangle)) {

                    request_count++;
                    if (prefManager_data.getApp_Admb_Medium_Rectangle_ads().equalsIgnoreCase("true")){
                        BannerCommon_admob(activity, app_opti_banner_container, img_banner,ad_banner.getAd_key());
                    }
                    else{
                        load_next_data();
                    }



                }  else {

                    request_count++;
                    load_next_data();
                }


            } else {

                request_count = 0;
                All_Banner_Data.ads_count_medium_rectangle++;
                load_next_data();
            }


        }

        else{

            All_Banner_Data.ads_count_medium_rectangle = 0;
            request_count = 0;


            if(fallbackCycleCount==1){
                is_from_fun=true;
                fallbackCycleCount=0;
            }
            fallbackCycleCount++;
            load_next_add_native();

        }

    }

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


                img_banner.setVisibility(View.GONE);
                app_opti_banner_container.removeAllViews();
                app_opti_banner_container.addView(mAdView);

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);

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

    public void Banner_fbb(Activity activity, RelativeLayout app_opti_banner_container,ImageView img_banner, String ad_key) {


        try {
            final com.facebook.ads.AdView adView = new com.facebook.ads.AdView(activity, ad_key, com.facebook.ads.AdSize.RECTANGLE_HEIGHT_250);

            com.facebook.ads.AdListener adListener = new com.facebook.ads.AdListener() {

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Ad error callback
                    load_next_data();
                }

                @Override
                public void onAdLoaded(Ad ad) {


                    app_opti_banner_container.removeAllViews();
                    img_banner.setVisibility(View.GONE);
                    app_opti_banner_container.addView(adView);

                }

                @Override
                public void onAdClicked(Ad ad) {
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
