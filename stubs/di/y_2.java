// Stand-in for Kotlin's Reflection factory (di.y_2).
package di;

public final class y_2 {
    public static final Object a = new Object();
    public static e_2 a(Class<?> c) {
        return new e_2(c);
    }
}
