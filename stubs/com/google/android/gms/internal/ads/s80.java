// Stand-in for the Google Mobile Ads SDK: plain events.
package com.google.android.gms.internal.ads;

public interface s80 {
    void b();

    void c();

    void h();

    void n();
}
