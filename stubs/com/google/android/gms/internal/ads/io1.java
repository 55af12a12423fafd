// Stand-in for the Google Mobile Ads SDK: work run before i() reaches the listeners.
package com.google.android.gms.internal.ads;

public interface io1 {
    void a();
}
