// Stand-in for the Google Mobile Ads SDK: action calling hl.a(a).
package com.google.android.gms.internal.ads;

public final class cl1 implements kj1<hl> {
    private final y53 a;

    public cl1(y53 result) {
        this.a = result;
    }

    @Override
    public void a(hl listener) {
        listener.a(a);
    }
}
