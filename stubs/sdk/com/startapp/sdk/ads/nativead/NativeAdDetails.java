// Stand-in for the StartApp SDK (not served here): no fill, nothing is shown.
package com.startapp.sdk.ads.nativead;

import android.graphics.Bitmap;
import android.view.View;

public interface NativeAdDetails {

    Bitmap getImageBitmap();

    String getTitle();

    String getDescription();

    void registerViewForInteraction(View view);
}
