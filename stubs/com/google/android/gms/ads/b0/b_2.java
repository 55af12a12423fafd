// Stand-in for the Google Mobile Ads SDK: interstitial load callback.
package com.google.android.gms.ads.b0;

public abstract class b_2 {
    public void a(a_2 ad) {
    }

    public void a(com.google.android.gms.ads.m error) {
    }
}
