/*
 * Fetches one ad "view" configuration by id over Retrofit, parses the JSON reply into
 * View_Parceble entries that each hold a list of S_Apps, and fills the caller's RelativeLayout
 * with one of three banner layouts. Layouts 1 and 2 show a two-page CircularViewPager with the app
 * name and short description, load the app logo through Glide, and open the app link when tapped.
 * Layout 3 loads a URL built from shown_app_id into a WebView. showDialog must run first because
 * it sets the inflater the layout methods use. Every layout call clears the container first, so
 * the last layout built is the one left on screen.
 */
package com.ralrirex.app_advertise.Banners;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ralrirex.app_advertise.R;
import com.ralrirex.app_advertise.Banners.Rest.ApiClient;
import com.ralrirex.app_advertise.Banners.Rest.ApiInterface;
import com.ralrirex.app_advertise.Banners.modelclass.S_Apps;
import com.ralrirex.app_advertise.Banners.modelclass.View_Parceble;
import com.ralrirex.app_advertise.Banners.view.CircularViewPager;
import com.ralrirex.app_advertise.Banners.view.SampleFragment;
import com.ralrirex.app_advertise.Intertial.constant.Utils;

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

public class BannerAdsClass {
    /**
     * The fields hold whatever the most recent response or layout call wrote, so one instance
     * keeps only the state of the last entry it handled.
     */
    View l_view;
    LayoutInflater inflater;
    ImageView download, img_logo;
    RelativeLayout rl_install;
    /**
     * viewPager always points at the most recently inflated pager, and autoScroll's runnable reads
     * this field each time it runs.
     */
    CircularViewPager viewPager,viewPager_banner2;
    String logopath;
    /**
     * These hold the values of the last parsed view_posts entry; the dispatch loop also reassigns
     * shown_app_id for each entry, and openbannerlayout3 reads it from here.
     */
    String view_id, view, shown_app_id,is_native_banner,is_native_intertial,is_banner,is_intertial;
    List<View_Parceble> viewParcebleList;
    /**
     * A one-element array lets the anonymous Runnable change the page index; the index carries
     * over between runs and between pagers.
     */
    int currentPage[] = {0};
    /**
     * The no-argument Handler binds to the Looper of the thread that builds this object, so the
     * instance has to be created on the main thread for page changes to run there.
     */
    private Handler handler = new Handler();
    /**
     * The pending runnable is kept so autoScroll can cancel it before it posts a new one.
     */
    private Runnable update;
    RelativeLayout ll_view;
    private TranslateAnimation mAnimation;
    private WebView webview_banner;

    /**
     * Returns at once; the banner shows up only later, when the asynchronous response arrives and
     * is parsed.
     */
    public void showDialog(AppCompatActivity activity, RelativeLayout rl_view, String str_viewid) {
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        getallDataofView(inflater, activity,rl_view,str_viewid);

    }

