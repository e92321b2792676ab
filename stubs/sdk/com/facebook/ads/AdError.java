// Stand-in for Facebook Audience Network (not served here): no fill, nothing is shown.
package com.facebook.ads;

public class AdError {

    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
