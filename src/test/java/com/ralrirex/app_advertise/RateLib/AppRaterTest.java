/*
 * Exercises AppRater's launch-count prompt and the three buttons of its rating dialog under
 * Robolectric. setUp grants permissions through Host.device, creates a BaseActivity host and opens
 * the "apprater" preferences. It also registers an installed app that views http links. prompt
 * clears those preferences and calls app_launched five times, expecting a dialog only on the
 * fifth. Each test then clicks a button and checks the stored flags; for rate it also checks the
 * link that was opened, which becomes a market link once viewer registers an app for that scheme.
 */
package com.ralrirex.app_advertise.RateLib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.ralrirex.app_advertise.R;
import com.zenlevex.christmassongsandmusic.Activity.BaseActivity;
import com.zenlevex.christmassongsandmusic.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppRaterTest {
    private Activity host;
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        Host.device();
        host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        prefs = host.getSharedPreferences("apprater", 0);
        // With checkActivities(true), startActivity fails unless an installed activity resolves
        // the intent. The link the app manages to open therefore depends on which schemes viewer
        // has registered.
        shadowOf(Host.app()).checkActivities(true);
        // At first only an http viewer exists, so no activity can open a market link.
        viewer("browser", "http");
    }

    @Test
    public void rateOnFifthLaunchOpensWebLinkWithoutStore() {
        Dialog dialog = prompt();
        assertEquals("Rate Christmas Songs and Music",
                ((TextView) dialog.findViewById(R.id.dialog_rating_title)).getText().toString());
        dialog.findViewById(R.id.dialog_submit).performClick();
        // With no market handler, the test expects the web address of the store page for this
        // package.
        assertEquals("http://play.google.com/store/apps/details?id=" + host.getPackageName(),
                shadowOf(Host.app()).getNextStartedActivity().getDataString());
        assertTrue(prefs.getBoolean("rate", false));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void choicesAreStoredAndRateOpensStore() {
        // Each prompt call clears the preferences first, so every choice below starts from a fresh
        // launch count.
        prompt().findViewById(R.id.dialog_never).performClick();
        assertTrue(prefs.getBoolean("never", false));
        assertFalse(prefs.getBoolean("later", true));

        prompt().findViewById(R.id.dialog_Remind_later).performClick();
        assertTrue(prefs.getBoolean("later", false));
        assertFalse(prefs.getBoolean("never", true));

        // Registering a market viewer lets the rate button open the store link instead of the web
        // page.
        viewer("store", "market");
        prompt().findViewById(R.id.dialog_submit).performClick();
        assertEquals("market://details?id=" + host.getPackageName(),
                shadowOf(Host.app()).getNextStartedActivity().getDataString());
        assertTrue(prefs.getBoolean("rate", false));
        assertFalse(prefs.getBoolean("later", true));
    }

    /** Launches 1 to 4 show nothing, the 5th shows the rate dialog. */
    private Dialog prompt() {
        // Clearing resets the launch count, so the dialog is due again on the fifth call.
        prefs.edit().clear().commit();
        Dialog before = ShadowDialog.getLatestDialog();
        for (int launch = 1; launch <= 5; launch++) {
            AppRater.app_launched(host, host.getApplicationInfo().loadIcon(host.getPackageManager()),
                    host.getString(com.zenlevex.christmassongsandmusic.R.string.app_name));
            // Comparing with the dialog that existed before the loop tells whether this launch
            // opened a new one. For example, launch 3 must leave it unchanged and launch 5 must
            // change it.
            assertEquals(launch == 5, ShadowDialog.getLatestDialog() != before);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** An installed app that views links of the scheme. */
    private void viewer(String name, String scheme) {
        // For example, name "store" gives the component com.store/com.store.Main.
        ComponentName component = new ComponentName("com." + name, "com." + name + ".Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        try {
            shadowOf(Host.app().getPackageManager()).addActivityIfNotPresent(component);
            shadowOf(Host.app().getPackageManager()).addIntentFilterForActivity(component, filter);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
