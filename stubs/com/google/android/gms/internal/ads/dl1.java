// Stand-in for the Google Mobile Ads SDK: action calling hl.a(a).
package com.google.android.gms.internal.ads;

public final class dl1 implements kj1<hl> {
    private final int a;

    public dl1(int code) {
        this.a = code;
    }

    @Override
    public void a(hl listener) {
        listener.a(a);
    }
}
