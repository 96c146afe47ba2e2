/*
 * Keeps the crop view showing the image from the view model's imageUri flow for as long as the
 * fragment's view exists. Each non-null value is handed to the crop view to load asynchronously.
 */
package ixvelio.app.remove.screen.removebg.crop;

import android.net.Uri;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ObserveImageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CropImageFragment fragment;

    public ObserveImageCoroutine(CropImageFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ObserveImageCoroutine(fragment, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ObserveImageCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        CropImageFragment fragment = this.fragment;
        FlowCollect.collectIn(fragment.getViewLifecycleOwner(), fragment.getViewModel().imageUri, value -> {
            // Null values are skipped. So is any value that arrives while binding is null, so the
            // crop view is only touched while a binding exists.
            if (value != null && fragment.binding != null) {
                fragment.binding.cropImageView.setImageUriAsync((Uri) value);
            }
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
