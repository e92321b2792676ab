/*
 * Fetches a view configuration by id from a REST service and renders native banner layouts into a
 * caller-supplied RelativeLayout, hiding a separate banner image once one is shown. showDialog
 * stores the inflater and starts an asynchronous Retrofit call; its callback parses the JSON into
 * View_Parceble entries holding S_Apps lists, then picks a layout per entry from its view code,
 * flags and shown_app_id. Layouts 1 to 3 build an app card from the live apps and load the logo
 * with Glide, while layout 4 opens shown_app_id as a page in a WebView. The layout methods read
 * instance fields (inflater, shown_app_id) set earlier in that flow, so showDialog has to run
 * first.
 */
package com.ralrirex.app_advertise.Banners;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ralrirex.app_advertise.Banners.Rest.ApiClient;
import com.ralrirex.app_advertise.Banners.Rest.ApiInterface;
import com.ralrirex.app_advertise.Banners.modelclass.S_Apps;
import com.ralrirex.app_advertise.Banners.modelclass.View_Parceble;
import com.ralrirex.app_advertise.Intertial.constant.Utils;
import com.ralrirex.app_advertise.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * Holds per-request state in fields that every call overwrites, so two overlapping showDialog
 * calls on one instance would share the same inflater, list and flag fields.
 */
public class NativeBannerClass {

    /**
     * Set only by showDialog and read by every openlayout method; it is null until showDialog has
     * been called.
     */
    private LayoutInflater inflater;
    private View l_view;
    /**
     * Rebuilt for each app right before its Glide load; Glide reads the value at load time, so
     * later reassignment does not change a request already started.
     */
    private String logopath;
    private String bannerpath;
    ImageView img_logo,img_gp,img_icon;
    TextView txt_app,txt_install;
    RelativeLayout rl_install;
    private WebView webview_nbanner;
    TextView txt_app_desc;
    /**
     * Replaced with a fresh list on every fetch, so entries from an earlier response never carry
     * over.
     */
    List<View_Parceble> viewParcebleList;
    /**
     * Written for each JSON entry while parsing, so afterwards they hold the last entry's values;
     * shown_app_id is then reassigned per entry in the render loop, and openlayout4 reads it from
     * there.
     */
    String view_id, view, shown_app_id, is_intertial, is_native_intertial, is_banner, is_native_banner, appid;

