/*
 * Splash screen that shows banner and native ads and moves on to SongListActivity1 when the user
 * taps skip or presses back. callHome goes through the interstitial queue when online and starts
 * the list directly when offline. The static advertise_constants.is_activity_changed flag is
 * cleared in onCreate, set by callHome, and checked in onResume, so coming back here after leaving
 * finishes this screen instead of showing it again.
 */
package com.zenlevex.christmassongsandmusic.Activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.zenlevex.christmassongsandmusic.R;
import com.ralrirex.app_advertise.AddUtils_1.All_Banner_Data;
import com.ralrirex.app_advertise.AddUtils_1.Banner_11;
import com.ralrirex.app_advertise.AddUtils_1.ConnectionDetector;
import com.ralrirex.app_advertise.AddUtils_1.Intertial_44;
import com.ralrirex.app_advertise.AddUtils_1.Native_11;
import com.ralrirex.app_advertise.AddUtils_1.advertise_constants;

public class Splash_sc_ad extends AppCompatActivity {

    Button btn_skip;
    LinearLayout.LayoutParams layoutParams;
    ConnectionDetector connectionDetector;
    /**
     * Increments the shared banner counter and passes it to Banner_11 with the layout that hosts
     * the banner.
     */
    private void Addbind() {
        RelativeLayout rlb = findViewById(R.id.rl_b_ad);
        All_Banner_Data.ads_count_BANNER++;
        new Banner_11(0,this, rlb, All_Banner_Data.ads_count_BANNER);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both window requests come before setContentView, as requestWindowFeature must be called
        // before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash_sc_ad);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        connectionDetector=new ConnectionDetector(this);
        // Cleared so the onResume check does not close this screen before the user has left it.
        advertise_constants.is_activity_changed = false;
        Addbind();
        btn_skip=findViewById(R.id.btn_skip);

        btn_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callHome();
            }
        });
        // Native ad
        Intertial_44.newContext = this;
        RelativeLayout rl_native = findViewById(R.id.rl_ad);
        ImageView img_banner = findViewById(R.id.img_banner);
        All_Banner_Data.ads_count_native++;
        new Native_11(0,this, img_banner,
                rl_native, All_Banner_Data.ads_count_native, true);
    }
    public void callHome() {

        // The interstitial counter grows on every call, whether or not an ad is shown.
        All_Banner_Data.ads_count_Inter++;


        // When online, AdShowQue is given SongListActivity1 as the target; offline, the list
        // starts directly only if an activity resolves for the intent.
        if (connectionDetector.isConnectingToInternet()) {
            Intertial_44.AdShowQue(0, this, Splash_sc_ad.this,
                    SongListActivity1.class, "", All_Banner_Data.ads_count_Inter);
        } else {
            Intent mainintent = new Intent(Splash_sc_ad.this, SongListActivity1.class);
            if (mainintent.resolveActivity(getPackageManager()) != null) {
                startActivity(mainintent);
            }
        }
        // Marks that this screen handed off, so the next onResume finishes it.
        advertise_constants.is_activity_changed=true;
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Returning after a hand-off closes the splash and resets the flag for the next launch.
        if (advertise_constants.is_activity_changed) {
            finish();
            advertise_constants.is_activity_changed = false;
        }
    }
    @Override
    public void onBackPressed() {
        // super finishes this activity first, then callHome still opens the song list.
        super.onBackPressed();
        callHome();

    }
}
