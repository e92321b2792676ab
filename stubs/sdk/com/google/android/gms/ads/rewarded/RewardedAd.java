// Stand-in for Google Mobile Ads 19.x (not served here): no fill, nothing is shown.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;

public class RewardedAd {

    public RewardedAd(Context context, String adUnitId) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void loadAd(AdRequest adRequest, RewardedAdLoadCallback callback) {
        failLoad(callback);
    }

    public void loadAd(PublisherAdRequest adRequest, RewardedAdLoadCallback callback) {
        failLoad(callback);
    }

    public void show(Activity activity, RewardedAdCallback callback) {
    }

    private void failLoad(final RewardedAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    // 19.x reports a failed load through both the old and the new callback.
                    callback.onRewardedAdFailedToLoad(3); // ERROR_CODE_NO_FILL
                    callback.onRewardedAdFailedToLoad(new LoadAdError("No fill"));
                }
            }
        });
    }
}
