// Stand-in for the Google Mobile Ads SDK: delegate target.
package com.google.android.gms.internal.ads;

public interface tj1 {
    void a(tj1 target);
}
