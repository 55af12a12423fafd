// Stand-in for the Google Mobile Ads SDK: action calling ok.a(a).
package com.google.android.gms.internal.ads;

public final class uk1 implements kj1<ok> {
    private final ik a;

    public uk1(ik item) {
        this.a = item;
    }

    @Override
    public void a(ok listener) {
        listener.a(a);
    }
}
