// Stand-in for the DI single factory (ak.d_2): keeps one instance.
package ak;

import kotlin.jvm.functions.Function0;

public final class d_2<T> extends c_2<T> {
    private T instance;
    public d_2(Function0<? extends T> definition) {
        super(definition);
    }
    @Override
    public synchronized T b() {
        if (instance == null) {
            instance = super.b();
        }
        return instance;
    }
}
