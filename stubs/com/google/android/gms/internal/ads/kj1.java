// Stand-in for the Google Mobile Ads SDK: action that receives the listener held in a slot.
package com.google.android.gms.internal.ads;

public interface kj1<T> {
    void a(T listener);
}
