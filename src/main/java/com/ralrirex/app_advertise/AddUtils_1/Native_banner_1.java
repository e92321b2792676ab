/*
 * Loads one native banner ad into a container the caller supplies. It walks a server-configured
 * priority list of ad networks and moves to the next entry whenever one is disabled or fails. The
 * constructor parses cached JSON from PrefManager_data into All_Banner_Data through get_data, then
 * starts the walk with load_next_add_native. That method decides whether a pass may begin, and
 * load_next_data steps through entries and hands each one to the AdMob, Facebook or custom loader.
 * The position lives in static counters: All_Banner_Data.ads_count_native_banner for the outer
 * entry and request_count_n_b for the provider inside it. These are shared by all instances and by
 * the asynchronous failure callbacks, which re-enter load_next_data.
 */
package com.ralrirex.app_advertise.AddUtils_1;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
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
import com.ralrirex.app_advertise.Banners.NativeBannerClass;
import com.ralrirex.app_advertise.R;
import com.ralrirex.app_advertise.nativetemplet.NativeTemplateStyle;
import com.ralrirex.app_advertise.nativetemplet.TemplateView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each instance starts one walk from its constructor, and every instance reads and overwrites the
 * same static cursor state.
 */
public class Native_banner_1 {
    /**
     * Index of the next provider to try inside the current outer entry's type_p list; it is reset
     * to 0 whenever the walk moves to another entry or rewinds.
     */
    public static int request_count_n_b = 0;
    /**
     * Counts arrivals in load_next_add_native with the outer index at native_count + 1; the first
     * arrival lets a load through, and the second stops the walk and resets it to 0.
     */
    static int cycleCount = 0;
    static int listCycleCount = 0;
    AppCompatActivity activity;
    PrefManager_data prefManager_data;
    ConnectionDetector cd;
    /**
     * Starting outer index for this instance. It also acts as a one-shot permission for one extra
     * full pass after the list wraps, because load_next_add_native zeroes it when it grants that
     * pass.
     */
    public int native_count;
    /**
     * Set by load_next_data when every entry is exhausted and the walk rewinds to index 0, so that
     * load_next_add_native can tell a wrap from a fresh start.
     */
    public static boolean is_from_fun = false;
    ImageView img_banner;
    LinearLayout.LayoutParams ll;
    RelativeLayout app_opti_banner_container;
    /**
     * Alias of All_Banner_Data.list_native_banner_ads. load_next_data checks bounds against this
     * field but reads entries from the All_Banner_Data field, so both must refer to the same list.
     */
    public static List<adver_p> native_ads = new ArrayList<>();

    /**
     * Seeds the shared cursor: the outer index becomes native_count and the static
     * request_count_n_b takes the passed value, which moves the position for every instance.
     * Without a connection nothing is parsed or loaded, and prefManager_data stays null.
     */
    public Native_banner_1(int request_count_n_b, AppCompatActivity activity, ImageView img_banner, RelativeLayout app_opti_banner_container, int native_count) {
        this.activity = activity;
        this.native_count = native_count;
        All_Banner_Data.ads_count_native_banner = native_count;
        this.request_count_n_b = request_count_n_b;
        this.app_opti_banner_container = app_opti_banner_container;
        this.img_banner = img_banner;
        // Assigned before the connection check so the field holds the current shared list even
        // when offline.
        native_ads = All_Banner_Data.list_native_banner_ads;
        cd = new ConnectionDetector(activity);
        if (cd.isConnectingToInternet()) {
            prefManager_data = new PrefManager_data(activity);
            get_data(prefManager_data.getJsonData(), prefManager_data);
            // Re-read after get_data, because get_data replaces
            // All_Banner_Data.list_native_banner_ads with a new list.
            native_ads = All_Banner_Data.list_native_banner_ads;
            if (native_ads != null) {
                load_next_add_native();
            }

        }
    }


