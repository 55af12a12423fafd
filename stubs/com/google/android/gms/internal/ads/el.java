// Stand-in for the Google Mobile Ads SDK: listener for items, results and events.
package com.google.android.gms.internal.ads;

public interface el {
    void a(ik item);

    void a(y53 result);

    void b(y53 result);

    void e();

    void g();

    void h();
}
