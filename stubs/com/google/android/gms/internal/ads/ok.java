// Stand-in for the Google Mobile Ads SDK: listener for items, codes and events.
package com.google.android.gms.internal.ads;

public interface ok {
    void a(ik item);

    void a(int code);

    void c();

    void e();

    void g();

    void h();

    void n();

    void q();
}