    /**
     * Returns at once; nothing is drawn until the asynchronous request completes. relativeLayout
     * is cleared and refilled, img_banner is hidden when a layout is rendered, and str_viewid is
     * the id sent to getviewbyid.
     */
    public void showDialog(final AppCompatActivity context, RelativeLayout relativeLayout, ImageView img_banner, String str_viewid) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        getallDataofView(inflater, context, relativeLayout, str_viewid, img_banner);
    }

    /**
     * Builds the request from ApiClient's shared client; the layout methods use the inflater
     * field, not this parameter.
     */
    private void getallDataofView(LayoutInflater inflater, final AppCompatActivity context, final RelativeLayout relativeLayout, String str_viewid, final ImageView img_banner) {
        viewParcebleList = new ArrayList<>();
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        retrofit2.Call<ResponseBody> call = apiService.getviewbyid(str_viewid);
        // Retrofit on Android delivers these callbacks on the main thread by default, which is
        // where the layout methods below change views directly.
        call.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(retrofit2.Call<ResponseBody> call, Response<ResponseBody> response) {
                // Non-2xx responses are ignored: nothing is rendered and img_banner keeps its
                // current visibility.
                if (response.isSuccessful()) {

                    try {
                        // string() reads the whole body in one pass; a read error lands in the
                        // IOException catch below.
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        // Only status "1" is parsed; any other status leaves the container
                        // untouched.
                        if (jsonObject.getString("status").equals("1")) {
                            JSONArray jsonArray = jsonObject.getJSONArray("view_posts");
                            // getString and getJSONArray throw on a missing key, so one incomplete
                            // entry aborts the whole parse and nothing is rendered, not even for
                            // entries already read.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                view_id = jsonObject1.getString("view_id");
                                view = jsonObject1.getString("view");
                                shown_app_id = jsonObject1.getString("shown_app_id");
                                is_intertial = jsonObject1.getString("is_intertial");
                                is_banner = jsonObject1.getString("is_banner");
                                is_native_banner = jsonObject1.getString("is_native_banner");
                                is_native_intertial = jsonObject1.getString("is_native_intertial");

                                // The nested s_apps array becomes this entry's own S_Apps list,
                                // passed in the argument order the S_Apps constructor takes.
                                JSONArray jsonArray1 = jsonObject1.getJSONArray("s_apps");
                                List<S_Apps> myapplist = new ArrayList<>();
                                for (int j = 0; j < jsonArray1.length(); j++) {
                                    JSONObject jsonObject2 = jsonArray1.getJSONObject(j);

                                    String app_id = jsonObject2.getString("app_id");
                                    String app_name = jsonObject2.getString("app_name");
                                    String app_logo = jsonObject2.getString("app_logo");
                                    String app_rate = jsonObject2.getString("app_rate");
                                    String app_banner = jsonObject2.getString("app_banner");
                                    String app_link = jsonObject2.getString("app_link");
                                    String app_short_desc = jsonObject2.getString("app_short_desc");
                                    String app_fb_ads = jsonObject2.getString("app_fb_ads");
                                    String app_admob_ads = jsonObject2.getString("app_admob_ads");
                                    String app_startup_ads = jsonObject2.getString("app_startup_ads");
                                    String app_live = jsonObject2.getString("app_live");
                                    String app_account_name = jsonObject2.getString("app_account_name");
                                    String app_update_date = jsonObject2.getString("app_update_date");
                                    myapplist.add(new S_Apps(app_id,app_name,app_logo,app_rate,app_banner,app_link,app_short_desc,app_fb_ads ,
                                            app_admob_ads , app_startup_ads , app_live , app_account_name , app_update_date));
                                }
                                // Note the argument order: is_native_intertial comes before
                                // is_banner here, unlike the order the fields were read in.
                                viewParcebleList.add(new View_Parceble(view_id, view, shown_app_id, is_intertial, is_native_intertial, is_banner, is_native_banner, myapplist));
                            }
                            // Entries render one after another into the same container, and every
                            // layout method clears it before adding, so the last entry that
                            // actually renders a layout is the one left on screen.
                            for (int i=0;i<viewParcebleList.size();i++){
                                // Reassigned per entry so openlayout4, which reads the field, uses
                                // this entry's value.
                                shown_app_id = viewParcebleList.get(i).getShown_app_id();
                                List<S_Apps>datalist = viewParcebleList.get(i).getS_appsList();
                                // Branches are tried in order. For example view "2" with
                                // is_native_banner "TRUE" and is_native_intertial "false" opens
                                // layout 2; view "4" only needs is_native_banner true and ignores
                                // the interstitial flag; view "1" with is_native_banner "true"
                                // fails the first test and falls through to the shown_app_id
                                // checks.
                                if (viewParcebleList.get(i).getView().equals("1")&& viewParcebleList.get(i).getIs_native_banner().equalsIgnoreCase("false")&&
                                        viewParcebleList.get(i).getIs_native_intertial().equalsIgnoreCase("false")) {
                                    openlayout1(datalist, relativeLayout, context,img_banner);
                                } else if (viewParcebleList.get(i).getView().equals("2") && viewParcebleList.get(i).getIs_native_banner().equalsIgnoreCase("true")&&
                                        viewParcebleList.get(i).getIs_native_intertial().equalsIgnoreCase("false")) {
                                    openlayout2(datalist, relativeLayout, context,img_banner);

                                }else if (viewParcebleList.get(i).getView().equals("3") && viewParcebleList.get(i).getIs_native_banner().equalsIgnoreCase("true")&&
                                        viewParcebleList.get(i).getIs_native_intertial().equalsIgnoreCase("false")) {
                                    openlayout3(datalist, relativeLayout, context,img_banner);
                                }else if (viewParcebleList.get(i).getView().equals("4") && viewParcebleList.get(i).getIs_native_banner().equalsIgnoreCase("true")) {
                                    openlayout4(datalist, relativeLayout, context,img_banner);
                                }else if (isNumber(viewParcebleList.get(i).getShown_app_id())){
                                    // openlayout1 is invoked once per live app, and each call
                                    // renders from the whole list, so with three live apps it runs
                                    // three times and ends on the last live app either way; with
                                    // none, nothing is rendered.
                                    for (int k = 0; k <datalist.size() ; k++) {
                                            if (datalist.get(k).getApp_live().equalsIgnoreCase("true")){
                                                openlayout1(datalist, relativeLayout, context,img_banner);
                                        }
                                    }
                                }else if ( !isNumber(viewParcebleList.get(i).getShown_app_id())){
                                    openlayout4(datalist, relativeLayout, context,img_banner);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        // Parse and read errors are only logged; the container keeps what it had
                        // before.
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Network failures are ignored, leaving img_banner visible and the container
            // unchanged.
            @Override
            public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    /**
     * Always clears the container and shows one WebView; the page comes from the shown_app_id
     * field, not from datalist.
     */
    private void openlayout4(List<S_Apps> datalist, RelativeLayout relativeLayout, AppCompatActivity context,final ImageView img_banner) {
        relativeLayout.removeAllViews();
        l_view = inflater.inflate(R.layout.native_banner_4, null);
        webview_nbanner = l_view.findViewById(R.id.webview_nbanner);
        // JavaScript on, with zoom and scrolling off, so the page sits in place like a fixed
        // banner.
        webview_nbanner.getSettings().setJavaScriptEnabled(true);
        webview_nbanner.getSettings().setUseWideViewPort(false);
        webview_nbanner.setScrollContainer(false);
        webview_nbanner.setVerticalScrollBarEnabled(false);
        webview_nbanner.setHorizontalScrollBarEnabled(false);
        webview_nbanner.getSettings().setBuiltInZoomControls(false);
        if (Utils.urlValidator(shown_app_id)){
            String url = shown_app_id;
            webview_nbanner.loadUrl(url);
        }else if (shown_app_id.contains("market://")) {
            String url = "https://play.google.com/store/apps/details?id="+shown_app_id.split("id=")[1];
            webview_nbanner.loadUrl(url);
        } else {
            String url = "http://"+ shown_app_id;
            webview_nbanner.loadUrl(url);
        }
        // The fallback banner is hidden even if the activity is finishing and the view is then
        // never attached.
        img_banner.setVisibility(View.GONE);
        if (!isDestroyy(context)) {
            relativeLayout.addView(l_view);
        }
    }

    /**
     * Each live app clears the container and inflates a fresh card, so only the last live app in
     * the list remains; non-live apps are skipped without touching the view.
     */
    private void openlayout3(List<S_Apps> datalist, RelativeLayout relativeLayout, final AppCompatActivity context,final ImageView img_banner) {
        for (int j = 0; j < datalist.size(); j++) {
            logopath = Utils.app_logo_url + datalist.get(j).getApp_logo();
            bannerpath = Utils.app_banner_url+datalist.get(j).getApp_banner();
            if (datalist.get(j).getApp_live().equalsIgnoreCase("true")) {
                relativeLayout.removeAllViews();
                l_view = inflater.inflate(R.layout.native_banner_3, null);
                // The local copy is what the listener captures, because the field is overwritten
                // on the next loop pass.
                ImageView img_icon = this.img_icon = l_view.findViewById(R.id.img_icon);
                rl_install = l_view.findViewById(R.id.rl_install);
                txt_app = l_view.findViewById(R.id.txt_app);
                txt_app_desc = l_view.findViewById(R.id.txt_app_desc);
                txt_app.setText(datalist.get(j).getApp_name());
                img_banner.setVisibility(View.GONE);
                txt_app_desc.setText(datalist.get(j).getApp_short_desc());
                // into() lets Glide set the icon itself; the listener returns false so Glide still
                // does that, and the runOnUiThread call sets the same drawable again from the main
                // thread.
                Glide.with(context.getApplicationContext()).load(logopath).addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(final Drawable resource, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {

                        if (!isDestroyy(context)){
                            context.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    img_icon.setImageDrawable(resource);
                                }
                            });
                        }
                        return false;
                    }
                }).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(img_icon);
                // Copies j into a final local so the click handler opens this app's link; it
                // indexes datalist when clicked, so the list must not change afterwards.
                final int finalJ = j;
                rl_install.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String link = datalist.get(finalJ).getApp_link();
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                        context.startActivity(intent);
                    }
                });
                // Skipped when the activity is finishing or destroyed, leaving the container empty
                // after removeAllViews.
                if (!isDestroyy(context)) {
                    relativeLayout.addView(l_view);
                }
            }
        }
    }

    /**
     * True for null, finishing, or destroyed activities; isDestroyed exists only from API 17, so
     * older devices check only isFinishing.
     */
    public boolean isDestroyy(AppCompatActivity activity) {
        return  activity == null || activity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed());

    }



    /**
     * Same card-building loop as layout 3 but without an install click handler; the logo is
     * fetched with submit() instead of into(), so only the listener puts it on screen, and a
     * failed load leaves the icon as the layout defines it.
     */
    private void openlayout2(List<S_Apps> datalist, RelativeLayout relativeLayout, final AppCompatActivity context,final ImageView img_banner) {
        for (int j = 0; j < datalist.size(); j++) {
            logopath = Utils.app_logo_url + datalist.get(j).getApp_logo();
            bannerpath = Utils.app_banner_url+datalist.get(j).getApp_banner();
            if (datalist.get(j).getApp_live().equalsIgnoreCase("true")) {
                relativeLayout.removeAllViews();
                l_view = inflater.inflate(R.layout.native_banner_2, null);
                // Captured by the listener, since the field changes on the next live app.
                ImageView img_icon = this.img_icon = l_view.findViewById(R.id.img_icon);
                txt_app = l_view.findViewById(R.id.txt_app);
                txt_app_desc = l_view.findViewById(R.id.txt_app_desc);
                txt_app.setText(datalist.get(j).getApp_name());
                txt_app_desc.setText(datalist.get(j).getApp_short_desc());
                img_banner.setVisibility(View.GONE);
                Glide.with(context.getApplicationContext()).load(logopath).addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(final Drawable resource, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {


                        // runOnUiThread hands the drawable to the main thread whichever thread
                        // Glide calls back on, and only while the activity is still alive.
                        if (!isDestroyy(context)){
                            context.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    img_icon.setImageDrawable(resource);
                                }
                            });
                        }
                        return false;
                    }
                }).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).submit();
                if (!isDestroyy(context)) {
                    relativeLayout.addView(l_view);
                }
            }
        }
    }

    /**
     * Builds a compact card: app name, a blinking Play icon and an install text that opens the app
     * link; as in layout 2, the logo arrives only through the listener after submit().
     */
    private void openlayout1(List<S_Apps> datalist, RelativeLayout relativeLayout, final AppCompatActivity context, final ImageView img_banner) {
        for (int j = 0; j < datalist.size(); j++) {
            logopath = Utils.app_logo_url + datalist.get(j).getApp_logo();
            bannerpath = Utils.app_banner_url+datalist.get(j).getApp_banner();
            if (datalist.get(j).getApp_live().equalsIgnoreCase("true")) {
                relativeLayout.removeAllViews();
                l_view = inflater.inflate(R.layout.native_banner_1, null);
                // Local copy for the listener, because the field is overwritten on the next live
                // app.
                ImageView img_logo = this.img_logo = l_view.findViewById(R.id.img_logo);
                img_gp = l_view.findViewById(R.id.img_gp);
                txt_app = l_view.findViewById(R.id.txt_app);
                txt_install  = l_view.findViewById(R.id.txt_install);
                txt_app.setText(datalist.get(j).getApp_name());
                img_banner.setVisibility(View.GONE);
                Animation anim = AnimationUtils.loadAnimation(context,R.anim.blink);
                img_gp.startAnimation(anim);
                // Fixed per card so each install click opens the link of the app shown, read from
                // datalist at click time.
                final int finalJ = j;
                txt_install.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String link = datalist.get(finalJ).getApp_link();
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                        context.startActivity(intent);
                    }
                });
                Glide.with(context.getApplicationContext()).load(logopath).addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(final Drawable resource, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {

                        if (!isDestroyy(context)){
                            context.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    img_logo.setImageDrawable(resource);
                                }
                            });
                        }
                        return false;
                    }
                }).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).submit();
                // Only the last live app's card survives, since each pass cleared the container
                // before adding its own.
                if (!isDestroyy(context)) {
                    relativeLayout.addView(l_view);
                }
            }
        }

    }



    // True when every character is a digit (also true for an empty string).
    static boolean isNumber(String strNum) {
        // Character.isDigit also accepts non-ASCII digits, so those count as numeric too.
        for (int i = 0; i < strNum.length(); i++) {
            if (!Character.isDigit(strNum.charAt(i))) {
                return false;
            } }
        // Reaching the end means no non-digit was found, which sends an empty shown_app_id down
        // the numeric branch to layout 1.
        return true; }
}
