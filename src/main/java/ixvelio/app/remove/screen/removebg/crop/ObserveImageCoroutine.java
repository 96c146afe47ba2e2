package ixvelio.app.remove.screen.removebg.crop;

import android.net.Uri;

import kotlinx.coroutines.f0_2;

public final class ObserveImageCoroutine extends wh.h_2 implements ci.p {
    public final CropImageFragment fragment;

    public ObserveImageCoroutine(CropImageFragment fragment, uh.d_2 completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final uh.d_2<qh.l_2> c(Object value, uh.d_2<?> completion) {
        return (uh.d_2<qh.l_2>) (uh.d_2) new ObserveImageCoroutine(fragment, (uh.d_2) completion);
    }

    @Override
    public final Object k(Object scope, Object continuation) {
        return ((ObserveImageCoroutine) (Object) c((f0_2) scope, (uh.d_2) continuation)).n(qh.l_2.a);
    }

    @Override
    public final Object n(Object result) {
        ga.p.k(result);
        CropImageFragment fragment = this.fragment;
        FlowCollect.collectIn(fragment.getViewLifecycleOwner(), fragment.getViewModel().imageUri, value -> {
            if (value != null && fragment.binding != null) {
                fragment.binding.cropImageView.setImageUriAsync((Uri) value);
            }
            return qh.l_2.a;
        });
        return qh.l_2.a;
    }
}
