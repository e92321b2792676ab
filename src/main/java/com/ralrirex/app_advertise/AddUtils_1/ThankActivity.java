/*
 * Shows a full-screen, title-less exit screen with a native ad and a close control. After the
 * layout is set, openDialog1 wires the views. Addbind reads the cached
 * All_Banner_Data.exit_add_list, loading it from the stored JSON through get_exit_ad_data while it
 * is still null, and shows the first exit entry only when its enabled value is "true". Closing by
 * the cross or the back key sets Datas.is_from_dialog_back before finishing.
 */
package com.ralrirex.app_advertise.AddUtils_1;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.Exit_ads;
import com.ralrirex.app_advertise.Banners.NativeAdsClass;
import com.ralrirex.app_advertise.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ThankActivity extends AppCompatActivity {
Dialog dialog;
LinearLayout ll_cross;
ImageView img_banner;
RelativeLayout rl_ad;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The no-title feature has to be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_thank);
        openDialog1();

    }
    private void openDialog1(){
        ll_cross = findViewById(R.id.ll_cross);
        rl_ad = findViewById(R.id.rl_ad);
        img_banner = findViewById(R.id.img_banner);
        Addbind(rl_ad);
        ll_cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Datas.is_from_dialog_back=true;

                finish();
            }
        });
    }
    // Show Ad
    private void Addbind(RelativeLayout rl_ad) {
        if (All_Banner_Data.exit_add_list == null) {
            get_exit_ad_data();
        }
        if (All_Banner_Data.exit_add_list != null) {
            if (All_Banner_Data.exit_add_list.size() != 0) {
                // Only the first exit entry is used; any later entries are ignored.
                if (All_Banner_Data.exit_add_list.get(0).getEnabled().equalsIgnoreCase("true")) {
                    NativeAdsClass native_ad = new NativeAdsClass();
                    native_ad.showDialog(ThankActivity.this, img_banner, rl_ad, All_Banner_Data.exit_add_list.get(0).getView_id());
                }

            }

        }
    }
    @Override
    public void onBackPressed() {

        Datas.is_from_dialog_back=true;
        finish();
}
    /**
     * Any parse error is swallowed and the list stays null, so Addbind shows no ad. Unlike
     * get_data in RewardVideo_1, each exit entry here must also carry "app_id".
     */
    public void get_exit_ad_data() {
        PrefManager_data prefManager = new PrefManager_data(ThankActivity.this);

        try {
            JSONObject jobj = new JSONObject(prefManager.getJsonData());
            String status = jobj.getString("status");


            if (status.equals("1")) {


                JSONArray jsonArray4 = jobj.getJSONArray("exit_ads");
                List<Exit_ads> exit_ad_list = new ArrayList<>();

                for (int i = 0; i < jsonArray4.length(); i++) {
                    JSONObject jObject = jsonArray4.getJSONObject(i);
                    String exit_id = jObject.getString("exit_id");
                    String view_id = jObject.getString("view_id");
                    String enabled = jObject.getString("enabled");
                    String app_id = jObject.getString("app_id");

                    exit_ad_list.add(new Exit_ads(exit_id, view_id, enabled, app_id));

                }

                // Cached on All_Banner_Data, so later Addbind calls skip this parse.
                All_Banner_Data.exit_add_list = exit_ad_list;

            }
        } catch (Exception e) {
        }

    }
}
