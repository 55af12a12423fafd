// Stand-in for the Google Mobile Ads SDK: action calling el.a(a).
package com.google.android.gms.internal.ads;

public final class sk1 implements kj1<el> {
    private final ik a;

    public sk1(ik item) {
        this.a = item;
    }

    @Override
    public void a(el listener) {
        listener.a(a);
    }
}
