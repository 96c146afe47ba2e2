/*
 * Hides the host's loading indicator, from a coroutine started by CropImageFragment.hideLoading.
 * The body takes the object returned by the fragment's m(). Only when that object is a
 * BaseActivity is its hideLoading called; otherwise nothing happens.
 */
package ixvelio.app.remove.screen.removebg.crop;

import androidx.fragment.app.u_2;

import base.BaseActivity;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "ixvelio.app.remove.screen.removebg.crop.CropImageFragment$hideLoading$1", f = "CropImageFragment.kt", l = {}, m = "invokeSuspend")
public final class HideLoadingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CropImageFragment fragment;

    public HideLoadingCoroutine(CropImageFragment fragment, Continuation<? super HideLoadingCoroutine> completion) {
        super(2, (Continuation) completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Builds a fresh instance around the same fragment; the value argument is ignored.
        return (Continuation<Unit>) (Continuation) new HideLoadingCoroutine(fragment, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs create, then the body at once; the body has no suspension point, so it finishes
        // within this call.
        return ((HideLoadingCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure the coroutine was resumed with, before touching the UI.
        ResultKt.throwOnFailure(result);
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
        return Unit.INSTANCE;
    }
}
