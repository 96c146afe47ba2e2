// Stand-in for Kotlin's Function2 (ci.p), invoked as k.
package ci;

public interface p {
    Object k(Object a, Object b);
}
