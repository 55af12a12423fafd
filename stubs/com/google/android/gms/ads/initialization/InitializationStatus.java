// Stand-in for the Google Mobile Ads SDK: initialization status.
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {
}
