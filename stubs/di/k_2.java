// Stand-in for Kotlin's Intrinsics (di.k_2).
package di;

import kotlin.jvm.internal.Intrinsics;

public final class k_2 {
    public static boolean a(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }
    public static void c(Object o) {
        Intrinsics.checkNotNull(o);
    }
    public static void e(Object o, String expression) {
        Intrinsics.checkNotNullExpressionValue(o, expression);
    }
    public static void f(Object o, String name) {
        Intrinsics.checkNotNullParameter(o, name);
    }
}
