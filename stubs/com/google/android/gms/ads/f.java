// Stand-in for the Google Mobile Ads SDK: ad request and its builder.
package com.google.android.gms.ads;

public class f {
    public static class a_2 {
        public f a() {
            return new f();
        }
    }
}
