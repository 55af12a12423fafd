// Stand-in for the Google Mobile Ads SDK: ad item passed to listeners.
package com.google.android.gms.internal.ads;

public interface ik {
}
