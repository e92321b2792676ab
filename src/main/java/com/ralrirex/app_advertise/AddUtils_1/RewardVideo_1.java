/*
 * Runs a rewarded-video ad queue built from a JSON configuration kept in PrefManager_data.
 * AdShowQue fixes the start position and stores the context, then loadRewardedAd re-parses the
 * JSON through get_data, which rebuilds All_Banner_Data.list_reward_video_ads from the entries of
 * type "RV", and starts an AdMob load for the current slot. The walk position lives in two static
 * counters shared by all methods: All_Banner_Data.ads_count_reward_video picks the group and
 * request_count the entry inside it. load_next_intertial and load_next_data advance these counters
 * by recursion until a loaded AdMob ad is shown. The show callbacks report close and reward
 * through the static OnCloseListener.
 */
package com.ralrirex.app_advertise.AddUtils_1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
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

/**
 * Apart from mOnAdsListener every field is static, so all instances and all callers share one
 * queue position, one context and one pair of ad objects.
 */
public class RewardVideo_1 {
    public OnAdsListener mOnAdsListener;
    /**
     * Receives close and reward events from ShowAdmbRewardAds; it must be set through
     * setOnCloseListener before an ad is shown, because those callbacks call it without a null
     * check.
     */
    public static OnCloseListener mOnPositiveListener;

    static PrefManager_data prefManager_data;
    /**
     * Same list object as All_Banner_Data.list_reward_video_ads at the time AdShowQue ran; a later
     * get_data call puts a new list there and leaves this reference on the old one.
     */
    public static List<adver_p> intertial_list;
    static Context mContext;
    /**
     * Index of the next entry to try inside the current group's type_p list; load_next_data raises
     * it before handling an entry and resets it to 0 when the group runs out.
     */
    public static int request_count;
    /**
     * Set by load_next_data once the whole list has run out more than once; load_next_intertial
     * then either wraps back to group 0 or stops, and clears it.
     */
    public static boolean is_from_fun;
     /**
      * Only stores the context into the static mContext, so constructing an instance changes the
      * context that every static method uses.
      */
     public  RewardVideo_1(Context context){
         mContext=context;
     }
    public static RewardedVideoAd rewardedVideoAd;
    /**
     * The AdMob ad the queue shows; loadRewardedAd and displayAdmobInter each replace it with a
     * fresh instance, and load_next_data shows it only once isLoaded reports true.
     */
    private static com.google.android.gms.ads.rewarded.RewardedAd rewardedAd;
    static boolean isLoading;

    /**
     * Entry point: count is the start entry within a group and reward_video_count1 the start
     * group, so (2, ..., 1) begins at the third entry of the second RV group. reward_video_count
     * keeps the start group so load_next_intertial can tell when the walk comes back around, and
     * Fail is kept for changeActivity1 and changeActivity12.
     */
    public static void AdShowQue(int count, Context context, AppCompatActivity source, String Fail, int reward_video_count1) {
        mContext = context;
        request_count = count;
        // The start group goes into the shared All_Banner_Data counter, which from here on is the
        // live group position.
        All_Banner_Data.ads_count_reward_video=reward_video_count1;
        reward_video_count = All_Banner_Data.ads_count_reward_video;
        RewardVideo_1.source = source;
        RewardVideo_1.Fail = Fail;
        prefManager_data = new PrefManager_data(mContext);
        // loadRewardedAd re-parses the stored JSON and rebuilds
        // All_Banner_Data.list_reward_video_ads, so the list reference is taken only afterwards,
        // on the next line.
        loadRewardedAd();
        intertial_list = All_Banner_Data.list_reward_video_ads;

        is_from_fun = false;
    }

    /**
     * cycleCount counts returns to the group after the start group in load_next_intertial;
     * listCycleCount counts full passes over the list in load_next_data.
     */
    static int cycleCount, listCycleCount;
    public static int reward_video_count;

    /**
     * Does nothing, so every branch that calls it ends the chain with no ad shown.
     */
    private static void changeActivity(AppCompatActivity source) {
    }