    private void getallDataofView(LayoutInflater inflater,AppCompatActivity context, RelativeLayout rl_view ,String str_viewid) {

        viewParcebleList = new ArrayList<>();
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<ResponseBody> call = apiService.getviewbyid(str_viewid);
        // On Android, Retrofit delivers callbacks on the main thread by default, which is why
        // onResponse can change views directly.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                // Non-2xx responses fall through and leave the container untouched.
                if (response.isSuccessful()) {
                    try {
                        // string() reads the whole body in one go; a read failure throws
                        // IOException, which is caught below.
                        JSONObject jo = new JSONObject(response.body().string());
                           String status = jo.getString("status");
                        // Only status "1" is rendered; a missing "status" key throws JSONException
                        // and ends the handling.
                        if(status.equals(("1"))) {
                            JSONArray jsonArrayviewposts = jo.getJSONArray("view_posts");
                            for (int i = 0; i < jsonArrayviewposts.length(); i++) {
                                JSONObject jsonObject1 = jsonArrayviewposts.getJSONObject(i);
                                // Every getString throws if its key is absent, which stops parsing
                                // mid-list; the entries parsed so far stay in viewParcebleList,
                                // but the dispatch loop is never reached.
                                view_id = jsonObject1.getString("view_id");
                                view = jsonObject1.getString("view");
                                shown_app_id = jsonObject1.getString("shown_app_id");
                                is_intertial = jsonObject1.getString("is_intertial");
                                is_banner = jsonObject1.getString("is_banner");
                                is_native_banner = jsonObject1.getString("is_native_banner");
                                is_native_intertial = jsonObject1.getString("is_native_intertial");
                                JSONArray jsonArray = jsonObject1.getJSONArray("s_apps");
                                List<S_Apps> s_appsList = new ArrayList<>();
                                for (int j = 0; j < jsonArray.length(); j++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(j);
                                    String app_id = jsonObject.getString("app_id");
                                    String app_name = jsonObject.getString("app_name");
                                    String app_logo = jsonObject.getString("app_logo");
                                    String app_rate = jsonObject.getString("app_rate");
                                    String app_banner = jsonObject.getString("app_banner");
                                    String app_link = jsonObject.getString("app_link");
                                    String app_short_desc = jsonObject.getString("app_short_desc");
                                    String app_fb_ads = jsonObject.getString("app_fb_ads");
                                    String app_admob_ads = jsonObject.getString("app_admob_ads");
                                    String app_startup_ads = jsonObject.getString("app_startup_ads");
                                    String app_live = jsonObject.getString("app_live");
                                    String app_account_name = jsonObject.getString("app_account_name");
                                    String app_update_date = jsonObject.getString("app_update_date");
                                    s_appsList.add(new S_Apps(app_id, app_name, app_logo, app_rate, app_banner, app_link, app_short_desc, app_fb_ads, app_admob_ads, app_startup_ads, app_live, app_account_name, app_update_date));
                                }

                                viewParcebleList.add(new View_Parceble(view_id, view, shown_app_id,is_intertial,is_native_intertial,is_banner,is_native_banner, s_appsList));
                            }

                            // Entries are dispatched in order, and each layout method clears
                            // rl_view, so the last entry that builds a layout wins. Example: entry
                            // view "1"/is_banner "true" followed by view "3"/is_banner "TRUE" ends
                            // with the WebView layout.
                            for (int j = 0; j < viewParcebleList.size(); j++) {
                                // The field is set before dispatch because openbannerlayout3 takes
                                // its URL from the field, not from its parameters.
                                shown_app_id = viewParcebleList.get(j).getShown_app_id();
                                List<S_Apps> s_appsList = viewParcebleList.get(j).getS_appsList();
                                // view must match exactly, while is_banner is compared without
                                // regard to case.
                                if(viewParcebleList.get(j).getView().equals("1") && viewParcebleList.get(j).getIs_banner().equalsIgnoreCase("true") ){
                                    openbannerlayout1(s_appsList,rl_view,context);
                                }else if(viewParcebleList.get(j).getView().equals("2") && viewParcebleList.get(j).getIs_banner().equalsIgnoreCase("true")){
                                    openbannerlayout2(s_appsList,rl_view,context);
                                }
                                else if(viewParcebleList.get(j).getView().equals("3") && viewParcebleList.get(j).getIs_banner().equalsIgnoreCase("true")){
                                    openbannerlayout3(s_appsList,rl_view,context);
                                }
                                else {
                                    String shown_app_id = viewParcebleList.get(j).getShown_app_id();
                                    // A shown_app_id made only of digits takes the pager route
                                    // below; any other value is treated as a URL or market link
                                    // and goes to the WebView layout.
                                    if (isNumber(shown_app_id)) {
                                        // openbannerlayout1 runs once for each live app, and every
                                        // call rebuilds from the whole list, so two live apps mean
                                        // two rebuilds that end on the same last live app.
                                        for (int i = 0; i < s_appsList.size(); i++) {
                                            String app_live = s_appsList.get(i).getApp_live();
                                            if (app_live.equalsIgnoreCase("true")) {
                                                openbannerlayout1(s_appsList, rl_view, context);
                                            }

                                        }
                                    } else {
                                        if (!isNumber(shown_app_id)) {
                                            openbannerlayout3(s_appsList, rl_view, context);
                                        }
                                    }
                                }
                            }
                        }
                    } catch (JSONException e) {
                        // Parse and read errors are only printed; any layouts added before the
                        // error stay in place.
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }

            }

            // Network failures show nothing and are not retried.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });

    }

