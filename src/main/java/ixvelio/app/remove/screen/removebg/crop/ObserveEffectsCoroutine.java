/*
 * Watches the crop state for one-off effects while the fragment's view exists: a confirmation
 * dialog, an error toast and a finished crop. Dialog and error are cleared from the flow as soon
 * as they are seen, but they are shown from the snapshot the collector received. A result goes to
 * the shared view model before the loading indicator is hidden and the back stack is popped.
 */
package ixvelio.app.remove.screen.removebg.crop;

import android.widget.Toast;

import app.remove.dialogs.ConfirmPopupFragment;

import base.BaseActivity;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

import ui.DialogRequest;

import viewmodel.SharedViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// Shows a confirmation popup (OK runs CropEffectHandler) or error once; hands a result on and leaves.
public final class ObserveEffectsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CropImageFragment fragment;

    public ObserveEffectsCoroutine(CropImageFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ObserveEffectsCoroutine(fragment, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ObserveEffectsCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        CropImageFragment fragment = this.fragment;
        MutableStateFlow flow = fragment.getViewModel().state;
        // The collection runs in the view's lifecycle scope, so it stops together with the view.
        FlowCollect.collectIn(fragment.getViewLifecycleOwner(), flow, value -> {
            CropState state = (CropState) value;
            // A state flow hands its current value to every new collector, so clearing first stops
            // the same dialog or toast from appearing twice. Mask 47 keeps ratios, the loading
            // message and the result.
            if (state.dialogRequest != null || state.error != null) {
                Object current;
                do {
                    current = flow.getValue();
                } while (!flow.compareAndSet(current, CropState.copy((CropState) current, null, null, null, null, null, null, null, 47)));
            }
            // Reads the snapshot taken before clearing, so the cleared flow value does not
            // suppress the effect.
            DialogRequest request = state.dialogRequest;
            if (request != null) {
                ConfirmPopupFragment popup = new ConfirmPopupFragment();
                // The request is captured here, so the handler still gets this dialog's request
                // after the state has dropped it.
                popup.onCloseCallback = () -> (Unit) new CropEffectHandler(fragment, request).invoke(null);
                popup.q0(fragment.s(), "ConfirmPopup");
            }
            if (state.error != null) {
                Toast.makeText(fragment.requireContext(), state.error, Toast.LENGTH_SHORT).show();
            }
            // The result is not cleared from the state, unlike the dialog and the error.
            if (state.result != null) {
                ((SharedViewModel) fragment.sharedViewModelLazy.getValue()).onCropResult(state.result.getFirst(), state.result.getSecond());
                // Hidden directly: a HideLoadingCoroutine launched now dies with the view.
                ((BaseActivity) fragment.requireActivity()).hideLoading();
                fragment.s().popBackStack();
            }
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
