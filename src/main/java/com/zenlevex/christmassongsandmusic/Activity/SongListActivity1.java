/*
 * Shows a list of songs read from a bundled JSON asset, with ad rows mixed in, and drives a mini
 * player built on one static MediaPlayer. Tapping a song row stores that song in songModel and the
 * constant fields and opens SongPlayActivity, going through Intertial_44 when a connection is
 * available. The prev and next buttons swap in a fresh MediaPlayer and run Player, which prepares
 * a raw resource named by the song's url and starts it. updateSeekBar then refreshes this screen's
 * mini seek bar and SongPlayActivity's every 500 ms. The player, the seek views and the song lists
 * are static, so they are shared by every instance and read directly by SongPlayActivity.
 */
package com.zenlevex.christmassongsandmusic.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlevex.christmassongsandmusic.ModelClass.SongModel;
import com.zenlevex.christmassongsandmusic.ModelClass.SongModel1;
import com.zenlevex.christmassongsandmusic.R;
import com.zenlevex.christmassongsandmusic.utils.MyProgressDialog;
import com.zenlevex.christmassongsandmusic.utils.constant;
import com.ralrirex.app_advertise.AddUtils_1.All_Banner_Data;
import com.ralrirex.app_advertise.AddUtils_1.Banner_11;
import com.ralrirex.app_advertise.AddUtils_1.ConnectionDetector;
import com.ralrirex.app_advertise.AddUtils_1.Intertial_44;
import com.ralrirex.app_advertise.AddUtils_1.Native_banner_1;
import com.ralrirex.app_advertise.AddUtils_1.advertise_constants;
import com.ralrirex.app_advertise.RateLib.AppRater;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The layout is inflated into the frame_nav container inherited from BaseActivity, not set with
 * setContentView. The activity is the click listener for the four mini-player views.
 */
public class SongListActivity1 extends BaseActivity implements View.OnClickListener{

    RecyclerView recyclerview;
    Context context;
    String []lyrics;
    String []Title;
    RelativeLayout rlMiniPlayer;
    static AppCompatSeekBar miniSeekBar;
    static TextView tvMiniCurrent;
    static TextView tvMiniTitle;
    ImageView ivMiniNext;
    ImageView ivMiniPrev;
    ImageView ivMiniPlayPause;
    TextView tvMiniTotal;
    TextView tvMiniCat;
    /**
     * Song index (a SongModel id, not an adapter position) whose row the adapter draws
     * highlighted; prev and next move it together with currentsong.
     */
    static int pos;
    /**
     * Last progress reported by the mini seek bar; it is only applied to the player when the drag
     * ends.
     */
    public static int pro1;
    static int currenttabpos = 1;
    static int oldtabpos = 0;
    /**
     * Index into arraySong1, which holds songs only, so it skips the ad placeholders that
     * arraySong contains.
     */
    static int currentsong = 0;
    static  boolean   isPaused;
    /**
     * Each run calls updateSeekBar, which posts this same runnable again, so it forms a 500 ms
     * refresh loop.
     */
    static Runnable runnable = new Runnable() {
        @Override
        public void run() {
            updateSeekBar();
        }
    };
    static Handler seeHandler = new Handler();
    static MediaPlayer mp;
    /**
     * Last progress reported by SongPlayActivity's seek bar, applied through mp.seekTo when that
     * drag ends.
     */
    static int pro=0;
    static SongModel songModel;
    /**
     * Lyrics strings that getsonglist reads by JSON index: entry i of the song array takes
     * lyricslist.get(i).
     */
    static List<Object> lyricslist = new ArrayList<>();
    /**
     * Songs only, each wrapped with its index; prev, next and the mini-player tap navigate this
     * list.
     */
    static List<SongModel1> arraySong1 = new ArrayList<>();
    /**
     * Backing list of the adapter: every SongModel plus a plain View placeholder after each
     * ITEMS_PER_AD slots, which the adapter renders as an ad row.
     */
    static ArrayList<Object> arraySong = new ArrayList<>();
    TextView tvEnglish;
    TextView tvHindi;
    TextView tvInstrument;
    download_adapter songAdapter;
    SongListActivity1 activity;
    ConnectionDetector cd;
    private String name;
    String cat;
    int[] songlist = {R.raw.amclassical_ding_dong,R.raw.amclassical_godmerry_gentlemen,R.raw.amclassical_wenceslaus,R.raw.amclassical_herald_angels,R.raw.amclassical_midnight,
            R.raw.amclassical_bethlehem,R.raw.ave_maria,R.raw.away_in_a_manger_epiano,R.raw.bring_a_torch_isabella,R.raw.christmas_tree,
            R.raw.deck_the_halls,R.raw.ding_dong_merrily,R.raw.first_noel,R.raw.herald,R.raw.jingle_bells_country,
             R.raw.joy_to_the_world,R.raw.silent_night_piano,R.raw.we_wish_you_a_merry_christmas };


