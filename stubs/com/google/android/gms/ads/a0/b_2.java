// Stand-in for the Google Mobile Ads SDK: initialization status.
package com.google.android.gms.ads.a0;

public final class b_2 {
}
