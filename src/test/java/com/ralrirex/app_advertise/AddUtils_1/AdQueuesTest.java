/*
 * Drives ad queues directly on a BaseActivity host and checks how they end when no network fills.
 * Each test first stores a configuration holding one ad group through PrefManager_data. It then
 * starts a queue at index 0 and drains the main looper. The medium-rectangle test resets that
 * class's static flag and cycle counters itself, because this class does not extend AdCase. It
 * counts the looper tasks it runs to show that each network answered. The reward-video tests judge
 * the outcome only by the last toast.
 */
package com.ralrirex.app_advertise.AddUtils_1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.zenlevex.christmassongsandmusic.Activity.BaseActivity;
import com.zenlevex.christmassongsandmusic.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdQueuesTest {
    private AppCompatActivity host;

    @Before
    public void setUp() throws Exception {
        Host.device();
        host = Robolectric.buildActivity(BaseActivity.class).setup().get();
    }

    @Test
    public void mediumRectangleFallsThroughNoFillAndEnds() {
        store(Host.group("MR", "fb_medium_rectangle", "admb_medium_rectangle"));
        MediumRectangle_12.is_from_fun = false;
        MediumRectangle_12.cycleCount = 0;
        MediumRectangle_12.listCycleCount = 0;
        RelativeLayout container = new RelativeLayout(host);
        ImageView placeholder = new ImageView(host);
        new MediumRectangle_12(0, host, placeholder, container, All_Banner_Data.ads_count_medium_rectangle);

        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        int answers = 0;
        // Runs one task at a time, capped at 100 so a queue that keeps rescheduling ends the loop
        // instead of hanging; the count of tasks run is the evidence that at least two answers
        // came.
        for (; answers < 100 && !looper.isIdle(); answers++) {
            looper.runOneTask();
        }
        assertTrue("both networks answer no fill", answers >= 2);
        assertTrue("the queue ends", looper.isIdle());
        // With no fill nothing is added to the container, and the placeholder image is left
        // visible.
        assertEquals(0, container.getChildCount());
        assertEquals(View.VISIBLE, placeholder.getVisibility());
    }

    @Test
    public void rewardVideoLoadFailsAndSaysSo() {
        store(Host.group("RV", "admb_reward_video"));
        RewardVideo_1.AdShowQue(0, host, host, "", All_Banner_Data.ads_count_reward_video);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("onRewardedAdFailedToLoad", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rewardVideoWithoutEntriesLoadsNothing() {
        store(Host.group("I", "fb_inter"));
        // Only an interstitial group is stored and the count passed is 0, so there is nothing to
        // load and no toast appears.
        RewardVideo_1.AdShowQue(0, host, host, "", 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /** The configuration as the splash stores it. */
    private void store(String group) {
        new PrefManager_data(host).setJsonData(Host.config("1", group));
    }
}
