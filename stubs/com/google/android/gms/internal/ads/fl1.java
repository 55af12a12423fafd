// Stand-in for the Google Mobile Ads SDK: action calling ok.a(a).
package com.google.android.gms.internal.ads;

public final class fl1 implements kj1<ok> {
    private final int a;

    public fl1(int code) {
        this.a = code;
    }

    @Override
    public void a(ok listener) {
        listener.a(a);
    }
}
