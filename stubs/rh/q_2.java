// Stand-in for Kotlin's EmptyMap (rh.q_2).
package rh;

import java.util.Map;

public final class q_2 {
    public static final Map c = kotlin.collections.MapsKt.emptyMap();
}
