// Stand-in for Facebook Audience Network (not served here): no fill, nothing is shown.
package com.facebook.ads;

public class AdSettings {

    public static void setTestMode(boolean testMode) {
    }
}
