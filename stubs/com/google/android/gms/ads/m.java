// Stand-in for the Google Mobile Ads SDK: load error.
package com.google.android.gms.ads;

public class m extends a_2 {
    public m(String message) {
        super(message);
    }
}
