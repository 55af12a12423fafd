// Stand-in for the Google Mobile Ads SDK: action calling f1.a(a).
package com.google.android.gms.internal.ads;

public final class bl1 implements kj1<f1> {
    private final l63 a;

    public bl1(l63 event) {
        this.a = event;
    }

    @Override
    public void a(f1 listener) {
        listener.a(a);
    }
}
