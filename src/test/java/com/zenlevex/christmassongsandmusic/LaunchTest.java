/*
 * Checks that when the ad host cannot be reached, the splash still moves on to SongListActivity1.
 * The list built from that intent must show its 18 songs plus 2 ad rows. Host.device points the
 * app at an ad host that does not resolve.
 */
package com.zenlevex.christmassongsandmusic;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlevex.christmassongsandmusic.Activity.SongListActivity1;
import com.zenlevex.christmassongsandmusic.Activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void unreachableAdHostOpensSongList() throws Exception {
        Host.device();
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent home = Host.awaitStarted().get(0);
        assertEquals(SongListActivity1.class.getName(), home.getComponent().getClassName());
        // Building the list from the splash's own intent reproduces how the app started it.
        SongListActivity1 list = Robolectric.buildActivity(SongListActivity1.class, home).setup().get();
        RecyclerView songs = list.findViewById(R.id.recycler);
        assertEquals(18 + 2, songs.getAdapter().getItemCount());
    }
}
