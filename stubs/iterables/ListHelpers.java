// Stand-in for Kotlin's list helpers under readable names.
package iterables;

import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ListHelpers {
    public static <T> T lastOrNull(List<? extends T> list) {
        return CollectionsKt.lastOrNull(list);
    }
    public static <T> T firstOrNull(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }
    public static <T> List<T> toMutableList(Collection<? extends T> c) {
        return CollectionsKt.toMutableList(c);
    }
}
