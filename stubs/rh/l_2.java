// Stand-in for Kotlin's removeAll(predicate) (rh.l_2.I).
package rh;

import java.util.Collection;

public final class l_2 {
    public static boolean I(Collection c, ci.l_2 predicate) {
        return kotlin.collections.CollectionsKt.removeAll((Iterable) c, predicate);
    }
}
