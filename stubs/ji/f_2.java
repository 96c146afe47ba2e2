// Stand-in for Kotlin's KProperty (ji.f_2).
package ji;

public interface f_2<V> {
}
