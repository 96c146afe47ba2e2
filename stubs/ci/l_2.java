// Stand-in for Kotlin's Function1 (ci.l_2).
package ci;

public interface l_2<P, R> extends kotlin.jvm.functions.Function1<P, R> {
}
