// Stand-in for Facebook Audience Network (not served here): no fill, nothing is shown.
package com.facebook.ads;

import android.content.Context;

public class NativeBannerAd extends NativeAdBase {

    /**
     * Arguments are ignored here; the real ad keeps its placement.
     */
    public NativeBannerAd(Context context, String placementId) {
    }
}
