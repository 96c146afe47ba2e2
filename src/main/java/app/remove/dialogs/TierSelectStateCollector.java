/*
 * A coroutine body that reads the premium flag through the fragment's view model and shows or
 * hides the sale label to match. create makes a fresh instance bound to the same fragment for each
 * run, and invoke builds one and calls invokeSuspend at once. The body never suspends, so it
 * finishes in one pass and returns Unit.
 */
package app.remove.dialogs;

import databinding.TierSelectBinding;
import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class TierSelectStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TierSelectDialogFragment fragment;

    public TierSelectStateCollector(TierSelectDialogFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new TierSelectStateCollector(fragment, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((TierSelectStateCollector) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        TierSelectViewModel viewModel = (TierSelectViewModel) fragment.viewModel$delegate.getValue();
        boolean premium = viewModel.subscriptionRepository.isPremium();
        ((TierSelectBinding) fragment.binding$delegate.getValue()).tvSale.setVisibility(premium ? 8 : 0);
        return Unit.INSTANCE;
    }
}
