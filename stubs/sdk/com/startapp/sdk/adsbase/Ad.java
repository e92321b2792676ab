// Stand-in for the StartApp SDK (not served here): no fill, nothing is shown.
package com.startapp.sdk.adsbase;

public abstract class Ad {
}
