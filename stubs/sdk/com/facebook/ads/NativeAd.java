// Stand-in for Facebook Audience Network (not served here): no fill, nothing is shown.
package com.facebook.ads;

import android.content.Context;

public class NativeAd extends NativeAdBase {

    /**
     * Arguments are ignored here; the real ad keeps its placement.
     */
    public NativeAd(Context context, String placementId) {
    }
}
