// Stand-in for the Google Mobile Ads SDK: action calling el.a(a).
package com.google.android.gms.internal.ads;

public final class xk1 implements kj1<el> {
    private final y53 a;

    public xk1(y53 result) {
        this.a = result;
    }

    @Override
    public void a(el listener) {
        listener.a(a);
    }
}
