// Stand-in for the Google Mobile Ads SDK: listener with one event.
package com.google.android.gms.internal.ads;

public class qu1 {
    public void f() {
    }
}
