// Stand-in for Kotlin's Function0 (ci.a_2).
package ci;

public interface a_2<R> extends kotlin.jvm.functions.Function0<R> {
}
