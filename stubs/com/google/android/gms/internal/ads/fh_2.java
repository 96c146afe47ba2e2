// Stand-in for the DI definition-override error (fh_2.a).
package com.google.android.gms.internal.ads;

public final class fh_2 {
    public static void a(ak.c_2<?> factory, String mapping) {
        throw new IllegalStateException("Already existing definition for " + factory + " at " + mapping);
    }
}
