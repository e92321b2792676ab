/*
 * Runs the start-up splash screen: it asks for storage and contacts permissions, fetches an
 * advertising configuration over HTTP when the network is up, and then opens either the song list
 * or an ad screen. onCreate builds two runnables: songListRunnable opens SongListActivity1, and
 * connectionRunnable chooses between SongListActivity1 and Splash_sc_ad from connectivity and
 * advertise_size. With permissions granted and a connection, RetrieveFeedTask first resolves the
 * ad host on a worker thread. get_ad_data then downloads the JSON and spreads it over
 * PrefManager_data, the static ads_data and All_Banner_Data's static lists. check_for_ad preloads
 * interstitials and schedules one of the two runnables. Lookup, network and parse failures all
 * lead to the song list after a delay.
 */
package com.zenlevex.christmassongsandmusic.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.FacebookSdk;
import com.facebook.ads.AudienceNetworkAds;
import com.zenlevex.christmassongsandmusic.R;
import com.ralrirex.app_advertise.AddUtils_1.All_Banner_Data;
import com.ralrirex.app_advertise.AddUtils_1.ConnectionDetector;
import com.ralrirex.app_advertise.AddUtils_1.Intertial_44;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.Exit_ads;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.View_t;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.ads_data_parcels;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.adv_data;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.adver_p;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.app_info;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.type_p;
import com.ralrirex.app_advertise.AddUtils_1.PrefManager_data;
import com.ralrirex.app_advertise.AddUtils_1.advertise_constants;
import com.ralrirex.app_advertise.Intertial.constant.Utils;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Entry screen that never stays open: every branch ends by starting another activity and calling
 * finish, except when check_for_ad reads a null startup flag and schedules nothing.
 */
