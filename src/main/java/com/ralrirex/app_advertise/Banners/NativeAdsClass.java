/*
 * Fetches promotion settings for an app id from a remote service, parses the JSON reply into
 * View_Parceble entries that each hold a list of S_Apps, and renders one of four native ad layouts
 * into a container the caller supplies, hiding the caller's banner image when it does. showDialog
 * must start every use, because it stores the inflater and Glide request manager that the layout
 * methods read from fields. Layouts one to three fill text, a rating and Glide-loaded images for
 * each live app. Layout four loads a URL taken from shown_app_id into a WebView. Each layout
 * method empties the container before inflating, so when several entries or live apps match, the
 * last one rendered is what stays on screen.
 */
package com.ralrirex.app_advertise.Banners;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps per-request state in instance fields that the network callback and the layout methods
 * overwrite, so one instance should serve one container at a time.
 */
public class NativeAdsClass {
    public NativeAdsClass(){

    }
    String appid;
    ImageView imageView;
    /**
     * These view-level flags are overwritten for every parsed entry and end up holding the last
     * entry's values. shown_app_id is reassigned again in the dispatch loop before each layout
     * call.
     */
    String view_id, view, shown_app_id, is_banner, is_native_banner;
    String logopath, bannerpath;
    String is_native_intertial;

    /**
     * imageView is the caller's banner, which is hidden once a layout is shown, and container
     * receives the inflated layout. The inflater and Glide fields are set before the request
     * starts, because the layout methods run later from the response callback and dereference
     * them.
     */
    public void showDialog(AppCompatActivity activity, ImageView imageView, RelativeLayout container, String appid) {
         inflater = (LayoutInflater)
                activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      glide = Glide.with(activity.getApplicationContext());

        getallDataofView(inflater, activity, container, appid, imageView);

    }

