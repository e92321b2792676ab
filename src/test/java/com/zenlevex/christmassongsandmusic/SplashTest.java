/*
 * Tests how SplashActivity picks the next screen. It covers the permission request and its denial,
 * and the fetched ad configuration, which leads to Splash_sc_ad when interstitials are on and to
 * SongListActivity1 otherwise. launch serves the given files from a local AdServer, or from one
 * already stopped, and returns the class of the first activity the splash starts. The last test
 * checks the ad screen's banner and native ad, its Skip button, and what happens on restart or
 * Back.
 */
package com.zenlevex.christmassongsandmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenlevex.christmassongsandmusic.Activity.SongListActivity1;
import com.zenlevex.christmassongsandmusic.Activity.SplashActivity;
import com.zenlevex.christmassongsandmusic.Activity.Splash_sc_ad;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import adserver.AdServer;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * ADS turns on one interstitial group, plus a banner group and a native group that point at
     * views 1 and 2.
     */
    private static final String ADS = Host.config("1", Host.group("I", "fb_inter"), Host.group("B", "cust_banner:1"),
            Host.group("N", "cust_native:2"));

    @Test
    public void deniedPermissionsShowToastAndGoHome() throws Exception {
        Host.device();
        // Only this permission is denied, so the splash has to ask for it and the request shows up
        // as a started intent.
        shadowOf(Host.app()).denyPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", Host.started().get(0).getAction());
        // Every requested permission is reported as denied; for example, two requested give
        // {DENIED, DENIED}.
        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        assertEquals("PERMISSIONS Denied", ShadowToast.getTextOfLatestToast());
        assertEquals(SongListActivity1.class.getName(), Host.awaitStarted().get(0).getComponent().getClassName());
    }

    @Test
    public void fetchResultChoosesNextScreen() throws Exception {
        String list = SongListActivity1.class.getName();
        assertEquals("nothing listens", list, launch());
        // Status 0 with no groups sends the app straight to the list.
        assertEquals("status 0", list, launch("contactdata.json", Host.config("0")));
        assertEquals("every Inter flag false", list, launch("contactdata.json",
                ADS.replaceAll("(_Inter_ads\":\")true", "$1false")));
        assertEquals("ads", Splash_sc_ad.class.getName(), launch("contactdata.json", ADS));
    }

    @Test
    public void splashAdShowsAdsAndSkipGoesHome() throws Exception {
        Host.device();
        AdServer server = Host.adServer("contactdata.json", ADS,
                "view_1.json", Host.view("1", "0", "banner", Host.app("2", "Snow Globe", true)),
                "view_2.json", Host.view("1", "0", "native_intertial", Host.app("3", "Star Lights", true)));
        try {
            Robolectric.buildActivity(SplashActivity.class).setup();
            ActivityController<Splash_sc_ad> screen = Robolectric.buildActivity(Splash_sc_ad.class,
                    Host.awaitStarted().get(0)).setup();
            ViewGroup banner = screen.get().findViewById(R.id.rl_b_ad);
            ViewGroup nativeAd = screen.get().findViewById(R.id.rl_ad);
            Host.idleUntil(() -> banner.getChildCount() > 0 && texts(nativeAd).contains("Star Lights"));

            screen.get().findViewById(R.id.btn_skip).performClick();
            assertEquals(SongListActivity1.class.getName(), Host.awaitStarted().get(0).getComponent().getClassName());
            // Returning after Skip is expected to finish the ad screen rather than show it again.
            screen.pause().stop().restart().resume();
            assertTrue(screen.get().isFinishing());
            // After Back on one instance, the next instance built must not finish by itself.
            Robolectric.buildActivity(Splash_sc_ad.class).setup().get().onBackPressed();
            assertFalse("launched again after Back", Robolectric.buildActivity(Splash_sc_ad.class).setup().get().isFinishing());
        } finally {
            server.stop();
        }
    }

    /** Starts the splash against an ad server with these files (none: a server that has stopped); the screen it opens. */
    private static String launch(String... files) throws Exception {
        Host.device();
        AdServer server = Host.adServer(files);
        try {
            // With no files, stopping the server at once leaves the app pointed at a port nobody
            // answers, which is the "nothing listens" case.
            if (files.length == 0) {
                server.stop();
            }
            Robolectric.buildActivity(SplashActivity.class).setup();
            return Host.awaitStarted().get(0).getComponent().getClassName();
        } finally {
            // A server already stopped above is not stopped a second time.
            if (files.length > 0) {
                server.stop();
            }
        }
    }

    /**
     * Collects the text of every TextView under a view, depth first and one per line, so a test
     * can find an app name anywhere in the native ad layout.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder texts = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }
}
