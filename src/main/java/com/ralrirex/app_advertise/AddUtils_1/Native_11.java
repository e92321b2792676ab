/*
 * Picks and shows one native ad in a given RelativeLayout by walking a server-supplied priority
 * list of ad providers, trying entries in order until one loads. The constructor parses the cached
 * JSON configuration into All_Banner_Data.list_native_ads. load_next_add_native then decides
 * whether a pass may start, and load_next_data moves a two-level cursor and dispatches to the
 * AdMob, Audience Network, StartApp or custom loader. The cursor is the group index
 * All_Banner_Data.ads_count_native plus the entry index request_count_n. Each loader's failure
 * callback calls load_next_data again, so the cascade continues asynchronously, while a success
 * renders the ad and hides the fallback ImageView. The cursor and cycle counters are static, so
 * all instances share and move the same position.
 */
package com.ralrirex.app_advertise.AddUtils_1;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.Exit_ads;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.View_t;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.ads_data_parcels;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.adv_data;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.adver_p;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.app_info;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.type_p;
import com.ralrirex.app_advertise.Banners.NativeAdsClass;
import com.ralrirex.app_advertise.R;
import com.ralrirex.app_advertise.nativetemplet.NativeTemplateStyle;
import com.ralrirex.app_advertise.nativetemplet.TemplateView;
import com.startapp.sdk.ads.nativead.NativeAdDetails;
import com.startapp.sdk.ads.nativead.NativeAdPreferences;
import com.startapp.sdk.ads.nativead.StartAppNativeAd;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public class Native_11 {
    Activity activity;
    /**
     * Index of the next entry to try within the current group's type_p list. It is static, so the
     * constructor's this.request_count_n assignment sets it for every instance.
     */
    static public int request_count_n = 0;
    /**
     * Group index this instance started from; load_next_add_native compares the shared group index
     * with native_count + 1 and zeroes native_count when a wrapped pass is allowed to run again.
     */
    public int native_count;
    /**
     * Refers to the same list object as All_Banner_Data.list_native_ads after construction; only
     * its size is read here, while entries are fetched through All_Banner_Data directly.
     */
    public static List<adver_p> native_ads = new ArrayList<>();
    public boolean is_skip_act = false;
    /**
     * Created only inside the constructor's connectivity check, so it stays null when the device
     * was offline.
     */
    PrefManager_data prefManager_data;
    ConnectionDetector cd;
    LinearLayout.LayoutParams ll;
    /**
     * Container that each loader empties and fills with the rendered ad view.
     */
    RelativeLayout rl_ad_top;
    /**
     * Fallback image that each successful loader hides with View.GONE once its ad is in place.
     */
    ImageView app_opti_banner_container;

    /**
     * Shared counter for the state where the group index equals native_count + 1: the first such
     * call loads, the second resets it and loads nothing.
     */
    static  int cycleCount = 0;
    /**
     * Counts full passes over all groups; from the second wrap on, load_next_data sets is_from_fun
     * each time it wraps.
     */
    static  int listCycleCount = 0;

    /**
     * Set when load_next_data wraps the whole list on a later pass; load_next_add_native consumes
     * it to decide whether another pass starts from group 0.
     */
    public static boolean is_from_fun = false;

    public Native_11(int request_count_n, Activity activity, ImageView app_opti_banner_container, RelativeLayout rl_ad_top, int native_count, boolean is_skip_act) {
        this.activity = activity;
        this.native_count = native_count;
        // The starting group is written to the shared All_Banner_Data index, so every later step
        // in any instance starts from native_count.
        All_Banner_Data.ads_count_native = native_count;
        this.is_skip_act = is_skip_act;
        this.request_count_n=request_count_n;
        this.app_opti_banner_container =app_opti_banner_container;
        native_ads = All_Banner_Data.list_native_ads;
        this.rl_ad_top=rl_ad_top;
        cd = new ConnectionDetector(activity);

        // Offline, nothing is parsed or requested, and the ad container keeps its current
        // contents.
        if(cd.isConnectingToInternet()){
            prefManager_data = new PrefManager_data(activity);
            get_data(prefManager_data.getJsonData(),prefManager_data);
            // get_data replaces All_Banner_Data.list_native_ads with a new ArrayList, so the
            // reference taken above is re-read here; without it native_ads would keep pointing at
            // the old list.
            native_ads = All_Banner_Data.list_native_ads;
                load_next_add_native();
        }

    }

    /**
     * Writes each provider's on/off flag and the web ad values to prefs, builds per-group entry
     * lists sorted by priority, and publishes the exit ads and the "N" groups to All_Banner_Data.
     * Any exception, such as a missing key, is swallowed. Prefs written before the failure remain,
     * and an entry that fails before its native list is rebuilt leaves the previous list in place.
     */
    public void get_data(String json, PrefManager_data prefManager_data) {
        try {
            JSONObject mainobject = new JSONObject(json);
            String status = mainobject.getString("status");
            // Only status "1" is processed; any other value leaves prefs and All_Banner_Data
            // untouched.
            if (status.equals("1")) {
                JSONArray priority = mainobject.getJSONArray("priority");
                // Each priority entry overwrites the same pref keys and replaces list_native_ads,
                // so with several entries the last one parsed decides what is shown.
                for (int i = 0; i < priority.length(); i++) {
                    String priority_id, app_id, adver_priority;
                    JSONObject main_priority = priority.getJSONObject(i);

                    priority_id = main_priority.getString("priority_id");
                    app_id = main_priority.getString("app_id");
                    prefManager_data.setApp_id(app_id);
                    adver_priority = main_priority.getString("adver_priority");

                    JSONObject main_app_info = main_priority.getJSONObject("app_info");
                    String app_Fb_Banner_ads = main_app_info.getString("app_Fb_Banner_ads");
                    String app_Fb_Inter_ads = main_app_info.getString("app_Fb_Inter_ads");
                    String app_Fb_Full_Native_ads = main_app_info.getString("app_Fb_Full_Native_ads");
                    String app_Fb_Native_Banner_ads = main_app_info.getString("app_Fb_Native_Banner_ads");
                    String app_Fb_Reward_Video_ads = main_app_info.getString("app_Fb_Reward_Video_ads");
                    String app_Fb_Medium_Rectangle_ads = main_app_info.getString("app_Fb_Medium_Rectangle_ads");

                    String app_Admb_Banner_ads = main_app_info.getString("app_Admb_Banner_ads");
                    String app_Admb_Inter_ads = main_app_info.getString("app_Admb_Inter_ads");
                    String app_Admb_Native_ads = main_app_info.getString("app_Admb_Native_ads");
                    String app_Admb_Native_Banner_ads = main_app_info.getString("app_Admb_Native_Banner_ads");
                    String app_Admb_Medium_Rectangle_ads = main_app_info.getString("app_Admb_Medium_Rectangle_ads");
                    String app_Admb_Reward_Video_ads = main_app_info.getString("app_Admb_Reward_Video_ads");

                    String app_Startup_Banner_ads = main_app_info.getString("app_Startup_Banner_ads");
                    String app_Startup_Native_ads = main_app_info.getString("app_Startup_Native_ads");
                    String app_Startup_Inter_ads = main_app_info.getString("app_Startup_Inter_ads");

                    String app_Cust_Banner_ads = main_app_info.getString("app_Cust_Banner_ads");
                    String app_Cust_Inter_ads = main_app_info.getString("app_Cust_Inter_ads");
                    String app_Cust_Native_ads = main_app_info.getString("app_Cust_Native_ads");
                    String app_Cust_Native_Banner_ads = main_app_info.getString("app_Cust_Native_Banner_ads");

                    String app_web_inter = main_app_info.getString("app_web_inter");
                    String app_web_native = main_app_info.getString("app_web_native");
                    String app_web_banner = main_app_info.getString("app_web_banner");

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

                    app_info app_info1 = new app_info(app_Fb_Banner_ads, app_Fb_Inter_ads, app_Fb_Full_Native_ads, app_Fb_Native_Banner_ads, app_Fb_Reward_Video_ads, app_Fb_Medium_Rectangle_ads, app_Admb_Banner_ads, app_Admb_Inter_ads, app_Admb_Native_ads, app_Admb_Native_Banner_ads, app_Admb_Reward_Video_ads, app_Admb_Medium_Rectangle_ads, app_Startup_Banner_ads, app_Startup_Native_ads, app_Startup_Inter_ads, app_Cust_Banner_ads, app_Cust_Inter_ads, app_Cust_Native_ads, app_Cust_Native_Banner_ads);

                    List<adver_p> adver_ps = new ArrayList<>();
                    JSONArray adver_p = main_priority.getJSONArray("adver_p");

                    for (int j = 0; j < adver_p.length(); j++) {
                        JSONObject main_adver_p = adver_p.getJSONObject(j);
                        String Ad_p_id = main_adver_p.getString("Ad_p_id");
                        String adver_p_priority = main_adver_p.getString("adver_priority");
                        String adver_p_p_priority = main_adver_p.getString("priority");
                        String adver_p_type = main_adver_p.getString("Type");
                        String adver_p_Type_priority = main_adver_p.getString("Type_priority");
                        String N_id, N_type_priority, N_adver_id, N_view_id, N_apps, N_priority, adv_id, adv_name, adv_type, ad_key;
                        List<type_p> type_ps = new ArrayList<>();
                        // Only groups whose Type is "N" get entries; other groups are still added
                        // with an empty type_p list.
                        if (adver_p_type.equals("N")) {
                            JSONArray type_p = main_adver_p.getJSONArray("type_p");
                            for (int k = 0; k < type_p.length(); k++) {
                                JSONObject type_p_main = type_p.getJSONObject(k);
                                N_id = type_p_main.getString("N_id");
                                N_type_priority = type_p_main.getString("Type_priority");
                                N_adver_id = type_p_main.getString("adver_id");
                                N_view_id = type_p_main.getString("view_id");
                                String shown_app_id;
                                View_t view_t = null;
                                // A view id of "0", the literal text "null" or an empty string
                                // means no custom view. A View_t with every field "0" is used and
                                // apps is not read, so view_detail is required only when a real
                                // view id is present.
                                if(N_view_id .equals("0") || N_view_id .equals("null") || N_view_id .equals("")){
                                    view_t  = new View_t("0","0","0","0","0","0","0","0");
                                    N_apps = "0";
                                }else{
                                    N_apps = type_p_main.getString("apps");
                                    JSONObject view_detail = type_p_main.getJSONObject("view_detail");
                                    String view_id = view_detail.getString("view_id");
                                    shown_app_id = view_detail.getString("shown_app_id");
                                    String view = view_detail.getString("view");
                                    String app_id_view = view_detail.getString("app_id");
                                    String is_banner = view_detail.getString("is_banner");
                                    String is_intertial = view_detail.getString("is_intertial");
                                    String is_native_banner = view_detail.getString("is_native_banner");
                                    String is_native_intertial = view_detail.getString("is_native_intertial");
                                    view_t = new View_t(view_id,view, app_id_view, is_banner, is_intertial, is_native_banner, is_native_intertial,shown_app_id);
                                }
                                N_priority = type_p_main.getString("N_priority");
                                JSONObject advertise = type_p_main.getJSONObject("advertise");
                                adv_name = advertise.getString("adv_name");
                                adv_type = advertise.getString("adv_type");
                                ad_key = advertise.getString("ad_key");
                                adv_id = advertise.getString("adv_id");

                                adv_data adv_data = new adv_data(adv_id, adv_name, adv_type, ad_key);

                                type_ps.add(new type_p(N_id, N_type_priority, N_adver_id, N_view_id, N_apps, N_priority, adv_data,view_t));

                            }
                        }

                        // Sorts entries ascending by the integer value of getB_priority; for
                        // example "3", "1", "2" become 1, 2, 3, the order load_next_data tries
                        // them in. A non-numeric value makes parseInt throw into the outer catch.
                        Collections.sort(type_ps, new Comparator<type_p>() {
                            @Override
                            public int compare(type_p p1, type_p p2) {
                                return Integer.compare(Integer.parseInt(p1.getB_priority()), Integer.parseInt(p2.getB_priority()));
                            }
                        });
                        adver_ps.add(new adver_p(Ad_p_id, adver_p_priority, adver_p_p_priority, adver_p_type, adver_p_Type_priority, type_ps));
                    }

                    // Exit ads come from the top-level object rather than the priority entry, so
                    // every iteration reparses the same array.
                    JSONArray exit_ads = mainobject.getJSONArray("exit_ads");
                    List<Exit_ads> list_exit_ads = new ArrayList<>();

                    for (int l = 0; l < exit_ads.length(); l++) {
                        JSONObject exit_ads1 = exit_ads.getJSONObject(l);
                        String exit_id = exit_ads1.getString("exit_id");
                        String view_id = exit_ads1.getString("view_id");
                        String enabled = exit_ads1.getString("enabled");
                        list_exit_ads.add(new Exit_ads(exit_id, view_id, enabled));
                    }

                     All_Banner_Data.exit_add_list = list_exit_ads;

                    ads_data_parcels ads_data = new ads_data_parcels(priority_id, app_id, adver_priority, adver_ps, list_exit_ads, app_info1);


                     // A new list is built rather than clearing the old one in place, which is why
                     // holders of the old reference must re-read it.
                     All_Banner_Data.list_native_ads = new ArrayList<>();

                    for (int o1 = 0; o1 < ads_data.getAdver_pList().size(); o1++) {
                        // Groups keep the order they had in the JSON; only the entries inside each
                        // group were sorted.
                        if (ads_data.getAdver_pList().get(o1).getType().equals("N")) {
                             All_Banner_Data.list_native_ads.add(ads_data.getAdver_pList().get(o1));
                        }
                    }
                }
            }
        } catch (Exception e) {
        }

    }

    /**
     * Decides whether a pass over the native list may start and where it begins, then hands off to
     * load_next_data.
     */
    public void load_next_add_native() {
        // Because && binds tighter than ||, this returns when the StartApp flag is null or when
        // all four provider flags are "false"; a single non-"false" flag lets the pass proceed.
        if (prefManager_data.getApp_Startup_Native_ads() == null || prefManager_data.getApp_Startup_Native_ads().equalsIgnoreCase("false") && prefManager_data.getApp_Admb_Native_ads().equalsIgnoreCase("false") && prefManager_data.getApp_Cust_Native_ads().equalsIgnoreCase("false") && prefManager_data.getApp_Fb_Full_Native_ads().equalsIgnoreCase("false") ) {
            return;
        }
        if (native_ads.size() == 0) {
            return;
        }

            // An index at or past the end, e.g. native_count 5 with 3 groups, resets every cursor
            // to zero and re-enters once; that call takes the zero-index branch because size is
            // above zero.
            if( All_Banner_Data.ads_count_native < native_ads.size()){
                if( All_Banner_Data.ads_count_native != 0) {
                    // When the shared group index is exactly one past native_count, the first call
                    // moves cycleCount to 1 and loads; the next call resets it to 0 and loads
                    // nothing, so this state permits one pass.
                    if (  All_Banner_Data.ads_count_native == (native_count + 1)) {
                        if (cycleCount == 1) {

                            is_from_fun = false;
                            cycleCount = 0;
                        } else {
                            cycleCount++;
                            load_next_data();
                        }
                    } else {
                        load_next_data();
                    }
                }else{


                    // After a wrap set is_from_fun, another pass starts only if native_count was
                    // nonzero, and native_count is then zeroed. A later wrap with the flag set
                    // therefore loads nothing for this instance, and the flag is cleared either
                    // way.
                    if(is_from_fun){
                        if(native_count != 0){
                            native_count = 0;
                            load_next_data();
                        }
                        is_from_fun = false;
                    }else{
                        load_next_data();
                    }


                }

            }else{
                 All_Banner_Data.ads_count_native = 0;
                native_count = 0;
                request_count_n = 0;
                is_from_fun = false;
                load_next_add_native();
            }
        }

    /**
     * Moves the cursor until it reaches an entry whose provider flag is "true", starts that
     * provider's asynchronous load and returns. Disabled or unrecognised entries are skipped by
     * direct recursion, so stack depth grows with the number of consecutive skips.
     */
    public void load_next_data() {
        if( All_Banner_Data.ads_count_native < native_ads.size()){
            // The entry index is still inside the current group; otherwise the group is exhausted
            // and the else branch moves on.
            if(request_count_n <  All_Banner_Data.list_native_ads.get( All_Banner_Data.ads_count_native).getType_pList().size()){

                adv_data advertise_ob1 =  All_Banner_Data.list_native_ads.get( All_Banner_Data.ads_count_native).getType_pList().get(request_count_n).getAdvertise_ob();

                String views_id = All_Banner_Data.list_native_ads.get( All_Banner_Data.ads_count_native).getType_pList().get(request_count_n).getView_id();
                // request_count_n is incremented before each dispatch, so a failure callback that
                // re-enters here tries the following entry instead of the same one.
                if (advertise_ob1.getAdv_name().equalsIgnoreCase(advertise_constants.Cust_Native)) {
                    request_count_n++;
                    if (prefManager_data.getApp_Cust_Native_ads().equalsIgnoreCase("true")) {
                        new NativeAdsClass().showDialog((AppCompatActivity) activity, app_opti_banner_container, rl_ad_top, views_id);

                    } else {
                        load_next_data();
                    }
                }  else if (advertise_ob1.getAdv_name().equalsIgnoreCase(advertise_constants.Fb_Full_Native)) {
                    request_count_n++;
                    // The key is stored in Datas before the flag check, so it is updated even when
                    // this Audience Network entry is skipped.
                    Datas.native_fb_full_key = advertise_ob1.getAd_key();
                    if (prefManager_data.getApp_Fb_Full_Native_ads().equalsIgnoreCase("true")) {
                        NativeFB_FULL(activity, app_opti_banner_container, rl_ad_top, advertise_ob1.getAd_key());
                    } else {
                        load_next_data();
                    }
                }  else if (advertise_ob1.getAdv_name().equalsIgnoreCase(advertise_constants.Startup_Native)) {
                    request_count_n++;
                    if (prefManager_data.getApp_Startup_Native_ads().equalsIgnoreCase("true")) {
                        StartUp_Native(activity, app_opti_banner_container, rl_ad_top, advertise_ob1.getAd_key());
                    } else {
                        load_next_data();}
                } else if (advertise_ob1.getAdv_name().equalsIgnoreCase(advertise_constants.Admb_Native)) {
                    request_count_n++;
                    if (prefManager_data.getApp_Admb_Native_ads().equalsIgnoreCase("true")) {
                        // A new ImageView is passed as img_square; it is not attached to any
                        // layout here, so hiding it later changes nothing on screen.
                        displaynativeadmob(activity, app_opti_banner_container, rl_ad_top, new ImageView(activity), advertise_ob1.getAd_key());
                    } else {
                        load_next_data();
                    }
                } else {
                    request_count_n++;
                    load_next_data();
                }
            }else{
                // Group exhausted: move to the first entry of the next group, e.g. after the 3
                // entries of group 0 the cursor becomes group 1, entry 0.
                request_count_n = 0;
                 All_Banner_Data.ads_count_native++;
                load_next_data();
            }
        }else{
             // Whole list exhausted: both indexes reset. listCycleCount goes from 0 to 1 on the
             // first wrap. On every later wrap it is found at 1, is_from_fun is set, and the reset
             // plus increment bring it back to 1. load_next_add_native then decides whether
             // another pass runs.
             All_Banner_Data.ads_count_native = 0;
            request_count_n = 0;
            if(listCycleCount == 1){
                is_from_fun = true;
                listCycleCount = 0;
            }
            listCycleCount++;
            load_next_add_native();
        }
    }

    /**
     * Requests an AdMob unified native ad for AdmobId. The layout is inflated up front but
     * attached only when an ad arrives, and a failed load advances the cascade.
     */
    public void displaynativeadmob(final Activity activity, final ImageView app_opti_banner_container, RelativeLayout MainContainer, ImageView img_square, String AdmobId) {
        View inflate = activity.getLayoutInflater().inflate(R.layout.googlelargeadmob, null);
        new AdLoader.Builder(activity, AdmobId).forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // A default style is enough because TemplateView lays out the ad's fields itself.
                NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                TemplateView template = inflate.findViewById(R.id.my_template);
                template.setStyles(styles);
                template.setNativeAd(unifiedNativeAd);

                // The fallback is hidden and the container emptied only after an ad is bound, so a
                // failed request leaves whatever was shown before.
                app_opti_banner_container.setVisibility(View.GONE);
                MainContainer.removeAllViews();
                MainContainer.addView(inflate);
                img_square.setVisibility(View.GONE);


            }
        }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                // Moves the cascade to the next entry in the priority list.
                load_next_data();
            }

        }).build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Loads an Audience Network native ad for ad_key and renders it with the SDK's HEIGHT_300
     * template. If construction or loadAd throws, the catch absorbs it without calling
     * load_next_data, so the cascade stops at this entry.
     */
    public void NativeFB_FULL(Activity activity ,final ImageView app_opti_banner_container,RelativeLayout add_opti_og_native_ad_container,String ad_key){
        try {
            NativeAd nativeAd = new NativeAd(activity, ad_key);

            NativeAdListener nativeAdListener = new NativeAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    // Any load error moves to the next entry in the priority list.
                    load_next_data();
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Hiding the fallback and replacing the container's children happens only on
                    // success, so errors leave the container as it was.
                    app_opti_banner_container.setVisibility(View.GONE);
                    View adView = NativeAdView.render(activity, nativeAd, NativeAdView.Type.HEIGHT_300);
                    add_opti_og_native_ad_container.removeAllViews();
                    add_opti_og_native_ad_container.addView(adView);
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // A click on the ad finishes the hosting activity.
                    activity.finish();
                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }

                @Override
                public void onMediaDownloaded(Ad ad) {

                }
            };

            nativeAd.loadAd(
                    nativeAd.buildLoadAdConfig()
                            .withAdListener(nativeAdListener)
                            .build());
        } catch (Exception e) {

        }
    }

    /**
     * Shows a StartApp native ad: it initialises the SDK with ad_id, attaches a blank ad layout to
     * rl at once, requests up to ten ads and fills the layout with a random one when they arrive.
     */
    public void StartUp_Native(Activity activity, ImageView app_opti_banner_container, RelativeLayout rl, String ad_id) {
        StartAppSDK.init(activity, ad_id, false);
        StartAppAd.disableSplash();
        LayoutInflater layoutinflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutinflater.inflate(R.layout.native_startup_unit, null);
        // The layout is attached before any ad arrives, so rl shows the blank layout until an ad
        // is received or a later loader in the cascade replaces it.
        rl.removeAllViews();

        AdSettings.setTestMode(true);

        final TextView title = view.findViewById(R.id.txt_ad_title);
        final ImageView img_s_icon = view.findViewById(R.id.img_s_icon);
        final TextView txt_ad_description = view.findViewById(R.id.txt_ad_description);
        rl.addView(view);
        final StartAppNativeAd startAppNativeAd = new StartAppNativeAd(activity);
        // setAutoBitmapDownload(true) makes the SDK fetch the images, so getImageBitmap has a
        // bitmap to show once onReceiveAd runs.
        NativeAdPreferences nativeAdPreferences = new NativeAdPreferences().setAdsNumber(10).setAutoBitmapDownload(true).setPrimaryImageSize(2);
        AdEventListener nativeAdListener = new AdEventListener() {

            @Override
            public void onReceiveAd(com.startapp.sdk.adsbase.Ad receivedAd) {
                ArrayList<NativeAdDetails> ads = startAppNativeAd.getNativeAds(); // get NativeAds list
                NativeAdDetails ad=null;
                if (ads.size() > 0) {
                    // Picks uniformly among the received ads, e.g. with 10 ads nextInt(10) yields
                    // an index from 0 to 9.
                    ad = ads.get(new Random().nextInt(ads.size()));
                }
                // With no ads the blank layout stays and load_next_data is not called, so the
                // cascade ends here.
                if(ad == null){
                    return;
                }
                img_s_icon.setImageBitmap(ad.getImageBitmap()); // Set icon
                // Concatenating with "" turns a null title or description into the text "null"
                // rather than throwing.
                title.setText("" + ad.getTitle());
                txt_ad_description.setText("" + ad.getDescription());
                app_opti_banner_container.setVisibility(View.GONE);
                ad.registerViewForInteraction(rl); // Call this method after the ad info is added for the view to be clickable
            }

            @Override
            public void onFailedToReceiveAd(com.startapp.sdk.adsbase.Ad failedAd) {
                // A failed request moves the cascade to the next entry in the priority list.
                load_next_data();
            }
        };
        startAppNativeAd.loadAd(nativeAdPreferences, nativeAdListener);
    }






}
