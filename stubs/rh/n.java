// Stand-in for Kotlin's toList (c0) and joinToString (T).
package rh;

import java.util.List;

public final class n {
    public static <T> List<T> c0(Iterable<? extends T> it) {
        return kotlin.collections.CollectionsKt.toList(it);
    }
    public static String T(Iterable it, CharSequence sep, CharSequence prefix, CharSequence postfix, ci.l_2 transform, int mask) {
        return kotlin.collections.CollectionsKt.joinToString(it, sep, prefix, postfix, -1, "...", transform);
    }
}
