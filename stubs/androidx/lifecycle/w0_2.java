// Stand-in for the Boolean check w0_2.d: true only for TRUE.
package androidx.lifecycle;

public final class w0_2 {
    public static boolean d(Boolean b) {
        return Boolean.TRUE.equals(b);
    }
}
