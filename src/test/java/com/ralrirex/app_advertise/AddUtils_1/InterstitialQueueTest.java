package com.ralrirex.app_advertise.AddUtils_1;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;

import com.ralrirex.app_advertise.Intertial.activity.custom_advertise_activity;
import com.ralrirex.app_advertise.R;
import com.zenlevex.christmassongsandmusic.Activity.SongListActivity1;
import com.zenlevex.christmassongsandmusic.Activity.SplashActivity;
import com.zenlevex.christmassongsandmusic.Activity.Splash_sc_ad;
import com.zenlevex.christmassongsandmusic.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InterstitialQueueTest extends AdCase {
    @Test
    public void skipWalksNoFillNetworksToCustomInterstitialOverHome() throws Exception {
        // Three no-fill networks come first, then the custom interstitial of view 4.
        serve(Host.config("1", Host.group("I", "fb_inter", "admb_inter", "startup_inter", "cust_inter:4")),
                "4", Host.view("4", "0", "intertial", OTHER));
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent splashAd = Host.awaitStarted().get(0);
        assertEquals(Splash_sc_ad.class.getName(), splashAd.getComponent().getClassName());
        Splash_sc_ad screen = Robolectric.buildActivity(Splash_sc_ad.class, splashAd).setup().get();
        screen.findViewById(com.zenlevex.christmassongsandmusic.R.id.btn_skip).performClick();
        List<Intent> started = Host.started();
        // The home screen starts first, and the ad is started over it.
        assertEquals(List.of(SongListActivity1.class.getName(), custom_advertise_activity.class.getName()),
                names(started));
        // "1,4" is the app id and the view id.
        assertEquals("1,4", started.get(1).getStringExtra(Intent.EXTRA_TEXT));
        Robolectric.buildActivity(custom_advertise_activity.class, started.get(1)).setup();
        Dialog custom = ShadowDialog.getLatestDialog();
        Host.idleUntil(() -> custom.findViewById(R.id.appname) != null);
        assertEquals("Snow Globe", text(custom.findViewById(android.R.id.content), R.id.appname));
    }

    @Test
    public void queueEndsOnDestinationWhenNothingShows() throws Exception {
        String[][] queues = {
                {"no-fill networks", Host.group("I", "fb_inter", "admb_inter", "startup_inter")},
                {"custom ad of the app itself", Host.group("I", "fb_inter", "cust_inter:4")
                        .replace("\"apps\":\"2\"", "\"apps\":\"1\"")}};
        for (String[] queue : queues) {
            serve(Host.config("1", queue[1]));
            Splash_sc_ad host = splashAd();
            Intertial_44.AdShowQue(0, host, host, SongListActivity1.class, "", 1);
            // Whatever the queue does, the destination must be the only screen started.
            assertEquals(queue[0], List.of(SongListActivity1.class.getName()), names(Host.started()));
        }
    }

    private static List<String> names(List<Intent> intents) {
        List<String> names = new ArrayList<>();
        intents.forEach(intent -> names.add(intent.getComponent().getClassName()));
        return names;
    }
}
