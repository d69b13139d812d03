// Stand-in for the AdMob API (play-services-ads), which has no public API jar on Maven Central:
// no network; a load hands an ad to onAdLoaded, a show reports shown and then dismissed.
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDomain() {
        return domain;
    }
}
