/*
 * Coroutine body for the crop's Done step. It puts a confirmation dialog request, carrying a
 * CropBitmap event for rect, into the crop view model's state. create builds a fresh instance with
 * the same rect and view model, and invoke runs that instance.
 */
package ixvelio.app.remove.screen.removebg.crop;

import android.graphics.Rect;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

import ui.DialogRequest;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// Done: asks the screen to confirm cropping to rect before anything is written.
public final class CropApplyJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Rect rect;
    public final CropImageViewModel viewModel;

    public CropApplyJob(Rect rect, CropImageViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.rect = rect;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new CropApplyJob(rect, viewModel, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CropApplyJob) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(result);
        MutableStateFlow state = viewModel.state;
        DialogRequest request = new DialogRequest.Confirmation(new CropImageViewModel.CropEvent.CropBitmap(rect));
        Object value;
        // Reading, copying and compareAndSet repeat until no other writer has changed state in
        // between, so a concurrent update is never overwritten.
        do {
            value = state.getValue();
        } while (!state.compareAndSet(value, CropState.copy((CropState) value, null, null, null, null, request, null, null, 111)));
        // There is no suspension point, so the job finishes in one pass.
        return Unit.INSTANCE;
    }
}