    /**
     * isDestroyed only exists from API 17, so the SDK check guards that call. Callers use this
     * before adding views and before posting image results, so nothing is attached to a finishing
     * activity.
     */
    public boolean isDestroyy(AppCompatActivity appCompatActivity) {
        return appCompatActivity == null || appCompatActivity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && appCompatActivity.isDestroyed());
    }

    /**
     * Rebuilt on every fetch, so it never mixes results from earlier calls on the same instance.
     */
    List<View_Parceble> viewParcebleList;
    private String is_intertial;

    /**
     * Enqueues the request asynchronously and returns at once; all parsing and rendering happen in
     * the callback.
     */
    private void getallDataofView(LayoutInflater inflater, AppCompatActivity context, RelativeLayout rl_install, String appid, ImageView img_banner) {
        viewParcebleList = new ArrayList<>();
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<ResponseBody> call1 = apiInterface.getviewbyid(appid);

        call1.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Responses that are not successful are dropped without any visible change. A
                // successful body is parsed only when its status field equals the string "1".
                if (response.isSuccessful()) {
                    JSONObject jsonObject = null;
                    try {
                        // The body stream is read once here. Any missing key makes getString throw
                        // JSONException, which ends parsing before the dispatch loop, so nothing
                        // is rendered for that response.
                        jsonObject = new JSONObject(response.body().string());
                        if (jsonObject.getString("status").equals("1")) {
                            JSONArray view_posts = jsonObject.getJSONArray("view_posts");
                            for (int i = 0; i < view_posts.length(); i++) {
                                JSONObject jsonObject1 = view_posts.getJSONObject(i);

                                view_id = jsonObject1.getString("view_id");
                                view = jsonObject1.getString("view");
                                shown_app_id = jsonObject1.getString("shown_app_id");
                                is_intertial = jsonObject1.getString("is_intertial");
                                is_banner = jsonObject1.getString("is_banner");
                                is_native_banner = jsonObject1.getString("is_native_banner");
                                is_native_intertial = jsonObject1.getString("is_native_intertial");
                                JSONArray apps = jsonObject1.getJSONArray("s_apps");

                                // Each view entry gets its own fresh app list, so apps never leak
                                // from one entry into the next.
                                List<S_Apps> s_appsList = new ArrayList<>();
                                for (int j = 0; j < apps.length(); j++) {
                                    JSONObject app_object = apps.getJSONObject(j);
                                    String app_id = app_object.getString("app_id");
                                    String app_name = app_object.getString("app_name");
                                    String app_logo = app_object.getString("app_logo");
                                    String app_rate = app_object.getString("app_rate");
                                    String app_banner = app_object.getString("app_banner");
                                    String app_link = app_object.getString("app_link");
                                    String app_short_desc = app_object.getString("app_short_desc");
                                    String app_fb_ads = app_object.getString("app_fb_ads");
                                    String app_admob_ads = app_object.getString("app_admob_ads");
                                    String app_startup_ads = app_object.getString("app_startup_ads");
                                    String app_live = app_object.getString("app_live");
                                    String app_account_name = app_object.getString("app_account_name");
                                    String app_update_date = app_object.getString("app_update_date");

                                    s_appsList.add(new S_Apps(app_id, app_name, app_logo, app_rate, app_banner, app_link, app_short_desc, app_fb_ads, app_admob_ads, app_startup_ads, app_live, app_account_name, app_update_date));
                                }
                                viewParcebleList.add(new View_Parceble(view_id, view, shown_app_id, is_intertial, is_native_intertial, is_banner, is_native_banner, s_appsList));
                            }
                            // Dispatch compares view exactly but compares the two flags
                            // case-insensitively. Example: view "2", is_intertial "FALSE",
                            // is_native_intertial "True" leads to openlayout2. Any other
                            // combination falls through to the shown_app_id checks.
                            for (int i = 0; i < viewParcebleList.size(); i++) {
                                // The field must be refreshed here because openlayout4 reads
                                // shown_app_id from the field, not from a parameter.
                                shown_app_id = viewParcebleList.get(i).getShown_app_id();
                                List<S_Apps> s_appsList = viewParcebleList.get(i).getS_appsList();
                                if (viewParcebleList.get(i).getView().equals("1") && viewParcebleList.get(i).getIs_intertial().equalsIgnoreCase("false")
                                        && viewParcebleList.get(i).getIs_native_intertial().equalsIgnoreCase("true")) {
                                    openlayout1(s_appsList, rl_install, context, img_banner);
                                } else if(viewParcebleList.get(i).getView().equals("2") && viewParcebleList.get(i).getIs_intertial().equalsIgnoreCase("false")
                                        && viewParcebleList.get(i).getIs_native_intertial().equalsIgnoreCase("true")) {
                                    openlayout2(s_appsList, rl_install, context,img_banner);
                                }
                                else if(viewParcebleList.get(i).getView().equals("3") && viewParcebleList.get(i).getIs_intertial().equalsIgnoreCase("false")
                                        && viewParcebleList.get(i).getIs_native_intertial().equalsIgnoreCase("true")){
                                    openlayout3(s_appsList, rl_install, context,img_banner);
                                }
                                else if (viewParcebleList.get(i).getView().equals("4") && viewParcebleList.get(i).getIs_intertial().equalsIgnoreCase("false")
                                        && viewParcebleList.get(i).getIs_native_intertial().equalsIgnoreCase("true")) {
                                    openlayout4(s_appsList, rl_install, context,img_banner);
                                }
                                else {
                                    // A shown_app_id made only of digits, such as "123", picks
                                    // layout one. Anything else, such as "example.com/page", picks
                                    // the WebView layout. The second condition is the exact
                                    // negation, so one of the two branches always runs.
                                    if (isNumber(viewParcebleList.get(i).getShown_app_id())) {
                                        // openlayout1 runs once for each live app, and each run
                                        // walks the whole list again. With two live apps the
                                        // container is rebuilt twice and ends up showing the last
                                        // live app.
                                        for (int k = 0; k < s_appsList.size(); k++) {
                                            if (s_appsList.get(k).getApp_live().equalsIgnoreCase("true")) {
                                                openlayout1(s_appsList, rl_install, context,img_banner);
                                            }
                                        }

                                    } else if (!isNumber(viewParcebleList.get(i).getShown_app_id())) {
                                        openlayout4(s_appsList, rl_install, context,img_banner);
                                    }
                                }

                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }


            }

            // Network failures are ignored, so the container keeps whatever it showed before.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });


    }

    /**
     * Returns true only when every character passes Character.isDigit, which also accepts
     * non-ASCII Unicode digits. An empty string returns true because the loop never runs.
     */
    static boolean isNumber(String str) {
        int size = str.length();

        for (int i = 0; i < size; i++) {

            // If we find a non-digit character we
            // return false.
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * l_view holds the layout inflated most recently by any of the four layout methods.
     */
    View l_view;
    WebView webview_native;

    /**
     * Ignores s_apps and renders whatever the shown_app_id field holds at call time.
     */
    private void openlayout4(List<S_Apps> s_apps, RelativeLayout rl_install, AppCompatActivity context, ImageView img_banner) {
         // Clearing first means this layout replaces any ad already shown in the container.
         rl_install.removeAllViews();
        l_view = inflater.inflate(R.layout.native_intertial_4, null);
        webview_native = l_view.findViewById(R.id.webview_native);
        img_banner.setVisibility(View.GONE);
        webview_native.getSettings().setJavaScriptEnabled(true);
        webview_native.getSettings().setUseWideViewPort(true);
        webview_native.getSettings().setBuiltInZoomControls(true);

        if (Utils.urlValidator(shown_app_id))
        {
            webview_native.loadUrl(shown_app_id);
        }
        else {
            if (shown_app_id.contains("market://")) {
                webview_native.loadUrl("https://play.google.com/store/apps/details?id=" + shown_app_id.split("id=")[1]);

            } else {
                webview_native.loadUrl("http://" + shown_app_id);

            }
        }
        // The inflated view is attached only while the activity is still alive. Otherwise it is
        // discarded, even though the page load has already started.
        if (!isDestroyy(context)) {
            rl_install.addView(l_view);
        }
     }


    /**
     * UI references shared by layouts one to three and overwritten by whichever layout ran last.
     */
    RatingBar native_rate;
    TextView txt_app, txt_desc, native_rate_txt, txt_install;
    RelativeLayout rl_install;
    /**
     * For each live app, clears the container and shows name, description, rating, icon and
     * banner. A tap on the inner click area opens that app's link through an ACTION_VIEW intent.
     */
    private void openlayout3(List<S_Apps> s_apps, RelativeLayout rl_install, AppCompatActivity context, ImageView img_banner) {

        for (int i = 0; i < s_apps.size(); i++) {
            // Both paths are built for every app, including apps that are not live. The Glide
            // calls below read them immediately, so each live app loads its own images.
            logopath = Utils.app_logo_url + s_apps.get(i).getApp_logo();
            bannerpath = Utils.app_banner_url + s_apps.get(i).getApp_banner();

            if (s_apps.get(i).getApp_live().equalsIgnoreCase("true")) {

                rl_install.removeAllViews();
                l_view = inflater.inflate(R.layout.native_intertial_3, null);
                img_banner.setVisibility(View.GONE);
                // The local copy is what the image listener captures, which keeps the icon bound
                // to this inflation even after later iterations overwrite the field.
                ImageView img_icon = this.img_icon = l_view.findViewById(R.id.img_icon);
                txt_app = l_view.findViewById(R.id.txt_app);
                native_rate = l_view.findViewById(R.id.native_rate);
                txt_desc = l_view.findViewById(R.id.txt_desc);
                txt_app.setText(s_apps.get(i).getApp_name());
                txt_desc.setText(s_apps.get(i).getApp_short_desc());

                ImageView l_banner = this.img_banner = l_view.findViewById(R.id.img_banner);
                // this.rl_install is the clickable area inside the inflated layout. The
                // unqualified rl_install used later is the parameter, the outer container the
                // layout is added to.
                this.rl_install = l_view.findViewById(R.id.rl_install);
                // The listener needs a final copy of the loop index to look up the right app's
                // link when it is tapped.
                int finalI = i;
                this.rl_install.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String url = s_apps.get(finalI).getApp_link();
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        context.startActivity(i);

                    }
                });

                txt_app.setText(s_apps.get(i).getApp_name());
                txt_desc.setText(s_apps.get(i).getApp_short_desc());
                // app_rate must be a decimal string such as "4.5", which shows four and a half
                // stars. Float.parseFloat throws NumberFormatException otherwise.
                native_rate.setRating(Float.parseFloat(s_apps.get(i).getApp_rate()));
                    // submit() loads into a future target rather than a view, so the listener
                    // itself applies the drawable and does so through runOnUiThread. Memory and
                    // disk caching are both disabled, so each display downloads the image again.
                    // Returning false leaves Glide's normal completion handling in place.
                    glide.load(logopath).addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            if (!isDestroyy(context)) {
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

                // The banner loads the same way as the logo. It writes to l_banner, which was
                // captured for this inflation.
                glide.load(bannerpath).addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (!isDestroyy(context)) {
                            context.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    l_banner.setImageDrawable(resource);
                                }
                            });

                        }
                        return false;
                    }
                }).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).submit();
                // This is the container passed in, not the inner click area stored in the field.
                if (!isDestroyy(context)) {
                    rl_install.addView(l_view);
                }


            }
        }
    }

    /**
     * Layout two shows name, description and banner but no icon or rating. The link opens from the
     * install text rather than from a whole area.
     */
    private void openlayout2(List<S_Apps> s_apps, RelativeLayout rl_install, AppCompatActivity context, ImageView img_banner) {
        for (int i = 0; i < s_apps.size(); i++) {
            logopath = Utils.app_logo_url + s_apps.get(i).getApp_logo();
            bannerpath = Utils.app_banner_url + s_apps.get(i).getApp_banner();

            if (s_apps.get(i).getApp_live().equalsIgnoreCase("true")) {

                rl_install.removeAllViews();
                l_view = inflater.inflate(R.layout.native_intetial_2, null);
                img_banner.setVisibility(View.GONE);
                txt_app = l_view.findViewById(R.id.txt_app);
                txt_desc = l_view.findViewById(R.id.txt_desc);
                txt_install = l_view.findViewById(R.id.txt_install);

                // Captured locally so the asynchronous banner result targets this inflation's
                // view.
                ImageView l_banner = this.img_banner = l_view.findViewById(R.id.img_banner);
                txt_app.setText(s_apps.get(i).getApp_name());
                txt_desc.setText(s_apps.get(i).getApp_short_desc());
                int finalI = i;
                txt_install.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String url = s_apps.get(finalI).getApp_link();
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        context.startActivity(i);

                    }
                });
                glide.load(bannerpath).addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (!isDestroyy(context)) {
                            context.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    l_banner.setImageDrawable(resource);
                                }
                            });

                        }
                        return false;
                    }
                }).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).submit();
                // Attaches only while the activity is alive. The banner request above may still
                // finish and set the image on the detached view.
                if (!isDestroyy(context)) {
                    rl_install.addView(l_view);
                }

            }
        }

    }

    LayoutInflater inflater;
    ImageView img_icon;
    ImageView img_banner;
     RequestManager glide;

    /**
     * Layout one shows icon, banner, name and rating but no description. Tapping the inner click
     * area opens the app link.
     */
    private void openlayout1(List<S_Apps> s_apps, RelativeLayout rl_install, AppCompatActivity context, ImageView img_banner) {

        for (int i = 0; i < s_apps.size(); i++) {
            logopath = Utils.app_logo_url + s_apps.get(i).getApp_logo();
            bannerpath = Utils.app_banner_url + s_apps.get(i).getApp_banner();
            if (s_apps.get(i).getApp_live().equalsIgnoreCase("true")) {
                rl_install.removeAllViews();
                 l_view = inflater.inflate(R.layout.native_intetial_1, null);
                ImageView img_icon = this.img_icon = l_view.findViewById(R.id.img_icon);
                img_banner.setVisibility(View.GONE);
                ImageView l_banner = this.img_banner = l_view.findViewById(R.id.img_banner);
                txt_app = l_view.findViewById(R.id.txt_app);
                native_rate = l_view.findViewById(R.id.native_rate);
                txt_app.setText(s_apps.get(i).getApp_name());
                // As in layout three, this field is the inner click area, and the later addView
                // goes to the rl_install parameter.
                this.rl_install = l_view.findViewById(R.id.rl_install);
                int finalI = i;
                this.rl_install.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String url = s_apps.get(finalI).getApp_link();
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        context.startActivity(i);

                    }
                });
                glide.load(logopath).addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (!isDestroyy(context)) {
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
               glide.load(bannerpath).addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (!isDestroyy(context)) {
                            context.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    l_banner.setImageDrawable(resource);
                                }
                            });

                        }
                        return false;
                    }
                }).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).submit();


                // The rating is applied after both image requests are submitted. It has the same
                // decimal-string requirement on app_rate as layout three.
                native_rate.setRating(Float.parseFloat(s_apps.get(i).getApp_rate()));
                if (!isDestroyy(context)) {
                    rl_install.addView(l_view);
                }


            }
        }


    }


    /**
     * A WebViewClient that keeps link navigation inside the WebView instead of handing URLs to
     * another app.
     */
    public class myWebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        // Override page so it's load on my view only
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL here and returning true tells the WebView the client has handled the
            // navigation itself.
            view.loadUrl(url);
            return true;
        }

        /**
         * Errors are passed straight to the default handling, with no fallback content shown.
         */
        @Override
        public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
            super.onReceivedError(view, req, rerr);

        }

    }
}
