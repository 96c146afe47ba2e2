package ixvelio.app.remove.screen.removebg.crop;

import android.graphics.Bitmap;
import android.graphics.Rect;

import data.BitmapHandler;

import kotlinx.coroutines.f0_2;
import kotlinx.coroutines.flow.m0_2;

// Crops image and mask to rect (clamped) into PNGs.
public final class CropBitmapCoroutine extends wh.h_2 implements ci.p {
    public final Rect rect;
    public final CropImageViewModel viewModel;

    public CropBitmapCoroutine(Rect rect, CropImageViewModel viewModel, uh.d_2 completion) {
        super(2, completion);
        this.rect = rect;
        this.viewModel = viewModel;
    }

    @Override
    public final uh.d_2<qh.l_2> c(Object value, uh.d_2<?> completion) {
        return (uh.d_2<qh.l_2>) (uh.d_2) new CropBitmapCoroutine(rect, viewModel, (uh.d_2) completion);
    }

    @Override
    public final Object k(Object scope, Object continuation) {
        return ((CropBitmapCoroutine) (Object) c((f0_2) scope, (uh.d_2) continuation)).n(qh.l_2.a);
    }

    @Override
    public final Object n(Object result) {
        ga.p.k(result);
        CropImageViewModel viewModel = this.viewModel;
        m0_2 state = viewModel.state;
        Object value;
        do {
            value = state.getValue();
        } while (!state.b(value, CropState.copy((CropState) value, null, null, true, ixvelio.app.remove.R.string.crop_loading, null, null, null, 115)));
        qh.f_2 paths = null;
        String error = null;
        try {
            BitmapHandler handler = viewModel.bitmapHandler;
            paths = new qh.f_2<>(crop(handler, viewModel.bitmapPath, "crop_image"), crop(handler, viewModel.maskPath, "crop_mask"));
        } catch (Exception e) {
            im.a_2.a.g(e);
            error = String.valueOf(e.getMessage());
        }
        do {
            value = state.getValue();
        } while (!state.b(value, CropState.copy((CropState) value, null, null, false, null, null, paths, error, 19)));
        return qh.l_2.a;
    }

    private String crop(BitmapHandler handler, String path, String name) {
        Bitmap bitmap = handler.loadBitmap(path);
        Rect clamped = new Rect(rect);
        if (!clamped.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight())) {
            throw new IllegalArgumentException("Crop area lies outside the image");
        }
        return handler.saveTemp(Bitmap.createBitmap(bitmap, clamped.left, clamped.top, clamped.width(), clamped.height()), name);
    }
}