    /**
     * Decides whether to keep walking the queue from the current position or to stop; each stop
     * goes through changeActivity.
     */
    public static void load_next_intertial() {


        // The chain stops on a null AdMob reward flag, on both AdMob and Facebook reward flags
        // equal to "false", or on an empty list.
        if (prefManager_data.getApp_Admb_Reward_Video_ads() != null) {
            if (!(prefManager_data.getApp_Admb_Reward_Video_ads().equalsIgnoreCase("false") && prefManager_data.getApp_Fb_Reward_Video_ads().equalsIgnoreCase("false"))) {
                if (intertial_list.size() != 0) {
                    // Position still inside the list: continue; otherwise the else branch resets
                    // every counter and re-enters from group 0.
                    if (All_Banner_Data.ads_count_reward_video < intertial_list.size()) {
                        if (All_Banner_Data.ads_count_reward_video != 0) {
                            // Back at the group right after the start group: the first time,
                            // cycleCount goes to 1 and the walk continues; the second time, the
                            // walk ends and cycleCount is reset to 0. With reward_video_count 2
                            // this fires at group 3.
                            if (All_Banner_Data.ads_count_reward_video == reward_video_count + 1) {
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

                        } else {
                            // At group 0 after load_next_data has set is_from_fun: if the walk
                            // began at a later group, it restarts with reward_video_count 0 so
                            // every group gets a turn; if it began at group 0, the walk ends.
                            // is_from_fun is cleared either way.
                            if (is_from_fun) {
                                if (reward_video_count != 0) {
                                    reward_video_count = 0;
                                    load_next_data();
                                } else {
                                    changeActivity(source);
                                }
                                is_from_fun = false;
                            } else {
                                load_next_data();
                            }
                        }


                    } else {
                        // Position past the end, for example a start group larger than the list:
                        // reset all counters and re-enter, which then takes the group-0 branch.
                        All_Banner_Data.ads_count_reward_video = 0;
                        reward_video_count = 0;
                        request_count = 0;
                        is_from_fun = false;
                        load_next_intertial();
                    }

                } else {

                    changeActivity(source);


                }
            } else {
                changeActivity(source);
            }
        } else {
            changeActivity(source);
        }
    }

    /**
     * Walks the entries from the current position in order, group by group, recursing once per
     * entry. It stops at the first AdMob reward entry whose ad is already loaded and shows that
     * ad; every other entry is only passed over.
     */
    public static void load_next_data() {
        if (All_Banner_Data.ads_count_reward_video < intertial_list.size()) {
            if (request_count < intertial_list.get(All_Banner_Data.ads_count_reward_video).getType_pList().size()) {

                adv_data advertise_ob = intertial_list.get(All_Banner_Data.ads_count_reward_video).getType_pList().get(request_count).getAdvertise_ob();

                if (advertise_ob.getAdv_name().equalsIgnoreCase(advertise_constants.Admb_Reward_Video)) {      // checking whether ad is an AdMob reward video


                    // request_count is raised first, so the recursive calls below, and the next
                    // walk after a shown ad, move on to the following entry.
                    request_count = request_count + 1;
                    // When the stored AdMob reward flag is not "true", the entry is skipped.
                    if (prefManager_data.getApp_Admb_Reward_Video_ads().equalsIgnoreCase("true")) {


                        if (rewardedAd != null) {
                            if (rewardedAd.isLoaded()) {
                                ShowAdmbRewardAds();
                                // Clearing Fail stops changeActivity1 and changeActivity12 from
                                // finishing the source activity afterwards.
                                Fail = "";
                            } else {
                                // No loaded ad yet: start loading one with this entry's key and
                                // move on at once. displayAdmobInter's callbacks are empty, so the
                                // loaded ad is picked up only when a later walk reaches an AdMob
                                // entry again.
                                displayAdmobInter(mContext, advertise_ob.getAd_key());
                                load_next_data();
                            }
                        } else {
                            displayAdmobInter(mContext, advertise_ob.getAd_key());
                            load_next_data();
                        }

                    } else {
                        load_next_data();
                    }


                } else {
                    // Any other network, including a Facebook reward entry, is passed over here.
                    request_count = request_count + 1;
                    load_next_data();
                }

            } else {
                // Group used up: go to entry 0 of the next group.
                request_count = 0;
                All_Banner_Data.ads_count_reward_video = All_Banner_Data.ads_count_reward_video + 1;
                load_next_data();

            }
        } else {
            // Every group tried: restart at group 0 and count the pass. From listCycleCount 0 the
            // first run-out only raises it to 1; the second finds 1, sets is_from_fun, drops it to
            // 0 and raises it back to 1, so every later run-out also sets is_from_fun.
            All_Banner_Data.ads_count_reward_video = 0;
            request_count = 0;


            if (listCycleCount == 1) {
                is_from_fun = true;
                listCycleCount = 0;
            }


            listCycleCount++;

            load_next_intertial();
        }


    }


    /**
     * Parses the ad configuration JSON and does nothing unless "status" is "1". Each element of
     * "priority" writes its app id and all network flags to prefManager and replaces
     * All_Banner_Data.list_reward_video_ads, so the last element's values win. A missing key or
     * bad number throws and is swallowed, keeping whatever was written before that point.
     */
    public static void get_data(String json, PrefManager_data prefManager) {
        try {

            JSONObject jobj = new JSONObject(json);
            String status = jobj.getString("status");


            if (status.equals("1")) {

                JSONArray jsonArray1 = jobj.getJSONArray("priority");


                for (int i = 0; i < jsonArray1.length(); i++) {
                    JSONObject jObject = jsonArray1.getJSONObject(i);

                    String priority_id = jObject.getString("priority_id");
                    String app_id = jObject.getString("app_id");
                    prefManager.setApp_id(app_id);
                    String adver_priority = jObject.getString("adver_priority");


                    JSONObject jsonObject1 = jObject.getJSONObject("app_info");

                    String app_Fb_Banner_ads = jsonObject1.getString("app_Fb_Banner_ads");
                    String app_Fb_Inter_ads = jsonObject1.getString("app_Fb_Inter_ads");
                    String app_Fb_Full_Native_ads = jsonObject1.getString("app_Fb_Full_Native_ads");
                    String app_Fb_Native_Banner_ads = jsonObject1.getString("app_Fb_Native_Banner_ads");
                    String app_Fb_Reward_Video_ads = jsonObject1.getString("app_Fb_Reward_Video_ads");
                    String app_Fb_Medium_Rectangle_ads = jsonObject1.getString("app_Fb_Medium_Rectangle_ads");
                    String app_Admb_Banner_ads = jsonObject1.getString("app_Admb_Banner_ads");
                    String app_Admb_Inter_ads = jsonObject1.getString("app_Admb_Inter_ads");
                    String app_Admb_Native_ads = jsonObject1.getString("app_Admb_Native_ads");
                    String app_Admb_Native_Banner_ads = jsonObject1.getString("app_Admb_Native_Banner_ads");
                    String app_Admb_Medium_Rectangle_ads = jsonObject1.getString("app_Admb_Medium_Rectangle_ads");
                    String app_Admb_Reward_Video_ads = jsonObject1.getString("app_Admb_Reward_Video_ads");
                    String app_Startup_Banner_ads = jsonObject1.getString("app_Startup_Banner_ads");
                    String app_Startup_Native_ads = jsonObject1.getString("app_Startup_Native_ads");
                    String app_Startup_Inter_ads = jsonObject1.getString("app_Startup_Inter_ads");
                    String app_Cust_Banner_ads = jsonObject1.getString("app_Cust_Banner_ads");
                    String app_Cust_Inter_ads = jsonObject1.getString("app_Cust_Inter_ads");
                    String app_Cust_Native_ads = jsonObject1.getString("app_Cust_Native_ads");
                    String app_Cust_Native_Banner_ads = jsonObject1.getString("app_Cust_Native_Banner_ads");


                    String app_web_inter = jsonObject1.getString("app_web_inter");
                    String app_web_native = jsonObject1.getString("app_web_native");
                    String app_web_banner = jsonObject1.getString("app_web_banner");


                    prefManager.setApp_web_banner(app_web_banner);
                    prefManager.setApp_web_inter(app_web_inter);
                    prefManager.setApp_web_native(app_web_native);
                    prefManager.setApp_fb_banner_ads(app_Fb_Banner_ads);
                    prefManager.setApp_Fb_Inter_ads(app_Fb_Inter_ads);
                    prefManager.setApp_Fb_Full_Native_ads(app_Fb_Full_Native_ads);
                    prefManager.setApp_Fb_Native_Banner_ads(app_Fb_Native_Banner_ads);
                    prefManager.setApp_Fb_Medium_Rectangle_ads(app_Fb_Medium_Rectangle_ads);
                    prefManager.setApp_Fb_Reward_Video_ads(app_Fb_Reward_Video_ads);
                    prefManager.setApp_Admb_Banner_ads(app_Admb_Banner_ads);
                    prefManager.setApp_Admb_Inter_ads(app_Admb_Inter_ads);
                    prefManager.setApp_Admb_Native_ads(app_Admb_Native_ads);
                    prefManager.setApp_Admb_Native_Banner_ads(app_Admb_Native_Banner_ads);
                    prefManager.setApp_Admb_Reward_Video_ads(app_Admb_Reward_Video_ads);
                    prefManager.setApp_Admb_Medium_Rectangle_ads(app_Admb_Medium_Rectangle_ads);
                    prefManager.setApp_Startup_Banner_ads(app_Startup_Banner_ads);
                    prefManager.setApp_Startup_Native_ads(app_Startup_Native_ads);
                    prefManager.setApp_Startup_Inter_ads(app_Startup_Inter_ads);

                    prefManager.setApp_Cust_Banner_ads(app_Cust_Banner_ads);
                    prefManager.setApp_Cust_Inter_ads(app_Cust_Inter_ads);
                    prefManager.setApp_Cust_Native_ads(app_Cust_Native_ads);
                    prefManager.setApp_Cust_Native_Banner_ads(app_Cust_Native_Banner_ads);
                    app_info app_Info = new app_info(app_Fb_Banner_ads, app_Fb_Inter_ads, app_Fb_Full_Native_ads, app_Fb_Native_Banner_ads, app_Fb_Reward_Video_ads, app_Fb_Medium_Rectangle_ads, app_Admb_Banner_ads, app_Admb_Inter_ads, app_Admb_Native_ads, app_Admb_Reward_Video_ads, app_Admb_Native_Banner_ads, app_Admb_Medium_Rectangle_ads,

                            app_Startup_Banner_ads, app_Startup_Native_ads, app_Startup_Inter_ads, app_Cust_Banner_ads, app_Cust_Inter_ads, app_Cust_Native_ads, app_Cust_Native_Banner_ads);

                    List<adver_p> adver_pList = new ArrayList<>();

                    JSONArray jsonArray2 = jObject.getJSONArray("adver_p");


                    for (int i2 = 0; i2 < jsonArray2.length(); i2++) {
                        JSONObject jObject2 = jsonArray2.getJSONObject(i2);

                        String ad_p_id = jObject2.getString("Ad_p_id");
                        String adver_priority1 = jObject2.getString("adver_priority");
                        String priority = jObject2.getString("priority");
                        String type = jObject2.getString("Type");
                        String Type_priority = jObject2.getString("Type_priority");
                        // Only "RV" entries get their type_p array read; entries of other types
                        // keep an empty list but are still added to adver_pList.
                        List<type_p> type_pList = new ArrayList<>();


                        if (type.equals("RV")) {

                            JSONArray jsonArray3 = jObject2.getJSONArray("type_p");


                            for (int i3 = 0; i3 < jsonArray3.length(); i3++) {
                                JSONObject jObject3 = jsonArray3.getJSONObject(i3);

                                String I_id = jObject3.getString("I_id");
                                String Type_priority1 = jObject3.getString("Type_priority");
                                String adver_id = jObject3.getString("adver_id");
                                String view_id = jObject3.getString("view_id");

                                View_t view_t;
                                String apps;
                                // A view_id of "0", "null" or empty means no view: a View_t of "0"
                                // strings and apps "0" are used, and "apps" and "view_detail" are
                                // not read, so they may be absent.
                                if (view_id.equals("0") || view_id.equals("null") || view_id.equals("")) {
                                    view_t = new View_t("0", "0",
                                            "0", "0", "0", "0", "0"
                                            , "0");
                                    apps = "0";
                                } else {
                                 apps = jObject3.getString("apps");
                                    JSONObject jsonObject2 = jObject3.getJSONObject("view_detail");
                                    String view_id1 = jsonObject2.getString("view_id");
                                    String shown_app_id = jsonObject2.getString("shown_app_id");
                                    String view = jsonObject2.getString("view");
                                    String app_id1 = jsonObject2.getString("app_id");
                                    String is_banner = jsonObject2.getString("is_banner");
                                    String is_intertial = jsonObject2.getString("is_intertial");
                                    String is_native_banner = jsonObject2.getString("is_native_banner");
                                    String is_native_intertial = jsonObject2.getString("is_native_intertial");

                                    view_t = new View_t(view_id1, view, app_id1, is_banner, is_intertial, is_native_banner, is_native_intertial, shown_app_id);


                                }

                                String B_priority = jObject3.getString("I_priority");

                                JSONObject jsonObject = jObject3.getJSONObject("advertise");


                                String adv_name = jsonObject.getString("adv_name");
                                String adv_type = jsonObject.getString("adv_type");
                                String ad_key = jsonObject.getString("ad_key");
                                String adv_id = jsonObject.getString("adv_id");



                                adv_data adv_data = new adv_data(adv_id, adv_name, adv_type, ad_key);


                                type_pList.add(new type_p(I_id, Type_priority1, adver_id, view_id, apps, B_priority, adv_data, view_t));


                            }


                        }


                        // Entries are sorted by I_priority as integers, ascending: "10", "2", "1"
                        // becomes 1, 2, 10, where string order would put "10" before "2". A
                        // non-numeric value throws NumberFormatException, which aborts the whole
                        // parse.
                        Collections.sort(type_pList, new Comparator<type_p>() {
                            @Override
                            public int compare(type_p o1, type_p o2) {
                                return Integer.compare(Integer.parseInt(o1.getB_priority()), Integer.parseInt(o2.getB_priority()));
                            }
                        });
                        adver_pList.add(new adver_p(ad_p_id, adver_priority1, priority, type, Type_priority, type_pList));

                    }
                    // "exit_ads" must be present; if it is missing, the exception skips the
                    // rebuild of the reward list below and the previous list stays in place.
                    JSONArray jsonArray4 = jobj.getJSONArray("exit_ads");
                    List<Exit_ads> exit_ad_list = new ArrayList<>();

                    for (int i2 = 0; i2 < jsonArray4.length(); i2++) {
                        JSONObject jObject2 = jsonArray4.getJSONObject(i2);
                        String exit_id = jObject2.getString("exit_id");
                        String view_id = jObject2.getString("view_id");
                        String enabled = jObject2.getString("enabled");
                        exit_ad_list.add(new Exit_ads(exit_id, view_id, enabled));

                    }

                    ads_data_parcels ads_data = new ads_data_parcels(priority_id, app_id, adver_priority, adver_pList, exit_ad_list, app_Info);

                    // A new list is built for each priority element, holding only the "RV" entries
                    // in JSON order, each with its type_p list already sorted.
                    All_Banner_Data.list_reward_video_ads = new ArrayList<>();

                    for (int i1 = 0; i1 < ads_data.getAdver_pList().size(); i1++) {
                        if (ads_data.getAdver_pList().get(i1).getType().equals("RV")) {
                            All_Banner_Data.list_reward_video_ads.add(ads_data.getAdver_pList().get(i1));
                        }
                    }
                }

            }
        } catch (Exception e) {

        }
    }

    /**
     * Re-parses the stored JSON on every call, then preloads the AdMob ad for the entry at the
     * current position if that entry is an AdMob reward video and no ad is loaded yet.
     */
    public static void loadRewardedAd() {

        get_data(prefManager_data.getJsonData(), prefManager_data);
        // An out-of-range position leaves nothing to preload; the || short-circuits, so the group
        // is indexed only after its index has been checked.
        if (All_Banner_Data.ads_count_reward_video >= All_Banner_Data.list_reward_video_ads.size()
                || request_count >= All_Banner_Data.list_reward_video_ads.get(All_Banner_Data.ads_count_reward_video).getType_pList().size()) {
            return;
        }
        adv_data advertise_ob = All_Banner_Data.list_reward_video_ads.get(All_Banner_Data.ads_count_reward_video).getType_pList().get(request_count).getAdvertise_ob();

        if (advertise_ob.getAdv_name().equalsIgnoreCase(advertise_constants.Admb_Reward_Video)) {
            if (rewardedAd == null || !rewardedAd.isLoaded()) {
                isLoading = true;
                // The new instance replaces any previous one, including one that is still loading.
                rewardedAd = new com.google.android.gms.ads.rewarded.RewardedAd(mContext,
                        advertise_ob.getAd_key());
                com.google.android.gms.ads.rewarded.RewardedAdLoadCallback adLoadCallback = new com.google.android.gms.ads.rewarded.RewardedAdLoadCallback() {
                    @Override
                    public void onRewardedAdLoaded() {
                        // Ad successfully loaded.
                        isLoading = false;
                        // Once the ad has loaded, the walk resumes from the current position, and
                        // load_next_data shows the ad when it reaches an AdMob reward entry whose
                        // flag is "true".
                        load_next_data();
                        Toast.makeText(mContext, "onRewardedAdLoaded", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onRewardedAdFailedToLoad(int errorCode) {
                        // Ad failed to load.
                        isLoading = false;
                        // On failure the queue is not advanced; only the toast appears.
                        Toast.makeText(mContext, "onRewardedAdFailedToLoad", Toast.LENGTH_SHORT).show();
                    }
                };
                rewardedAd.loadAd(new PublisherAdRequest.Builder().build(), adLoadCallback);
            }
        } else if (advertise_ob.getAdv_name().equalsIgnoreCase(advertise_constants.Fb_Reward_Video)) {

            if (rewardedVideoAd != null) {
                rewardedVideoAd.isAdLoaded();
            }
        }
    }

    /**
     * Replaces the shared listener, so only one can be registered at a time.
     */
    public static void setOnCloseListener(OnCloseListener onCloseListener) {
        mOnPositiveListener = onCloseListener;
    }

    /**
     * Called by ShowAdmbRewardAds: onAdsCloseClick when the ad is closed, onAdsEarnedRewardClick
     * when the user earns the reward.
     */
    public interface OnCloseListener {

        void onAdsCloseClick();

        void onAdsEarnedRewardClick();
    }

    public interface OnAdsListener {
        void onAddErrorListener();

        void onAddLoadedListener();
    }

    private static Class destination;
    private static AppCompatActivity source;
    private static String Fail;

    /**
     * Starts destination with an ACTION_SEND text/plain intent whose EXTRA_TEXT is the stored app
     * id and view_id joined by a comma, such as "12,5". It finishes currentActivity only when Fail
     * is "FAIL" in any letter case, and starts the intent on mContext rather than on
     * currentActivity.
     */
    private static void changeActivity1(AppCompatActivity currentActivity, Class destination, String view_id) {
        PrefManager_data prefManager = new PrefManager_data(mContext);
        Intent intent = new Intent(currentActivity, destination);
        String string = prefManager.getApp_id() + "," + view_id;
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, string);
        intent.setType("text/plain");
        mContext.startActivity(intent);
        if (Fail.equalsIgnoreCase("FAIL")) {
            currentActivity.finish();
        }
    }

    /**
     * Hands the ad name and key to the next screen through static fields on advertise_constants
     * instead of intent extras, setting them before startActivity; the same Fail rule as
     * changeActivity1 applies.
     */
    private static void changeActivity12(AppCompatActivity currentActivity, Class destination, String adver_data, String adver_key) {
        Intent intent = new Intent(currentActivity, destination);
        advertise_constants.adname = adver_data;
        advertise_constants.ad_key = adver_key;
        mContext.startActivity(intent);
        if (Fail.equalsIgnoreCase("FAIL")) {
            currentActivity.finish();
        }
    }

    /**
     * Creates and loads a Facebook rewarded video for adv_key into the shared rewardedVideoAd and
     * also replaces mContext; the listener callbacks have no bodies, so the outcome shows only
     * through rewardedVideoAd itself.
     */
    public static void loadFbInterstitialAd(Context context, String adv_key) {
        mContext = context;
        rewardedVideoAd = new RewardedVideoAd(mContext, adv_key);

        RewardedVideoAdListener rewardedVideoAdListener = new RewardedVideoAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ad loaded callback
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onRewardedVideoCompleted() {
                // Rewarded Video View Complete - the video has been played to the end.
            }

            @Override
            public void onRewardedVideoClosed() {
            }

        };

        rewardedVideoAd.loadAd(rewardedVideoAd.buildLoadAdConfig()
                .withAdListener(rewardedVideoAdListener)
                .build());
    }

    /**
     * Replaces the shared rewardedAd with a new AdMob ad for ad_key and starts loading it with a
     * plain AdRequest; its callbacks are empty, so load_next_data learns the result later through
     * isLoaded.
     */
    public static void displayAdmobInter(Context context, String ad_key) {
mContext=context;
        rewardedAd = new RewardedAd(mContext,
                ad_key);
        RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
                // Ad successfully loaded.
            }

            @Override
            public void onRewardedAdFailedToLoad(LoadAdError adError) {
                // Ad failed to load.
            }
        };
        rewardedAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);
    }

    /**
     * Shows the shared rewardedAd. mContext must be an Activity for the cast, and
     * setOnCloseListener must have been called, since both callbacks below forward to
     * mOnPositiveListener.
     */
    public static void ShowAdmbRewardAds() {
        RewardedAdCallback adCallback = new RewardedAdCallback() {
            @Override
            public void onRewardedAdOpened() {
                // Ad opened.
            }

            @Override
            public void onRewardedAdClosed() {
                mOnPositiveListener.onAdsCloseClick();
            }

            @Override
            public void onUserEarnedReward(RewardItem reward) {
                mOnPositiveListener.onAdsEarnedRewardClick();
            }
        };
        rewardedAd.show((Activity) mContext, adCallback);
    }

}
