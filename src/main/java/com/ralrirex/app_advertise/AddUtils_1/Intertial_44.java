/*
 * Walks a remotely configured priority list of interstitial ad slots and, each time a caller moves
 * from one activity to another, tries to show one ready interstitial before, during or instead of
 * starting the destination activity. AdShowQue re-parses the saved JSON with get_data, which
 * stores per-network on/off flags in PrefManager_data and fills All_Banner_Data.list_intertial_ads
 * with the groups typed "I". load_next_intertial then checks the flags and group bounds and hands
 * off to load_next_data, which tries the current group's entries one per recursive call: it shows
 * a ready ad, or starts a load and moves to the next entry. All state lives in static fields
 * shared by every call, so AdShowQue must run first to set the contexts, destination, Fail and
 * list, and each later call overwrites them. Navigation goes through changeActivity and
 * changeActivity1; for the Google and StartAppAd interstitials it happens in their close
 * callbacks.
 */
package com.ralrirex.app_advertise.AddUtils_1;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.Exit_ads;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.View_t;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.ads_data_parcels;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.adv_data;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.adver_p;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.app_info;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.type_p;
import com.ralrirex.app_advertise.Intertial.activity.custom_advertise_activity;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

    /**
     * Has only static members, so it acts as one shared ad sequencer: every method reads and
     * writes the same fields, and a second sequence started before the first ends replaces the
     * first one's destination and contexts.
     */
    public class Intertial_44 {

        /**
         * Index of the next entry to try inside the current group's type_p list. Each dispatch
         * branch increments it before recursing, so the recursive call looks at the following
         * entry; it returns to 0 when a group runs out.
         */
        public static int request_count;
        /**
         * Group index the caller started from, copied from All_Banner_Data.ads_count_Inter in
         * AdShowQue. load_next_intertial compares the current group against inter_count + 1 to
         * detect having moved one group past the start, and clears inter_count to 0 after a
         * wrap-around.
         */
        public static int inter_count = 0;
        /**
         * Alias of All_Banner_Data.list_intertial_ads taken after parsing; groups keep the JSON
         * order, and the entries inside each group are sorted by Type_priority.
         */
        public static List<adver_p> intertial_list;
        /**
         * Last created ad object for each network; each load method replaces its own one, and the
         * walkers check for null and readiness before showing.
         */
        public static com.facebook.ads.InterstitialAd FbInterstitialAd;
        private static StartAppAd startAppAd;
        private static InterstitialAd AmInterstitialAd;
        /**
         * Context used for every startActivity call; set from the AdShowQue context and left alone
         * by the load methods, unlike mContext.
         */
        public static Context newContext;
        private static Class destination;
        /**
         * Context for SDK construction and PrefManager_data; each load method overwrites it with
         * the context it receives.
         */
        static Context mContext;
        static PrefManager_data prefManager_data;
        /**
         * Set after the group list wraps, so that load_next_intertial, on reaching group 0, either
         * restarts once from 0 (if inter_count was non-zero) or navigates to the destination.
         */
        public static boolean is_from_fun = false;
        /**
         * Shared by both Facebook show paths: created just before show, and dismissed both by the
         * delayed runnable and by the dismissed callback.
         */
        static ProgressDialog progressDialog;
        private static AppCompatActivity source;
        /**
         * When equal to "FAIL" ignoring case, each navigation helper finishes the context it was
         * given. The Facebook and Google show paths blank it, so later navigations do not finish.
         * It must not be null when a helper runs.
         */
        private static String Fail;
        /**
         * cycleCount allows one extra walk when the current group is one past the starting group;
         * listCycleCount counts wrap-arounds in load_next_data1.
         */
        static int cycleCount = 0, listCycleCount = 0;


        /**
         * Entry point: stores the caller's state in the static fields, re-parses the saved
         * configuration and starts the walk. request_count picks the first entry to try and
         * ads_count_Inter picks the first group; passing back saved values on a later call resumes
         * where an earlier sequence stopped.
         */
        public static void AdShowQue(int request_count, Context con, AppCompatActivity source, Class destination,
                                     String Fail, int ads_count_Inter) {
            Intertial_44.mContext = con;
            Intertial_44.newContext = con;
            Intertial_44.request_count = request_count;
            All_Banner_Data.ads_count_Inter = ads_count_Inter;
            Intertial_44.inter_count = All_Banner_Data.ads_count_Inter;
            Intertial_44.source = source;
            Intertial_44.destination = destination;
            Intertial_44.Fail = Fail;
            prefManager_data = new PrefManager_data(mContext);

            // get_data writes the per-network flags that load_next_intertial reads, so it must run
            // before the walk; if parsing fails part way, the flags and the list keep whatever
            // values they already had.
            String json_data = prefManager_data.getJsonData();
            get_data(json_data, prefManager_data);
            // Taken after get_data, because get_data swaps in a new list object rather than
            // filling the old one.
            intertial_list = All_Banner_Data.list_intertial_ads;

            // Cleared so that a wrap flag left by an earlier sequence does not make group 0
            // navigate straight away.
            Intertial_44.is_from_fun = false;
            load_next_intertial();
        }

        /**
         * Decides whether to go straight to the destination or to start trying entries. It
         * navigates when the startup flag is missing, when all four network flags are "false", or
         * when the list is empty. An out-of-range group index resets every counter and re-enters.
         */
        public static void load_next_intertial() {
            // Only the startup flag is null-checked; the other three flags are read with
            // equalsIgnoreCase, on the assumption that they are present whenever this one is.
            if (prefManager_data.getApp_Startup_Inter_ads() != null) {

                if (prefManager_data.getApp_Startup_Inter_ads().equalsIgnoreCase("false") &&
                        prefManager_data.getApp_Admb_Inter_ads().equalsIgnoreCase("false") &&
                        prefManager_data.getApp_Cust_Inter_ads().equalsIgnoreCase("false") &&
                        prefManager_data.getApp_Fb_Inter_ads().equalsIgnoreCase("false")) {
                    // Every interstitial network is switched off, so the destination opens with no
                    // ad.
                    changeActivity(newContext, destination);
                } else {
                    // An empty list means the parsed configuration held no "I" groups.
                    if (intertial_list.size() != 0) {
                        if (All_Banner_Data.ads_count_Inter < intertial_list.size()) {

                            if (All_Banner_Data.ads_count_Inter != 0) {
                                // Example: a call with ads_count_Inter 2 leaves inter_count at 2,
                                // so this matches only when the current group is 3. The first
                                // time, cycleCount goes from 0 to 1 and one more walk is made; the
                                // second time, it navigates and cycleCount returns to 0.
                                if (All_Banner_Data.ads_count_Inter == Intertial_44.inter_count + 1) {
                                    if (cycleCount == 1) {
                                        changeActivity(newContext, destination);
                                        Intertial_44.is_from_fun = false;
                                        cycleCount = 0;
                                    } else {
                                        cycleCount++;
                                        load_next_data();
                                    }
                                } else {
                                    load_next_data();
                                }
                            } else {
                                // At group 0 after a wrap, a non-zero starting group gets one more
                                // walk from the start with inter_count cleared. A starting group
                                // of 0 means the whole list has been tried, so it navigates. The
                                // flag is cleared in both cases.
                                if (Intertial_44.is_from_fun) {
                                    if (Intertial_44.inter_count != 0) {
                                        inter_count = 0;
                                        load_next_data();
                                    } else {
                                        changeActivity(newContext, destination);
                                    }
                                    Intertial_44.is_from_fun = false;
                                } else {
                                    load_next_data();
                                }
                            }
                        } else {
                            // Index past the end: everything restarts at group 0, entry 0. With
                            // is_from_fun false, the re-entry reaches the group-0 branch and calls
                            // load_next_data directly, instead of recursing here again.
                            All_Banner_Data.ads_count_Inter = 0;
                            Intertial_44.inter_count = 0;
                            Intertial_44.request_count = 0;
                            Intertial_44.is_from_fun = false;
                            load_next_intertial();
                        }
                    } else {
                        changeActivity(newContext, destination);
                    }
                }
            } else {
                changeActivity(newContext, destination);
            }
        }

        /**
         * Variant of load_next_data with the same entry dispatch but different navigation. The
         * Facebook branch navigates before its delayed show. Custom entries with view_id "1" open
         * only the custom activity, not the destination. A missing StartAppAd is skipped without a
         * load. Every recursion goes into load_next_data rather than back into this method.
         */
        public static void load_next_data1() {
            if (All_Banner_Data.ads_count_Inter < intertial_list.size()) {
                if (request_count < intertial_list.get(All_Banner_Data.ads_count_Inter).getType_pList().size()) {

                    adv_data advertise_ob = intertial_list.get(All_Banner_Data.ads_count_Inter).getType_pList().get(request_count).getAdvertise_ob();

                    // view_id stays "0" for every network except the custom one, so only custom
                    // entries can take the view_id "1" branch.
                    String view_id = "0";

                    if (advertise_ob.getAdv_name().equalsIgnoreCase(advertise_constants.Cust_Inter)) {
                        view_id = intertial_list.get(All_Banner_Data.ads_count_Inter).getType_pList().get(request_count).getView_id();
                    }
                    if (advertise_ob.getAdv_name().equalsIgnoreCase(advertise_constants.Fb_Inter)) {
                        // Incremented before any outcome, so each recursive call sees the next
                        // entry; the custom branch keeps the old index in request_index for its
                        // own lookup.
                        request_count++;
                        if (prefManager_data.getApp_Fb_Inter_ads().equalsIgnoreCase("true")) {
                            changeActivity(newContext, destination);
                            if (FbInterstitialAd != null) {
                                if (FbInterstitialAd.isAdLoaded()) {
                                    // The dialog stays up for 1500 ms; the runnable then dismisses
                                    // it and shows the ad over the destination that was just
                                    // started.
                                    progressDialog = new ProgressDialog(newContext);
                                    progressDialog.setMessage("Showing Ad...");
                                    progressDialog.show();
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            progressDialog.dismiss();
                                            FbInterstitialAd.show();
                                        }
                                    }, 1500);
                                    // Cleared so that later navigations, such as one from a close
                                    // callback, do not finish the source activity.
                                    Fail = "";
                                } else {
                                    // Not loaded yet: starts a fresh load for a later pass and
                                    // moves on to the next entry now.
                                    loadFbInterstitialAd(mContext, advertise_ob.getAd_key());
                                    load_next_data();
                                }
                            } else {
                                loadFbInterstitialAd(mContext, advertise_ob.getAd_key());
                                load_next_data();
                            }
                        } else {
                            load_next_data();
                        }
                    } else if (advertise_ob.getAdv_name().equalsIgnoreCase(advertise_constants.Admb_Inter)) {
                        request_count++;

                        if (prefManager_data.getApp_Admb_Inter_ads().equalsIgnoreCase("true")) {
                            // Same readiness rule as load_next_data: show if loaded, otherwise
                            // start a load and move on; navigation comes from the listener's close
                            // handler.
                            if (AmInterstitialAd != null) {
                                if (AmInterstitialAd.isLoaded()) {
                                    AmInterstitialAd.show();
                                    Fail = "";
                                } else {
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
                    } else if (advertise_ob.getAdv_name().equalsIgnoreCase(advertise_constants.Cust_Inter)) {
                        // request_index keeps the pre-increment position, so the lookup below
                        // reads this entry rather than the next one.
                        int request_index = request_count;
                        request_count++;
                        if (prefManager_data.getApp_Cust_Inter_ads().equalsIgnoreCase("true")) {
                            if (view_id.equals("1")) {
                                changeActivity1(newContext, custom_advertise_activity.class, view_id);
                            } else {
                                PrefManager_data prefManager_data = new PrefManager_data(mContext);
                                // An entry whose apps value equals this app's own stored id is
                                // skipped, so the custom screen is not opened for the running app
                                // itself.
                                if (intertial_list.get(All_Banner_Data.ads_count_Inter).getType_pList().get(request_index).getApps().equals(prefManager_data.getApp_id())) {
                                    load_next_data();
                                } else {
                                    changeActivity1(source, custom_advertise_activity.class, view_id);

                                }
                            }
                        } else {
                            load_next_data();
                        }
                    } else if (advertise_ob.getAdv_name().equalsIgnoreCase(advertise_constants.Startup_Inter)) {
                        request_count++;
                        if (prefManager_data.getApp_Startup_Inter_ads().equalsIgnoreCase("true")) {
                            String Ad_id = advertise_ob.getAd_key();
                            // Here a missing StartAppAd is skipped without a load, so this variant
                            // does not initialise the StartApp SDK on its own.
                            if (startAppAd != null) {
                                if (startAppAd.isReady()) {
                                    StartAppShowAds();
                                } else {
                                    StartAppLoadAds(mContext, Ad_id);
                                    load_next_data();
                                }
                            } else {
                                load_next_data();
                            }
                        } else {
                            load_next_data();
                        }
                    } else {
                        request_count++;
                        load_next_data();
                    }
                } else {
                    // Group exhausted: moves to the next group at entry 0 and keeps walking.
                    request_count = 0;
                    All_Banner_Data.ads_count_Inter++;
                    load_next_data();
                }
            } else {
                All_Banner_Data.ads_count_Inter = 0;
                request_count = 0;
                // Example: the first wrap sees 0, leaves is_from_fun false and counts up to 1.
                // Every later wrap sees 1, sets is_from_fun, resets to 0 and counts back to 1. So
                // from the second wrap on, load_next_intertial treats group 0 as the end of a full
                // cycle.
                if (listCycleCount == 1) {
                    Intertial_44.is_from_fun = true;
                    listCycleCount = 0;
                }
                listCycleCount++;
                load_next_intertial();
            }
        }

        /**
         * Tries the current group's entries recursively, one per call, until one is shown or
         * launched. Each network branch checks that network's preference flag and readiness: it
         * shows when ready, and otherwise starts a load and recurses. Running past the last entry
         * moves the index to the next group and navigates without showing anything; running past
         * the last group resets the indices and returns to load_next_intertial.
         */
        public static void load_next_data() {
            if (All_Banner_Data.ads_count_Inter < intertial_list.size()) {
                if (request_count < intertial_list.get(All_Banner_Data.ads_count_Inter).getType_pList().size()) {
                    type_p type_p = intertial_list.get(All_Banner_Data.ads_count_Inter).getType_pList().get(request_count);
                    adv_data advertise_ob = intertial_list.get(All_Banner_Data.ads_count_Inter).getType_pList().get(request_count).getAdvertise_ob();
                    String view_id = "0";
                    if (advertise_ob.getAdv_name().equalsIgnoreCase(advertise_constants.Cust_Inter)) {
                        view_id = intertial_list.get(All_Banner_Data.ads_count_Inter).getType_pList().get(request_count).getView_id();
                    }
                    if (advertise_ob.getAdv_name().equalsIgnoreCase(advertise_constants.Fb_Inter)) {
                        request_count++;
                        if (prefManager_data.getApp_Fb_Inter_ads().equalsIgnoreCase("true")) {
                            if (FbInterstitialAd != null) {
                                if (FbInterstitialAd.isAdLoaded()) {
                                    // Navigates first, then waits 500 ms so the destination is in
                                    // front before the dialog is created on newContext; the ad
                                    // shows 1500 ms after that, over the new screen.
                                    changeActivity(newContext, destination);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            progressDialog = new ProgressDialog(newContext);
                                            progressDialog.setMessage("Showing Ad...");
                                            progressDialog.show();
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    progressDialog.dismiss();
                                                    FbInterstitialAd.show();
                                                }
                                            }, 1500);
                                            Fail = "";
                                        }
                                    }, 500);
                                } else {
                                    // Recursing before loading means the new ad object can only be
                                    // used by a later call; the current walk carries on with the
                                    // next entry.
                                    load_next_data();
                                    loadFbInterstitialAd(mContext, advertise_ob.getAd_key());

                                }
                            } else {
                                // With no ad object yet, this branch moves on without starting a
                                // load.
                                load_next_data();
                            }
                        } else {
                            load_next_data();
                        }
                    } else if (advertise_ob.getAdv_name().equalsIgnoreCase(advertise_constants.Admb_Inter)) {
                        request_count++;
                        if (prefManager_data.getApp_Admb_Inter_ads().equalsIgnoreCase("true")) {
                            if (AmInterstitialAd != null) {
                                // Shown here without navigating: the AdListener set in
                                // displayAdmobInter starts the destination in onAdClosed and then
                                // reloads.
                                if (AmInterstitialAd.isLoaded()) {
                                    AmInterstitialAd.show();
                                    Fail = "";
                                } else {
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
                    } else if (advertise_ob.getAdv_name().equalsIgnoreCase(advertise_constants.Cust_Inter)) {
                        int request_index = request_count;
                        request_count++;
                        if (prefManager_data.getApp_Cust_Inter_ads().equalsIgnoreCase("true")) {
                            // view_id "1" opens the destination and then the custom activity on
                            // top of it, bypassing the own-app check and the connectivity check
                            // below.
                            if (view_id.equals("1")) {
                                changeActivity(source, destination);
                                changeActivity1(source, custom_advertise_activity.class, view_id);
                            } else {
                                PrefManager_data manager_data = new PrefManager_data(mContext);
                                if (intertial_list.get(All_Banner_Data.ads_count_Inter).getType_pList().get(request_index).getApps().equals(manager_data.getApp_id())) {
                                    load_next_data();
                                } else {
                                    // With the web flag on, the custom screen is opened only while
                                    // a connection is available; otherwise this entry is skipped.
                                    if (prefManager_data.getApp_web_inter().equalsIgnoreCase("true")) {
                                        ConnectionDetector cd = new ConnectionDetector(mContext);

                                        if (cd.isConnectingToInternet()) {
                                            changeActivity(source, destination);
                                            changeActivity1(source, custom_advertise_activity.class, view_id);
                                        } else {
                                            load_next_data();
                                        }
                                    } else if (prefManager_data.getApp_Cust_Inter_ads().equalsIgnoreCase("true")) {
                                        changeActivity(source, destination);
                                        changeActivity1(source, custom_advertise_activity.class, view_id);
                                    } else {
                                        load_next_data();
                                    }
                                }
                            }
                        } else {
                            load_next_data();
                        }
                    } else if (advertise_ob.getAdv_name().equalsIgnoreCase(advertise_constants.Startup_Inter)) {
                        request_count++;
                        if (prefManager_data.getApp_Startup_Inter_ads().equalsIgnoreCase("true")) {
                            String Ad_id = advertise_ob.getAd_key();
                            if (startAppAd != null) {
                                // Ready: shown without navigating; the adHidden callback in
                                // StartAppShowAds opens the destination.
                                if (startAppAd.isReady()) {
                                    StartAppShowAds();
                                } else {
                                    StartAppLoadAds(mContext, Ad_id);
                                    load_next_data();
                                }
                            } else {
                                // Unlike load_next_data1, a missing StartAppAd leads to SDK
                                // initialisation and a load before moving on.
                                StartAppLoadAds(mContext, Ad_id);
                                load_next_data();
                            }
                        } else {
                            load_next_data();
                        }
                    } else {
                        // Entries with an unrecognised network name are skipped.
                        request_count++;
                        load_next_data();
                    }
                } else {
                    // Group exhausted: the next call will start from the following group, but this
                    // call navigates now without trying it.
                    request_count = 0;
                    All_Banner_Data.ads_count_Inter++;
                    changeActivity(source, destination);
                }
            } else {
                // Past the last group: restarts at group 0 and lets load_next_intertial decide
                // whether to walk again or navigate.
                All_Banner_Data.ads_count_Inter = 0;
                request_count = 0;
                load_next_intertial();
            }
        }

        /**
         * Parses the saved configuration; nothing is stored unless status is "1". For each
         * priority entry, it saves the app id and every network flag to preferences, builds the
         * adver_p groups with their type_p entries, and replaces list_intertial_ads with the
         * groups whose Type is "I". Because the list and the preferences are rewritten for each
         * entry, the last priority entry decides the result. A missing key or a bad number throws,
         * and the empty handler stops the parse there, keeping whatever was already written.
         */
        public static void get_data(String json_data, PrefManager_data prefManager_data) {
            try {
                JSONObject jsonObject = new JSONObject(json_data);
                String status = jsonObject.getString("status");
                if (status.equals("1")) {
                    JSONArray jsonArray = jsonObject.getJSONArray("priority");
                    for (int j = 0; j < jsonArray.length(); j++) {
                        JSONObject jo_inside = jsonArray.getJSONObject(j);
                        String priority_id = jo_inside.getString("priority_id");
                        String app_id = jo_inside.getString("app_id");
                        prefManager_data.setApp_id(app_id);
                        String adver_priority = jo_inside.getString("adver_priority");

                        // Each flag is read with getString, so all of them must be present; a
                        // missing one aborts the parse before any flag of this entry is saved,
                        // although app_id above already has been.
                        JSONObject app_info = jo_inside.getJSONObject("app_info");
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

                        app_info app_info_ob = new app_info(app_Fb_Banner_ads, app_Fb_Inter_ads, app_Fb_Full_Native_ads, app_Fb_Native_Banner_ads, app_Fb_Reward_Video_ads, app_Fb_Medium_Rectangle_ads,
                                app_Admb_Banner_ads, app_Admb_Inter_ads, app_Admb_Native_ads, app_Admb_Native_Banner_ads, app_Admb_Reward_Video_ads, app_Admb_Medium_Rectangle_ads,
                                app_Startup_Banner_ads, app_Startup_Native_ads, app_Startup_Inter_ads, app_Cust_Banner_ads, app_Cust_Inter_ads,
                                app_Cust_Native_ads, app_Cust_Native_Banner_ads);

                        // Groups keep the JSON order; only the entries inside each group are
                        // sorted.
                        List<adver_p> adver_pList = new ArrayList<>();

                        JSONArray jsonArray12 = jo_inside.getJSONArray("adver_p");
                        for (int m = 0; m < jsonArray12.length(); m++) {
                            JSONObject jo_advper = jsonArray12.getJSONObject(m);
                            String Ad_p_id = jo_advper.getString("Ad_p_id");
                            String adver_priority_ = jo_advper.getString("adver_priority");

                            String priority = jo_advper.getString("priority");
                            String Type = jo_advper.getString("Type");
                            String Type_priority = jo_advper.getString("Type_priority");

                            List<type_p> type_ps = new ArrayList<>();

                            // Only groups typed "I" get entries; other groups are kept with an
                            // empty list and filtered out when list_intertial_ads is built.
                            if (Type.equals("I")) {
                                JSONArray jsonArray_type = jo_advper.getJSONArray("type_p");
                                for (int n = 0; n < jsonArray_type.length(); n++) {
                                    JSONObject jo_type = jsonArray_type.getJSONObject(n);
                                    String I_id = jo_type.getString("I_id");
                                    String B_priority = jo_type.getString("Type_priority");
                                    String adver_id = jo_type.getString("adver_id");
                                    String view_id = jo_type.getString("view_id");
                                    String apps;
                                    View_t view_t = null;
                                    // An absent view ("0", "null" or empty) gets a placeholder
                                    // View_t of "0" fields and apps "0"; otherwise apps and
                                    // view_detail are required keys.
                                    if (view_id.equals("0") || view_id.equals("null") || view_id.equals("")) {
                                        view_t = new View_t("0", "0", "0", "0", "0", "0", "0", "0");
                                        apps = "0";
                                    } else {
                                        apps = jo_type.getString("apps");
                                        JSONObject jo_view_detail = jo_type.getJSONObject("view_detail");
                                        String view_id1 = jo_view_detail.getString("view_id");
                                        String shown_app_id = jo_view_detail.getString("shown_app_id");
                                        String view = jo_view_detail.getString("view");
                                        String app_id_ = jo_view_detail.getString("app_id");
                                        String is_banner = jo_view_detail.getString("is_banner");
                                        String is_intertial = jo_view_detail.getString("is_intertial");
                                        String is_native_banner = jo_view_detail.getString("is_native_banner");
                                        String is_native_intertial = jo_view_detail.getString("is_native_intertial");
                                        view_t = new View_t(view_id1, view, app_id_, is_banner, is_intertial, is_native_banner, is_native_intertial, shown_app_id);
                                    }

                                    String I_priority = jo_type.getString("I_priority");
                                    JSONObject jo_inside_advertise = jo_type.getJSONObject("advertise");
                                    String adv_name = jo_inside_advertise.getString("adv_name");
                                    String adv_type = jo_inside_advertise.getString("adv_type");
                                    String ad_key = jo_inside_advertise.getString("ad_key");
                                    String adv_id = jo_inside_advertise.getString("adv_id");



                                    adv_data advertise = new adv_data(adv_id, adv_name, adv_type, ad_key);
                                    type_p type_p = new type_p(I_id, B_priority, adver_id, view_id, apps, I_priority, advertise, view_t);
                                    type_ps.add(type_p);
                                }
                            }

                            // Sorts entries ascending by Type_priority, stored as B_priority and
                            // parsed as an integer, so "2" comes before "10". A non-numeric value
                            // throws NumberFormatException, which ends the whole parse.
                            Collections.sort(type_ps, new Comparator<type_p>() {
                                @Override
                                public int compare(type_p t1, type_p t2) {
                                    return Integer.compare(Integer.parseInt(t1.getB_priority()), Integer.parseInt(t2.getB_priority()));
                                }
                            });

                            adver_p adver_p = new adver_p(Ad_p_id, adver_priority_, priority, Type, Type_priority, type_ps);
                            adver_pList.add(adver_p);
                        }

                        // exit_ads is read from the top-level object, so every priority entry
                        // builds the same exit list.
                        JSONArray jsonArray1 = jsonObject.getJSONArray("exit_ads");

                        List<Exit_ads> Exit_ads_list = new ArrayList<>();

                        for (int o = 0; o < jsonArray1.length(); o++) {
                            JSONObject jo_exit_data = jsonArray1.getJSONObject(o);
                            String exit_id = jo_exit_data.getString("exit_id");
                            String view_id = jo_exit_data.getString("view_id");
                            String enable = jo_exit_data.getString("enabled");

                            Exit_ads exit_ads = new Exit_ads(exit_id, view_id, enable);
                            Exit_ads_list.add(exit_ads);
                        }

                        ads_data_parcels ads_data_parcels = new ads_data_parcels(priority_id, app_id, adver_priority, adver_pList, Exit_ads_list, app_info_ob);
                        // A new list for each priority entry; the groups of earlier entries are
                        // discarded.
                        All_Banner_Data.list_intertial_ads = new ArrayList<>();

                        for (int k = 0; k < ads_data_parcels.getAdver_pList().size(); k++) {
                            if (ads_data_parcels.getAdver_pList().get(k).getType().equals("I")) {
                                All_Banner_Data.list_intertial_ads.add(ads_data_parcels.getAdver_pList().get(k));
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
        }

        /**
         * Starts cc from con, launched through newContext. When Fail is "FAIL", the given context
         * is finished first, which requires con to be an AppCompatActivity because of the cast.
         */
        private static void changeActivity(Context con, Class cc) {
            Intent i = new Intent(con, cc);
            if (Fail.equalsIgnoreCase("FAIL")) {
                ((AppCompatActivity) con).finish();
            }
            newContext.startActivity(i);
        }

        /**
         * Opens the custom ad screen with an explicit intent whose ACTION_SEND text is the stored
         * app id and the view id joined by a comma; for example, app id "7" and view_id "1" give
         * "7,1". Unlike changeActivity, the finish on "FAIL" comes after the start.
         */
        private static void changeActivity1(Context con, Class cc, String view_id) {
            PrefManager_data prefManager_data = new PrefManager_data(mContext);

            Intent i = new Intent(con, cc);
            String Data = prefManager_data.getApp_id() + "," + view_id;
            i.setAction(Intent.ACTION_SEND);
            i.putExtra(Intent.EXTRA_TEXT, Data);
            i.setType("text/plain");

            newContext.startActivity(i);
            if (Fail.equalsIgnoreCase("FAIL")) {
                ((AppCompatActivity) con).finish();
            }
        }

        /**
         * Hands an ad name and key to cc through the static advertise_constants fields rather than
         * intent extras, starts cc from mContext, and finishes con when Fail is "FAIL".
         */
        private static void changeActivity12(AppCompatActivity con, Class cc, String Ad_Name, String Ad_Id) {
            Intent i = new Intent(con, cc);
            advertise_constants.adname = Ad_Name;
            advertise_constants.ad_key = Ad_Id;
            mContext.startActivity(i);
            if (Fail.equalsIgnoreCase("FAIL")) {
                con.finish();
            }
        }

        /**
         * Replaces FbInterstitialAd with a new instance for Ad_key and starts an asynchronous
         * load; readiness is checked later through isAdLoaded. The listener acts only on
         * dismissal, closing progressDialog, which the show paths create before calling show.
         */
        public static void loadFbInterstitialAd(Context con, String Ad_key) {
            mContext = con;

            FbInterstitialAd = new com.facebook.ads.InterstitialAd(mContext, Ad_key);
            InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    progressDialog.dismiss();
                }

                @Override
                public void onError(com.facebook.ads.Ad ad, AdError adError) {

                }

                @Override
                public void onAdLoaded(com.facebook.ads.Ad ad) {

                }

                @Override
                public void onAdClicked(com.facebook.ads.Ad ad) {

                }

                @Override
                public void onLoggingImpression(com.facebook.ads.Ad ad) {
                }
            };

            // The listener goes in through the load config, so it is bound before the asynchronous
            // load starts.
            FbInterstitialAd.loadAd(
                    FbInterstitialAd.buildLoadAdConfig()
                            .withAdListener(interstitialAdListener)
                            .build());
        }

        /**
         * Creates a new Google interstitial for Ad_key, starts loading it, and attaches a
         * listener. The listener's close handler navigates to the destination and loads a fresh ad
         * with the same key, so the next walk can find one ready. Exceptions during creation are
         * printed, and those during loading are dropped.
         */
        public static void displayAdmobInter(Context con, String Ad_key) {
            mContext = con;
            try {
                AmInterstitialAd = new InterstitialAd(mContext);
                AmInterstitialAd.setAdUnitId(Ad_key);
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            final AdRequest interstitialRequest = new AdRequest.Builder().build();

            try {
                AmInterstitialAd.loadAd(interstitialRequest);
                AmInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        // This close handler is the Google branch's only route to the destination,
                        // since both walkers show that ad without navigating.
                        changeActivity(source, destination);
                        displayAdmobInter(con, Ad_key);
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        super.onAdFailedToLoad(i);
                    }

                    @Override
                    public void onAdLeftApplication() {
                        super.onAdLeftApplication();
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                    }

                    @Override
                    public void onAdOpened() {
                        super.onAdOpened();
                    }
                });
            } catch (Exception e) {

            }
        }

        /**
         * Initialises the StartApp SDK with Ad_key as its id and test mode off, turns off its
         * splash and automatic interstitials, and starts loading a full-page ad into a new
         * startAppAd; readiness is read later with isReady.
         */
        public static void StartAppLoadAds(Context con, String Ad_key) {
            mContext = con;
            boolean test = false;
            StartAppSDK.init(mContext, Ad_key, test);
            StartAppAd.disableSplash();
            StartAppAd.disableAutoInterstitial();
            startAppAd = new StartAppAd(mContext);
            StartAppAd.disableSplash();
            StartAppAd.disableAutoInterstitial();
            startAppAd.loadAd(StartAppAd.AdMode.FULLPAGE, new AdEventListener() {
                @Override
                public void onReceiveAd(com.startapp.sdk.adsbase.Ad ad) {

                }

                @Override
                public void onFailedToReceiveAd(com.startapp.sdk.adsbase.Ad ad) {
                }
            });
        }

        /**
         * Shows the loaded startAppAd, which must be non-null and ready; both walkers check this
         * before calling. When the ad is hidden, the destination opens and the ad is closed.
         */
        private static void StartAppShowAds() {
            startAppAd.showAd(new AdDisplayListener() {
                @Override
                public void adHidden(com.startapp.sdk.adsbase.Ad ad) {
                    changeActivity(source, destination);
                    startAppAd.close();
                }

                @Override
                public void adDisplayed(com.startapp.sdk.adsbase.Ad ad) {
                }

                @Override
                public void adClicked(com.startapp.sdk.adsbase.Ad ad) {
                }

                @Override
                public void adNotDisplayed(com.startapp.sdk.adsbase.Ad ad) {
                }
            });
        }

    }
