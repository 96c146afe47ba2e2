// Stand-in for Kotlin's class reference (di.e_2).
package di;

public final class e_2 {
    public final Class<?> jClass;
    public e_2(Class<?> jClass) {
        this.jClass = jClass;
    }
}
