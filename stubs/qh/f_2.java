// Stand-in for Kotlin's Pair (qh.f_2): c first, d second.
package qh;

public final class f_2<A, B> {
    public final A c;
    public final B d;
    public f_2(A c, B d) {
        this.c = c;
        this.d = d;
    }
}
