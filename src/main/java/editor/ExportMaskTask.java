package editor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;

import ci.p;

import functions.Function1;

import ixvelio.app.remove.customview.SnapDrawingView;

import kotlinx.coroutines.f0_2;

public final class ExportMaskTask extends wh.h_2 implements p {
    public final SnapDrawingView view;
    public final Function1 callback;

    public ExportMaskTask(SnapDrawingView view, Function1 callback, uh.d_2<? super ExportMaskTask> completion) {
        super(2, (uh.d_2) completion);
        this.view = view;
        this.callback = callback;
    }

    @Override
    public final uh.d_2<qh.l_2> c(Object value, uh.d_2<?> completion) {
        return (uh.d_2<qh.l_2>) (uh.d_2) new ExportMaskTask(view, callback, (uh.d_2) completion);
    }

    @Override
    public final Object k(Object scope, Object continuation) {
        return ((ExportMaskTask) (Object) c((f0_2) scope, (uh.d_2) continuation)).n(qh.l_2.a);
    }

    @Override
    public final Object n(Object result) {
        ga.p.k(result);
        // White strokes and selected boxes on black at the bitmap's size, mapped back from the view.
        Bitmap mask = Bitmap.createBitmap(Math.max(1, Math.round(view.bitmapRect.width())),
                Math.max(1, Math.round(view.bitmapRect.height())), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mask);
        canvas.drawColor(Color.BLACK);
        Matrix inverse = new Matrix();
        view.mappingMatrix.invert(inverse);
        canvas.concat(inverse);
        view.drawMarks(canvas, SnapDrawingView.paint(Color.WHITE, Paint.Style.STROKE), SnapDrawingView.paint(Color.WHITE, Paint.Style.FILL), false);
        callback.invoke(mask);
        return qh.l_2.a;
    }
}
