// Stand-in for the Google Mobile Ads SDK: result carrying a code.
package com.google.android.gms.internal.ads;

public class y53 {
    public final int a;

    public y53(int code) {
        this.a = code;
    }
}
