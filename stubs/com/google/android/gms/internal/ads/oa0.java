// Stand-in for the Google Mobile Ads SDK: plain events.
package com.google.android.gms.internal.ads;

public interface oa0 {
    void i();

    void w();
}