    /**
     * The URL comes from the shown_app_id field set by the dispatch loop; the container is cleared
     * and the WebView is attached only while the activity is still alive.
     */
    private void openbannerlayout3(List<S_Apps> s_appsList, RelativeLayout rl_view, AppCompatActivity context) {
        rl_view.removeAllViews();
        l_view = inflater
                .inflate(R.layout.banner_view_3, null);
        webview_banner = l_view.findViewById(R.id.webview_banner);
        webview_banner.getSettings().setJavaScriptEnabled(true);
        webview_banner.getSettings().setUseWideViewPort(false);
        webview_banner.setScrollContainer(false);
        webview_banner.setVerticalScrollBarEnabled(false);
        webview_banner.setHorizontalScrollBarEnabled(false);
        webview_banner.getSettings().setBuiltInZoomControls(false);

        if (Utils.urlValidator(shown_app_id)) {
            webview_banner.loadUrl(shown_app_id);
        }else if(shown_app_id.contains("market://")){
            String[] split = shown_app_id.split("id=");
            String url_appId = split[1];
            webview_banner.loadUrl("https://play.google.com/store/apps/details?id="+url_appId);
        }else {
            webview_banner.loadUrl("http://"+shown_app_id);
        }


        // With this client set, links tapped inside the page load in the same WebView instead of
        // handing off to another app.
        webview_banner.setWebViewClient(new myWebClient());

        // The response can arrive after the activity has finished, so the view is attached only
        // while the activity is alive.
        if (!isDestroyy(context)) {
            rl_view.addView(l_view);
        }


    }
    public class myWebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL here and returning true keeps every navigation inside this WebView.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }
    }

    /**
     * For each app whose app_live is "true" (any case), the container is cleared and rebuilt, so
     * the last live app in the list is what stays. Example: apps [A live, B not live, C live]
     * leaves C on screen, and no live app leaves the container as it was. Unlike layout 1, the tap
     * target is ll_view.
     */
    private void openbannerlayout2(List<S_Apps> s_appsList, RelativeLayout rl_view, AppCompatActivity context) {
        for (int i = 0; i < s_appsList.size(); i++) {

            logopath = Utils.app_logo_url+s_appsList.get(i).getApp_logo();
           // Page 0 shows the name and page 1 the short description, matching the page count of 2
           // set below; the final array can be captured by the fragment listener.
           final String[] name = {s_appsList.get(i).getApp_name(), s_appsList.get(i).getApp_short_desc()};

            String app_live = s_appsList.get(i).getApp_live();
            if(app_live.equalsIgnoreCase("true")) {
                rl_view.removeAllViews();
                l_view = inflater
                        .inflate(R.layout.banner_view_2, null);
                viewPager = l_view.findViewById(R.id.viewPager_banner2);
                ll_view = l_view.findViewById(R.id.ll_view);
                    viewPager.setPageCount(2);
                    viewPager.setFragmentPagerAdapter(
                            context.getSupportFragmentManager(),
                            new CircularViewPager.GetFragmentItemListener() {
                                @Override
                                public Fragment getFragment(int position) {
                                    return SampleFragment.newInstance(name[position]);
                                }
                            });
                    // autoScroll cancels any runnable still pending before it schedules a new one,
                    // so rebuilding does not stack scrollers.
                    autoScroll();

                // The loop index is copied into a final local so the click listener opens the link
                // of the app this layout was built for.
                final int finalI = i;
                ll_view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String app_link = s_appsList.get(finalI).getApp_link();
                            // startActivity throws ActivityNotFoundException if no installed app
                            // can handle the parsed link.
                            final Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse(app_link));
                            context.startActivity(market);
                        }

                    });


                    // The local copy is what the Glide callback captures, so each load updates the
                    // ImageView from its own inflation, even if the field moves on later.
                    ImageView img_logo = this.img_logo = l_view.findViewById(R.id.img_logo);
                    // submit() loads into a future rather than a view, so the listener sets the
                    // drawable itself; both caches are skipped, so every call fetches the logo
                    // again. Using the application context decouples the request from the
                    // activity's lifecycle.
                    Glide.with(context.getApplicationContext()).
                            load(logopath).
                            addListener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    // Returning false leaves the failure to Glide, and the logo
                                    // keeps whatever the layout defines.
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(final Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    if (!isDestroyy(context)) {
                                        // Posting to the UI thread ensures the ImageView is
                                        // changed on the main thread, whichever thread delivers
                                        // the callback.
                                        context.runOnUiThread(new Runnable() {
                                            public void run() {
                                                img_logo.setImageDrawable(resource);
                                            }
                                        });
                                    }
                                    return false;
                                }
                            }).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).submit();

                if (!isDestroyy(context)) {
                    rl_view.addView(l_view);
                }

            }
        }

    }



    /**
     * Works like openbannerlayout2 with the banner_view_1 layout: the last live app is shown, and
     * its install area opens the app link.
     */
    private void openbannerlayout1(List<S_Apps> s_appsList, RelativeLayout rl_view, AppCompatActivity context) {



            for (int i = 0; i < s_appsList.size(); i++) {

                logopath = Utils.app_logo_url+s_appsList.get(i).getApp_logo();

                 final String[] name_list = {s_appsList.get(i).getApp_name(), s_appsList.get(i).getApp_short_desc()};

                String app_live = s_appsList.get(i).getApp_live();

                if(app_live.equalsIgnoreCase("true")) {
                    rl_view.removeAllViews();
                    l_view = inflater
                            .inflate(R.layout.banner_view_1, null);
                    viewPager = l_view.findViewById(R.id.viewPager);

                    viewPager.setPageCount(2);
                    viewPager
                            .setFragmentPagerAdapter(
                                    context.getSupportFragmentManager(),
                                    new CircularViewPager.GetFragmentItemListener() {
                                        @Override
                                        public Fragment getFragment(int position) {
                                            return SampleFragment.newInstance(name_list[position]);
                                        }
                                    });
                    autoScroll();


                    rl_install = l_view.findViewById(R.id.rl_install);
                    download = l_view.findViewById(R.id.download);
                    // The local copy is captured by the Glide callback, so each load sets the logo
                    // on the view it was inflated with.
                    ImageView img_logo = this.img_logo = l_view.findViewById(R.id.img_logo);


                    final int finalI = i;
                    rl_install.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String app_link = s_appsList.get(finalI).getApp_link();
                            final Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse(app_link));
                            context.startActivity(market);
                        }

                    });


                    Glide.with(context.getApplicationContext()).
                            load(logopath).
                            addListener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(final Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    if (!isDestroyy(context)) {
                                        context.runOnUiThread(new Runnable() {
                                            public void run() {
                                                img_logo.setImageDrawable(resource);
                                            }
                                        });
                                    }
                                    return false;
                                }
                            }).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).submit();

                    // The activity is checked again here, because it can finish while this layout
                    // is being built.
                    if (!isDestroyy(context)) {
                        rl_view.addView(l_view);
                    }
                }
            }

    }

    /**
     * isDestroyed exists only from API 17, so older devices are judged by null and isFinishing
     * alone.
     */
    public boolean isDestroyy(AppCompatActivity activity) {
        return activity == null || (activity.isFinishing()) || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed());
    }

    public void autoScroll() {
        // This will auto scroll the ViewPager: one runnable at a time, ending once the pager leaves the window
        handler.removeCallbacks(update);
        update = new Runnable() {
            public void run() {
                // The chain stops once the pager has no adapter or is detached; because the check
                // reads the field, it follows whichever pager was inflated last.
                if (viewPager.getAdapter() != null && viewPager.isAttachedToWindow()) {
                    // Wraps to the first page at the end. Example with 2 pages: 0 to 1, then back
                    // to 0, one step every 2000 ms.
                    if (currentPage[0] == viewPager.getAdapter().getCount() - 1) {
                        currentPage[0] = 0;
                    } else {
                        currentPage[0] = currentPage[0] + 1;
                    }
                    viewPager.setCurrentItem(currentPage[0], true);
                    // Calling autoScroll again schedules the next step, which makes the loop
                    // self-sustaining while the pager stays attached.
                    autoScroll();
                }
            }
        };
        handler.postDelayed(update, 2000); // Auto scroll after time
    }

    /**
     * Returns true only if every character is a digit; Character.isDigit also accepts non-ASCII
     * Unicode digits, and a null argument throws NullPointerException.
     */
    static boolean isNumber(String s) {
        for (int i = 0; i < s.length(); i++)
            if (Character.isDigit(s.charAt(i)) == false)
                return false;
        return true;
    }
}
