// Stand-in for the Google Mobile Ads SDK: interstitial ad. A load answers on the main looper with an ad;
// showing it reports shown, then dismissed.
package com.google.android.gms.ads.b0;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.l;

public class a_2 {
    private l a;

    public static void a(android.content.Context context, String unitId, com.google.android.gms.ads.f request, b_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.a(new a_2()));
    }

    public void a(l callback) {
        this.a = callback;
    }

    public void a(android.app.Activity activity) {
        if (a != null) {
            a.c();
            a.a();
        }
    }
}
