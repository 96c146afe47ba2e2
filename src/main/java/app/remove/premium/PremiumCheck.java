/*
 * A coroutine body that resolves SubscriptionRepository from the Koin container at run time and
 * returns its premium flag as a Boolean. create makes a fresh instance per run, invoke runs it
 * straight away, and the body never suspends.
 */
package app.remove.premium;

import kotlin.jvm.functions.Function2;

import ixvelio.app.remove.repository.SubscriptionRepository;

import kotlinx.coroutines.CoroutineScope;

import org.koin.java.KoinJavaComponent;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

// Answers whether the user is premium; run through h_2.h by the save paths.
public final class PremiumCheck extends SuspendLambda implements Function2<Object, Object, Object> {

    public PremiumCheck(Continuation<? super Boolean> completion) {
        super(2, (Continuation) completion);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new PremiumCheck((Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PremiumCheck) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The repository is looked up on each run rather than held, so it need not be registered
        // yet when the check is built.
        return Boolean.valueOf(KoinJavaComponent.get(SubscriptionRepository.class).isPremium());
    }
}
