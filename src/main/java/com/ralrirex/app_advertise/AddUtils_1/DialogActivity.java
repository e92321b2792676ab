/*
 * Exit confirmation screen: "no" or back just closes it, and "yes" opens ThankActivity and then
 * closes it. On creation it bumps the shared native-ad counter and hands the layout's ad views to
 * Native_11.
 */
package com.ralrirex.app_advertise.AddUtils_1;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrirex.app_advertise.R;

public class DialogActivity extends AppCompatActivity implements View.OnClickListener {

    Button no, yes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        no = findViewById(R.id.no);
        yes = findViewById(R.id.yes);
        Addbind();

        no.setOnClickListener(this);
        yes.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.no) {

            finish();

        } else if (id == R.id.yes) {

            startActivity(new Intent(this, ThankActivity.class));
            finish();

        }

    }

    /**
     * Increments All_Banner_Data.ads_count_native before the call, so Native_11 receives the
     * updated count along with the img_banner image and the rl_ad container from activity_exit.
     */
    private void Addbind() {
        RelativeLayout rl_ad = findViewById(R.id.rl_ad);
        ImageView img_banner = findViewById(R.id.img_banner);
        All_Banner_Data.ads_count_native++;
        new Native_11(0, DialogActivity.this, img_banner, rl_ad, All_Banner_Data.ads_count_native, false);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}
