// Stand-in for the Google Mobile Ads SDK: result events.
package com.google.android.gms.internal.ads;

public interface d80 {
    void a(y53 result);

    void b(y53 result);
}
