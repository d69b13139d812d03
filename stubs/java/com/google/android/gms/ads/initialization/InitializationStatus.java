// Stand-in for the AdMob API (play-services-ads), which has no public API jar on Maven Central:
// no network; a load hands an ad to onAdLoaded, a show reports shown and then dismissed.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
