// Stand-in for the Google Mobile Ads SDK: initialization.
package com.google.android.gms.ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    public static void initialize(android.content.Context context, OnInitializationCompleteListener listener) {
        // Calls the listener at once, on the caller's thread, while the real SDK calls back later,
        // asynchronously.
        listener.onInitializationComplete(new InitializationStatus());
    }
}
