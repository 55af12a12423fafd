// Stand-in for the Google Mobile Ads SDK: item event.
package com.google.android.gms.internal.ads;

public interface r90 {
    void a(ik item, String s, String s2);
}
