// Stand-in for the Google Mobile Ads SDK: listener for l63 events.
package com.google.android.gms.internal.ads;

public interface f1 {
    void a(l63 event);
}