    /**
     * Parses the cached server response, stores each ad key and enable flag in preferences, then
     * rebuilds the shared native banner list. Only status "1" is processed. Any exception, such as
     * a missing key or a non-numeric priority, ends parsing silently and keeps whatever was
     * written up to that point.
     */
    public void get_data(String response, PrefManager_data prefManager_data) {
        try {
            JSONObject obj1 = new JSONObject(response);
            if (obj1.getString("status").equals("1")) {
                JSONArray array = obj1.getJSONArray("priority");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject json_ads = array.getJSONObject(i);
                    String priority_id = json_ads.getString("priority_id");
                    String app_id = json_ads.getString("app_id");
                    prefManager_data.setApp_id(app_id);
                    String adver_priority = json_ads.getString("adver_priority");
                    JSONObject app_info_ob = json_ads.getJSONObject("app_info");

                    String app_Fb_Banner_ads = app_info_ob.getString("app_Fb_Banner_ads");
                    String app_Fb_Inter_ads = app_info_ob.getString("app_Fb_Inter_ads");
                    String app_Fb_Full_Native_ads = app_info_ob.getString("app_Fb_Full_Native_ads");
                    String app_Fb_Native_Banner_ads = app_info_ob.getString("app_Fb_Native_Banner_ads");
                    String app_Fb_Reward_Video_ads = app_info_ob.getString("app_Fb_Reward_Video_ads");
                    String app_Fb_Medium_Rectangle_ads = app_info_ob.getString("app_Fb_Medium_Rectangle_ads");
                    String app_Admb_Banner_ads = app_info_ob.getString("app_Admb_Banner_ads");
                    String app_Admb_Inter_ads = app_info_ob.getString("app_Admb_Inter_ads");
                    String app_Admb_Native_ads = app_info_ob.getString("app_Admb_Native_ads");
                    String app_Admb_Native_Banner_ads = app_info_ob.getString("app_Admb_Native_Banner_ads");
                    String app_Admb_Medium_Rectangle_ads = app_info_ob.getString("app_Admb_Medium_Rectangle_ads");
                    String app_Admb_Reward_Video_ads = app_info_ob.getString("app_Admb_Reward_Video_ads");
                    String app_Startup_Banner_ads = app_info_ob.getString("app_Startup_Banner_ads");
                    String app_Startup_Native_ads = app_info_ob.getString("app_Startup_Native_ads");
                    String app_Startup_Inter_ads = app_info_ob.getString("app_Startup_Inter_ads");
                    String app_Cust_Banner_ads = app_info_ob.getString("app_Cust_Banner_ads");
                    String app_Cust_Inter_ads = app_info_ob.getString("app_Cust_Inter_ads");
                    String app_Cust_Native_ads = app_info_ob.getString("app_Cust_Native_ads");
                    String app_Cust_Native_Banner_ads = app_info_ob.getString("app_Cust_Native_Banner_ads");
                    String app_web_inter = app_info_ob.getString("app_web_inter");
                    String app_web_native = app_info_ob.getString("app_web_native");

                    prefManager_data.setApp_web_banner(app_info_ob.getString("app_web_banner"));
                    prefManager_data.setApp_web_inter(app_web_inter);
                    prefManager_data.setApp_web_native(app_web_native);

                    //all data save in perefrences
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
                    app_info app_info = new app_info(app_Fb_Banner_ads, app_Fb_Inter_ads, app_Fb_Full_Native_ads, app_Fb_Native_Banner_ads, app_Fb_Reward_Video_ads, app_Fb_Medium_Rectangle_ads, app_Admb_Banner_ads, app_Admb_Inter_ads, app_Admb_Native_ads, app_Admb_Native_Banner_ads, app_Admb_Reward_Video_ads, app_Admb_Medium_Rectangle_ads, app_Startup_Banner_ads, app_Startup_Native_ads, app_Startup_Inter_ads, app_Cust_Banner_ads, app_Cust_Inter_ads, app_Cust_Native_ads, app_Cust_Native_Banner_ads);
                    List<adver_p> adver_p_list = new ArrayList<>();
                    JSONArray adver_p_array = json_ads.getJSONArray("adver_p");
                    for (int j = 0; j < adver_p_array.length(); j++) {
                        JSONObject adver_p_ob = adver_p_array.getJSONObject(j);
                        String Ad_p_id = adver_p_ob.getString("Ad_p_id");
                        String adver_priority1 = adver_p_ob.getString("adver_priority");
                        String priority = adver_p_ob.getString("priority");
                        String type = adver_p_ob.getString("Type");
                        String Type_priority = adver_p_ob.getString("Type_priority");
                        List<type_p> type_p_list = new ArrayList<>();
                        // Only entries of Type "NB" get their provider list parsed. Other types
                        // keep an empty type_p list and are filtered out when the shared list is
                        // built.
                        if (type.equals("NB")) {
                            JSONArray type_p_array = adver_p_ob.getJSONArray("type_p");
                            for (int k = 0; k < type_p_array.length(); k++) {
                                JSONObject type_p_ob = type_p_array.getJSONObject(k);
                                String N_id = type_p_ob.getString("N_id");
                                String type_priority1 = type_p_ob.getString("Type_priority");
                                String adver_id = type_p_ob.getString("adver_id");
                                String view_id = type_p_ob.getString("view_id");
                                String apps;
                                View_t view_t;
                                // A view_id of "0", "null" or empty means no custom view: a View_t
                                // of all "0" values and apps "0" are used, and neither apps nor
                                // view_detail is read.
                                if (view_id.equals("0") || view_id.equals("null") || view_id.equals("")) {
                                    view_t = new View_t("0", "0", "0", "0", "0", "0", "0", "0");
                                    apps = "0";
                                } else {
                                    apps = type_p_ob.getString("apps");
                                    JSONObject view_ob = type_p_ob.getJSONObject("view_detail");
                                    String view_id1 = view_ob.getString("view_id");
                                    String shown_app_id = view_ob.getString("shown_app_id");
                                    String view = view_ob.getString("view");
                                    String app_id2 = view_ob.getString("app_id");
                                    String is_banner = view_ob.getString("is_banner");
                                    String is_intertial = view_ob.getString("is_intertial");
                                    String is_native_banner = view_ob.getString("is_native_banner");
                                    String is_native_intertial = view_ob.getString("is_native_intertial");
                                    view_t = new View_t(view_id1, view, app_id2, is_banner, is_intertial, is_native_banner, is_native_intertial, shown_app_id);
                                }
                                String N_priority = type_p_ob.getString("N_priority");
                                JSONObject advertise_ob = type_p_ob.getJSONObject("advertise");
                                String adv_name = advertise_ob.getString("adv_name");
                                String adv_type = advertise_ob.getString("adv_type");
                                String ad_key = advertise_ob.getString("ad_key");
                                String adv_id = advertise_ob.getString("adv_id");
                                adv_data adv_data = new adv_data(adv_id, adv_name, adv_type, ad_key);
                                type_p_list.add(new type_p(N_id, type_priority1, adver_id, view_id, apps, N_priority, adv_data,view_t));
                            }
                        }
                        // Sorts providers by the numeric value from getB_priority, ascending, so
                        // index 0 is tried first. Example: priorities "3", "1", "2" are tried in
                        // the order 1, 2, 3. A non-numeric value throws and aborts the whole
                        // parse.
                        Collections.sort(type_p_list, new Comparator<type_p>() {
                            @Override
                            public int compare(type_p v1, type_p v2) {
                                return Integer.compare(Integer.parseInt(v1.getB_priority()), Integer.parseInt(v2.getB_priority()));
                            }

                        });
                        adver_p_list.add(new adver_p(Ad_p_id, adver_priority1, priority, type, Type_priority, type_p_list));
                    }


                    // Exit ads are read from the top-level object, not from the current priority
                    // entry, so each iteration builds the same list again.
                    JSONArray exit_ads_array = obj1.getJSONArray("exit_ads");
                    List<Exit_ads> exitAdsList = new ArrayList<>();
                    for (int m = 0; m < exit_ads_array.length(); m++) {
                        JSONObject ex_ob = exit_ads_array.getJSONObject(m);
                        String exit_id = ex_ob.getString("exit_id");
                        String view_id = ex_ob.getString("view_id");
                        String enabled = ex_ob.getString("enabled");
                        exitAdsList.add(new Exit_ads(exit_id, view_id, enabled));
                    }
                    All_Banner_Data.exit_add_list = exitAdsList;
                    ads_data_parcels ad_data = new ads_data_parcels(priority_id, app_id, adver_priority, adver_p_list, exitAdsList, app_info);
                    // This list is replaced for every priority entry, so only the NB entries of
                    // the last element in the priority array remain.
                    All_Banner_Data.list_native_banner_ads= new ArrayList<>();

                    for (int l = 0; l < ad_data.getAdver_pList().size(); l++) {
                        if (ad_data.getAdver_pList().get(l).getType().equals("NB")) {
                            All_Banner_Data.list_native_banner_ads.add(ad_data.getAdver_pList().get(l));
                        }

                    }

                }
            }
        } catch (Exception e) {
        }
    }


    /**
     * Decides whether to start or continue a walk. Nothing happens unless the Facebook native
     * banner flag is stored and at least one of the AdMob, Facebook or custom flags is something
     * other than "false". An empty list also stops here.
     */
    public void load_next_add_native() {
        if (prefManager_data.getApp_Fb_Native_Banner_ads() != null && (!prefManager_data.getApp_Admb_Native_Banner_ads().equalsIgnoreCase("false") || !prefManager_data.getApp_Fb_Native_Banner_ads().equalsIgnoreCase("false") || !prefManager_data.getApp_Cust_Native_Banner_ads().equalsIgnoreCase("false"))) {

            if (native_ads.size() != 0) {
                if (All_Banner_Data.ads_count_native_banner < native_ads.size()) {
                    // At index 0 after a wrap (is_from_fun set), another pass runs only if
                    // native_count is non-zero, and native_count is then zeroed so that a second
                    // wrap stops. Example with native_count 1: the first wrap loads again with
                    // native_count 0, and the next wrap loads nothing and clears is_from_fun.
                    if (All_Banner_Data.ads_count_native_banner == 0) {
                        if (is_from_fun) {
                            if (native_count != 0) {
                                native_count = 0;
                                load_next_data();
                            }
                            is_from_fun = false;
                        } else {
                            load_next_data();
                        }

                    } else {
                        // At outer index native_count + 1, the first arrival increments cycleCount
                        // and loads; the next arrival loads nothing and resets cycleCount, which
                        // ends the recursion there.
                        if (All_Banner_Data.ads_count_native_banner == native_count + 1) {
                            if(cycleCount==1){
                                is_from_fun = false;
                                cycleCount = 0;

                            }else {
                               cycleCount++;
                                load_next_data();
                            }
                        } else {
                            load_next_data();
                        }
                    }
                } else {
                    // The index is past the end, so every counter is reset to a fresh start and
                    // the method retries, entering the index-0 branch with is_from_fun false.
                    All_Banner_Data.ads_count_native_banner = 0;
                    native_count = 0;
                    request_count_n_b = 0;
                    is_from_fun = false;
                    load_next_add_native();
                }
            }
        }
    }

    /**
     * Steps to the next provider and dispatches it. request_count_n_b is incremented before each
     * ad is requested, so a failure callback that re-enters this method tries the following
     * provider. A provider is skipped by recursing at once if its network flag is not "true" or
     * its adv_name matches none of the three constants.
     */
    public void load_next_data() {
        if (All_Banner_Data.ads_count_native_banner < native_ads.size()) {
            if (request_count_n_b < All_Banner_Data.list_native_banner_ads.get(All_Banner_Data.ads_count_native_banner).getType_pList().size()) {
                adv_data advertiseOb = All_Banner_Data.list_native_banner_ads.get(All_Banner_Data.ads_count_native_banner).getType_pList().get(request_count_n_b).getAdvertise_ob();
                String view_id = All_Banner_Data.list_native_banner_ads.get(All_Banner_Data.ads_count_native_banner).getType_pList().get(request_count_n_b).getView_id();
                if (advertiseOb.getAdv_name().equalsIgnoreCase(advertise_constants.Cust_Native_Banner)) {
                    request_count_n_b++;
                    if (prefManager_data.getApp_Cust_Native_Banner_ads().equalsIgnoreCase("true")) {
                        NativeBannerClass nativeBannerClass = new NativeBannerClass();
                        // The custom banner receives the entry's view_id. No callback into this
                        // class is passed, so load_next_data is not re-entered from this branch.
                        nativeBannerClass.showDialog(activity, app_opti_banner_container,img_banner,view_id);

                    } else {
                        load_next_data();
                    }

                } else if (advertiseOb.getAdv_name().equalsIgnoreCase(advertise_constants.Fb_Native_Banner)) {
                    request_count_n_b++;
                    if (prefManager_data.getApp_Fb_Native_Banner_ads().equalsIgnoreCase("true")) {
                        NativeFB_Banner(activity, app_opti_banner_container,img_banner,  advertiseOb.getAd_key());
                    } else {
                        load_next_data();
                    }

                } else if (advertiseOb.getAdv_name().equalsIgnoreCase(advertise_constants.Admb_Native_Banner)) {
                    request_count_n_b++;
                    if (prefManager_data.getApp_Admb_Native_Banner_ads().equalsIgnoreCase("true")) {
                        // A new ImageView that belongs to no layout is passed as img_square, so
                        // hiding it on success has no visible effect.
                        displaynativeadmob(activity, app_opti_banner_container,img_banner,  advertiseOb.getAd_key(),new ImageView(activity));
                    } else {
                        load_next_data();
                    }
                } else {
                    request_count_n_b++;
                    load_next_data();
                }

            } else {
                // The current entry is exhausted, so the walk moves to the next outer entry and
                // starts again at its first provider.
                request_count_n_b = 0;
                All_Banner_Data.ads_count_native_banner++;
                load_next_data();
            }
        } else {
            // Every entry is exhausted, so the walk rewinds to 0 and flags the wrap;
            // load_next_add_native then decides whether another pass is allowed.
            All_Banner_Data.ads_count_native_banner = 0;
            request_count_n_b = 0;
            is_from_fun = true;
            load_next_add_native();
        }
    }

    //<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<GOOGLE_NATIVE_ADS>>>>>>>>>>>>>>>>>>>>>>>><<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
    public void displaynativeadmob(Activity c, RelativeLayout mainContainer, ImageView img_banner, String ad_key, ImageView img_square) {
        // Requests one AdMob unified native ad for ad_key. The layout is inflated before the
        // request, so the success callback only fills and attaches it. On success the container's
        // views are replaced and both image views hidden; on failure load_next_data tries the next
        // provider.
        LayoutInflater inflater = c.getLayoutInflater();
        final View inflate = inflater.inflate(R.layout.googlemsmalladmob, null);
        new AdLoader.Builder(c, ad_key).forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // Default template style, built with no overrides.
                NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                TemplateView template = inflate.findViewById(R.id.my_template);
                template.setStyles(styles);
                template.setNativeAd(unifiedNativeAd);
                // The container is cleared first so the new ad replaces anything shown there
                // before.
                mainContainer.removeAllViews();
                img_banner.setVisibility(View.GONE);
                mainContainer.addView(inflate);
                img_square.setVisibility(View.GONE);
            }
        }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                // The walk advances because request_count_n_b was already incremented before this
                // request.
                load_next_data();
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }

    //<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<FB_NATIVE>>>>>>>>>>>>>>>>>>>>>>>><<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
    public void NativeFB_Banner(Activity activity, RelativeLayout add_opti_og_native_ad_container, ImageView img_banner, String ad_key) {
        try {
            // Requests one Facebook native banner for ad_key. Only onError and onAdLoaded act: an
            // error advances the walk through load_next_data, and a successful load hides
            // img_banner and replaces the container content with the HEIGHT_120 rendered view.
            final NativeBannerAd nativeAd = new NativeBannerAd(activity, ad_key);
            NativeAdListener listener = new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {

                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Re-enters the walk at the provider after this one, since the counter was
                    // incremented before the request.
                    load_next_data();
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    img_banner.setVisibility(View.GONE);
                    // The view is rendered from the same NativeBannerAd instance the listener was
                    // registered for, captured from the enclosing method.
                    View adView = NativeBannerAdView.render(activity, nativeAd, NativeBannerAdView.Type.HEIGHT_120);
                    add_opti_og_native_ad_container.removeAllViews();
                    add_opti_og_native_ad_container.addView(adView);
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            };
            // The listener is attached through the load config before loading starts. An exception
            // thrown while creating or starting the request is dropped, and the walk does not
            // advance.
            nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(listener).build());
        } catch (Exception ignored) {
        }
    }

}
