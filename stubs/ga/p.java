// Stand-in for Kotlin's Result.throwOnFailure (ga.p.k).
package ga;

public final class p {
    public static void k(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
