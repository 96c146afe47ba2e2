// Stand-in for Kotlin's EmptyList (rh.p).
package rh;

import java.util.List;

public final class p {
    public static final List c = kotlin.collections.CollectionsKt.emptyList();
}
