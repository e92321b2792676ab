/*
 * Checks the exit flow: its answer dialog, the thank-you screen and the exit ad that screen shows.
 * The server serves configuration "1" and view 9, a native_intertial design for a single app. The
 * first test runs the splash until it starts its next screen, so the exit-ad list is filled. It
 * then answers No and Yes on DialogActivity. The second test stores the configuration directly and
 * opens only the thank-you screen.
 */
package com.ralrirex.app_advertise.AddUtils_1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrirex.app_advertise.R;
import com.zenlevex.christmassongsandmusic.Activity.SplashActivity;
import com.zenlevex.christmassongsandmusic.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import adserver.AdServer;

@RunWith(RobolectricTestRunner.class)
public class ExitDialogTest {
    private AdServer server;

    @Before
    public void setUp() throws Exception {
        Host.device();
        server = Host.adServer("contactdata.json", Host.config("1"), "view_9.json",
                Host.view("3", "0", "native_intertial", Host.app("2", "Carol Radio", true)));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void noClosesYesOpensExitAdClosedByCrossOrBack() throws Exception {
        // The splash must get as far as starting another screen before the exit-ad list is
        // expected to be set.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Host.awaitStarted();
        assertNotNull(All_Banner_Data.exit_add_list);

        DialogActivity dialog = Robolectric.buildActivity(DialogActivity.class).setup().get();
        dialog.findViewById(R.id.no).performClick();
        assertTrue(dialog.isFinishing());
        // No finishes the dialog without starting anything.
        assertTrue(Host.started().isEmpty());

        dialog = Robolectric.buildActivity(DialogActivity.class).setup().get();
        dialog.findViewById(R.id.yes).performClick();
        assertTrue(dialog.isFinishing());
        List<Intent> started = Host.started();
        // Yes starts ThankActivity as its first intent.
        assertEquals(ThankActivity.class.getName(), started.get(0).getComponent().getClassName());

        // The same intent is opened twice, once to close the screen with the cross and once with
        // Back.
        ThankActivity thanks = exitAd(started.get(0));
        thanks.findViewById(R.id.ll_cross).performClick();
        assertTrue(thanks.isFinishing());
        thanks = exitAd(started.get(0));
        thanks.onBackPressed();
        assertTrue(thanks.isFinishing());
    }

    @Test
    public void thankActivityReadsExitAdsFromStoredConfiguration() throws Exception {
        new PrefManager_data(Host.app()).setJsonData(Host.config("1"));
        // No splash runs here, so the exit-ad list can only come from the stored configuration.
        exitAd(new Intent(Host.app(), ThankActivity.class));
        assertEquals("9", All_Banner_Data.exit_add_list.get(0).getView_id());
    }

    /** Opens the thank-you screen and waits for the exit ad (view 9) in it. */
    private static ThankActivity exitAd(Intent intent) throws InterruptedException {
        ThankActivity thanks = Robolectric.buildActivity(ThankActivity.class, intent).setup().get();
        RelativeLayout ad = thanks.findViewById(R.id.rl_ad);
        // The ad view is filled later, so this waits for its app name before reading it.
        Host.idleUntil(() -> ad.findViewById(R.id.txt_app) != null);
        assertEquals("Carol Radio", ((TextView) ad.findViewById(R.id.txt_app)).getText().toString());
        return thanks;
    }
}
