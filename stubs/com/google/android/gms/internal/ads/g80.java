// Stand-in for the Google Mobile Ads SDK: l63 event.
package com.google.android.gms.internal.ads;

public interface g80 {
    void a(l63 event);
}
