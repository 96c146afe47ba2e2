// Stand-in for Kotlin's map helpers (rh.u_2): q = toMutableMap.
package rh;

import java.util.Map;

public final class u_2 {
    public static <K, V> Map<K, V> q(Map<? extends K, ? extends V> map) {
        return kotlin.collections.MapsKt.toMutableMap(map);
    }
}
