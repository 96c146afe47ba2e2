package ixvelio.app.remove.screen.removebg.crop;

import kotlinx.coroutines.f0_2;

public final class ObserveStateCoroutine extends wh.h_2 implements ci.p {
    public final CropImageFragment fragment;

    public ObserveStateCoroutine(CropImageFragment fragment, uh.d_2 completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final uh.d_2<qh.l_2> c(Object value, uh.d_2<?> completion) {
        return (uh.d_2<qh.l_2>) (uh.d_2) new ObserveStateCoroutine(fragment, (uh.d_2) completion);
    }

    @Override
    public final Object k(Object scope, Object continuation) {
        return ((ObserveStateCoroutine) (Object) c((f0_2) scope, (uh.d_2) continuation)).n(qh.l_2.a);
    }

    @Override
    public final Object n(Object result) {
        ga.p.k(result);
        CropImageFragment fragment = this.fragment;
        FlowCollect.collectIn(fragment.getViewLifecycleOwner(), fragment.getViewModel().state, value -> {
            CropState state = (CropState) value;
            ((RatioEpoxyController) fragment.ratioController.getValue()).setRatios(state.ratios);
            if (state.loadingMessage != null) {
                fragment.showLoading(state.loadingMessage);
            } else {
                fragment.hideLoading();
            }
            return qh.l_2.a;
        });
        return qh.l_2.a;
    }
}
