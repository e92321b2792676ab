/*
 * Covers SongListActivity1: its song and ad rows, its banner, the mini player's previous, next and
 * play/pause controls, and the timer formatter. The first test serves an ad configuration from a
 * local AdServer and runs the splash before opening the list. The second drives the mini player
 * through every song using static fields the activity shares with the player screen. Static state
 * outlives any single activity, so each test resets the ad counters through Host.device and sets
 * the song fields before building activities.
 */
package com.zenlevex.christmassongsandmusic.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlevex.christmassongsandmusic.Host;
import com.zenlevex.christmassongsandmusic.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import adserver.AdServer;

@RunWith(RobolectricTestRunner.class)
public class SongListTest {
    @Test
    public void listShowsAdRowsAndBannerAndTapOpensPlayer() throws Exception {
        Host.device();
        // The config has one interstitial group and one banner group whose entry points at view 1,
        // and view_1.json supplies one live app for that banner.
        AdServer server = Host.adServer("contactdata.json", Host.config("1", Host.group("I", "fb_inter"),
                Host.group("B", "cust_banner:1")),
                "view_1.json", Host.view("1", "0", "banner", Host.app("2", "Snow Globe", true)));
        try {
            // The splash runs first so that the ad configuration is fetched. The test waits until
            // the splash has started its next activity before building the list.
            Robolectric.buildActivity(SplashActivity.class).setup();
            Host.awaitStarted();
            SongListActivity1 list = Robolectric.buildActivity(SongListActivity1.class).setup().get();
            ViewGroup banner = list.findViewById(R.id.BannerContainer);
            // The banner container fills asynchronously, so the looper runs until a child view
            // appears.
            Host.idleUntil(() -> banner.getChildCount() > 0);

            RecyclerView songs = list.findViewById(R.id.recycler);
            RecyclerView.Adapter<?> rows = songs.getAdapter();
            // Song rows have type 1 and ad rows type 0, so summing the types counts the songs: 18
            // songs plus 2 ad rows make 20 rows.
            int songRows = 0; // view type 1: a song, 0: an ad row
            for (int row = 0; row < rows.getItemCount(); row++) {
                songRows += rows.getItemViewType(row);
            }
            assertEquals(18, songRows);
            assertEquals(20, rows.getItemCount());
            // Positions 0 to 7 are songs, so index 8 is the first ad row.
            assertEquals("an ad row after the first 8 songs", 0, rows.getItemViewType(8));
            // Idling lets the RecyclerView lay out, so view holders exist for the visible
            // positions.
            shadowOf(Looper.getMainLooper()).idle();
            View first = songs.findViewHolderForAdapterPosition(0).itemView;
            TextView firstTitle = first.findViewById(R.id.tvTitle);
            assertEquals("Ding Dong Merrily on High (Classical)", firstTitle.getText().toString());
            first.findViewById(R.id.rlMain).performClick();
            // awaitStarted returns intents oldest first, so get(0) is the first activity opened
            // after the tap.
            assertEquals(SongPlayActivity.class.getName(), Host.awaitStarted().get(0).getComponent().getClassName());
        } finally {
            server.stop();
        }
    }

    @Test
    public void miniPlayerStepsToLastSongAndOpensIt() throws Exception {
        Host.device();
        // These statics persist across tests in the same process and drive what the mini player
        // shows, so they are set before the activity is built.
        SongListActivity1.currentsong = 0;
        SongListActivity1.songModel = null;
        SongListActivity1.oldtabpos = SongListActivity1.currenttabpos; // the player was opened before
        SongListActivity1 list = Robolectric.buildActivity(SongListActivity1.class).setup().get();
        // The first player is kept so the test can check later that stepping ended it.
        MediaPlayer first = SongListActivity1.mp;
        list.findViewById(R.id.ivMiniPrev).performClick();
        assertEquals("This is First song", ShadowToast.getTextOfLatestToast());

        View next = list.findViewById(R.id.ivMiniNext);
        // Seventeen taps move from song 1 to song 18. After each tap the test waits until Next is
        // enabled again, taking that as the new song having loaded.
        for (int song = 2; song <= 18; song++) {
            next.performClick();
            Host.idleUntil(next::isEnabled);
        }
        TextView title = list.findViewById(R.id.tvMiniTitle);
        assertEquals("We Wish You a Merry Christmas", title.getText().toString());
        assertEquals("the player a step replaced", ShadowMediaPlayer.State.END, shadowOf(first).getState());
        RecyclerView songs = list.findViewById(R.id.recycler);
        // Position 19 is the last of the 20 rows, since two ad rows come before it.
        songs.scrollToPosition(19); // the last song, after two ad rows
        shadowOf(Looper.getMainLooper()).idle();
        TextView lit = songs.findViewHolderForAdapterPosition(19).itemView.findViewById(R.id.tvTitle);
        // The playing song's title is expected in the tool_bar_dark color.
        assertEquals(list.getColor(R.color.tool_bar_dark), lit.getCurrentTextColor());
        assertTrue(SongListActivity1.mp.isPlaying());
        // On the last song, Next only shows a toast and the title stays.
        next.performClick();
        assertEquals("This is Last song", ShadowToast.getTextOfLatestToast());
        assertEquals("We Wish You a Merry Christmas", title.getText().toString());

        View playPause = list.findViewById(R.id.ivMiniPlayPause);
        playPause.performClick();
        assertFalse(SongListActivity1.mp.isPlaying());
        playPause.performClick();
        assertTrue(SongListActivity1.mp.isPlaying());

        list.findViewById(R.id.rlMiniPlayer).performClick();
        // The intent started by tapping the mini player is fed to a new SongPlayActivity, which
        // must show the same song.
        SongPlayActivity player = Robolectric.buildActivity(SongPlayActivity.class, Host.awaitStarted().get(0)).setup().get();
        assertEquals("We Wish You a Merry Christmas", ((TextView) player.findViewById(R.id.tvTitle)).getText().toString());
        MediaPlayer playing = SongListActivity1.mp;
        // Building the list again is expected to end the player that was playing.
        Robolectric.buildActivity(SongListActivity1.class).setup();
        assertEquals("the list opened again", ShadowMediaPlayer.State.END, shadowOf(playing).getState());
    }

    @Test
    public void milliSecondsToTimer() {
        // For example, 61000 ms is one minute and one second, shown as 1:01. 3599999 ms stays
        // under an hour and shows 59:59, while 3723000 ms is 1 h 2 min 3 s and gains an hour
        // field.
        assertEquals("0:00", SongListActivity1.milliSecondsToTimer(0));
        assertEquals("1:01", SongListActivity1.milliSecondsToTimer(61000));
        assertEquals("59:59", SongListActivity1.milliSecondsToTimer(3599999));
        assertEquals("1:02:03", SongListActivity1.milliSecondsToTimer(3723000));
    }
}
