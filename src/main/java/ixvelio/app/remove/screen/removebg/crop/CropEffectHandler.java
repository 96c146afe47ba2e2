/*
 * Handles the confirm action of a confirmation dialog on the crop screen. It dismisses the dialog,
 * and when the dialog's effect is a CropBitmap event it starts a CropBitmapCoroutine on the crop
 * view model with that event's rectangle.
 */
package ixvelio.app.remove.screen.removebg.crop;

import android.app.Dialog;
import android.graphics.Rect;

import ui.DialogRequest;
import ui.UiEffect;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CropEffectHandler extends Lambda implements Function1 {
    public final DialogRequest state;
    public final CropImageFragment fragment;
    public CropEffectHandler(CropImageFragment fragment, DialogRequest state) {
        super(1);
        this.fragment = fragment;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        Dialog dialog = (Dialog) value;
        // The dialog argument may be null; dismissal is skipped then, but the effect still runs.
        if (dialog != null) {
            dialog.dismiss();
        }
        // Assumes the stored request is a Confirmation; any other DialogRequest throws
        // ClassCastException here.
        UiEffect effect = ((DialogRequest.Confirmation) state).effect;
        int noRequest = CropImageFragment.NO_REQUEST;
        CropImageFragment fragment = this.fragment;
        fragment.getClass();
        // Any other effect kind is ignored.
        if (effect instanceof CropImageViewModel.CropEvent.CropBitmap) {
            CropImageViewModel cropViewModel = fragment.getViewModel();
            Rect rect = ((CropImageViewModel.CropEvent.CropBitmap) effect).rect;
            cropViewModel.getClass();
            kotlinx.coroutines.h_2.g(b2.m_2.j(cropViewModel), null, 0, new CropBitmapCoroutine(rect, cropViewModel, null), 3);
        }
        return Unit.INSTANCE;
    }
}