public class SplashActivity extends AppCompatActivity {
    /**
     * Holds the raw response and every app_info flag. check_for_ad reads four of those flags back
     * to pick the next screen, so it must be created before any fetch starts.
     */
    PrefManager_data pre_data;
    /**
     * Consulted twice: in onCreate or the permission callback to decide whether to fetch, and
     * again when connectionRunnable actually runs, which can be several seconds later.
     */
    private ConnectionDetector connectionDetector;
    /**
     * Delay in milliseconds (3000 ms = 3 s) before the splash hands over on the normal paths. The
     * error paths inside get_ad_data use their own 1500 ms delay instead.
     */
    static int SPLASH_DISPLAY_LENGTH = 3000;
    Handler handler = new Handler();
    /**
     * Static, so the parsed configuration outlives this activity, which finishes right after
     * handing over. It is replaced for each entry of the response's priority array, so after
     * parsing it holds the last entry.
     */
    public static ads_data_parcels ads_data;
    /**
     * Stays 0 until a response is parsed, and then holds the length of the adver_p array of the
     * last priority entry handled. connectionRunnable routes to Splash_sc_ad only when this is
     * non-zero. When offline no response arrives, so it stays 0 and the user lands on the song
     * list.
     */
    private int advertise_size = 0;
    String[] PERMISSIONS;
    /**
     * Fallback application id passed to FacebookSdk when the response's fb_app_id value is an
     * empty string.
     */
    String fbappid = "fb_app_id";
    /**
     * Built in onCreate and posted with a delay from onCreate (offline case) or from check_for_ad.
     */
    Runnable connectionRunnable;
    /**
     * Built in onCreate and posted from every path that ends on the song list.
     */
    Runnable songListRunnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature and full-screen flag below are set after super.onCreate but before
        // setContentView. Android rejects requestWindowFeature once content has been added.
        super.onCreate(savedInstanceState);
        // All three entries must be granted for hasPermissions to return true. Their order also
        // fixes the order of grantResults in onRequestPermissionsResult.
        PERMISSIONS = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.READ_CONTACTS"};


        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        // Both helpers take this activity as context and must exist before the runnables below can
        // run, because those runnables read connectionDetector.
        connectionDetector = new ConnectionDetector(this);
        pre_data = new PrefManager_data(SplashActivity.this);
        // Opens the song list and finishes the splash so Back does not return here. The switch is
        // re-posted to a fresh Handler, so it happens on a later pass of the main looper even when
        // this runnable is itself invoked from a post.
        songListRunnable = new Runnable() {
            @Override
            public void run() {
                // new Handler() binds to the looper of the calling thread. Every caller here runs
                // on the main thread: onCreate, the permission callback, AsyncTask.onPostExecute,
                // Volley listeners and Handler callbacks.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(SplashActivity.this, SongListActivity1.class);
                        startActivity(intent);
                        finish();
                    }
                });
            }
        };
        // Re-checks connectivity when it runs, not when it is scheduled, so a connection that
        // drops during the 3 s delay sends the user to the song list.
        connectionRunnable = new Runnable() {
            @Override
            public void run() {
                if (connectionDetector.isConnectingToInternet()) {

                    // advertise_size of 0 means no ad configuration was parsed, or the last
                    // priority entry had no adver_p items, so there is nothing for Splash_sc_ad to
                    // show.
                    if (advertise_size == 0) {
                        new Handler().post(songListRunnable);
                    } else {
                        // finish and startActivity only queue lifecycle changes, so calling finish
                        // first does not stop Splash_sc_ad from starting.
                        SplashActivity.this.finish();
                        Intent intent = new Intent(SplashActivity.this, Splash_sc_ad.class);
                        startActivity(intent);
                    }

                } else {
                    // Offline: skip ads entirely and open the song list on the next looper pass.
                    new Handler().post(songListRunnable);

                }


            }
        };
        // While the system dialog is up, start-up waits for onRequestPermissionsResult. The
        // request code 200 must equal the case label there, or the callback does nothing.
        if (!hasPermissions(this, PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, 200);
        } else {
            // Permissions are already held, so the flow continues straight away: fetch when
            // online, otherwise wait SPLASH_DISPLAY_LENGTH and let connectionRunnable decide.
            if (connectionDetector.isConnectingToInternet()) {
                new SplashActivity.RetrieveFeedTask().execute();
            } else {

                // Offline start: connectionRunnable fires after 3000 ms. If the device came online
                // meanwhile, advertise_size is still 0, so it still opens the song list.
                new Handler().postDelayed(connectionRunnable, SPLASH_DISPLAY_LENGTH);
            }

        }

    }

    /**
     * Returns true when context or permissions is null, or when the array is empty, because the
     * loop is then skipped. It stops at the first permission not granted. Example: storage granted
     * but READ_CONTACTS denied returns false on the third check.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 200 is handled; any other code falls out of the switch and leaves the
        // splash on screen.
        switch (requestCode) {
            case 200:
                // Only grantResults[0], the first permission in PERMISSIONS order, decides the
                // branch. An empty array, which the system delivers when the request is
                // interrupted, takes the denied branch.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Granted: the same fetch-or-skip choice as in onCreate, except the offline
                    // case opens the song list at once instead of after the 3 s delay.
                    if (connectionDetector.isConnectingToInternet()) {
                        new SplashActivity.RetrieveFeedTask().execute();
                    } else {
                        new Handler().post(songListRunnable);

                    }

                } else {

                    // A denial still lets the app continue to the song list, with no ad fetch.
                    Toast.makeText(SplashActivity.this, "PERMISSIONS Denied", Toast.LENGTH_LONG).show();
                    hasPermissions(this, PERMISSIONS);
                    new Handler().post(songListRunnable);

                }
                break;
        }
    }
    /**
     * Sends one GET to Utils.main_api_adver. Volley delivers the success or error listener on the
     * main thread, so all parsing and Handler posts below run there.
     */
    public void get_ad_data() {
        {

            StringRequest stringRequest = new StringRequest(Request.Method.GET,
                    Utils.main_api_adver, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    // The raw body is stored before any parsing, so even a response that later
                    // throws during parsing stays saved in preferences.
                    pre_data.setJsonData(response);
                    try {
                        JSONObject prop = new JSONObject(response);
                        // getString throws JSONException when the key is missing. That jumps to
                        // the catch below, which opens the song list after 1500 ms.
                        if (!prop.getString("fb_app_id").equals("")) {
                            fbappid = prop.getString("fb_app_id");
                        }
                        // The SDK is set up before the status check, so it is initialised even
                        // when status is not "1".
                        FacebookSdk.setApplicationId(fbappid);
                        FacebookSdk.sdkInitialize(SplashActivity.this);
                        AudienceNetworkAds.initialize(SplashActivity.this);
                        // Only status "1" leads to parsing and ad preloading. Any other value goes
                        // to the song list after 1500 ms.
                        if (prop.getString("status").equals("1")) {

                            // Each priority entry is parsed in full. Every PrefManager_data setter
                            // below overwrites the previous entry's value, so the last entry wins
                            // in preferences.
                            JSONArray array = prop.getJSONArray("priority");
                            for (int l = 0; l < array.length(); l++) {
                                JSONObject prop1 = array.getJSONObject(l);
                                pre_data.setApp_id(prop1.getString("app_id"));
                                // The flag strings stored below are kept as text. check_for_ad
                                // later compares four of them with "false", ignoring case.
                                JSONObject jsonObject_app_info = prop1.getJSONObject("app_info");
                                pre_data.setApp_web_banner(jsonObject_app_info.getString("app_web_banner"));
                                pre_data.setApp_web_inter(jsonObject_app_info.getString("app_web_inter"));
                                pre_data.setApp_web_native(jsonObject_app_info.getString("app_web_native"));
                                pre_data.setApp_fb_banner_ads(jsonObject_app_info.getString("app_Fb_Banner_ads"));
                                pre_data.setApp_Fb_Inter_ads(jsonObject_app_info.getString("app_Fb_Inter_ads"));
                                pre_data.setApp_Fb_Full_Native_ads(jsonObject_app_info.getString("app_Fb_Full_Native_ads"));
                                pre_data.setApp_Fb_Native_Banner_ads(jsonObject_app_info.getString("app_Fb_Native_Banner_ads"));
                                pre_data.setApp_Fb_Reward_Video_ads(jsonObject_app_info.getString("app_Fb_Reward_Video_ads"));
                                pre_data.setApp_Fb_Medium_Rectangle_ads(jsonObject_app_info.getString("app_Fb_Medium_Rectangle_ads"));
                                pre_data.setApp_Admb_Banner_ads(jsonObject_app_info.getString("app_Admb_Banner_ads"));
                                pre_data.setApp_Admb_Inter_ads(jsonObject_app_info.getString("app_Admb_Inter_ads"));
                                pre_data.setApp_Admb_Native_ads(jsonObject_app_info.getString("app_Admb_Native_ads"));
                                pre_data.setApp_Admb_Native_Banner_ads(jsonObject_app_info.getString("app_Admb_Native_Banner_ads"));
                                pre_data.setApp_Admb_Medium_Rectangle_ads(jsonObject_app_info.getString("app_Admb_Medium_Rectangle_ads"));
                                pre_data.setApp_Admb_Reward_Video_ads(jsonObject_app_info.getString("app_Admb_Reward_Video_ads"));
                                pre_data.setApp_Startup_Banner_ads(jsonObject_app_info.getString("app_Startup_Banner_ads"));
                                pre_data.setApp_Startup_Native_ads(jsonObject_app_info.getString("app_Startup_Native_ads"));
                                pre_data.setApp_Startup_Inter_ads(jsonObject_app_info.getString("app_Startup_Inter_ads"));
                                pre_data.setApp_Cust_Banner_ads(jsonObject_app_info.getString("app_Cust_Banner_ads"));
                                pre_data.setApp_Cust_Inter_ads(jsonObject_app_info.getString("app_Cust_Inter_ads"));
                                pre_data.setApp_Cust_Native_ads(jsonObject_app_info.getString("app_Cust_Native_ads"));
                                pre_data.setApp_Cust_Native_Banner_ads(jsonObject_app_info.getString("app_Cust_Native_Banner_ads"));
                                // Same keys as the preference setters except the three app_web
                                // ones. Arguments are positional, so their order must match the
                                // app_info constructor's parameter order.
                                app_info app_info = new app_info(jsonObject_app_info.getString("app_Fb_Banner_ads")
                                        , jsonObject_app_info.getString("app_Fb_Inter_ads")
                                        , jsonObject_app_info.getString("app_Fb_Full_Native_ads")
                                        , jsonObject_app_info.getString("app_Fb_Native_Banner_ads")
                                        , jsonObject_app_info.getString("app_Fb_Reward_Video_ads")
                                        , jsonObject_app_info.getString("app_Fb_Medium_Rectangle_ads")
                                        , jsonObject_app_info.getString("app_Admb_Banner_ads")
                                        , jsonObject_app_info.getString("app_Admb_Inter_ads")
                                        , jsonObject_app_info.getString("app_Admb_Native_ads")
                                        , jsonObject_app_info.getString("app_Admb_Native_Banner_ads")
                                        , jsonObject_app_info.getString("app_Admb_Reward_Video_ads")
                                        , jsonObject_app_info.getString("app_Admb_Medium_Rectangle_ads")
                                        , jsonObject_app_info.getString("app_Startup_Banner_ads")
                                        , jsonObject_app_info.getString("app_Startup_Native_ads")
                                        , jsonObject_app_info.getString("app_Startup_Inter_ads")
                                        , jsonObject_app_info.getString("app_Cust_Banner_ads")
                                        , jsonObject_app_info.getString("app_Cust_Inter_ads")
                                        , jsonObject_app_info.getString("app_Cust_Native_ads")
                                        , jsonObject_app_info.getString("app_Cust_Native_Banner_ads"));
                                // A fresh list for each priority entry, wrapped into ads_data
                                // further down.
                                List<com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.adver_p> adver_pList;
                                adver_pList = new ArrayList<>();

                                JSONArray adver_p_Array = prop1.getJSONArray("adver_p");
                                // Overwritten for every priority entry; after the loop it holds
                                // the last entry's count.
                                advertise_size = adver_p_Array.length();
                                for (int i11 = 0;
                                     i11 < adver_p_Array.length();
                                     i11++) {
                                    JSONObject jsonObject_adver_p = adver_p_Array.getJSONObject(i11);


                                    // Type picks which branch below parses this item's type_p
                                    // array and which id and priority keys those entries use.
                                    String Ad_p_id = jsonObject_adver_p.getString("Ad_p_id");
                                    String adver_priority = jsonObject_adver_p.getString("adver_priority");
                                    String priority = jsonObject_adver_p.getString("priority");
                                    String Type = jsonObject_adver_p.getString("Type");
                                    String Type_priority = jsonObject_adver_p.getString("Type_priority");


                                    List<type_p> type_pList = new ArrayList<>();

                                    // Type "I": entries are keyed I_id and I_priority. The B, N,
                                    // NB, MR and fallback branches below repeat this exact parse
                                    // with their own key prefix.
                                    if (Type.equals("I")) {

                                        JSONArray type_p_Array = jsonObject_adver_p.getJSONArray("type_p");
                                        for (int i111 = 0;
                                             i111 < type_p_Array.length();
                                             i111++) {
                                            JSONObject jsonObject_type_p = type_p_Array.getJSONObject(i111);
                                            String I_id = jsonObject_type_p.getString("I_id");
                                            String I_type_priority = jsonObject_type_p.getString("Type_priority");
                                            String adver_id = jsonObject_type_p.getString("adver_id");
                                            String view_id = jsonObject_type_p.getString("view_id");
                                            View_t view_t;

                                            String apps;
                                            // A view_id of "0", the text "null", or empty means no
                                            // linked view. A placeholder View_t of eight "0"
                                            // values and apps "0" is used, and apps and
                                            // view_detail are not read, so they may be absent from
                                            // the JSON.
                                            if (view_id.equals("0") || view_id.equals("null") || view_id.equals("")) {
                                                view_t = new View_t("0", "0", "0", "0", "0", "0", "0", "0");
                                                apps = "0";
                                            } else {
                                                // A real view_id requires both apps and a
                                                // view_detail object; if either is missing, the
                                                // whole parse aborts into the catch block.
                                                apps = jsonObject_type_p.getString("apps");
                                                JSONObject jsonObject_view = jsonObject_type_p.getJSONObject("view_detail");
                                                // Positional order: view_id, view, app_id, the four
                                                // is_ flags, then shown_app_id last. The other
                                                // branches read shown_app_id earlier but pass it in
                                                // this same final slot.
                                                view_t = new View_t(jsonObject_view.getString("view_id"),
                                                        jsonObject_view.getString("view"),
                                                        jsonObject_view.getString("app_id"),
                                                        jsonObject_view.getString("is_banner"),
                                                        jsonObject_view.getString("is_intertial"),
                                                        jsonObject_view.getString("is_native_banner"),
                                                        jsonObject_view.getString("is_native_intertial"),
                                                        jsonObject_view.getString("shown_app_id"));

                                            }
                                            // Per-entry priority; it becomes the sixth type_p
                                            // argument, after apps.
                                            String I_priority = jsonObject_type_p.getString("I_priority");
                                            JSONObject jsonObject_adv = jsonObject_type_p.getJSONObject("advertise");
                                            String adv_name = jsonObject_adv.getString("adv_name");
                                            String adv_type = jsonObject_adv.getString("adv_type");
                                            String ad_key = jsonObject_adv.getString("ad_key");
                                            String adv_id = jsonObject_adv.getString("adv_id");
                                            // Argument order is id, name, type, key. check_for_ad
                                            // later matches adv_name against advertise_constants
                                            // and passes ad_key to the loader.
                                            adv_data adv_data = new adv_data(adv_id, adv_name, adv_type, ad_key);
                                            // Entries are appended in JSON array order, so the
                                            // list keeps the server's ordering.
                                            type_pList.add(new type_p(I_id, I_type_priority, adver_id, view_id, apps, I_priority, adv_data, view_t));

                                        }
                                    } else if (Type.equals("B")) {
                                        JSONArray type_p_Array = jsonObject_adver_p.getJSONArray("type_p");
                                        for (int i112 = 0;
                                             i112 < type_p_Array.length();
                                             i112++) {
                                            JSONObject jsonObject_type_p = type_p_Array.getJSONObject(i112);
                                            // For every Type, Type_priority is read under one
                                            // shared key, not a prefixed one.
                                            String B_id = jsonObject_type_p.getString("B_id");
                                            String B_type_priority = jsonObject_type_p.getString("Type_priority");
                                            String adver_id = jsonObject_type_p.getString("adver_id");
                                            String view_id = jsonObject_type_p.getString("view_id");
                                            View_t view_t;
                                            String apps;
                                            if (view_id.equals("0") || view_id.equals("null") || view_id.equals("")) {
                                                view_t = new View_t("0", "0", "0", "0", "0", "0", "0", "0");
                                                apps = "0";
                                            } else {
                                                apps = jsonObject_type_p.getString("apps");
                                                JSONObject jsonObject_view = jsonObject_type_p.getJSONObject("view_detail");
                                                String view_id1 = jsonObject_view.getString("view_id");
                                                String shown_app_id = jsonObject_view.getString("shown_app_id");
                                                String view = jsonObject_view.getString("view");
                                                String app_id = jsonObject_view.getString("app_id");
                                                String is_banner = jsonObject_view.getString("is_banner");
                                                String is_intertial = jsonObject_view.getString("is_intertial");
                                                String is_native_banner = jsonObject_view.getString("is_native_banner");
                                                String is_native_intertial = jsonObject_view.getString("is_native_intertial");
                                                view_t = new View_t(view_id1, view, app_id, is_banner, is_intertial, is_native_banner, is_native_intertial, shown_app_id);

                                            }
                                            String B_priority = jsonObject_type_p.getString("B_priority");
                                            JSONObject jsonObject_adv = jsonObject_type_p.getJSONObject("advertise");
                                            String adv_name = jsonObject_adv.getString("adv_name");
                                            String adv_type = jsonObject_adv.getString("adv_type");
                                            String ad_key = jsonObject_adv.getString("ad_key");
                                            String adv_id = jsonObject_adv.getString("adv_id");
                                            adv_data adv_data = new adv_data(adv_id, adv_name, adv_type, ad_key);
                                            type_pList.add(new type_p(B_id, B_type_priority, adver_id, view_id, apps, B_priority, adv_data, view_t));

                                        }

                                    } else if (Type.equals("N")) {
                                        JSONArray type_p_Array = jsonObject_adver_p.getJSONArray("type_p");
                                        for (int i113 = 0;
                                             i113 < type_p_Array.length();
                                             i113++) {
                                            JSONObject jsonObject_type_p = type_p_Array.getJSONObject(i113);
                                            String N_id = jsonObject_type_p.getString("N_id");
                                            String N_type_priority = jsonObject_type_p.getString("Type_priority");
                                            String adver_id = jsonObject_type_p.getString("adver_id");
                                            String view_id = jsonObject_type_p.getString("view_id");
                                            View_t view_t;
                                            String apps;
                                            if (view_id.equals("0") || view_id.equals("null") || view_id.equals("")) {
                                                view_t = new View_t("0", "0", "0", "0", "0", "0", "0", "0");
                                                apps = "0";
                                            } else {
                                                apps = jsonObject_type_p.getString("apps");
                                                JSONObject jsonObject_view = jsonObject_type_p.getJSONObject("view_detail");
                                                String view_id1 = jsonObject_view.getString("view_id");
                                                String shown_app_id = jsonObject_view.getString("shown_app_id");
                                                String view = jsonObject_view.getString("view");
                                                String app_id = jsonObject_view.getString("app_id");
                                                String is_banner = jsonObject_view.getString("is_banner");
                                                String is_intertial = jsonObject_view.getString("is_intertial");
                                                String is_native_banner = jsonObject_view.getString("is_native_banner");
                                                String is_native_intertial = jsonObject_view.getString("is_native_intertial");
                                                view_t = new View_t(view_id1, view, app_id, is_banner, is_intertial, is_native_banner, is_native_intertial, shown_app_id);
                                            }
                                            String N_priority = jsonObject_type_p.getString("N_priority");
                                            JSONObject jsonObject_adv = jsonObject_type_p.getJSONObject("advertise");
                                            String adv_name = jsonObject_adv.getString("adv_name");
                                            String adv_type = jsonObject_adv.getString("adv_type");
                                            String ad_key = jsonObject_adv.getString("ad_key");
                                            String adv_id = jsonObject_adv.getString("adv_id");
                                            adv_data adv_data = new adv_data(adv_id, adv_name, adv_type, ad_key);
                                            type_pList.add(new type_p(N_id, N_type_priority, adver_id, view_id, apps, N_priority, adv_data, view_t));
                                        }

                                    } else if (Type.equals("NB")) {
                                        JSONArray type_p_Array = jsonObject_adver_p.getJSONArray("type_p");
                                        for (int i114 = 0;
                                             i114 < type_p_Array.length();
                                             i114++) {
                                            JSONObject jsonObject_type_p = type_p_Array.getJSONObject(i114);
                                            String NB_id = jsonObject_type_p.getString("NB_id");
                                            String NB_type_priority = jsonObject_type_p.getString("Type_priority");
                                            String adver_id = jsonObject_type_p.getString("adver_id");
                                            String view_id = jsonObject_type_p.getString("view_id");
                                            View_t view_t;
                                            String apps;
                                            if (view_id.equals("0") || view_id.equals("null") || view_id.equals("")) {
                                                view_t = new View_t("0", "0", "0", "0", "0", "0", "0", "0");
                                                apps = "0";
                                            } else {
                                                apps = jsonObject_type_p.getString("apps");
                                                JSONObject jsonObject_view = jsonObject_type_p.getJSONObject("view_detail");
                                                String view_id1 = jsonObject_view.getString("view_id");
                                                String shown_app_id = jsonObject_view.getString("shown_app_id");
                                                String view = jsonObject_view.getString("view");
                                                String app_id = jsonObject_view.getString("app_id");
                                                String is_banner = jsonObject_view.getString("is_banner");
                                                String is_intertial = jsonObject_view.getString("is_intertial");
                                                String is_native_banner = jsonObject_view.getString("is_native_banner");
                                                String is_native_intertial = jsonObject_view.getString("is_native_intertial");
                                                view_t = new View_t(view_id1, view, app_id, is_banner, is_intertial, is_native_banner, is_native_intertial, shown_app_id);
                                            }
                                            String NB_priority = jsonObject_type_p.getString("NB_priority");
                                            JSONObject jsonObject_adv = jsonObject_type_p.getJSONObject("advertise");
                                            String adv_name = jsonObject_adv.getString("adv_name");
                                            String adv_type = jsonObject_adv.getString("adv_type");
                                            String ad_key = jsonObject_adv.getString("ad_key");
                                            String adv_id = jsonObject_adv.getString("adv_id");
                                            adv_data adv_data = new adv_data(adv_id, adv_name, adv_type, ad_key);
                                            type_pList.add(new type_p(NB_id, NB_type_priority, adver_id, view_id, apps, NB_priority, adv_data, view_t));
                                        }
                                    } else if (Type.equals("MR")) {
                                        JSONArray type_p_Array = jsonObject_adver_p.getJSONArray("type_p");
                                        for (int i115 = 0;
                                             i115 < type_p_Array.length();
                                             i115++) {
                                            JSONObject jsonObject_type_p = type_p_Array.getJSONObject(i115);
                                            String MR_id = jsonObject_type_p.getString("MR_id");
                                            String MR_type_priority = jsonObject_type_p.getString("Type_priority");
                                            String adver_id = jsonObject_type_p.getString("adver_id");
                                            String view_id = jsonObject_type_p.getString("view_id");
                                            View_t view_t;
                                            String apps;
                                            if (view_id.equals("0") || view_id.equals("null") || view_id.equals("")) {
                                                view_t = new View_t("0", "0", "0", "0", "0", "0", "0", "0");
                                                apps = "0";
                                            } else {
                                                apps = jsonObject_type_p.getString("apps");
                                                JSONObject jsonObject_view = jsonObject_type_p.getJSONObject("view_detail");
                                                String view_id1 = jsonObject_view.getString("view_id");
                                                String shown_app_id = jsonObject_view.getString("shown_app_id");
                                                String view = jsonObject_view.getString("view");
                                                String app_id = jsonObject_view.getString("app_id");
                                                String is_banner = jsonObject_view.getString("is_banner");
                                                String is_intertial = jsonObject_view.getString("is_intertial");
                                                String is_native_banner = jsonObject_view.getString("is_native_banner");
                                                String is_native_intertial = jsonObject_view.getString("is_native_intertial");
                                                view_t = new View_t(view_id1, view, app_id, is_banner, is_intertial, is_native_banner, is_native_intertial, shown_app_id);
                                            }
                                            String MR_priority = jsonObject_type_p.getString("MR_priority");
                                            JSONObject jsonObject_adv = jsonObject_type_p.getJSONObject("advertise");
                                            String adv_name = jsonObject_adv.getString("adv_name");
                                            String adv_type = jsonObject_adv.getString("adv_type");
                                            String ad_key = jsonObject_adv.getString("ad_key");
                                            String adv_id = jsonObject_adv.getString("adv_id");
                                            adv_data adv_data = new adv_data(adv_id, adv_name, adv_type, ad_key);
                                            type_pList.add(new type_p(MR_id, MR_type_priority, adver_id, view_id, apps, MR_priority, adv_data, view_t));
                                        }
                                    } else {
                                        JSONArray type_p_Array = jsonObject_adver_p.getJSONArray("type_p");
                                        for (int i116 = 0;
                                             i116 < type_p_Array.length();
                                             i116++) {
                                            JSONObject jsonObject_type_p = type_p_Array.getJSONObject(i116);
                                            String RV_id = jsonObject_type_p.getString("RV_id");
                                            String RV_type_priority = jsonObject_type_p.getString("Type_priority");
                                            String adver_id = jsonObject_type_p.getString("adver_id");
                                            String view_id = jsonObject_type_p.getString("view_id");
                                            View_t view_t;
                                            String apps;
                                            if (view_id.equals("0") || view_id.equals("null") || view_id.equals("")) {
                                                view_t = new View_t("0", "0", "0", "0", "0", "0", "0", "0");
                                                apps = "0";
                                            } else {
                                                apps = jsonObject_type_p.getString("apps");
                                                JSONObject jsonObject_view = jsonObject_type_p.getJSONObject("view_detail");
                                                String view_id1 = jsonObject_view.getString("view_id");
                                                String shown_app_id = jsonObject_view.getString("shown_app_id");
                                                String view = jsonObject_view.getString("view");
                                                String app_id = jsonObject_view.getString("app_id");
                                                String is_banner = jsonObject_view.getString("is_banner");
                                                String is_intertial = jsonObject_view.getString("is_intertial");
                                                String is_native_banner = jsonObject_view.getString("is_native_banner");
                                                String is_native_intertial = jsonObject_view.getString("is_native_intertial");
                                                view_t = new View_t(view_id1, view, app_id, is_banner, is_intertial, is_native_banner, is_native_intertial, shown_app_id);
                                            }
                                            String RV_priority = jsonObject_type_p.getString("RV_priority");
                                            JSONObject jsonObject_adv = jsonObject_type_p.getJSONObject("advertise");
                                            String adv_name = jsonObject_adv.getString("adv_name");
                                            String adv_type = jsonObject_adv.getString("adv_type");
                                            String ad_key = jsonObject_adv.getString("ad_key");
                                            String adv_id = jsonObject_adv.getString("adv_id");
                                            adv_data adv_data = new adv_data(adv_id, adv_name, adv_type, ad_key);
                                            type_pList.add(new type_p(RV_id, RV_type_priority, adver_id, view_id, apps, RV_priority, adv_data, view_t));
                                        }
                                    }

                                    // Wraps the item's header fields together with its parsed
                                    // type_p list; the order of adver_pList follows the JSON.
                                    adver_p adver_p = new adver_p(Ad_p_id, adver_priority, priority, Type, Type_priority, type_pList);
                                    adver_pList.add(adver_p);
                                }
                                // Read from the top-level object, not the priority entry, so the
                                // same exit list is rebuilt and reassigned on every pass of the
                                // priority loop.
                                JSONArray jsonArray_exit = prop.getJSONArray("exit_ads");
                                List<Exit_ads> exit_ads;
                                exit_ads = new ArrayList<>();

                                for (int i112 = 0;
                                     i112 < jsonArray_exit.length();
                                     i112++) {
                                    JSONObject jsonObject_exit = jsonArray_exit.getJSONObject(i112);
                                    String exit_id = jsonObject_exit.getString("exit_id");
                                    String view_id = jsonObject_exit.getString("view_id");
                                    String enabled = jsonObject_exit.getString("enabled");
                                    String app_id = jsonObject_exit.getString("app_id");
                                    Exit_ads obj_exit_ads = new Exit_ads(exit_id, view_id, enabled, app_id);
                                    exit_ads.add(obj_exit_ads);
                                }
                                // Published statically before ads_data is built; the same list
                                // object is also passed into ads_data.
                                All_Banner_Data.exit_add_list = exit_ads;
                                // priority_id, app_id and adver_priority come from the current
                                // priority entry, which replaces any ads_data set by an earlier
                                // entry.
                                ads_data = new ads_data_parcels(prop1.getString("priority_id")
                                        , prop1.getString("app_id")
                                        , prop1.getString("adver_priority")
                                        , adver_pList
                                        , exit_ads, app_info);
                                // The six static lists are recreated here, so their contents
                                // reflect only the current priority entry, not all entries
                                // combined.
                                All_Banner_Data.list_Banner_ads = new ArrayList<>();
                                All_Banner_Data.list_intertial_ads = new ArrayList<>();
                                All_Banner_Data.list_native_ads = new ArrayList<>();
                                All_Banner_Data.list_native_banner_ads = new ArrayList<>();
                                All_Banner_Data.list_medium_rectangle_ads = new ArrayList<>();
                                All_Banner_Data.list_reward_video_ads = new ArrayList<>();

                                // Sorts items by Type using the same rules as the parser above:
                                // anything that is not I, B, N, NB or MR goes to the reward-video
                                // list.
                                for (int j = 0; j < ads_data.getAdver_pList().size(); j++) {
                                    if (ads_data.getAdver_pList().get(j).getType().equals("I")) {
                                        All_Banner_Data.list_intertial_ads.add(ads_data.getAdver_pList().get(j));
                                    } else if (ads_data.getAdver_pList().get(j).getType().equals("B")) {
                                        All_Banner_Data.list_Banner_ads.add(ads_data.getAdver_pList().get(j));
                                    } else if (ads_data.getAdver_pList().get(j).getType().equals("N")) {
                                        All_Banner_Data.list_native_ads.add(ads_data.getAdver_pList().get(j));
                                    } else if (ads_data.getAdver_pList().get(j).getType().equals("NB")) {
                                        All_Banner_Data.list_native_banner_ads.add(ads_data.getAdver_pList().get(j));
                                    } else if (ads_data.getAdver_pList().get(j).getType().equals("MR")) {
                                        All_Banner_Data.list_medium_rectangle_ads.add(ads_data.getAdver_pList().get(j));
                                    } else {
                                        All_Banner_Data.list_reward_video_ads.add(ads_data.getAdver_pList().get(j));
                                    }
                                }

                                // Stores how many interstitial groups the current entry has; an
                                // entry with no "I" items stores 0.
                                pre_data.setInter_size(All_Banner_Data.list_intertial_ads.size());
                                // Called inside the priority loop, so with two priority entries
                                // the interstitial preloads and the delayed hand-off are scheduled
                                // twice.
                                check_for_ad();
                            }
                        } else {
                            // Status other than "1": the ad SDKs are already initialised, but
                            // nothing is parsed and the song list opens after 1500 ms.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Intent intent = new Intent(SplashActivity.this, SongListActivity1.class);
                                    startActivity(intent);
                                    finish();
                                }
                            }, 1500);
                        }
                    } catch (Exception e) {
                        // Any exception during parsing, such as a missing key or a wrongly typed
                        // value, sends the user to the song list after 1500 ms. Preferences
                        // written before the failure are kept.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent(SplashActivity.this, SongListActivity1.class);
                                startActivity(intent);
                                finish();
                            }
                        }, 1500);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                    // Network or HTTP failure, including a timeout after the retries: song list
                    // after 1500 ms, and the static ad data keeps whatever it held before.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(SplashActivity.this, SongListActivity1.class);
                            startActivity(intent);
                            finish();
                        }
                    }, 1500);

                }
            });
            // The per-attempt timeout passed as DefaultRetryPolicy's initial timeout, in
            // milliseconds.
            int socketTimeout = 60000; // 60 seconds
            // Volley's default retry count and backoff multiplier apply on top of the 60000 ms
            // initial timeout.
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            stringRequest.setRetryPolicy(policy);
            // A new request queue is created for each call. get_ad_data runs once per start, from
            // onPostExecute.
            RequestQueue reqQueue = Volley.newRequestQueue(this);
            reqQueue.add(stringRequest);
        }
    }

    /**
     * Walks every interstitial group and every entry inside it, starting a preload whose loader is
     * chosen by matching adv_name, ignoring case, against three advertise_constants values. Each
     * match triggers its own load, so two Fb entries load twice; names matching none of the three
     * are skipped. It then schedules the next screen from the stored app_info flags.
     */
    public void check_for_ad() {
        // With no interstitial groups the preload loop is skipped, but the screen choice below
        // still runs.
        if (All_Banner_Data.list_intertial_ads.size() != 0) {
            List<Boolean> fb_inter_ads = new ArrayList<>();
            List<Boolean> admb_inter_ads = new ArrayList<>();
            List<Boolean> custm_inter_ads = new ArrayList<>();
            for (int i = 0; i < All_Banner_Data.list_intertial_ads.size(); i++) {
                for (int j = 0; j < All_Banner_Data.list_intertial_ads.get(i).getType_pList().size(); j++) {
                    // Fb match: loads a Facebook interstitial with this entry's ad_key through
                    // Intertial_44.
                    if (All_Banner_Data.list_intertial_ads.get(i).getType_pList().get(j).getAdvertise_ob().getAdv_name().
                            equalsIgnoreCase(advertise_constants.Fb_Inter)) {
                        fb_inter_ads.add(true);
                        adv_data adv_data = All_Banner_Data.list_intertial_ads.get(i).getType_pList().get(j).getAdvertise_ob();
                        if (fb_inter_ads.contains(true)) {
                            Intertial_44.loadFbInterstitialAd(SplashActivity.this, adv_data.getAd_key());
                        }

                    } else if (All_Banner_Data.list_intertial_ads.get(i).getType_pList().get(j).getAdvertise_ob().getAdv_name().
                            equalsIgnoreCase(advertise_constants.Admb_Inter)) {
                        admb_inter_ads.add(true);
                        adv_data adv_data = All_Banner_Data.list_intertial_ads.get(i).getType_pList().get(j).getAdvertise_ob();
                        if (admb_inter_ads.contains(true)) {
                            Intertial_44.displayAdmobInter(SplashActivity.this, adv_data.getAd_key());
                        }

                    } else if (All_Banner_Data.list_intertial_ads.get(i).getType_pList().get(j).getAdvertise_ob().getAdv_name().
                            equalsIgnoreCase(advertise_constants.Startup_Inter)) {
                        custm_inter_ads.add(true);
                        adv_data adv_data = All_Banner_Data.list_intertial_ads.get(i).getType_pList().get(j).getAdvertise_ob();
                        if (custm_inter_ads.contains(true)) {
                            Intertial_44.StartAppLoadAds(SplashActivity.this, adv_data.getAd_key());

                        }

                    }
                }

            }
        }
        // When the startup flag was never stored, neither runnable is posted from here, and the
        // splash stays on screen.
        if (pre_data.getApp_Startup_Inter_ads() != null) {
            // All four interstitial flags must read "false" (ignoring case) to skip ads. Example:
            // Startup "false" and Admb "true" takes the else branch. connectionRunnable then opens
            // Splash_sc_ad if the device is still online and advertise_size is, say, 2.
            if (pre_data.getApp_Startup_Inter_ads().equalsIgnoreCase("false") && pre_data.getApp_Admb_Inter_ads().equalsIgnoreCase("false")
                    && pre_data.getApp_Cust_Inter_ads().equalsIgnoreCase("false") && pre_data.getApp_Fb_Inter_ads().equalsIgnoreCase("false")) {

                // No interstitial provider is enabled, so the song list opens after 3000 ms
                // regardless of advertise_size.
                new Handler().postDelayed(songListRunnable, SPLASH_DISPLAY_LENGTH);

            } else {
                // At least one provider flag is not "false". After 3000 ms, which gives the
                // preloads started above time to load, connectionRunnable picks the next screen.
                new Handler().postDelayed(connectionRunnable, SPLASH_DISPLAY_LENGTH);
            }

        }
    }



    /**
     * Runs the host lookup off the main thread, where Android forbids network access, and reports
     * the result back on the main thread in onPostExecute.
     */
    class RetrieveFeedTask extends AsyncTask<Void, Void, Boolean> {

        private Exception exception;

        /**
         * Returns true whenever Utils.host resolves. The lookup throws UnknownHostException when
         * it cannot, which returns false; the call may block for up to the 3000 ms reachability
         * timeout.
         */
        protected Boolean doInBackground(Void... urls) {
            try {
                InetAddress ipAddr = InetAddress.getByName(Utils.host);
                // only a failed lookup counts as unreachable; the ping result is ignored
                ipAddr.isReachable(3000);
                return true;

            } catch (Exception e) {
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean isReachable) {
            // doInBackground only returns true or false, never null, so unboxing here cannot fail.
            if (isReachable) {

                // Host resolved: start the HTTP fetch, whose listeners decide the next screen.
                get_ad_data();


            } else {

                // Host not resolved: skip ads and open the song list after 3000 ms, leaving
                // advertise_size at 0.
                new Handler().postDelayed(songListRunnable, SPLASH_DISPLAY_LENGTH);

            }
        }
    }


}
