// Stand-in for Google Mobile Ads 19.x (not served here): no fill, nothing is shown.
package com.google.android.gms.ads;

public class AdSize {

    public static final AdSize BANNER = new AdSize();
    public static final AdSize MEDIUM_RECTANGLE = new AdSize();
}
