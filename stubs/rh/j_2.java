// Stand-in for Kotlin's collectionSizeOrDefault (rh.j_2.F).
package rh;

public final class j_2 {
    public static int F(Iterable<?> it, int size) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(it, size);
    }
}
