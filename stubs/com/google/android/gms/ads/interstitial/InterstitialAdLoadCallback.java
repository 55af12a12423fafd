// Stand-in for the Google Mobile Ads SDK: interstitial load callback.
package com.google.android.gms.ads.interstitial;

public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd ad) {
    }

    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError error) {
    }
}
