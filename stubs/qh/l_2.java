// Stand-in for Kotlin's Unit (qh.l_2).
package qh;

public final class l_2 {
    public static final l_2 a = new l_2();
}
