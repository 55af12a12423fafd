// Stand-in for the Google Mobile Ads SDK: action calling jk.a(a, b, c).
package com.google.android.gms.internal.ads;

public final class vk1 implements kj1<jk> {
    private final ik a;
    private final String b;
    private final String c;

    public vk1(ik item, String s, String s2) {
        this.a = item;
        this.b = s;
        this.c = s2;
    }

    @Override
    public void a(jk listener) {
        listener.a(a, b, c);
    }
}
