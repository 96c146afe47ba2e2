// Stand-in for Kotlin's Lazy (qh.i_2).
package qh;

public interface i_2<T> extends kotlin.Lazy<T> {
}
