// Stand-in for the Google Mobile Ads SDK: listener for results and codes.
package com.google.android.gms.internal.ads;

public interface hl {
    void a(y53 result);

    void a(int code);

    void h();
}
