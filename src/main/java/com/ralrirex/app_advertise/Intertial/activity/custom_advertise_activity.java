/*
 * Shows a full-screen dialog that promotes a list of apps described by a server-side view
 * configuration. A shared-text intent of the form "app,view" is parsed by handleSendText.
 * RetrieveFeedTask then checks off the main thread that the host resolves. getallDataofView
 * downloads the view's JSON, builds View_Parceble entries without the calling app, and picks one
 * of five dialog layouts from each entry's view code. Every layout reuses the single dialog
 * created in onCreate by swapping its content. The isrunning flag, cleared in onStop, stops late
 * network callbacks from showing anything, and every close button dismisses the dialog and
 * finishes the activity.
 */
package com.ralrirex.app_advertise.Intertial.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ralrirex.app_advertise.Banners.Rest.ApiClient;
import com.ralrirex.app_advertise.Banners.Rest.ApiInterface;
import com.ralrirex.app_advertise.Intertial.adapter.AlldataAdaprter;
import com.ralrirex.app_advertise.Intertial.constant.SpacesItemDecoration;
import com.ralrirex.app_advertise.Intertial.constant.Utils;
import com.ralrirex.app_advertise.Intertial.modelclass.S_Apps;
import com.ralrirex.app_advertise.Intertial.modelclass.ViewModelClass;
import com.ralrirex.app_advertise.Intertial.modelclass.View_Parceble;
import com.ralrirex.app_advertise.R;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hosts the promotion dialog; the activity's own window has no content view, so everything the
 * user sees lives inside the dialog field.
 */
public class custom_advertise_activity extends AppCompatActivity {

