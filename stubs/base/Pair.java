// Stand-in for Kotlin's Pair under a readable name.
package base;

public final class Pair<A, B> {
    public Pair(A first, B second) {
    }
}
