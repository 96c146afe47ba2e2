// Stand-in for Kotlin's Function2, invoked as k.
package functions;

public interface Function2<A, B, R> {
    R k(A a, B b);
}
