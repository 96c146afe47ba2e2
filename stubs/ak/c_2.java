// Stand-in for the DI instance factory (ak.c_2).
package ak;

import kotlin.jvm.functions.Function0;

public class c_2<T> {
    public final Function0<? extends T> definition;
    public c_2(Function0<? extends T> definition) {
        this.definition = definition;
    }
    public T b() {
        return definition.invoke();
    }
}
