/*
 * Shows one banner ad in a given container by walking a server-sent priority list and trying ad
 * networks in order until one is shown. When the device is online, the constructor parses the
 * cached JSON from PrefManager_data through get_data. That call saves each network's enable flag
 * to preferences and rebuilds the shared All_Banner_Data.list_Banner_ads with only type "B"
 * groups, and the constructor then calls load_next_add_banner. load_next_data moves two cursors,
 * the group index All_Banner_Data.ads_count_BANNER and the entry index request_count, and the
 * network failure callbacks call it again to fall through to the next entry. These cursors and the
 * cycle counters are static, so every instance shares and moves the same position.
 */
package com.ralrirex.app_advertise.AddUtils_1;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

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
import com.ralrirex.app_advertise.Banners.BannerAdsClass;
import com.startapp.sdk.ads.banner.Banner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Banner_12 {

    /**
     * Target layout for the ad: the AdMob and Facebook load callbacks clear it and add their own
     * view, while the StartApp banner is appended without clearing.
     */
    RelativeLayout app_opti_banner_container;
    ConnectionDetector cd;
    /**
     * Created only when the constructor finds a connection and null otherwise;
     * load_next_add_banner and load_next_data read it without a check, so they must only run after
     * an online construction.
     */
    PrefManager_data prefManager_data;
    /**
     * After the constructor it is the same object as All_Banner_Data.list_Banner_ads;
     * load_next_data bounds its index with this list's size but reads entries from
     * All_Banner_Data.list_Banner_ads, so the two must stay the same list.
     */
    public static List<adver_p> banner_ads = new ArrayList<>();
    /**
     * Index of the next entry to try in the current group's type_p list; it is bumped before each
     * attempt, so a failure callback resumes at the entry after the one that failed.
     */
    public static int request_count = 0;
    /**
     * Group index this instance started from; load_next_add_banner compares the shared group index
     * with it, and may set it to 0 before a final pass.
     */
    public int banner_count;
    /**
     * Counts visits to the start-plus-one group check in load_next_add_banner: the first visit
     * loads and counts up, the second resets it to 0 and loads nothing.
     */
    static int cycleCount = 0;
    /**
     * Counts full wraps of the group list: every second wrap sets is_from_fun, and it is left at
     * 1, so the next instance's first wrap already sets the flag.
     */
    static int listCycleCount = 0;
    /**
     * Set after a second wrap of the group list; load_next_add_banner then allows one more pass
     * from group 0 only if banner_count was nonzero, and clears the flag either way.
     */
    public static boolean is_from_fun = false;
    Activity activity;
    LinearLayout.LayoutParams ll;


    /**
     * Seeds the shared cursors from the arguments, so a caller can start at a chosen group and
     * entry; offline, only the cursors and container are set and no ad is requested.
     */
    public Banner_12(int request_count1, Activity activity1, RelativeLayout app_opti_banner_container1, int banner_count1) {
        this.activity = activity1;
        this.banner_count = banner_count1;
        All_Banner_Data.ads_count_BANNER = banner_count1;
        Banner_12.request_count = request_count1;
        this.app_opti_banner_container = app_opti_banner_container1;
        banner_ads = All_Banner_Data.list_Banner_ads;
        cd = new ConnectionDetector(activity);
        if (cd.isConnectingToInternet()) {
            prefManager_data = new PrefManager_data(activity);
            get_data(prefManager_data.getJsonData(), prefManager_data);
            // Read again because get_data assigned a new list to All_Banner_Data.list_Banner_ads;
            // the reference taken above would still point at the old one.
            banner_ads = All_Banner_Data.list_Banner_ads;
            load_next_add_banner();
        }
    }

    /**
     * Parses the ad configuration JSON and, when status is "1", saves each network's app_info
     * values through prefManager_data and rebuilds the shared banner group list. Any parse
     * failure, such as a missing key or a non-numeric B_priority, is swallowed by the empty catch
     * below. That can leave preferences partly written and the banner list as it was before the
     * failing step.
     */
    public void get_data(String response, PrefManager_data prefManager_data) {
        try {
            JSONObject jsonRootObject = new JSONObject(response);
            String status = jsonRootObject.getString("status");
            if (status.equals("1")) {
                JSONArray jsonArray = jsonRootObject.getJSONArray("priority");
                // Each priority entry writes the same preference keys and replaces the banner list
                // at the end of its iteration, so with several entries only the last one's values
                // remain.
                for (int j = 0; j < jsonArray.length(); j++) {
                    JSONObject object_data = jsonArray.getJSONObject(j);

                    String priority_id = object_data.getString("priority_id");
                    String app_id = object_data.getString("app_id");
                    prefManager_data.setApp_id(app_id);
                    String adver_priority = object_data.getString("adver_priority");

                    List<adver_p> adver_pList = new ArrayList<>();

                    JSONArray adver_p_array = object_data.getJSONArray("adver_p");

                    JSONObject app_info = object_data.getJSONObject("app_info");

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

                    // Builds one adver_p per group; only groups whose Type is "B" get their type_p
                    // entries parsed, others keep an empty list and are dropped when the banner
                    // list is built.
                    for (int i = 0; i < adver_p_array.length(); i++) {
                        JSONObject adver_p_ob = adver_p_array.getJSONObject(i);

                        String Ad_p_id = adver_p_ob.getString("Ad_p_id");
                        String adver_priority1 = adver_p_ob.getString("adver_priority");
                        String priority = adver_p_ob.getString("priority");

                        String type = adver_p_ob.getString("Type");
                        String Type_priority = adver_p_ob.getString("Type_priority");

                        List<type_p> type_pList = new ArrayList<>();

                        if (type.equals("B")) {
                            JSONArray jsonArray_ads1 = adver_p_ob.getJSONArray("type_p");

                            for (int k = 0; k < jsonArray_ads1.length(); k++) {
                                JSONObject object_ad = jsonArray_ads1.getJSONObject(k);

                                String B_id = object_ad.getString("B_id");
                                String Type_priority1 = object_ad.getString("Type_priority");
                                String adver_id = object_ad.getString("adver_id");
                                String view_id = object_ad.getString("view_id");

                                String apps;
                                View_t view_t;
                                // A view_id of "0", "null" or empty means no view details: View_t
                                // and apps are filled with "0", and the apps and view_detail keys
                                // are not read.
                                if (view_id.equals("0") || view_id.equals("null") || view_id.equals("")) {
                                    view_t = new View_t("0", "0", "0", "0", "0", "0", "0", "0");
                                    apps = "0";
                                } else {
                                    apps = object_ad.getString("apps");
                                    JSONObject object_view_detail = object_ad.getJSONObject("view_detail");

                                    String view_id1 = object_view_detail.getString("view_id");
                                    String shown_app_id = object_view_detail.getString("shown_app_id");
                                    String view = object_view_detail.getString("view");
                                    String app_id1 = object_view_detail.getString("app_id");
                                    String is_banner = object_view_detail.getString("is_banner");
                                    String is_intertial = object_view_detail.getString("is_intertial");
                                    String is_native_banner = object_view_detail.getString("is_native_banner");
                                    String is_native_intertial = object_view_detail.getString("is_native_intertial");

                                    view_t = new View_t(view_id1, view, app_id1, is_banner, is_intertial, is_native_banner, is_native_intertial, shown_app_id);
                                }

                                String B_priority = object_ad.getString("B_priority");

                                JSONObject object_advertise = object_ad.getJSONObject("advertise");

                                String adv_name = object_advertise.getString("adv_name");
                                String adv_type = object_advertise.getString("adv_type");
                                String ad_key = object_advertise.getString("ad_key");
                                String adv_id = object_advertise.getString("adv_id");


                                adv_data adv_data = new adv_data(adv_id, adv_name, adv_type, ad_key);

                                type_p type_p = new type_p(B_id, Type_priority1, adver_id, view_id, apps, B_priority, adv_data, view_t);
                                type_pList.add(type_p);
                            }
                        }
                        // Orders entries by B_priority as integers, ascending, so load_next_data
                        // tries the lowest number first. For example, "10", "2", "1" are tried as
                        // 1, 2, 10, whereas string order would give "1", "10", "2".
                        Collections.sort(type_pList, new Comparator<type_p>() {
                            @Override
                            public int compare(type_p lhs, type_p rhs) {
                                return Integer.compare(Integer.parseInt(lhs.getB_priority()), Integer.parseInt(rhs.getB_priority()));
                            }
                        });

                        adver_p adver_p = new adver_p(Ad_p_id, adver_priority1, priority, type, Type_priority, type_pList);
                        adver_pList.add(adver_p);

                    }

                    // exit_ads comes from the root object, not the priority entry, so every
                    // iteration parses the same array.
                    JSONArray exit_array = jsonRootObject.getJSONArray("exit_ads");
                    List<Exit_ads> exit_adsList = new ArrayList<>();

                    for (int t = 0; t < exit_array.length(); t++) {
                        JSONObject object_exit = exit_array.getJSONObject(t);

                        String exit_id = object_exit.getString("exit_id");
                        String view_id = object_exit.getString("view_id");
                        String enabled = object_exit.getString("enabled");

                        Exit_ads exit_ads = new Exit_ads(exit_id, view_id, enabled);
                        exit_adsList.add(exit_ads);
                    }

                    ads_data_parcels ads_data_parcels = new ads_data_parcels(priority_id, app_id, adver_priority, adver_pList, exit_adsList, app_info1);
                    // A new list is assigned rather than the old one cleared, so a reference taken
                    // earlier, such as banner_ads in the constructor, keeps the old contents.
                    All_Banner_Data.list_Banner_ads = new ArrayList<>();

                    for (int out = 0; out < ads_data_parcels.getAdver_pList().size(); out++) {

                        // Keeps type "B" groups in the order the server sent them; only the
                        // entries inside each group are sorted, not the groups.
                        if (ads_data_parcels.getAdver_pList().get(out).getType().equals("B")) {
                            All_Banner_Data.list_Banner_ads.add(ads_data_parcels.getAdver_pList().get(out));
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Gate before a pass through the groups. It does nothing when the StartApp flag is null or all
     * four banner flags are "false". Because && binds tighter than ||, a null StartApp flag alone
     * is enough to skip. With an in-range group index it decides whether to call load_next_data.
     * With an out-of-range index it resets every cursor and calls itself, which then starts at
     * group 0.
     */
    public void load_next_add_banner() {
        if (prefManager_data.getApp_Startup_Banner_ads() == null || prefManager_data.getApp_Startup_Banner_ads().equalsIgnoreCase("false") && prefManager_data.getApp_Admb_Banner_ads().equalsIgnoreCase("false") && prefManager_data.getApp_Cust_Banner_ads().equalsIgnoreCase("false") && prefManager_data.getApp_fb_banner_ads().equalsIgnoreCase("false")) {

        } else {
            if (banner_ads.size() != 0) {


                if (All_Banner_Data.ads_count_BANNER < banner_ads.size()) {

                    if (All_Banner_Data.ads_count_BANNER != 0) {
                        // At the group one past this instance's start, cycleCount decides: the
                        // first visit counts up and loads, the second resets it and stops without
                        // loading.
                        if (All_Banner_Data.ads_count_BANNER == banner_count + 1) {

                            if (cycleCount == 1) {
                                is_from_fun = false;
                                cycleCount = 0;
                            } else {
                                cycleCount = cycleCount + 1;
                                load_next_data();
                            }
                        } else {
                            load_next_data();
                        }
                    } else {
                        // Group 0 after a second wrap: one more pass runs only if banner_count was
                        // nonzero, and zeroing it makes the next such visit stop. From fresh
                        // static counters with banner_count 0 and every entry failing, the first
                        // wrap gives a second pass and the second wrap stops, so each entry is
                        // tried at most twice.
                        if (is_from_fun) {
                            if (banner_count != 0) {
                                banner_count = 0;
                                load_next_data();
                            }
                            is_from_fun = false;
                        } else {
                            load_next_data();
                        }
                    }
                } else {
                    // Index past the end, for example a banner_count larger than the list: every
                    // cursor returns to 0, and the recursive call then passes the group-0 check
                    // with is_from_fun false and starts a pass.
                    All_Banner_Data.ads_count_BANNER = 0;
                    banner_count = 0;
                    request_count = 0;
                    is_from_fun = false;
                    load_next_add_banner();
                }
            }
        }
    }

    /**
     * Tries the entry at request_count in the group at All_Banner_Data.ads_count_BANNER. It calls
     * itself directly for a disabled network or an unknown adv_name, and steps to the next group
     * when the current one is used up. After the last group it hands back to load_next_add_banner.
     * For an enabled network it makes the request and returns, and only the AdMob and Facebook
     * failure callbacks resume the walk.
     */
    public void load_next_data() {
        if (All_Banner_Data.ads_count_BANNER < banner_ads.size()) {

            if (request_count < All_Banner_Data.list_Banner_ads.get(All_Banner_Data.ads_count_BANNER).getType_pList().size()) {

                adv_data adver_advertise_ob = All_Banner_Data.list_Banner_ads.get(All_Banner_Data.ads_count_BANNER).getType_pList().get(request_count).getAdvertise_ob();

                String view_id = All_Banner_Data.list_Banner_ads.get(All_Banner_Data.ads_count_BANNER).getType_pList().get(request_count).getView_id();

                // Each branch bumps request_count first, so a later failure callback resumes after
                // this entry instead of retrying it. The enable flag must equal "true" ignoring
                // case; any other value counts as disabled.
                if (adver_advertise_ob.getAdv_name().equalsIgnoreCase(advertise_constants.Cust_Banner)) {
                    request_count++;
                    if (prefManager_data.getApp_Cust_Banner_ads().equalsIgnoreCase("true")) {

                        // Hands view_id to BannerAdsClass; nothing in this class calls
                        // load_next_data afterwards, so the walk ends at this entry.
                        new BannerAdsClass().showDialog((AppCompatActivity) activity, app_opti_banner_container, view_id);
                    } else {
                        load_next_data();
                    }
                } else if (adver_advertise_ob.getAdv_name().equalsIgnoreCase(advertise_constants.Fb_Banner)) {
                    request_count++;
                    if (prefManager_data.getApp_fb_banner_ads().equalsIgnoreCase("true")) {
                        Banner_fbb(activity, app_opti_banner_container, adver_advertise_ob.getAd_key());
                    } else {
                        load_next_data();
                    }
                } else if (adver_advertise_ob.getAdv_name().equalsIgnoreCase(advertise_constants.Startup_Banner)) {
                    request_count++;
                    if (prefManager_data.getApp_Startup_Banner_ads().equalsIgnoreCase("true")) {
                        // Added without clearing the container and with no listener, so the walk
                        // stops at this entry whether or not the banner fills.
                        Banner startAppAd = new Banner(activity);
                        app_opti_banner_container.addView(startAppAd);
                    } else {
                        load_next_data();
                    }
                } else if (adver_advertise_ob.getAdv_name().equalsIgnoreCase(advertise_constants.Admb_Banner)) {
                    request_count++;
                    if (prefManager_data.getApp_Admb_Banner_ads().equalsIgnoreCase("true")) {
                        BannerCommon_admob(activity, app_opti_banner_container, adver_advertise_ob.getAd_key());
                    } else {
                        load_next_data();
                    }
                } else {
                    request_count++;
                    load_next_data();
                }
            } else {
                // Group used up: the entry index restarts and the group index steps on. With two
                // groups of 2 and 1 entries, the attempts run (0,0), (0,1), (1,0), then the group
                // index reaches 2 and the else branch below wraps.
                request_count = 0;
                All_Banner_Data.ads_count_BANNER++;
                load_next_data();
            }
        } else {
            // All groups tried: both cursors return to 0, and listCycleCount decides through
            // is_from_fun whether load_next_add_banner allows another pass.
            All_Banner_Data.ads_count_BANNER = 0;
            request_count = 0;

            if (listCycleCount == 1) {
                is_from_fun = true;
                listCycleCount = 0;
            }
            listCycleCount++;

            load_next_add_banner();
        }
    }

    /**
     * Requests a standard-size Google Mobile Ads banner for the given ad unit id. On load it
     * replaces whatever the container holds. On failure it calls load_next_data, which tries the
     * following entry because request_count was already advanced.
     */
    public void BannerCommon_admob(final Activity activity, final RelativeLayout app_opti_banner_container, String AdMobBanner) {


        final AdView mAdView = new AdView(activity);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(AdMobBanner);
        mAdView.loadAd(new AdRequest.Builder().build());
        mAdView.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdLoaded() {

                app_opti_banner_container.removeAllViews();
                app_opti_banner_container.addView(mAdView);

            }

            @Override
            public void onAdFailedToLoad(int error) {
                load_next_data();
            }

            @Override
            public void onAdOpened() {
            }
        });

    }

    /**
     * Requests a 50-high Audience Network banner for the given placement id. onError falls through
     * to the next entry and onAdLoaded replaces the container's contents. An exception while
     * building the view or request is swallowed, and since nothing then calls load_next_data the
     * walk stops there.
     */
    public void Banner_fbb(final Activity activity, final RelativeLayout app_opti_banner_container, final String AdFaceBookBanner) {
        try {
            com.facebook.ads.AdView adView;

            adView = new com.facebook.ads.AdView(activity, AdFaceBookBanner,
                    com.facebook.ads.AdSize.BANNER_HEIGHT_50);

            com.facebook.ads.AdListener listener = new com.facebook.ads.AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    // Ad error callback
                    load_next_data();
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    app_opti_banner_container.removeAllViews();
                    app_opti_banner_container.addView(adView);

                }

                // A click finishes the activity passed in, closing the screen that hosts the
                // banner.
                @Override
                public void onAdClicked(Ad ad) {
// Ad clicked callback
                    activity.finish();
                }

                @Override
                public void onLoggingImpression(Ad ad) {
// Ad impression logged callback
                }
            };

// Request an ad
            adView.loadAd(adView.buildLoadAdConfig().withAdListener(listener).build());

        } catch (Exception e) {

        }
    }

}
