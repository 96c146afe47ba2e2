// Stand-in for Kotlin's collectionSizeOrDefault.
package iterables;

public final class IterableHelpers {
    public static int collectionSizeOrDefault(Iterable<?> it, int size) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(it, size);
    }
}
