// Stand-in for Kotlin's SuspendLambda (wh.h_2).
package wh;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.f0_2;

public abstract class h_2 extends SuspendLambda implements ci.p, Function2<Object, Object, Object>, uh.d_2<Object> {
    public h_2(int arity, uh.d_2 completion) {
        super(arity, completion);
    }
    public abstract uh.d_2<qh.l_2> c(Object value, uh.d_2<?> completion);
    public abstract Object n(Object result);
    @Override
    public Continuation create(Object value, Continuation completion) {
        return c(value, uh.d_2.wrap(completion));
    }
    // The scope and completion are handed on under the names the bodies cast to.
    @Override
    public Object invoke(Object scope, Object completion) {
        f0_2 s = ((CoroutineScope) scope)::getCoroutineContext;
        return k(s, uh.d_2.wrap((Continuation) completion));
    }
    @Override
    protected Object invokeSuspend(Object result) {
        return n(result);
    }
}
