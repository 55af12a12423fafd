// Stand-in for the Google Mobile Ads SDK: hands the listener held in a slot to an action when the slot is not empty.
package com.google.android.gms.internal.ads;

import java.util.concurrent.atomic.AtomicReference;

public final class lj1 {
    public static <T> void a(AtomicReference<T> slot, kj1<T> action) {
        final T listener = slot.get();
        if (listener != null) {
            action.a(listener);
        }
    }
}
