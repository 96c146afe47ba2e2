/*
 * Crops the view model's image and its mask to the same rectangle, saves both, and publishes the
 * two new paths or an error message through the view model's state flow. A run makes three moves
 * in order: it sets the loading message, does the work, then clears the message while writing
 * result and error in one update. It never suspends, so loading, cropping and saving all run on
 * whichever thread resumes it.
 */
package ixvelio.app.remove.screen.removebg.crop;

import android.graphics.Bitmap;
import android.graphics.Rect;

import data.BitmapHandler;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// Crops image and mask to rect (clamped) into PNGs.
public final class CropBitmapCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Rect rect;
    public final CropImageViewModel viewModel;

    public CropBitmapCoroutine(Rect rect, CropImageViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.rect = rect;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new CropBitmapCoroutine(rect, viewModel, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CropBitmapCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        CropImageViewModel viewModel = this.viewModel;
        MutableStateFlow state = viewModel.state;
        Object value;
        do {
            value = state.getValue();
        } while (!state.compareAndSet(value, CropState.copy((CropState) value, null, null, true, ixvelio.app.remove.R.string.crop_loading, null, null, null, 115)));
        Pair paths = null;
        String error = null;
        try {
            BitmapHandler handler = viewModel.bitmapHandler;
            // The pair is built only after both crops succeed, so a failing mask crop leaves paths
            // null and drops the image path already saved.
            paths = new Pair<>(crop(handler, viewModel.bitmapPath, "crop_image"), crop(handler, viewModel.maskPath, "crop_mask"));
        } catch (Exception e) {
            im.a_2.a.g(e);
            // String.valueOf turns a null message into the text "null", so a failed run always
            // leaves a non-null error.
            error = String.valueOf(e.getMessage());
        }
        do {
            value = state.getValue();
        } while (!state.compareAndSet(value, CropState.copy((CropState) value, null, null, false, null, null, paths, error, 19)));
        return Unit.INSTANCE;
    }

    private String crop(BitmapHandler handler, String path, String name) {
        Bitmap bitmap = handler.loadBitmap(path);
        Rect clamped = new Rect(rect);
        // intersect clamps to the bitmap's bounds and returns false when there is no overlap. For
        // example, (-10, 20, 500, 300) on a 400×250 bitmap becomes (0, 20, 400, 250), a 400×230
        // crop.
        if (!clamped.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight())) {
            throw new IllegalArgumentException("Crop area lies outside the image");
        }
        return handler.saveTemp(Bitmap.createBitmap(bitmap, clamped.left, clamped.top, clamped.width(), clamped.height()), name);
    }
}
