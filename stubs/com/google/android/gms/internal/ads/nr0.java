// Stand-in for Kotlin's lastOrNull (nr0.u).
package com.google.android.gms.internal.ads;

import java.util.List;

public final class nr0 {
    public static <T> T u(List<? extends T> list) {
        return kotlin.collections.CollectionsKt.lastOrNull(list);
    }
}
