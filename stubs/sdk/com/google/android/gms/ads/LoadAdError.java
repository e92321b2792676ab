// Stand-in for Google Mobile Ads 19.x (not served here): no fill, nothing is shown.
package com.google.android.gms.ads;

public class LoadAdError {

    private final String message;

    public LoadAdError(String message) {
        this.message = message;
    }
}
