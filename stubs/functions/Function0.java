// Stand-in for Kotlin's Function0 under a readable name.
package functions;

public interface Function0<R> {
    R invoke();
}
