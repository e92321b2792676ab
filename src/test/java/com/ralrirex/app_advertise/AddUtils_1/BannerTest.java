/*
 * Checks banner ad queues and the custom banner designs against the served ad data. Through
 * AdCase, each test starts from reset static ad state and its own server. A test either stores a
 * configuration and lets the splash-ad screen load its banner, or it builds the queues or
 * BannerAdsClass by hand on a host. Expected layouts are compared as sorted id lists. The last
 * tests use settles to show that failing or unknown networks end their queues within a bounded
 * number of looper tasks.
 */
package com.ralrirex.app_advertise.AddUtils_1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.ralrirex.app_advertise.Banners.BannerAdsClass;
import com.ralrirex.app_advertise.R;
import com.zenlevex.christmassongsandmusic.Activity.Splash_sc_ad;
import com.zenlevex.christmassongsandmusic.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BannerTest extends AdCase {
    @Test
    public void noFillBannersFallThroughToCustomBannerThatOpensTheApp() throws Exception {
        // Two network entries that will not fill come before cust_banner:1, which names served
        // view 1, so the banner shown can only come from the custom entry.
        serve(Host.config("1", Host.group("B", "fb_banner", "admb_banner", "cust_banner:1")),
                "1", Host.view("1", "0", "banner", OTHER));
        Splash_sc_ad screen = splashAd();
        ViewGroup banner = screen.findViewById(com.zenlevex.christmassongsandmusic.R.id.rl_b_ad);
        Host.idleUntil(() -> banner.getChildCount() > 0);
        // The sorted ids of the first child identify design one of the custom banner.
        assertEquals("download img_logo rl_install viewPager", ids(banner.getChildAt(0)));
        ImageView logo = banner.findViewById(R.id.img_logo);
        Host.idleUntil(() -> logo.getDrawable() != null); // Glide loads it from the ad server
        ViewPager pager = banner.findViewById(R.id.viewPager);
        // The served view lists one other app, and the pager shows two pages for it: its name and
        // its "About" text.
        Host.idleUntil(() -> pager.getChildCount() == 2);
        assertEquals("Snow Globe", text(pager.getChildAt(0), R.id.txt_name));
        assertEquals("About Snow Globe", text(pager.getChildAt(1), R.id.txt_name));
        // The install area opens the store page of the shown app, id 2, with ACTION_VIEW.
        banner.findViewById(R.id.rl_install).performClick();
        Intent open = Host.started().get(0);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=app2", open.getDataString());
    }

    @Test
    public void customBannerDesignFollowsViewNumberAndFlag() throws Exception {
        // Each case is {view number, web id, flags, expected ids}. With the banner flag, the view
        // number picks the design, and view 3 is a web view. Without that flag, design one is
        // shown unless a web id is given, in which case the web view is used.
        String[][] cases = {
                {"1", "0", "banner", "download img_logo rl_install viewPager"},
                {"2", "0", "banner", "img_logo ll_view viewPager_banner2"},
                {"3", "0", "banner", "webview_banner"},
                {"2", "0", "intertial", "download img_logo rl_install viewPager"},
                {"1", "example.org/snow", "banner intertial", "download img_logo rl_install viewPager"},
                {"1", "example.org/snow", "intertial", "webview_banner"}};
        RelativeLayout[] shown = designs(cases, (host, container, id) ->
                new BannerAdsClass().showDialog(host, container, id));
        WebView web = shown[5].findViewById(R.id.webview_banner);
        assertEquals("http://example.org/snow", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void bannerTurnsOnePageEachTickAndStopsWithItsScreen() throws Exception {
        // Two other apps are served so the pager has pages to turn.
        serve(Host.config("1", Host.group("B", "cust_banner:1")),
                "1", Host.view("1", "0", "banner", OTHER, Host.app("3", "Piano Tiles", true)));
        ActivityController<Splash_sc_ad> screen = Robolectric.buildActivity(Splash_sc_ad.class).setup();
        ViewGroup banner = screen.get().findViewById(com.zenlevex.christmassongsandmusic.R.id.rl_b_ad);
        Host.idleUntil(() -> banner.findViewById(R.id.viewPager) != null);
        ViewPager pager = banner.findViewById(R.id.viewPager);
        // Two seconds of looper time move the pager from page 0 to page 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(1, pager.getCurrentItem());
        // Once the screen is destroyed, three more seconds leave the page where it was, so the
        // scrolling stopped together with the screen.
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals("no scrolling once the screen is gone", 1, pager.getCurrentItem());
    }

    @Test
    public void noFillQueuesEndAfterTheirPasses() throws Exception {
        // The host is built before serve stores the configuration, so the splash-ad screen starts
        // no ads of its own, and every request comes from the queues below.
        Splash_sc_ad host = splashAd();
        serve(Host.config("1", Host.group("B", "fb_banner", "admb_banner"),
                Host.group("N", "fb_full_native", "admb_native"), Host.group("NB", "fb_native_banner", "admb_native_banner")));
        RelativeLayout natives = new RelativeLayout(host);
        RelativeLayout banner = new RelativeLayout(host);
        RelativeLayout banner12 = new RelativeLayout(host);
        RelativeLayout nativeBanner = new RelativeLayout(host);
        // Each queue starts at index 0 with a count of 1, against groups whose networks do not
        // fill.
        new Banner_11(0, host, banner, 1);
        new Banner_12(0, host, banner12, 1);
        new Native_11(0, host, new ImageView(host), natives, 1, true); // each parser leaves the others' lists alone
        new Native_banner_1(0, host, new ImageView(host), nativeBanner, 1);
        // This is true only if the main looper goes idle within settles' cap of 1000 tasks.
        assertTrue("an ad queue keeps asking", settles());
        // Nothing filled, so all four containers stay empty.
        assertEquals(0, natives.getChildCount() + banner.getChildCount() + banner12.getChildCount() + nativeBanner.getChildCount());
    }

    @Test
    public void networkTheAppDoesNotKnowIsSkipped() throws Exception {
        Splash_sc_ad host = splashAd();
        // Every group names only unity_ads, a network these queues do not handle, so each entry
        // has to be passed over.
        serve(Host.config("1", Host.group("B", "unity_ads"), Host.group("N", "unity_ads"),
                Host.group("NB", "unity_ads"), Host.group("MR", "unity_ads")));
        new Banner_12(0, host, new RelativeLayout(host), 1);
        new Native_11(0, host, new ImageView(host), new RelativeLayout(host), 1, true);
        new Native_banner_1(0, host, new ImageView(host), new RelativeLayout(host), 1);
        new MediumRectangle_12(0, host, new ImageView(host), new RelativeLayout(host), 1);
        assertTrue("an ad queue keeps asking", settles());
    }

    /** Runs the main looper task by task: true once nothing is left to run now (a finite walk). */
    static boolean settles() {
        // The cap of 1000 tasks turns a queue that never stops into a false result instead of an
        // endless loop.
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 1000 && !looper.isIdle(); i++) {
            looper.runOneTask();
        }
        return looper.isIdle();
    }
}
