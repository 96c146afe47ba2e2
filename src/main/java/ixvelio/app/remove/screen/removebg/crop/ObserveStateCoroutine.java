/*
 * Mirrors the crop state into the view while the fragment's view exists. Every snapshot re-sends
 * the ratio list to the ratio controller and then shows or hides the loading indicator. Because of
 * this, CropBitmapCoroutine's first update shows its loading message, and its last one, which sets
 * the message to null, hides it.
 */
package ixvelio.app.remove.screen.removebg.crop;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ObserveStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CropImageFragment fragment;

    public ObserveStateCoroutine(CropImageFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ObserveStateCoroutine(fragment, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ObserveStateCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        CropImageFragment fragment = this.fragment;
        FlowCollect.collectIn(fragment.getViewLifecycleOwner(), fragment.getViewModel().state, value -> {
            CropState state = (CropState) value;
            ((RatioEpoxyController) fragment.ratioController.getValue()).setRatios(state.ratios);
            if (state.loadingMessage != null) {
                fragment.showLoading(state.loadingMessage);
            } else {
                fragment.hideLoading();
            }
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
