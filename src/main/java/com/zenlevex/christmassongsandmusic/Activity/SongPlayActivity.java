/*
 * Plays one song bundled as a raw resource and lets the user pause, seek, step through the shared
 * song list, and copy the song to external storage to save or share it. The selected song, the
 * list and the playback flags live in static fields of SongListActivity1; they are read in
 * onCreate and written on play/pause, seek and back. Player prepares the MediaPlayer off the UI
 * thread behind a progress dialog, then starts it and begins a once-per-second seek bar refresh
 * through the Handler. Next/previous release the current player and create a new one before Player
 * loads the next track. DownloadFileFromURL copies the raw resource into a folder on external
 * storage, and the type set by the tapped button decides whether the finished copy ends in a toast
 * or a share chooser.
 */
package com.zenlevex.christmassongsandmusic.Activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.FileProvider;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.zenlevex.christmassongsandmusic.R;
import com.zenlevex.christmassongsandmusic.utils.MyProgressDialog;
import com.zenlevex.christmassongsandmusic.utils.constant;
import com.ralrirex.app_advertise.AddUtils_1.All_Banner_Data;
import com.ralrirex.app_advertise.AddUtils_1.ConnectionDetector;
import com.ralrirex.app_advertise.AddUtils_1.Intertial_44;
import com.ralrirex.app_advertise.AddUtils_1.Native_11;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class SongPlayActivity extends AppCompatActivity implements View.OnClickListener{
    /**
     * Replaced by a fresh instance before each track change; Player sets the data source on
     * whichever instance this field holds when doInBackground runs.
     */
    MediaPlayer mediaPlayer;
    private String name;
    private String cat;
    private String url;
    /**
     * songPosition is the selected model's id, while currentIndex is the id of the list entry at
     * that position; currentIndex indexes arraySong1 for next/previous and for the name and
     * resource of the copied file.
     */
    int songPosition;
    int currentIndex;
    ImageView ivBackPlayer,ivWhatsapp;
    ImageView ivShare;
    ImageView ivDownload;
    /**
     * These static view fields hold the views of the most recently created instance of this
     * activity.
     */
    static AppCompatSeekBar seekBar;
    static ImageView ivPrev,ivNext,ivPlayPause;
    static TextView tvCurrent,tvTotal;
    ConnectionDetector connectionDetector;
    static TextView tvTitle;
    TextView textlyric;
    private Uri uriForFile;
    private File file;
    /**
     * Set to 1 by the WhatsApp button (toast after copying) or 2 by the share button (share
     * chooser after copying); read in DownloadFileFromURL.onPostExecute.
     */
    int type;
    /**
     * Each run calls updateSeekBar, which posts this runnable again, so the refresh repeats every
     * second until an exception skips the repost.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            updateSeekBar();
        }
    };
    /**
     * Created while the activity is constructed on the main thread, so the posted runnable runs on
     * the main thread and can touch views.
     */
    Handler seeHandler = new Handler();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_song_play);
        // SongListActivity1.songModel and arraySong1 must be filled before this activity starts,
        // or these reads fail.
        songPosition = SongListActivity1.songModel.getId();
        currentIndex = SongListActivity1.arraySong1.get(SongListActivity1.songModel.getId()).getId();
        name = SongListActivity1.songModel.getName();
        cat = SongListActivity1.songModel.getCat();
        url = SongListActivity1.songModel.getUrl();
        connectionDetector=new ConnectionDetector(this);
        // Runs after name and url are set, because initView shows the title and starts preparing
        // url.
        initView();

        // Native ad
        Intertial_44.newContext = this;
        RelativeLayout rl_native = findViewById(R.id.rl_ad);
        ImageView img_banner = findViewById(R.id.img_banner);
        // The native ad counter is increased before it is passed to Native_11.
        All_Banner_Data.ads_count_native++;
        new Native_11(0,this, img_banner,
                rl_native, All_Banner_Data.ads_count_native, true);
    }
    private void initView() {
        tvTitle = findViewById(R.id.tvTitle);

        seekBar = findViewById(R.id.seekBar);
        ivBackPlayer = findViewById(R.id.ivBackPlayer);
        tvCurrent = findViewById(R.id.tvCurrent);
        tvTotal = findViewById(R.id.tvTotal);
        ivPrev = findViewById(R.id.ivPrev);
        ivPlayPause = findViewById(R.id.ivPlayPause);
        ivNext = findViewById(R.id.ivNext);
        ivWhatsapp = findViewById(R.id.ivWhatsapp);

        ivShare = findViewById(R.id.ivShare);
        textlyric = findViewById(R.id.tvLyrics);
        ivShare.setOnClickListener(this);
        ivWhatsapp.setOnClickListener(this);
        ivPrev.setOnClickListener(this);
        ivNext.setOnClickListener(this);
        ivPlayPause.setOnClickListener(this);
        ivBackPlayer.setOnClickListener(this);

        tvTitle.setText(name);
        textlyric.setText("" + SongListActivity1.songModel.getLyrics());

        // A new player starts in the idle state, ready for setDataSource in Player.
        mediaPlayer = new MediaPlayer();

        if (!mediaPlayer.isPlaying()) {
            // Records the list screen's tab position and stops that screen's pending seek bar
            // updates before this screen starts its own playback.
            SongListActivity1.oldtabpos=SongListActivity1.currenttabpos;
            mediaPlayer.reset();
            SongListActivity1.seeHandler.removeCallbacks(SongListActivity1.runnable);
            new Player().execute(url);
            constant.name= SongListActivity1.songModel.getName();
            tvTitle.setText(name);


        }
        else{
            SongListActivity1.oldtabpos=SongListActivity1.currenttabpos;
            SongListActivity1.pos = songPosition;
            mediaPlayer.reset();
            seeHandler.removeCallbacks(runnable);
            new Player().execute(url);
            constant.name= SongListActivity1.songModel.getName();

            tvTitle.setText(name);
        }
    }

    /**
     * Progress is in milliseconds because onPostExecute sets the bar's maximum to the track
     * duration; removing callbacks before postDelayed keeps at most one refresh pending.
     */
    public void updateSeekBar() {
        try {
            seekBar.setProgress(mediaPlayer.getCurrentPosition());
            tvCurrent.setText(SongListActivity1.milliSecondsToTimer(mediaPlayer.getCurrentPosition()));
            seeHandler.removeCallbacks(runnable);
            seeHandler.postDelayed(runnable, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivPlayPause:
                try {
                    // Toggles playback and mirrors the new state into SongListActivity1.isPaused
                    // and the button icon.
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                        SongListActivity1.isPaused = true;
                        ivPlayPause.setImageResource(R.drawable.ic_play);
                    } else {
                        mediaPlayer.start();
                        SongListActivity1.isPaused = false;
                        ivPlayPause.setImageResource(R.drawable.ic_pause);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ivBackPlayer:
                onBackPressed();
                break;

            case R.id.ivNext:
                try {
                    // A next song exists only when currentIndex + 1 is below the list size; with
                    // 10 songs and currentIndex 9 the toast appears instead.
                    if (SongListActivity1.arraySong1.size() > (currentIndex + 1)) {
                        // The old player is stopped and released, and a new one created, so
                        // nextsong can set a new data source on an idle player.
                        mediaPlayer.stop();
                        mediaPlayer.release();
                        mediaPlayer = new MediaPlayer();
                        nextsong();

                    } else {
                        Toast.makeText(SongPlayActivity.this, "This is Last song", Toast.LENGTH_SHORT).show();
                    }

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ivPrev:
                try {

                    // previoussong releases and replaces the player once more before loading the
                    // earlier track.
                    if (currentIndex > 0) {
                        mediaPlayer.stop();
                        mediaPlayer.release();
                        mediaPlayer = new MediaPlayer();
                        previoussong();
                    } else {
                        Toast.makeText(SongPlayActivity.this, "This is First song", Toast.LENGTH_SHORT).show();
                    }

                } catch (IllegalStateException e) {

                    e.printStackTrace();
                }
                break;

            case R.id.ivWhatsapp:
                try {
                    type=1;
                    // Copies the current entry's raw resource; with type 1 the copy ends with a
                    // toast.
                    String urlm = SongListActivity1.arraySong1.get(currentIndex).getSongModels_with_id().getUrl();
                    new SongPlayActivity.DownloadFileFromURL().execute(urlm);

                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getApplicationContext(), "WhatsApp have not been installed.", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.ivShare:
                try {
                    type=2;
                    // Looks for an earlier copy at <external storage>/<folder>/<name>.mp3; if it
                    // exists it is shared straight away, otherwise it is copied first and
                    // DownloadFileFromURL opens the chooser afterwards.
                    File directory = new File(Environment.getExternalStorageDirectory() + File.separator + getString(R.string.folder) + File.separator);
                    String name = SongListActivity1.arraySong1.get(currentIndex).getSongModels_with_id().getName();
                    File file = new File(directory, name + ".mp3");
                    if (file.exists()) {
                        // The authority must match a FileProvider declared as package name plus
                        // ".provider"; otherwise getUriForFile throws, and the catch below
                        // swallows it.
                        Uri uri = FileProvider.getUriForFile(SongPlayActivity.this, getPackageName() + ".provider", file);
                        Intent songIntent = new Intent(Intent.ACTION_SEND);
                        songIntent.putExtra(Intent.EXTRA_STREAM, uri);
                        songIntent.setType("audio/*");
                        songIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());

                        // Grants the receiving app read access to the content URI, which it could
                        // not open otherwise.
                        songIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivity(Intent.createChooser(songIntent, "Share Audio"));

                    } else {
                        String urlm = SongListActivity1.arraySong1.get(currentIndex).getSongModels_with_id().getUrl();
                        Log.e("URLLLL", urlm + ":"+"\n");
                        new SongPlayActivity.DownloadFileFromURL().execute(urlm);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mediaPlayer.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Pauses playback when the screen leaves the foreground and records the paused state
            // for the list screen.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                SongListActivity1.isPaused = true;
                ivPlayPause.setImageResource(R.drawable.ic_play);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void nextsong() {
        // Advances currentIndex only within bounds, then plays that entry; at the end the icon
        // shows play and a toast appears.
        if (SongListActivity1.arraySong1.size() > (currentIndex + 1)) {
            currentIndex = currentIndex + 1;
            playnextsong();
        } else {
            ivPlayPause.setImageResource(R.drawable.ic_play);
            Toast.makeText(this, "This is Last song", Toast.LENGTH_SHORT).show();
        }
    }

    public void previoussong() {
        // Steps back only above index 0; the player is released and recreated before the earlier
        // entry is loaded.
        if (currentIndex > 0) {
            mediaPlayer.release();
            mediaPlayer = new MediaPlayer();
            currentIndex = currentIndex - 1;
            playprevsong();

        } else {
            ivPlayPause.setImageResource(R.drawable.ic_play);
            Toast.makeText(this, "this is First song", Toast.LENGTH_SHORT).show();
        }
    }
    private void playprevsong() {
        // Loads the current entry asynchronously; lyrics and title change at once, before
        // preparation finishes.
        String url = SongListActivity1.arraySong1.get(currentIndex).getSongModels_with_id().getUrl();
        new Player().execute(url);

        textlyric.setText("" + SongListActivity1.arraySong1.get(currentIndex).getSongModels_with_id().getLyrics());

        tvTitle.setText(SongListActivity1.arraySong1.get(currentIndex).getSongModels_with_id().getName());
    }
    public void playnextsong() {
        // Same as playprevsong for the advanced currentIndex: prepare in the background, update
        // lyrics and title immediately.
        String url = SongListActivity1.arraySong1.get(currentIndex).getSongModels_with_id().getUrl();
        new Player().execute(url);

        textlyric.setText("" + SongListActivity1.arraySong1.get(currentIndex).getSongModels_with_id().getLyrics());

        tvTitle.setText(SongListActivity1.arraySong1.get(currentIndex).getSongModels_with_id().getName());
    }

    /**
     * Takes a raw resource name, prepares the player in doInBackground, then starts playback and
     * wires the seek bar in onPostExecute.
     */
    public class Player extends AsyncTask<String, Void, Boolean> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            MyProgressDialog.show(SongPlayActivity.this, getResources().getString(R.string.preparing_song), getResources().getString(R.string.please_wait));
            // Next and previous stay disabled until onPostExecute, so they cannot swap the player
            // while it is being prepared.
            ivNext.setEnabled(false);
            ivPrev.setEnabled(false);
        }

        @Override
        public Boolean doInBackground(String... strings) {
            Boolean prepared;
            try {
                // Builds an android.resource URI, so the song's url field holds a raw resource
                // name under res/raw.
                Uri myUri1 = Uri.parse("android.resource://" + getPackageName() + "/raw/" + strings[0]);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setDataSource(SongPlayActivity.this, myUri1);
                // The track repeats until the user switches songs.
                mediaPlayer.setLooping(true);
                mediaPlayer.prepare();
                prepared = true;
            } catch (Exception e) {
                Log.e("Exception", e.getMessage());
                prepared = false;
                e.printStackTrace();
            }

            return prepared;
        }

        @Override
        public void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            MyProgressDialog.dismiss();
            try {
                mediaPlayer.start();
                ivNext.setEnabled(true);
                ivPrev.setEnabled(true);
                // With the maximum set to the duration in milliseconds, a bar position maps
                // directly to seekTo; for a 180000 ms song, position 90000 is halfway.
                seekBar.setMax(mediaPlayer.getDuration());
                tvTotal.setText(SongListActivity1.milliSecondsToTimer(mediaPlayer.getDuration()));
                ivPlayPause.setImageResource(R.drawable.ic_pause);
                // The latest bar position is stored in SongListActivity1.pro and applied only when
                // the drag ends, so each drag causes one seek.
                seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        SongListActivity1.pro = progress;
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        mediaPlayer.seekTo(SongListActivity1.pro);
                    }
                });
                // Starts the once-per-second refresh loop.
                updateSeekBar();
            } catch (Exception e) {
                Log.e("Exception", "onPostExecute: " + e.getMessage());
            }
        }
    }
    private boolean isPackageInstalled(String packagename, Context context) {
        try {
            context.getPackageManager().getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void onBackPressed() {
        // Clears the stored seek position before closing this screen.
        SongListActivity1.pro=0;
        finish();
    }


    /**
     * Created in DownloadFileFromURL.onPreExecute from the dialog layout, which must contain
     * progressBarDownloadNumber.
     */
    private NumberProgressBar progressBarDownloadNumber;

    /**
     * Copies a raw resource, named by the first argument, to <external storage>/<folder>/<current
     * song name>.mp3 and returns the file path, or null on any error.
     */
    class DownloadFileFromURL extends AsyncTask<String, String, String> {
        Dialog dialog;
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            dialog=new Dialog(SongPlayActivity.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The dialog cannot be dismissed by the user and stays until onPostExecute closes it.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.download_progress);
            progressBarDownloadNumber = dialog.findViewById(R.id.progressBarDownloadNumber);
            progressBarDownloadNumber.setMax(100);
            progressBarDownloadNumber.setProgress(0);

            dialog.show();
        }
        @Override
        public String doInBackground(String... f_url) {
            int count;
            try {
                // The song is bundled as a raw resource and copied to external storage
                int songResId = getResources().getIdentifier(f_url[0], "raw", getPackageName());
                InputStream input = getResources().openRawResource(songResId);
                File fld = new File(Environment.getExternalStorageDirectory() + File.separator + getString(R.string.folder) + File.separator);
                // Creates the folder chain if missing; an existing folder is left as is.
                fld.mkdirs();
                String name = SongListActivity1.arraySong1.get(currentIndex).getSongModels_with_id().getName();
                // Writing to the same name replaces any earlier copy of this song.
                OutputStream output = new FileOutputStream(new File(fld, name + ".mp3"));
                byte data[] = new byte[1024];
                // Copies in 1024-byte chunks until read returns -1 at the end of the resource.
                while ((count = input.read(data)) != -1) {
                    output.write(data, 0, count);
                }
                output.flush();
                output.close();
                input.close();
                return new File(fld, name + ".mp3").getPath();
            } catch (Exception e) {
                Log.e("Error:1111 ", e.getMessage());
            }
            return null;
        }
        @Override
        public void onProgressUpdate(String... values) {
            progressBarDownloadNumber.setProgress(Integer.parseInt(values[0]));
        }
        @Override
        public void onPostExecute(String file) {
            dialog.dismiss();
            // A null path means the copy failed, so neither the toast nor the share runs.
            if (file == null) {
                Toast.makeText(SongPlayActivity.this, "Download Failed", Toast.LENGTH_SHORT).show();
                return;
            }

            String filepath = Environment.getExternalStorageDirectory().toString();
            String name = SongListActivity1.arraySong1.get(currentIndex).getSongModels_with_id().getName();
            // Rebuilds the same path doInBackground wrote, from the external storage root, the
            // folder string and the current song name.
            File fileWithinMyDir = new File(filepath + "/" + getString(R.string.folder) + "/" + name + ".mp3");
            try {
                // Keeps a content URI for the share intent and asks the media scanner to index the
                // new file as audio/mp3 so media apps can list it.
                uriForFile = FileProvider.getUriForFile(SongPlayActivity.this,getPackageName()+".provider", fileWithinMyDir);
                MediaScannerConnection.scanFile(SongPlayActivity.this, new String[]{file},
                        new String[]{"audio/mp3"}, new MediaScannerConnection.MediaScannerConnectionClient() {
                            @Override
                            public void onMediaScannerConnected() {
                            }
                            @Override
                            public void onScanCompleted(String path, Uri uri) {
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }

            // type 1 (WhatsApp button) only reports success; type 2 (share button) opens a chooser
            // with the copied file.
            if (type==1){
                Toast.makeText(SongPlayActivity.this, "Download Sucessfully", Toast.LENGTH_SHORT).show();
            }else if (type==2){
                Intent songIntent = new Intent(Intent.ACTION_SEND);
                songIntent.putExtra(Intent.EXTRA_STREAM, uriForFile);
                songIntent.setType("audio/*");
                songIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());

                songIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(songIntent, "Share Share Audio"));
            }


        }
    }
}
