package ixvelio.app.remove.screen.removebg.crop;

import androidx.fragment.app.u_2;

import base.BaseActivity;

import ci.p;

import kotlinx.coroutines.f0_2;

@wh.e_2(c = "ixvelio.app.remove.screen.removebg.crop.CropImageFragment$hideLoading$1", f = "CropImageFragment.kt", l = {}, m = "invokeSuspend")
public final class HideLoadingCoroutine extends wh.h_2 implements p {
    public final CropImageFragment fragment;

    public HideLoadingCoroutine(CropImageFragment fragment, uh.d_2<? super HideLoadingCoroutine> completion) {
        super(2, (uh.d_2) completion);
        this.fragment = fragment;
    }

    @Override
    public final uh.d_2<qh.l_2> c(Object value, uh.d_2<?> completion) {
        return (uh.d_2<qh.l_2>) (uh.d_2) new HideLoadingCoroutine(fragment, (uh.d_2) completion);
    }

    @Override
    public final Object k(Object scope, Object continuation) {
        return ((HideLoadingCoroutine) (Object) c((f0_2) scope, (uh.d_2) continuation)).n(qh.l_2.a);
    }

    @Override
    public final Object n(Object result) {
        // Hides the loading view only when the host from fragment.m() is a BaseActivity. When
        // there is no host or a host of another type, nothing happens.
        ga.p.k(result);
        u_2 activity = fragment.m();
        BaseActivity loadingActivity;
        if (activity instanceof BaseActivity) {
            loadingActivity = (BaseActivity) activity;
        } else {
            loadingActivity = null;
        }
        if (loadingActivity != null) {
            loadingActivity.hideLoading();
        }
        return qh.l_2.a;
    }
}
