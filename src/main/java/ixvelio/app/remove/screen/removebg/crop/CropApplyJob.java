package ixvelio.app.remove.screen.removebg.crop;

import android.graphics.Rect;

import kotlinx.coroutines.f0_2;
import kotlinx.coroutines.flow.m0_2;

import ui.DialogRequest;

// Done: asks the screen to confirm cropping to rect before anything is written.
public final class CropApplyJob extends wh.h_2 implements ci.p {
    public final Rect rect;
    public final CropImageViewModel viewModel;

    public CropApplyJob(Rect rect, CropImageViewModel viewModel, uh.d_2 completion) {
        super(2, completion);
        this.rect = rect;
        this.viewModel = viewModel;
    }

    @Override
    public final uh.d_2<qh.l_2> c(Object value, uh.d_2<?> completion) {
        return (uh.d_2<qh.l_2>) (uh.d_2) new CropApplyJob(rect, viewModel, (uh.d_2) completion);
    }

    @Override
    public final Object k(Object scope, Object continuation) {
        return ((CropApplyJob) (Object) c((f0_2) scope, (uh.d_2) continuation)).n(qh.l_2.a);
    }

    @Override
    public final Object n(Object result) {
        ga.p.k(result);
        m0_2 state = viewModel.state;
        DialogRequest request = new DialogRequest.Confirmation(new CropImageViewModel.CropEvent.CropBitmap(rect));
        Object value;
        do {
            value = state.getValue();
        } while (!state.b(value, CropState.copy((CropState) value, null, null, null, null, request, null, null, 111)));
        return qh.l_2.a;
    }
}
