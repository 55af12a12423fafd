// Stand-in for the Google Mobile Ads SDK: ad error; its message is never null.
package com.google.android.gms.ads;

public class AdError {
    private final String a;

    public AdError(String message) {
        this.a = String.valueOf(message);
    }

    public String getMessage() {
        return a;
    }
}
