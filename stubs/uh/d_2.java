// Stand-in for Kotlin's Continuation (uh.d_2).
package uh;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public interface d_2<T> extends Continuation<T> {
    static <T> d_2<T> wrap(Continuation<T> c) {
        if (c instanceof d_2) {
            return (d_2<T>) c;
        }
        return new d_2<T>() {
            @Override
            public CoroutineContext getContext() {
                return c.getContext();
            }
            @Override
            public void resumeWith(Object result) {
                c.resumeWith(result);
            }
        };
    }
}