    boolean currenttab = false;
    static final int ITEMS_PER_AD=8;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = getLayoutInflater();
        // Inflates with frame_nav as the parent, so the song list sits inside BaseActivity's
        // frame.
        inflater.inflate(R.layout.activity_song_list,frame_nav);

        context = SongListActivity1.this;
        Intertial_44.newContext=this;

        Title=new String[]{getResources().getString(R.string.song1),getResources().getString(R.string.song2),
                getResources().getString(R.string.song3),getResources().getString(R.string.song4),
                getResources().getString(R.string.song5),getResources().getString(R.string.song6),
                getResources().getString(R.string.song7),getResources().getString(R.string.song8),
                getResources().getString(R.string.song9),getResources().getString(R.string.song10),
                getResources().getString(R.string.song11),getResources().getString(R.string.song12),
                getResources().getString(R.string.song13),getResources().getString(R.string.song14),
                getResources().getString(R.string.song15),getResources().getString(R.string.song16),
                getResources().getString(R.string.song17),getResources().getString(R.string.song18),
                getResources().getString(R.string.song19),getResources().getString(R.string.song20)};

        lyrics=new String[]{getResources().getString(R.string.song1),getResources().getString(R.string.song2),
                getResources().getString(R.string.song3),getResources().getString(R.string.song4),
                getResources().getString(R.string.song5),getResources().getString(R.string.song6),
                getResources().getString(R.string.song7),getResources().getString(R.string.song8),
                getResources().getString(R.string.song9),getResources().getString(R.string.song10),
                getResources().getString(R.string.song11),getResources().getString(R.string.song12),
                getResources().getString(R.string.song13),getResources().getString(R.string.song14),
                getResources().getString(R.string.song15),getResources().getString(R.string.song16),
                getResources().getString(R.string.song17),getResources().getString(R.string.song18),
                getResources().getString(R.string.song19),getResources().getString(R.string.song20)};

        // Both arrays above are filled from the same song1..song20 strings, so lyricslist gains 20
        // entries here.
        for (int j = 0; j < lyrics.length; j++)
        {
            lyricslist.add(lyrics[j]);
        }
        cd=new ConnectionDetector(SongListActivity1.this);

