// Stand-in for the Google Mobile Ads SDK: event passed to f1 listeners.
package com.google.android.gms.internal.ads;

public interface l63 {
}
