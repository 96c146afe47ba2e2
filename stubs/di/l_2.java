// Stand-in for Kotlin's Lambda (di.l_2).
package di;

public abstract class l_2 extends kotlin.jvm.internal.Lambda {
    public l_2(int arity) {
        super(arity);
    }
}
