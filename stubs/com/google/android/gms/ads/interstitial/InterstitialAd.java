// Stand-in for the Google Mobile Ads SDK: interstitial ad. A load answers on the main looper with an ad;
// showing it reports shown, then dismissed.
package com.google.android.gms.ads.interstitial;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAd {
    private FullScreenContentCallback a;

    public static void load(android.content.Context context, String unitId, com.google.android.gms.ads.AdRequest request, InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new InterstitialAd()));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.a = callback;
    }

    public void show(android.app.Activity activity) {
        if (a != null) {
            a.onAdShowedFullScreenContent();
            a.onAdDismissedFullScreenContent();
        }
    }
}
