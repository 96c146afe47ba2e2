/*
 * Renders a zoomed snapshot of the pad around a touch point into a new bitmap, then shows itself
 * with that bitmap.
 */
package ixvelio.app.remove.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

public final class MiniMapImageView extends ImageView {

    public MiniMapImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void showAt(IxveLioPadView pad, float x, float y, float radius, boolean brush) {
        // Falls back to 200 px while the view has no width yet, e.g. before its first layout.
        int size = getWidth() > 0 ? getWidth() : 200;
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.DKGRAY);
        canvas.save();
        // Centers (x, y) at 2x zoom. With size 200, x = 50 and y = 80, the pad point (60, 80)
        // lands at (120, 100), 20 px right of center.
        canvas.translate(size / 2f, size / 2f);
        canvas.scale(2f, 2f);
        canvas.translate(-x, -y);
        pad.draw(canvas);
        canvas.restore();
        // Drawn after restore, in unzoomed space, so the brush ring uses radius * 2 to match the
        // 2x view. Other tools get a 4 px outlined dot.
        canvas.drawCircle(size / 2f, size / 2f, brush ? radius * 2f : 4f, SnapDrawingView.paint(Color.WHITE, Paint.Style.STROKE));
        setImageBitmap(bitmap);
        setVisibility(VISIBLE);
    }
}
