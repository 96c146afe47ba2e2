/*
 * Shows the host's loading indicator with an optional message, from a coroutine started by
 * CropImageFragment.showLoading. A non-null messageRes is turned into text through the fragment's
 * x. A null messageRes, or a null result, becomes the empty string, so showLoading always gets a
 * non-null message. The message is passed on only when the fragment's m() returns a BaseActivity;
 * otherwise nothing happens.
 */
package ixvelio.app.remove.screen.removebg.crop;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.u_2;

import base.BaseActivity;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "ixvelio.app.remove.screen.removebg.crop.CropImageFragment$showLoading$1", f = "CropImageFragment.kt", l = {}, m = "invokeSuspend")
public final class ShowLoadingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Optional string resource id; null means no message text.
    public final Integer messageRes;
    public final CropImageFragment fragment;

    public ShowLoadingCoroutine(Integer messageRes, CropImageFragment fragment, Continuation<? super ShowLoadingCoroutine> completion) {
        super(2, (Continuation) completion);
        this.messageRes = messageRes;
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Builds a fresh instance with the same id and fragment; the value argument is ignored.
        return (Continuation<Unit>) (Continuation) new ShowLoadingCoroutine(messageRes, fragment, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs create, then the body at once; the body has no suspension point, so it finishes
        // within this call.
        return ((ShowLoadingCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure the coroutine was resumed with, before touching the UI.
        ResultKt.throwOnFailure(result);
        Fragment fragmentRef = this.fragment;
        BaseActivity loadingActivity = null;
        Number messageResValue = this.messageRes;
        String message;
        if (messageResValue != null) {
            message = fragmentRef.x(messageResValue.intValue());
        } else {
            message = null;
        }
        // Falls back to an empty string, for example when no id was given.
        if (message == null) {
            message = "";
        }
        u_2 activity = fragmentRef.m();
        if (activity instanceof BaseActivity) {
            loadingActivity = (BaseActivity) activity;
        }
        if (loadingActivity != null) {
            loadingActivity.showLoading(message);
        }
        return Unit.INSTANCE;
    }
}
