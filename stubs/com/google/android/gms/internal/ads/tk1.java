// Stand-in for the Google Mobile Ads SDK: action calling il.a(a, b, c).
package com.google.android.gms.internal.ads;

public final class tk1 implements kj1<il> {
    private final ik a;
    private final String b;
    private final String c;

    public tk1(ik item, String s, String s2) {
        this.a = item;
        this.b = s;
        this.c = s2;
    }

    @Override
    public void a(il listener) {
        listener.a(a, b, c);
    }
}
