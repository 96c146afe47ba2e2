/*
 * Runs as a coroutine body that renders the drawing view's marks into a mask bitmap and hands it
 * to the callback. create builds a fresh task for each start, and invoke creates one and runs it
 * at once. invokeSuspend then does all the drawing without suspending.
 */
package editor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;

import ixvelio.app.remove.customview.SnapDrawingView;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ExportMaskTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SnapDrawingView view;
    public final Function1 callback;

    public ExportMaskTask(SnapDrawingView view, Function1 callback, Continuation<? super ExportMaskTask> completion) {
        // Arity 2 matches the two-argument invoke of scope and continuation.
        super(2, (Continuation) completion);
        this.view = view;
        this.callback = callback;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ExportMaskTask(view, callback, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ExportMaskTask) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine resumed with a failure, before any drawing starts.
        ResultKt.throwOnFailure(result);
        // White strokes and selected boxes on black at the bitmap's size, mapped back from the view.
        Bitmap mask = Bitmap.createBitmap(Math.max(1, Math.round(view.bitmapRect.width())),
                Math.max(1, Math.round(view.bitmapRect.height())), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mask);
        canvas.drawColor(Color.BLACK);
        Matrix inverse = new Matrix();
        // Marks are stored in view coordinates, and the inverse of mappingMatrix moves them onto
        // the bitmap. If mappingMatrix scales by 2, a stroke at (200, 100) lands at (100, 50).
        view.mappingMatrix.invert(inverse);
        canvas.concat(inverse);
        // Outlines are off, so only strokes, lasso fills and selected boxes turn white. Unselected
        // or excluded boxes stay black.
        view.drawMarks(canvas, SnapDrawingView.paint(Color.WHITE, Paint.Style.STROKE), SnapDrawingView.paint(Color.WHITE, Paint.Style.FILL), false);
        // The callback gets the new bitmap on the coroutine's thread; the task keeps no reference
        // to it.
        callback.invoke(mask);
        return Unit.INSTANCE;
    }
}