    /**
     * Grid adapter built by openDialog; each live app in the list replaces it with a new instance.
     */
    AlldataAdaprter alldataAdaprter;
    RecyclerView rec_all_data;
    /**
     * Single dialog shared by onCreate and every openDialog variant; it first shows the progress
     * layout and later has its content replaced by the chosen design.
     */
    Dialog dialog;
    /**
     * Logo and banner URLs are rebuilt on each loop pass in the design methods, so after a loop
     * they hold the last app's paths.
     */
    private String logopath;
    private String bannerpath;
    AlldataAdaprter.OnThemeAdapterListener listener;
    /**
     * View id used when no shared text supplies one; onCreate uses it for SEND intents whose type
     * is not text/plain.
     */
    String appview = "1";
    List<View_Parceble> viewParcebleList;
    ViewModelClass viewModelClass;
    /**
     * app is the caller's own app id, filtered out of the list; view_id, view and shown_app_id are
     * overwritten for each view post while parsing, so afterwards they hold the last post's
     * values.
     */
    String app, view_id, view, shown_app_id;
    LinearLayout ll_cross;
    ArrayList<String> strings = new ArrayList<>();
    /**
     * Cleared in onStop; every openDialog variant checks it, so a response that arrives after the
     * activity has stopped shows nothing.
     */
    boolean isrunning = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();
        // Only a SEND intent with a MIME type starts a fetch. Any other intent just shows the
        // progress dialog below, which the back key can close.
        if (Intent.ACTION_SEND.equals(action) && type != null) {
            if ("text/plain".equals(type)) {
                // text/plain goes through the DNS check in RetrieveFeedTask before fetching, while
                // other types fetch the default view "1" right away.
                handleSendText(intent); // Handle text being sent
            } else {
                // The call is asynchronous, so its callback runs after onCreate has finished and
                // created the dialog that the callback later reuses.
                getallDataofView(appview);
            }
        }
        // Full-screen, match-parent dialog showing the progress layout until the response picks a
        // design.
        dialog = new Dialog(this, R.style.AppTheme_NoActionBar);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_process);
        dialog.show();

        // Returns true for every key, so the dialog consumes all keys and the cancelable setting
        // never acts on back. Back instead finishes the activity and then dismisses the dialog if
        // it is still visible.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    finish();
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                return true;
            }
        });
    }


    /**
     * Expects EXTRA_TEXT as "appId,viewId". For example "42,3" gives app "42" and appview "3".
     * Anything after the second comma is ignored, and a null text or a text without a comma
     * returns without fetching, leaving the progress dialog up.
     */
    void handleSendText(Intent intent) {
        String sharedText = intent.getStringExtra(Intent.EXTRA_TEXT);
        if (sharedText == null) {
            return;
        }
        String[] split = sharedText.split(",");
        if (split.length < 2) {
            return;
        }
        app = split[0];
        appview = split[1];
        if (appview != null) {
            new RetrieveFeedTask().execute();
        }
    }

    /**
     * Fetches the view's configuration, turns each entry of view_posts into a View_Parceble
     * holding its S_Apps, and then opens the dialog design chosen by each entry's view code.
     */
    private void getallDataofView(String app_view) {
        viewParcebleList = new ArrayList<>();
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<ResponseBody> getview = apiInterface.getviewbyid(app_view);
        getview.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {

                    try {
                        // The body is read as one string and parsed whole. A missing key or
                        // malformed JSON lands in the JSONException branch, which closes
                        // everything.
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        String status = jsonObject.getString("status");
                        // Any status other than "1" dismisses the dialog and finishes.
                        if (status.equals("1")) {
                            JSONArray view_posts = jsonObject.getJSONArray("view_posts");

                            for (int i = 0; i < view_posts.length(); i++) {
                                JSONObject object = view_posts.getJSONObject(i);
                                view_id = object.getString("view_id");
                                view = object.getString("view");
                                shown_app_id = object.getString("shown_app_id");
                                JSONArray s_apps1 = object.getJSONArray("s_apps");

                                List<S_Apps> s_appsList = new ArrayList<>();
                                for (int j = 0; j < s_apps1.length(); j++) {
                                    JSONObject apps1 = s_apps1.getJSONObject(j);

                                    String app_id = apps1.getString("app_id");
                                    String app_name = apps1.getString("app_name");
                                    String app_logo = apps1.getString("app_logo");
                                    String app_rate = apps1.getString("app_rate");
                                    String app_banner = apps1.getString("app_banner");
                                    String app_link = apps1.getString("app_link");
                                    String app_short_desc = apps1.getString("app_short_desc");
                                    String app_fb_ads = apps1.getString("app_fb_ads");
                                    String app_admob_ads = apps1.getString("app_admob_ads");
                                    String app_startup_ads = apps1.getString("app_startup_ads");
                                    String app_live = apps1.getString("app_live");
                                    String app_account_name = apps1.getString("app_account_name");
                                    String app_update_date = apps1.getString("app_update_date");
                                    // Leaves out the requesting app so it is never advertised to
                                    // itself. On the default path app is null, so equals(null) is
                                    // false and every app is kept.
                                    if (!app_id.equals(app)) {
                                        s_appsList.add(new S_Apps(app_id, app_name, app_logo, app_rate,
                                                app_banner, app_link, app_short_desc, app_fb_ads, app_admob_ads,
                                                app_startup_ads, app_live, app_account_name, app_update_date));
                                    }

                                }

                                // The second constructor argument is passed as an empty string.
                                viewParcebleList.add(new View_Parceble(view_id, "", view, shown_app_id, s_appsList));
                            }

                            // Dispatches on the view code, which must be present in the entry's
                            // view field. With several view posts, each one's dialog replaces the
                            // previous one's content in turn.
                            for (int i = 0; i < viewParcebleList.size(); i++) {
                                List<S_Apps> s_appsList = viewParcebleList.get(i).getS_appsList();
                                // For codes 1 to 4, each app marked live triggers the open call
                                // again with the whole list. With three live apps the layout is
                                // set up three times with the same content, and with none live the
                                // progress layout stays on screen.
                                if (viewParcebleList.get(i).getView().equals("1")) {
                                    for (int j = 0; j < s_appsList.size(); j++) {
                                        String app_live = s_appsList.get(j).getApp_live();
                                        if (app_live.equalsIgnoreCase("true")) {
                                            openDialog(s_appsList);
                                        }
                                    }
                                } else if (viewParcebleList.get(i).getView().equals("2")) {
                                    for (int j = 0; j < s_appsList.size(); j++) {
                                        String app_live = s_appsList.get(j).getApp_live();
                                        if (app_live.equalsIgnoreCase("true")) {
                                            openDialogDesign2(s_appsList);
                                        }
                                    }

                                } else if (viewParcebleList.get(i).getView().equals("3")) {
                                    for (int j = 0; j < s_appsList.size(); j++) {
                                        String app_live = s_appsList.get(j).getApp_live();
                                        if (app_live.equalsIgnoreCase("true")) {
                                            openDialogDesign3(s_appsList);
                                        }
                                    }

                                } else if (viewParcebleList.get(i).getView().equals("4")) {
                                    for (int j = 0; j < s_appsList.size(); j++) {
                                        String app_live = s_appsList.get(j).getApp_live();
                                        if (app_live.equalsIgnoreCase("true")) {
                                            openDialog4(s_appsList);
                                        }
                                    }

                                } else if (viewParcebleList.get(i).getView().equals("5")) {
                                    // Code 5 treats shown_app_id as a web address to open in a
                                    // WebView rather than as an app list.
                                    openDialog5(viewParcebleList.get(i).getShown_app_id());
                                } else if (isNumber(viewParcebleList.get(i).getShown_app_id())) {
                                    for (int j = 0; j < s_appsList.size(); j++) {
                                        String app_live = s_appsList.get(j).getApp_live();
                                        if (app_live.equalsIgnoreCase("true")) {
                                            openDialog(s_appsList);
                                        }
                                    }
                                } else if (!isNumber(viewParcebleList.get(i).getShown_app_id())) {
                                    // A shown_app_id containing a non-digit, such as
                                    // "example.com", is loaded as a page through design 5.
                                    openDialog5(viewParcebleList.get(i).getShown_app_id());
                                } else {
                                    finish();
                                }
                            }
                        } else {
                            dialog.dismiss();
                            finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        dialog.dismiss();
                        finish();
                    } catch (IOException e) {
                        e.printStackTrace();
                        dialog.dismiss();
                        finish();
                    }
                } else {
                    dialog.dismiss();
                    finish();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network or conversion failure ends the activity.
                finish();
            }
        });
    }

    /**
     * Loads a page in a WebView inside the dialog, with JavaScript and zoom controls on. The cross
     * button dismisses the dialog and finishes.
     */
    private void openDialog5(final String matchedString) {
        if (isrunning) {
            dialog.onContentChanged();
            // Replaces the progress layout with the WebView layout on the same dialog instance.
            dialog.setContentView(R.layout.activity_design5);
            dialog.show();

            WebView webView = dialog.findViewById(R.id.webview_custom);
            LinearLayout ll_cross = dialog.findViewById(R.id.ll_cross);
            ll_cross.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    finish();
                }
            });

            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setBuiltInZoomControls(true);
            if (Utils.urlValidator(matchedString)) {
                webView.loadUrl(matchedString);
            } else {
                if (matchedString.contains("market://")) {
                    // A market string without "id=" yields a one-element array, and split[1] then
                    // throws ArrayIndexOutOfBoundsException.
                    String[] split = matchedString.split("id=");
                    String store_url = "https://play.google.com/store/apps/details?id=" + split[1];
                    webView.loadUrl(store_url);
                } else {
                    webView.loadUrl("http://" + matchedString);
                }
            }
        }
    }

    /**
     * Single-app card with logo, name, short description and an install button.
     */
    private void openDialog4(List<S_Apps> s_appsList1) {
        if (isrunning) {
            dialog.onContentChanged();
            dialog.setContentView(R.layout.activity_design4);
            dialog.show();

            ImageView img_logo = dialog.findViewById(R.id.imglogo);
            TextView txt_app_name = dialog.findViewById(R.id.appname);
            TextView txt_app_short_desc_4 = dialog.findViewById(R.id.shortdesc_4);
            RelativeLayout rl_install = dialog.findViewById(R.id.rl_install);

            LinearLayout ll_cross = dialog.findViewById(R.id.ll_cross);
            ll_cross.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    finish();
                }
            });

            // Every pass writes into the same views, so only the last app in the list stays
            // visible. With three apps, index 2 supplies the logo, the texts and the install link.
            for (int i = 0; i < s_appsList1.size(); i++) {
                logopath = Utils.app_logo_url + s_appsList1.get(i).getApp_logo();
                // The listener returns false from both callbacks, so Glide goes on with its normal
                // handling and puts the image into the view. Skipping the memory cache and
                // disabling the disk cache makes each show fetch the image again.
                Glide.with(this).load(logopath).addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                }).skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE).into(img_logo);
                txt_app_name.setText(s_appsList1.get(i).getApp_name());
                txt_app_short_desc_4.setText(s_appsList1.get(i).getApp_short_desc());
                // The loop index is copied into a final local because the anonymous click listener
                // can only capture effectively final variables.
                final int finalI = i;
                rl_install.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens app_link with ACTION_VIEW. Unlike openDialog, there is no
                        // ActivityNotFoundException fallback here.
                        String app_link = s_appsList1.get(finalI).getApp_link();
                        Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse(app_link));
                        startActivity(browse);
                    }
                });
            }
        }
    }

    /**
     * Card with banner, logo, name, account name, description, rating and install button. As in
     * openDialog4, the last app in the list ends up displayed.
     */
    private void openDialogDesign3(List<S_Apps> s_appsList1) {
        if (isrunning) {
            dialog.onContentChanged();
            dialog.setContentView(R.layout.activity_design3);
            dialog.show();

            LinearLayout ll_cross = dialog.findViewById(R.id.ll_cross);
            ImageView img_logo = dialog.findViewById(R.id.img_logo);
            ImageView imageView = dialog.findViewById(R.id.imgbanner);
            TextView txt_app_name = dialog.findViewById(R.id.txtappname);
            TextView app_acc_name = dialog.findViewById(R.id.accountname);
            TextView txt_app_short_desc = dialog.findViewById(R.id.shortdesc);
            RatingBar rating_bar = dialog.findViewById(R.id.rating_app_d3);
            RelativeLayout rl_install = dialog.findViewById(R.id.rl_install);
            ll_cross.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    finish();
                }
            });

            for (int i = 0; i < s_appsList1.size(); i++) {
                // Banner and logo paths are built by appending the server file names to the fixed
                // base URLs in Utils.
                bannerpath = Utils.app_banner_url + s_appsList1.get(i).getApp_banner();
                logopath = Utils.app_logo_url + s_appsList1.get(i).getApp_logo();
                Glide.with(this).load(logopath).addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                }).skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE).into(img_logo);

                Glide.with(this).load(bannerpath).addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                }).skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);


                txt_app_name.setText(s_appsList1.get(i).getApp_name());
                app_acc_name.setText(s_appsList1.get(i).getApp_account_name());
                txt_app_short_desc.setText(s_appsList1.get(i).getApp_short_desc());
                // app_rate must be numeric text such as "4.5". Otherwise parseFloat throws
                // NumberFormatException, which the catch blocks in the response callback do not
                // cover.
                rating_bar.setRating(Float.parseFloat(s_appsList1.get(i).getApp_rate()));

                final int finalI = i;
                rl_install.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String app_link = s_appsList1.get(finalI).getApp_link();
                        Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse(app_link));
                        startActivity(browse);

                    }
                });
            }
        }
    }

    /**
     * Same fields as design 3 in a different layout, with the cross listener set inside the loop.
     * Each pass rebinds the views and listeners, so the last app wins.
     */
    private void openDialogDesign2(List<S_Apps> s_appsList1) {
        if (isrunning) {
            dialog.onContentChanged();
            dialog.setContentView(R.layout.activity_design2);
            dialog.show();
            ImageView img_banner = dialog.findViewById(R.id.img_banner);
            ImageView img_logo = dialog.findViewById(R.id.img_logo);
            TextView txt_app_name = dialog.findViewById(R.id.txt_app_name);
            RatingBar ratingBar = dialog.findViewById(R.id.rating_app);
            TextView app_account_name = dialog.findViewById(R.id.app_account_name);
            TextView app_short_desc = dialog.findViewById(R.id.app_short_desc);
            LinearLayout ll_install = dialog.findViewById(R.id.ll_install);
            LinearLayout ll_cross = dialog.findViewById(R.id.ll_cross);

            for (int i = 0; i < s_appsList1.size(); i++) {
                bannerpath = Utils.app_banner_url + s_appsList1.get(i).getApp_banner();
                logopath = Utils.app_logo_url + s_appsList1.get(i).getApp_logo();
                Glide.with(this).load(logopath).addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                }).skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE).into(img_logo);

                Glide.with(this).load(bannerpath).addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                }).skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE).into(img_banner);


                txt_app_name.setText(s_appsList1.get(i).getApp_name());
                app_account_name.setText(s_appsList1.get(i).getApp_account_name());
                app_short_desc.setText(s_appsList1.get(i).getApp_short_desc());
                ratingBar.setRating(Float.parseFloat(s_appsList1.get(i).getApp_rate()));

                final int finalI = i;
                ll_install.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String app_link = s_appsList1.get(finalI).getApp_link();
                        Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse(app_link));
                        startActivity(browse);

                    }
                });

                // Re-registered on each pass. The last registration replaces the earlier ones, and
                // all of them behave the same.
                ll_cross.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        finish();
                    }
                });
            }
        }
    }

    /**
     * Grid design that lists every app passed in, three per row. A tap opens that app's link.
     */
    public void openDialog(List<S_Apps> s_appsList1) {
        if (isrunning) {
            dialog.onContentChanged();
            dialog.setContentView(R.layout.activity_dialog);
            dialog.show();
            rec_all_data = dialog.findViewById(R.id.rec_all_data);
            // Tapping a cell opens the link at that position. If no activity can handle the link,
            // it retries with a store web URL built from the link's id query parameter, which is
            // the text "null" when the parameter is absent.
            listener = new AlldataAdaprter.OnThemeAdapterListener() {
                @Override
                public void onItemThemeClick(int position) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse(s_appsList1.get(position).getApp_link())));
                    } catch (android.content.ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="
                                + Uri.parse(s_appsList1.get(position).getApp_link()).getQueryParameter("id"))));
                    }
                }

            };

            // Runs the grid setup once for each live app, and it is skipped entirely when none are
            // live. Each pass creates a new adapter and shuffles the list in place, so the click
            // listener resolves positions against the shuffled order.
            for (int i = 0; i < s_appsList1.size(); i++) {
                String app_live = s_appsList1.get(i).getApp_live();
                if (app_live.equalsIgnoreCase("true")) {
                    alldataAdaprter = new AlldataAdaprter(Glide.with(this), this, s_appsList1, listener);
                    Collections.shuffle(s_appsList1);
                    rec_all_data.setLayoutManager(new GridLayoutManager(this, 3));
                    rec_all_data.setHasFixedSize(true);
                    rec_all_data.setAdapter(alldataAdaprter);
                    int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.spacing1);
                    // The guard keeps repeated passes from stacking spacing decorations on the
                    // same RecyclerView.
                    if (rec_all_data.getItemDecorationCount() == 0) {
                        rec_all_data.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
                    }
                }
            }
            // Stored in the field rather than a local; the button dismisses and finishes like the
            // other designs.
            ll_cross = dialog.findViewById(R.id.ll_cross);
            ll_cross.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    finish();
                }
            });
        }
    }

    /**
     * WebViewClient that keeps link navigation inside the same WebView and shows a toast when a
     * load error is reported.
     */
    public class myWebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        // Override page so it's load on my view only
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL itself and returning true stops the system from handing the link to
            // another app.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            Toast.makeText(custom_advertise_activity.this, "Webview Not loaded", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns true when every character is a digit, so "123" gives true and "12a" gives false. An
     * empty string gives true because the loop never runs, and a null argument throws
     * NullPointerException. Character.isDigit also accepts non-ASCII Unicode digits.
     */
    static boolean isNumber(String str) {
        for (int i = 0; i < str.length(); i++) {
            if (Character.isDigit(str.charAt(i)) == false) {
                return false;
            }
        }
        return true;
    }

    /**
     * Checks in the background that Utils.host resolves before fetching the view, and finishes the
     * activity when it does not.
     */
    class RetrieveFeedTask extends AsyncTask<Void, Void, Boolean> {
        private Exception exception;

        protected Boolean doInBackground(Void... urls) {
            try {
                // getByName throws UnknownHostException when the name cannot be resolved, and the
                // catch below turns that into false.
                InetAddress ipAddr = InetAddress.getByName(Utils.host);
                // Only a failing lookup counts; the reachability result itself is ignored.
                ipAddr.isReachable(3000);
                return true;
            } catch (Exception e) {
                return false;
            }
        }

        /**
         * Runs on the main thread. It uses the appview set by handleSendText, or "1" if no view id
         * was parsed.
         */
        protected void onPostExecute(Boolean result) {
            if (result) {
                getallDataofView(appview);
            } else {
                finish();
            }
        }
    }

    /**
     * Clears the flag that every openDialog variant checks. No code in this class sets it back to
     * true, so once the activity has stopped no further design is shown.
     */
    @Override
    protected void onStop() {
        super.onStop();
        this.isrunning = false;
    }
}
