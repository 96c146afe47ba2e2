// Stand-in for Kotlin's property reference (di.n).
package di;

public final class n implements ji.f_2<Object> {
    public n(Class<?> owner, String name, String signature) {
    }
}
