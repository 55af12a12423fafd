// Stand-in for the Google Mobile Ads SDK: value type of l1.
package com.google.android.gms.internal.ads;

public interface o1 {
}
