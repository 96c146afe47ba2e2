package ixvelio.app.remove.screen.removebg.crop;

import android.widget.Toast;

import app.remove.dialogs.ConfirmPopupFragment;

import base.BaseActivity;

import kotlinx.coroutines.f0_2;
import kotlinx.coroutines.flow.m0_2;

import ui.DialogRequest;

import viewmodel.SharedViewModel;

// Shows a confirmation popup (OK runs CropEffectHandler) or error once; hands a result on and leaves.
public final class ObserveEffectsCoroutine extends wh.h_2 implements ci.p {
    public final CropImageFragment fragment;

    public ObserveEffectsCoroutine(CropImageFragment fragment, uh.d_2 completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final uh.d_2<qh.l_2> c(Object value, uh.d_2<?> completion) {
        return (uh.d_2<qh.l_2>) (uh.d_2) new ObserveEffectsCoroutine(fragment, (uh.d_2) completion);
    }

    @Override
    public final Object k(Object scope, Object continuation) {
        return ((ObserveEffectsCoroutine) (Object) c((f0_2) scope, (uh.d_2) continuation)).n(qh.l_2.a);
    }

    @Override
    public final Object n(Object result) {
        ga.p.k(result);
        CropImageFragment fragment = this.fragment;
        m0_2 flow = fragment.getViewModel().state;
        FlowCollect.collectIn(fragment.getViewLifecycleOwner(), flow, value -> {
            CropState state = (CropState) value;
            if (state.dialogRequest != null || state.error != null) {
                Object current;
                do {
                    current = flow.getValue();
                } while (!flow.b(current, CropState.copy((CropState) current, null, null, null, null, null, null, null, 47)));
            }
            DialogRequest request = state.dialogRequest;
            if (request != null) {
                ConfirmPopupFragment popup = new ConfirmPopupFragment();
                popup.onCloseCallback = () -> (qh.l_2) new CropEffectHandler(fragment, request).invoke(null);
                popup.q0(fragment.s(), "ConfirmPopup");
            }
            if (state.error != null) {
                Toast.makeText(fragment.requireContext(), state.error, Toast.LENGTH_SHORT).show();
            }
            if (state.result != null) {
                ((SharedViewModel) fragment.sharedViewModelLazy.getValue()).onCropResult(state.result.c, state.result.d);
                // Hidden directly: a HideLoadingCoroutine launched now dies with the view.
                ((BaseActivity) fragment.requireActivity()).hideLoading();
                fragment.s().popBackStack();
            }
            return qh.l_2.a;
        });
        return qh.l_2.a;
    }
}