        // If the Facebook interstitial was the selected ad, it is shown once on entry, then adname
        // is overwritten so the next check does not match.
        if (advertise_constants.adname.equalsIgnoreCase(advertise_constants.Fb_Inter)) {
            Intertial_44.FbInterstitialAd.show();
            advertise_constants.adname = "b";
        }
        activity = SongListActivity1.this;
        // initView must run before Addbind and before anything that touches the views, since
        // setup_UI binds every field used later.
        initView();
        Addbind();

    }

    private void Addbind() {

        RelativeLayout bannerContainer = findViewById(R.id.BannerContainer);
        // The shared banner counter is incremented before each banner is built, and its new value
        // is passed to Banner_11.
        All_Banner_Data.ads_count_BANNER++;
        new Banner_11(0, SongListActivity1.this, bannerContainer,All_Banner_Data.ads_count_BANNER);


    }


    /**
     * Position is in milliseconds, matching the max set from mp.getDuration(). removeCallbacks
     * before postDelayed keeps a single pending refresh. If any call here throws, for example
     * because a SongPlayActivity view is not set, the catch skips the re-post and the loop stops
     * until this method is called again.
     */
    public static void updateSeekBar() {
        try {
            SongPlayActivity.seekBar.setProgress(mp.getCurrentPosition());
            SongPlayActivity.tvCurrent.setText(milliSecondsToTimer(mp.getCurrentPosition()));
            miniSeekBar.setProgress(mp.getCurrentPosition());
            tvMiniCurrent.setText(milliSecondsToTimer(mp.getCurrentPosition()));
            seeHandler.removeCallbacks(runnable);
            seeHandler.postDelayed(runnable, 500);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        setup_UI();
        // cat is only logged by getsonglist; the list itself always comes from the same asset.
        cat= "hindi";
        try {
            // Needs recyclerview from setup_UI, because getsonglist ends by attaching the adapter.
            getsonglist();
            Log.e("SongAdapter", "setup_UI:1111111111 " + arraySong.size() );

        }catch (Exception e){
            Log.e("EXCEPTIOM", "onCreate: "+e.getMessage() );
        }

    }


    private void setup_UI() {
        recyclerview = findViewById(R.id.recycler);
        rlMiniPlayer = findViewById(R.id.rlMiniPlayer);
        miniSeekBar = findViewById(R.id.miniSeekBar);
        tvMiniCurrent = findViewById(R.id.tvMiniCurrent);
        tvMiniTitle = findViewById(R.id.tvMiniTitle);
        ivMiniNext = findViewById(R.id.ivMiniNext);
        ivMiniPrev = findViewById(R.id.ivMiniPrev);
        ivMiniPlayPause = findViewById(R.id.ivMiniPlayPause);
        tvMiniTotal = findViewById(R.id.tvMiniTotal);
        tvMiniCat = findViewById(R.id.tvMiniCat);
        ivMiniPrev.setOnClickListener(this);
        ivMiniNext.setOnClickListener(this);
        ivMiniPlayPause.setOnClickListener(this);
        rlMiniPlayer.setOnClickListener(this);
        recyclerview.setHasFixedSize(true);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // mp is static and outlives the activity, so any player left by an earlier instance is
        // released before a new one is made.
        if (mp != null) mp.release();
        mp = new MediaPlayer();
    }


    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancels the pending seek-bar refresh. The handler and runnable are static, so a refresh
        // would otherwise keep running after this activity is gone.
        seeHandler.removeCallbacks(runnable);
        super.onDestroy();
    }

    public void getsonglist()
    {
        // Both lists are static, so they are cleared first; without this, entering the screen
        // again would add every song a second time.
        arraySong.clear();
        arraySong1.clear();
        Log.e("TAGGETSONG", "getsonglist: "+cat );

        // A null result from loadJSONFromAsset goes straight into JSONObject.
        String jsonresponce = loadJSONFromAsset();
        Log.e("LOadJSON", jsonresponce+":" );
        try {
            JSONObject jsonObject = new JSONObject(jsonresponce);

            JSONArray jsarrry = jsonObject.getJSONArray("song");
            for (int i = 0; i < jsarrry.length(); i++) {
                JSONObject songObject = jsarrry.getJSONObject(i);
                Log.e("Details-->", songObject.getString("songName"));
                String songname = songObject.getString("songName");
                String songUrl = songObject.getString("songUrl");

                SongModel song = new SongModel();
                song.setName(songname);
                song.setUrl(songUrl);
                Log.e("mvideoUrl", songUrl+"::" );
                song.setId(i);
                // Needs at least as many lyricslist entries as there are JSON songs; with fewer,
                // get(i) throws, and the JSONException catch below does not handle that.
                song.setLyrics(lyricslist.get(i).toString());

                arraySong.add(song);
                arraySong1.add(new SongModel1(i, song));
            }
            // Insert an ad placeholder after every ITEMS_PER_AD entries
            for (int i = 0; i <= arraySong.size() ; i=i+ITEMS_PER_AD){
                Object item = new View(this);
                if(i==0) continue;
                else arraySong.add(i, item);
            }

            songAdapter = new download_adapter(arraySong, SongListActivity1.this, new AdapterCallback1() {
                @Override
                public void onItemClicked(SongModel songModel) {
                    // SongPlayActivity reads the chosen song from this static field and from
                    // constant.name and constant.url.
                    SongListActivity1.songModel = songModel;
                    constant.name = songModel.getName();
                    constant.cat="";
                    constant.url=songModel.getUrl();
                    AppRater.goes();
                    All_Banner_Data.ads_count_Inter++;
                    // When online, opening the player goes through Intertial_44.AdShowQue with
                    // SongPlayActivity as the target. When offline, the activity is started
                    // directly, only if an activity resolves the intent.
                    if (cd.isConnectingToInternet()) {
                        Intertial_44.AdShowQue(0, activity, activity, SongPlayActivity.class,
                                "",All_Banner_Data.ads_count_Inter);

                    } else {
                        Intent opensong = new Intent(activity, SongPlayActivity.class);
                        if (opensong.resolveActivity(activity.getPackageManager()) != null) {
                            startActivity(opensong);
                        }
                    }
                }
            });
            Log.e("SongAdapter", "setup_UI: "+arraySong.size());
            recyclerview.setAdapter(songAdapter);
        } catch ( JSONException e) {
            e.printStackTrace();
            Log.e("Exceptionnn", e.getMessage()+":" );
        }

    }

    public String loadJSONFromAsset() {
        String json = null;
        try {
            AssetManager assets = getAssets();
            // available() is used as the whole file size and read once into a buffer of that
            // length, then decoded as UTF-8. Any IOException is printed and null is returned.
            InputStream is = assets.open("offlinesong.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Shows two row types from one mixed list: SongModel items become song rows, and anything else
     * becomes an ad row.
     */
    public class download_adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        Context context;
        List<Object> list;
        AdapterCallback1 callback;
        download_adapter.MyViewHolder myViewHolder;
        String catgry = "";

        final static int View_type_adv = 0;
        final static int View_type_normal = 1;


        public download_adapter(ArrayList<Object> list, Context context, AdapterCallback1 callback) {
            this.context = context;
            this.list = list;
            this.callback = callback;
        }
        @Override
        public int getItemViewType(int position) {
            // Any item that is not a SongModel, such as the View placeholders from getsonglist, is
            // treated as an ad row.
            return list.get(position) instanceof SongModel ? View_type_normal : View_type_adv;
        }

        class Adv_viewHolder extends RecyclerView.ViewHolder {
            final RelativeLayout rl_ad;
            ImageView img_banner;

            public Adv_viewHolder(View itemView) {
                super(itemView);
                rl_ad = itemView.findViewById(R.id.rl_ad);
                img_banner = itemView.findViewById(R.id.img_banner);
            }
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every view type other than View_type_normal gets the ad layout.
            if (viewType != View_type_normal) {

                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adver_design_rv, parent, false);
                return new Adv_viewHolder(v);

            } else {

                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.song_list_design, parent, false);
                return new download_adapter.MyViewHolder(v);
            }
        }

        @Override
        public void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {

            if (getItemViewType(position) != View_type_normal) {

                Adv_viewHolder adv_viewHolder = (Adv_viewHolder) holder;
                // Each bind of an ad row, including a row rebound after scrolling or
                // notifyDataSetChanged, increments the native banner counter and constructs a new
                // Native_banner_1 for that row.
                All_Banner_Data.ads_count_native_banner++;
                new Native_banner_1(0, (AppCompatActivity) context, adv_viewHolder.img_banner,adv_viewHolder.rl_ad, All_Banner_Data.ads_count_native_banner);
            } else {
                myViewHolder = (download_adapter.MyViewHolder) holder;
                SongModel songModel = (SongModel) list.get(position);

                myViewHolder.tvTitle.setText(songModel.getName());
                Log.e("SONGADAPER", "onBindViewHolder: "+songModel.getName() );

                // When oldtabpos and currenttabpos differ, every row is grey. Otherwise only the
                // row whose song id equals pos uses tool_bar_dark. The play, prev and next
                // handlers call notifyDataSetChanged so these colours follow pos.
                if (oldtabpos != currenttabpos)
                {
                    Log.e("POSSS",pos+"\t\t"+position );
                    myViewHolder.tvTitle.setTextColor(getResources().getColor(R.color.lightgrey));
                    myViewHolder.tvDuration.setTextColor(getResources().getColor(R.color.lightgrey));
                }
                else {
                    if (songModel.getId() == pos) {
                        Log.e("POSSS1111",pos+"\t\t"+position );
                        myViewHolder.tvTitle.setTextColor(getResources().getColor(R.color.tool_bar_dark));
                        myViewHolder.tvDuration.setTextColor(getResources().getColor(R.color.tool_bar_dark));
                    } else {
                        Log.e("POSSS2222",pos+"\t\t"+position );
                        myViewHolder.tvTitle.setTextColor(getResources().getColor(R.color.lightgrey));
                        myViewHolder.tvDuration.setTextColor(getResources().getColor(R.color.lightgrey));
                    }
                }
            }
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tvTitle;
            TextView tvDuration;
            RelativeLayout rlMain;
            public MyViewHolder(View v)
            {
                super(v);
                rlMain = v.findViewById(R.id.rlMain);
                tvTitle = v.findViewById(R.id.tvTitle);
                tvDuration = v.findViewById(R.id.tvDuration);
                rlMain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // getPosition() is the adapter position in the mixed list. Only song rows
                        // get this holder, so the item at that position is a SongModel.
                        callback.onItemClicked((SongModel) list.get(getPosition()));
                    }
                });
            }
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId())
        {
            case R.id.ivMiniPlayPause:
                try {
                    // Toggles the shared player and sets both play/pause icons, here and on
                    // SongPlayActivity, so the two screens agree. isPaused records the state.
                    if (mp.isPlaying()) {
                        mp.pause();
                        isPaused = true;
                        SongPlayActivity.ivPlayPause.setImageResource(R.drawable.ic_play);
                        ivMiniPlayPause.setImageResource(R.drawable.ic_play);
                    } else {
                        mp.start();
                        isPaused = false;
                        SongPlayActivity.ivPlayPause.setImageResource(R.drawable.ic_pause);
                        ivMiniPlayPause.setImageResource(R.drawable.ic_pause);
                    }
                    songAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ivMiniPrev:
                try {
                    // Index 0 has no previous song. Otherwise the current player is stopped and
                    // released and a new one is handed to Player, because a prepared MediaPlayer
                    // cannot take a new data source.
                    if (currentsong > 0) {
                        mp.stop();
                        mp.release();
                        mp = new MediaPlayer();
                        songAdapter.notifyDataSetChanged();
                        new Player().execute(arraySong1.get(currentsong - 1).getSongModels_with_id().getUrl());
                        name = arraySong1.get(currentsong - 1).getSongModels_with_id().getName();
                        constant.name = name;
                        tvMiniTitle.setText(arraySong1.get(currentsong - 1).getSongModels_with_id().getName());
                        // pos and currentsong are updated only after Player.execute; the
                        // background work reads only the url passed in, not these fields.
                        pos = currentsong - 1;
                        currentsong = currentsong - 1;
                    } else
                        Toast.makeText(this, "This is First song", Toast.LENGTH_SHORT).show();
                } catch (
                        IllegalStateException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ivMiniNext:
                try {
                    // Moves forward only while a next entry exists. With 20 songs, currentsong 18
                    // advances to 19, and at 19 the toast is shown instead.
                    if (arraySong1.size() > currentsong + 1) {
                        mp.stop();
                        mp.release();
                        mp = new MediaPlayer();
                        songAdapter.notifyDataSetChanged();
                        new Player().execute(arraySong1.get(currentsong + 1).getSongModels_with_id().getUrl());
                        name = arraySong1.get(currentsong + 1).getSongModels_with_id().getName();
                        constant.name = name;
                        tvMiniTitle.setText(arraySong1.get(currentsong + 1).getSongModels_with_id().getName());
                        pos = currentsong + 1;
                        currentsong = currentsong + 1;
                    } else
                        Toast.makeText(this, "This is Last song", Toast.LENGTH_SHORT).show();

                } catch (
                        IllegalStateException e) {
                    e.printStackTrace();
                }

                break;
            case R.id.rlMiniPlayer:
                // Reopens the full player on the song at currentsong without changing playback.
                songModel = arraySong1.get(currentsong).getSongModels_with_id();
                constant.name = songModel.getName();
                startActivity(new Intent(SongListActivity1.this, SongPlayActivity.class));
                break;
        }
    }

    /**
     * Prepares the static mp off the main thread, then starts it and wires both seek bars on the
     * main thread. The prev and next buttons stay disabled in between, so the player is not
     * swapped out during prepare.
     */
    public class Player extends AsyncTask<String, Void, Boolean> {


        @Override
        public void onPreExecute() {
            super.onPreExecute();
            MyProgressDialog.show(SongListActivity1.this, getResources().getString(R.string.preparing_song), getResources().getString(R.string.please_wait));
            ivMiniNext.setEnabled(false);
            ivMiniPrev.setEnabled(false);
        }
        @Override
        public Boolean doInBackground( String... strings) {
            Boolean prepared = false;

            try {

                // The song's url is used as the name of a raw resource in this package, not as a
                // network address.
                Uri myUri = Uri.parse("android.resource://" + getPackageName() + "/raw/" + strings[0]);
                mp.setAudioStreamType(AudioManager.STREAM_MUSIC);

                mp.setDataSource(context, myUri);
                // Looping is on, so a song repeats until prev, next or pause.
                mp.setLooping(true);

                mp.prepare();

                prepared = true;
            } catch (IllegalArgumentException e) {
                Log.d("IllegarArgument", e.getMessage());
                prepared = false;
                e.printStackTrace();
            } catch (SecurityException e) {
                prepared = false;
                e.printStackTrace();
            } catch (IllegalStateException e) {
                prepared = false;
                e.printStackTrace();
            } catch (IOException e) {
                prepared = false;
                e.printStackTrace();
            }

            // Each failure listed is printed and reported as false instead of being thrown.
            return prepared;
        }

        @Override
        public void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            MyProgressDialog.dismiss();
            try {
                // Runs inside try: if start throws, the re-enables and seek-bar setup below are
                // skipped and the error is only logged, but the dialog has already been dismissed.
                mp.start();
                ivMiniNext.setEnabled(true);
                ivMiniPrev.setEnabled(true);
                // The max equals the duration in milliseconds, so updateSeekBar can pass
                // getCurrentPosition() straight to setProgress.
                miniSeekBar.setMax(mp.getDuration());
                tvMiniTotal.setText(milliSecondsToTimer(mp.getDuration()));
                ivMiniPlayPause.setImageResource(R.drawable.ic_pause);

                // onProgressChanged only stores the value, so the player seeks once when the user
                // releases the thumb instead of on every step.
                miniSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                        pro1 = i;
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        mp.seekTo(pro1);
                    }
                });

                // SongPlayActivity's seek bar is wired here too, storing into pro; if that static
                // view is not set, the exception skips updateSeekBar below.
                SongPlayActivity.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                        pro = i;
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        mp.seekTo(pro);
                    }
                });

                updateSeekBar();
            }catch (Exception e){
                Log.e("Exception", "onPostExecute: "+e.getMessage() );
            }
            songAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Splits the time into hours, minutes and seconds. Seconds are always two digits, and minutes
     * get a leading zero only when hours are shown. 65,000 ms gives "1:05", and 3,725,000 ms gives
     * hours 1, minutes 2, seconds 5, so "1:02:05".
     */
    public static String milliSecondsToTimer(long milliSeconds) {
        String timerString = "";
        String secondsString = "";

        int hours = (int) (milliSeconds / (1000 * 60 * 60));
        int minutes = (int) (milliSeconds % (1000 * 60 * 60)) / (1000 * 60);
        int seconds = (int) ((milliSeconds % (1000 * 60 * 60)) % (1000 * 60) / 1000);
        if (hours > 0) {
            timerString = hours + ":" + (minutes < 10 ? "0" : "");
        }
        if (seconds < 10) {
            secondsString = "0" + seconds;
        } else {
            secondsString = "" + seconds;
        }
        timerString = timerString + minutes + ":" + secondsString;
        return timerString;
    }
}
