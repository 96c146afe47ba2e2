package ixvelio.app.remove.screen.removebg.crop;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.u_2;

import base.BaseActivity;

import ci.p;

import kotlinx.coroutines.f0_2;

@wh.e_2(c = "ixvelio.app.remove.screen.removebg.crop.CropImageFragment$showLoading$1", f = "CropImageFragment.kt", l = {}, m = "invokeSuspend")
public final class ShowLoadingCoroutine extends wh.h_2 implements p {
    public final Integer messageRes;
    public final CropImageFragment fragment;

    public ShowLoadingCoroutine(Integer messageRes, CropImageFragment fragment, uh.d_2<? super ShowLoadingCoroutine> completion) {
        super(2, (uh.d_2) completion);
        this.messageRes = messageRes;
        this.fragment = fragment;
    }

    @Override
    public final uh.d_2<qh.l_2> c(Object value, uh.d_2<?> completion) {
        return (uh.d_2<qh.l_2>) (uh.d_2) new ShowLoadingCoroutine(messageRes, fragment, (uh.d_2) completion);
    }

    @Override
    public final Object k(Object scope, Object continuation) {
        return ((ShowLoadingCoroutine) (Object) c((f0_2) scope, (uh.d_2) continuation)).n(qh.l_2.a);
    }

    @Override
    public final Object n(Object result) {
        // A null messageRes, or a resource that resolves to null, shows an empty message instead
        // of none.
        ga.p.k(result);
        Fragment fragmentRef = this.fragment;
        BaseActivity loadingActivity = null;
        Number messageResValue = this.messageRes;
        String message;
        if (messageResValue != null) {
            message = fragmentRef.x(messageResValue.intValue());
        } else {
            message = null;
        }
        if (message == null) {
            message = "";
        }
        // Nothing is shown when the host activity is missing or is not a BaseActivity. The message
        // lookup above still runs first.
        u_2 activity = fragmentRef.m();
        if (activity instanceof BaseActivity) {
            loadingActivity = (BaseActivity) activity;
        }
        if (loadingActivity != null) {
            loadingActivity.showLoading(message);
        }
        return qh.l_2.a;
    }
}
