// Stand-in for the Google Mobile Ads SDK: initialization (MobileAds).
package com.google.android.gms.ads;

import com.google.android.gms.ads.a0.b_2;
import com.google.android.gms.ads.a0.c_2;

public final class o {
    public static void a(android.content.Context context, c_2 listener) {
        listener.a(new b_2());
    }
}
