/*
 * Tests SongPlayActivity: playback, stepping between songs with their lyrics, play/pause, going
 * back, and downloading and sharing the current song as an mp3. open builds the song list, taps a
 * row and builds the player from the intent the tap started. It then waits for Next to be enabled,
 * which these tests treat as the song being ready; tap does the same wait after each control.
 * Songs are saved under the external-storage folder named by R.string.folder, and saved derives
 * that path from the song title.
 */
package com.zenlevex.christmassongsandmusic;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlevex.christmassongsandmusic.Activity.SongListActivity1;
import com.zenlevex.christmassongsandmusic.Activity.SongPlayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    @Test
    public void playsStepsWithLyricsAndGoesBack() throws Exception {
        Host.device(); // the ad host does not resolve
        List<MediaPlayer> players = new ArrayList<>();
        // Recording each MediaPlayer as it is created lets the test check later that replaced
        // players were ended.
        ShadowMediaPlayer.setCreateListener((created, shadow) -> players.add(created));
        SongPlayActivity player = open(0);
        TextView title = player.findViewById(R.id.tvTitle);
        TextView lyrics = player.findViewById(R.id.tvLyrics);
        assertEquals("Ding Dong Merrily on High (Classical)", title.getText().toString());
        assertEquals(player.getString(R.string.song1), lyrics.getText().toString());
        // Host.device makes every media source report 61000 ms, so the total time reads 1:01.
        assertEquals("1:01", ((TextView) player.findViewById(R.id.tvTotal)).getText().toString());
        // On the first song Prev does not step; it only shows a toast.
        player.findViewById(R.id.ivPrev).performClick();
        assertEquals("This is First song", ShadowToast.getTextOfLatestToast());

        tap(player, R.id.ivNext);
        assertEquals("God Rest You Merry, Gentlemen", title.getText().toString());
        assertEquals(player.getString(R.string.song2), lyrics.getText().toString());
        tap(player, R.id.ivPrev);
        assertEquals("Ding Dong Merrily on High (Classical)", title.getText().toString());
        assertEquals(player.getString(R.string.song1), lyrics.getText().toString());
        // The last entry is the player for the song now loaded, so it is left out as well.
        for (MediaPlayer replaced : players.subList(1, players.size() - 1)) { // the list's own player stays
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(replaced).getState());
        }

        player.findViewById(R.id.ivPlayPause).performClick();
        ImageView playPause = player.findViewById(R.id.ivPlayPause);
        // getCreatedFromResId shows which drawable the button now displays; after pausing it is
        // the play icon.
        assertEquals(R.drawable.ic_play, shadowOf(playPause.getDrawable()).getCreatedFromResId());
        player.findViewById(R.id.ivBackPlayer).performClick();
        assertTrue(player.isFinishing());
    }

    @Test
    public void lastSongStaysLastAfterListReopens() throws Exception {
        Host.device();
        // A list is created and destroyed before open builds another, so the player runs after the
        // list has been reopened.
        Robolectric.buildActivity(SongListActivity1.class).setup().destroy();
        // Row 19 is the last song, after two ad rows.
        SongPlayActivity player = open(19);
        TextView title = player.findViewById(R.id.tvTitle);
        assertEquals("We Wish You a Merry Christmas", title.getText().toString());
        player.findViewById(R.id.ivNext).performClick();
        // Idling half a second gives anything the tap starts time to run before the toast and
        // title are checked.
        Host.idle(500);
        assertEquals("This is Last song", ShadowToast.getTextOfLatestToast());
        assertEquals("We Wish You a Merry Christmas", title.getText().toString());
    }

    @Test
    public void downloadSavesMp3() throws Exception {
        Host.device();
        SongPlayActivity player = open(1);
        File mp3 = saved(player, "God Rest You Merry, Gentlemen");
        // Creates the storage root so a plain file can be written where the song folder belongs.
        mp3.getParentFile().getParentFile().mkdirs();
        Files.write(mp3.getParentFile().toPath(), new byte[0]); // a file where the folder goes: the copy fails
        player.findViewById(R.id.ivWhatsapp).performClick();
        // The outcome is reported as a toast, so the looper runs until that toast appears.
        Host.idleUntil(() -> "Download Failed".equals(ShadowToast.getTextOfLatestToast()));
        // Deleting the empty file frees the folder path, so the second attempt can create the
        // folder.
        mp3.getParentFile().delete();
        player.findViewById(R.id.ivWhatsapp).performClick();
        Host.idleUntil(() -> "Download Sucessfully".equals(ShadowToast.getTextOfLatestToast()));
        try (InputStream raw = player.getResources().openRawResource(R.raw.amclassical_godmerry_gentlemen)) {
            // The saved file must match the raw resource byte for byte.
            assertArrayEquals(raw.readAllBytes(), Files.readAllBytes(mp3.toPath()));
        }
    }

    @Test
    public void shareSendsSavedMp3() throws Exception {
        Host.device();
        SongPlayActivity player = open(2);
        File mp3 = saved(player, "Good King Wenceslas");
        // Deleting the file first makes the first tap take the save-then-share path.
        mp3.delete();
        View share = player.findViewById(R.id.ivShare);
        share.performClick(); // not saved yet: saves it, then shares
        Intent afterSaving = Host.awaitStarted().get(0);
        share.performClick(); // saved: shares at once
        Intent atOnce = Host.awaitStarted().get(0);
        // Both shares refer to the same file, which must now be non-empty.
        assertTrue(mp3.length() > 0);
        for (Intent chooser : new Intent[]{afterSaving, atOnce}) {
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("audio/*", send.getType());
            // The stream must be the FileProvider content URI for the saved file under the
            // package's ".provider" authority.
            assertEquals(FileProvider.getUriForFile(player, player.getPackageName() + ".provider", mp3),
                    send.getParcelableExtra(Intent.EXTRA_STREAM));
        }
    }

    /** Opens the song list, taps the row and starts the player it opens, waiting until the song is loaded. */
    private static SongPlayActivity open(int row) throws Exception {
        SongListActivity1 list = Robolectric.buildActivity(SongListActivity1.class).setup().get();
        RecyclerView songs = list.findViewById(R.id.recycler);
        // Scrolling and idling create the row's view holder before it is clicked; rows never laid
        // out have none.
        songs.scrollToPosition(row);
        shadowOf(Looper.getMainLooper()).idle();
        songs.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.rlMain).performClick();
        SongPlayActivity player = Robolectric.buildActivity(SongPlayActivity.class, Host.awaitStarted().get(0)).setup().get();
        View next = player.findViewById(R.id.ivNext);
        Host.idleUntil(next::isEnabled);
        return player;
    }

    private static void tap(SongPlayActivity player, int id) throws Exception {
        player.findViewById(id).performClick();
        View next = player.findViewById(R.id.ivNext);
        Host.idleUntil(next::isEnabled);
    }

    private static File saved(SongPlayActivity player, String name) {
        // For example, "God Rest You Merry, Gentlemen" maps to that name plus ".mp3" inside the
        // folder under external storage.
        return new File(Environment.getExternalStorageDirectory(), player.getString(R.string.folder) + "/" + name + ".mp3");
    }
}
