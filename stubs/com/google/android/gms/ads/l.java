// Stand-in for the Google Mobile Ads SDK: full-screen callback (a: dismissed, a(error): failed to show, c: shown).
package com.google.android.gms.ads;

public abstract class l {
    public void a() {
    }

    public void a(a_2 error) {
    }

    public void c() {
    }
}
