/*
 * Checks native and native-banner ads, from the queues falling through to custom entries down to
 * how each design is chosen. In some tests the custom ad appears inside a real screen: the
 * splash-ad screen or the song list. In others NativeAdsClass and NativeBannerClass are called on
 * bare containers through AdCase.designs. Clicks on install areas must start the store intent for
 * app 2. One test makes sure that images fetched for one app never end up in views showing another
 * app.
 */
package com.ralrirex.app_advertise.AddUtils_1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrirex.app_advertise.Banners.NativeAdsClass;
import com.ralrirex.app_advertise.Banners.NativeBannerClass;
import com.ralrirex.app_advertise.R;
import com.zenlevex.christmassongsandmusic.Activity.SongListActivity1;
import com.zenlevex.christmassongsandmusic.Activity.Splash_sc_ad;
import com.zenlevex.christmassongsandmusic.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeTest extends AdCase {
    private static final String LINK = "https://play.google.com/store/apps/details?id=app2";

    @Test
    public void noFillNativesFallThroughToCustomNativeThatOpensTheApp() throws Exception {
        // Three networks that do not fill come before cust_native:2, which points at served view
        // 2, so the custom native ad is the one that shows.
        serve(Host.config("1", Host.group("N", "fb_full_native", "admb_native", "startup_native", "cust_native:2")),
                "2", Host.view("1", "0", "native_intertial", OTHER));
        Splash_sc_ad screen = splashAd();
        ViewGroup ad = screen.findViewById(com.zenlevex.christmassongsandmusic.R.id.rl_ad);
        Host.idleUntil(() -> ad.findViewById(R.id.native_rate) != null);
        // These ids are those of custom native design one.
        assertEquals("img_banner img_icon native_rate rl_install txt_app", ids(ad.getChildAt(0)));
        assertEquals("Snow Globe", text(ad, R.id.txt_app));
        ad.findViewById(R.id.rl_install).performClick();
        assertEquals(LINK, Host.started().get(0).getDataString());
    }

    @Test
    public void songListAdRowShowsCustomNativeBannerThatOpensTheApp() throws Exception {
        serve(Host.config("1", Host.group("NB", "fb_native_banner", "admb_native_banner", "cust_native_banner:3")),
                "3", Host.view("1", "0", "", OTHER));
        SongListActivity1 list = Robolectric.buildActivity(SongListActivity1.class).setup().get();
        RecyclerView songs = list.findViewById(com.zenlevex.christmassongsandmusic.R.id.recycler);
        // Scrolling to position 9 brings more rows into layout, and the test then waits for the
        // ad's install text to show up.
        songs.scrollToPosition(9);
        Host.idleUntil(() -> songs.findViewById(R.id.txt_install) != null);
        ViewGroup ad = songs.findViewById(R.id.rl_ad);
        // The empty flags give design one of the custom native banner.
        assertEquals("img_gp img_logo txt_app txt_install", ids(ad.getChildAt(0)));
        assertEquals("Snow Globe", text(ad, R.id.txt_app));
        ad.findViewById(R.id.txt_install).performClick();
        Intent open = Host.started().get(0);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(LINK, open.getDataString());
    }

    @Test
    public void eachLiveAppsImagesLoadIntoItsOwnView() throws Exception {
        serve(null, "1", Host.view("1", "0", "native_intertial", OTHER, Host.app("9", "Holly", true))); // no app9 images
        Splash_sc_ad host = splashAd();
        RelativeLayout ad = new RelativeLayout(host);
        new NativeAdsClass().showDialog(host, new ImageView(host), ad, "1");
        Host.idleUntil(() -> ad.getChildCount() > 0);
        Host.idle(2000); // Snow Globe's images arrive meanwhile, for its own view
        assertEquals("Holly", text(ad, R.id.txt_app));
        // Both image views stay empty, which shows that Snow Globe's late images were not put into
        // Holly's views.
        assertNull(((ImageView) ad.findViewById(R.id.img_icon)).getDrawable());
        assertNull(((ImageView) ad.findViewById(R.id.img_banner)).getDrawable());
    }

    @Test
    public void customNativeDesignFollowsViewNumberAndFlags() throws Exception {
        String one = "img_banner img_icon native_rate rl_install txt_app";
        // Each case is {view number, web id, flags, expected ids}. With native_intertial alone,
        // the view number picks the design, and view 4 is a web view. With intertial as well,
        // design one is shown unless a web id is given, in which case the web view is used.
        String[][] cases = {
                {"1", "0", "native_intertial", one},
                {"2", "0", "native_intertial", "img_banner txt_app txt_desc txt_install"},
                {"3", "0", "native_intertial", "img_banner img_icon native_rate rl_install txt_app txt_desc"},
                {"4", "0", "native_intertial", "webview_native"},
                {"2", "0", "intertial native_intertial", one},
                {"2", "example.org/snow", "intertial native_intertial", "webview_native"}};
        ViewGroup[] shown = designs(cases, (host, container, id) ->
                new NativeAdsClass().showDialog(host, new ImageView(host), container, id));
        WebView web = shown[5].findViewById(R.id.webview_native);
        assertEquals("http://example.org/snow", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void customNativeBannerDesignFollowsViewNumberAndFlags() throws Exception {
        String one = "img_gp img_logo txt_app txt_install";
        // Without the native_banner flag design one is shown, and so it is when native_intertial
        // is present too. With native_banner alone the view number picks the design, and view 4 is
        // a web view. A market link gives the web view even with empty flags.
        String[][] cases = {
                {"1", "0", "", one},
                {"2", "0", "native_banner", "img_icon txt_app txt_app_desc"},
                {"3", "0", "native_banner", "img_icon rl_install txt_app txt_app_desc"},
                {"4", "0", "native_banner", "webview_nbanner"},
                {"3", "0", "native_banner native_intertial", one},
                {"2", "market://details?id=app9", "", "webview_nbanner"}};
        ViewGroup[] shown = designs(cases, (host, container, id) ->
                new NativeBannerClass().showDialog(host, container, new ImageView(host), id));
        WebView web = shown[5].findViewById(R.id.webview_nbanner);
        // The market link is loaded in its https store form.
        assertEquals("https://play.google.com/store/apps/details?id=app9", shadowOf(web).getLastLoadedUrl());
    }
}
