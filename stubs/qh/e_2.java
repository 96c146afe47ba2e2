// Stand-in for Kotlin's Lazy (qh.e_2).
package qh;

public interface e_2<T> extends kotlin.Lazy<T> {
}
