// Stand-in for the Google Mobile Ads SDK: listener for items with two strings.
package com.google.android.gms.internal.ads;

public interface il {
    void a(ik item, String s, String s2);
}
