// Stand-in for the Google Mobile Ads SDK: ad error; its message is never null.
package com.google.android.gms.ads;

public class a_2 {
    private final String a;

    public a_2(String message) {
        this.a = String.valueOf(message);
    }

    public String c() {
        return a;
    }
}
