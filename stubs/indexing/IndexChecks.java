// Stand-in for Kotlin's index overflow check.
package indexing;

public final class IndexChecks {
    public static void throwIndexOverflow() {
        kotlin.collections.CollectionsKt.throwIndexOverflow();
    }
}
