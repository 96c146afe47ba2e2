/*
 * Records finger input as strokes and draws them, along with detected-object boxes, over the pad.
 * Touch code feeds points to addTouchPoint, which starts or extends the top stroke of a stack and
 * calls onBrushChange on each new stroke. drawMarks paints everything with the paints it is given.
 * It serves both onDraw and mask export, which passes white paints and an inverse matrix. Whether
 * a box is filled, outlined or skipped depends on selectedMaskIds and excludedMaskIds.
 */
package ixvelio.app.remove.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ixvelio.app.remove.network.model.DetectObjectModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

// Strokes and object boxes, in the pad's unzoomed content space.
public final class SnapDrawingView extends View {
    public final String tag = "SnapDrawingView";
    /**
     * The top of the stack is the newest stroke. Starting a new stroke empties undoneStrokes, so
     * redo is lost once drawing resumes.
     */
    public final Stack<Stroke> strokes = new Stack<>();
    public final Stack<Stroke> undoneStrokes = new Stack<>();
    public boolean lassoMode;
    public BottomToolsView.Tool currentTool = BottomToolsView.Tool.MANUAL;
    /**
     * Copied into each stroke when it starts, so changing it later leaves earlier strokes as they
     * were.
     */
    public float brushRadius = 35f;
    /**
     * Null means no stroke is in progress, and addTouchPoint then starts a new stroke instead of
     * extending one.
     */
    public PointF lastPoint;
    public final PointF touchPosition = new PointF();
    /**
     * Linked maps keep insertion order, so boxes draw in the order they were added and later ones
     * paint over earlier ones.
     */
    public final LinkedHashMap<DetectObjectModel, RectF> detectedObjects = new LinkedHashMap<>();
    public final LinkedHashMap<DetectObjectModel, RectF> oneTouchDetectedObjects = new LinkedHashMap<>();
    public final Map<String, Pair<String, RectF>> maskRects = new HashMap<>();
    public final Set<String> selectedMaskIds = new HashSet<>();
    public final Set<String> excludedMaskIds = new HashSet<>();
    public Function2<? super String, ? super Boolean, Unit> toggleMaskSelect;
    public Function0<Unit> onBrushChange;
    // Never null: updateSnapImagePosition divides by the previous rect's size.
    public RectF imageRect = new RectF();
    public RectF bitmapRect = new RectF();
    /**
     * Maps bitmap coordinates to view coordinates; ExportMaskTask inverts it to go the other way.
     */
    public final Matrix mappingMatrix = new Matrix();
    public Bitmap cachedBitmap;
    public final Paint strokePaint = paint(0x99ff3b30, Paint.Style.STROKE);
    public final Paint fillPaint = paint(0x66ff3b30, Paint.Style.FILL);

    public SnapDrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Anti-aliased with round caps, so the line segments of a brush stroke meet without visible
     * notches.
     */
    public static Paint paint(int color, Paint.Style style) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        p.setStyle(style);
        p.setStrokeCap(Paint.Cap.ROUND);
        return p;
    }

    // The first point after a lift starts a new stroke; later points extend it.
    public final void addTouchPoint(float x, float y) {
        touchPosition.set(x, y);
        if (lastPoint == null) {
            Stroke stroke = new Stroke(new ArrayList<>(), brushRadius, new Path(), new ArrayList<>(), lassoMode);
            if (lassoMode) {
                stroke.path.moveTo(x, y);
                stroke.lassoPoints.add(new PointF(x, y));
            } else {
                // A lone circle gives a single tap a visible dot, sized to the brush radius.
                stroke.points.add(new StrokePoint.Circle(x, y, brushRadius));
            }
            strokes.push(stroke);
            undoneStrokes.clear();
            if (onBrushChange != null) {
                onBrushChange.invoke();
            }
        } else {
            Stroke stroke = strokes.peek();
            if (stroke.lasso) {
                stroke.path.lineTo(x, y);
                stroke.lassoPoints.add(new PointF(x, y));
            } else {
                stroke.points.add(new StrokePoint.Line(lastPoint.x, lastPoint.y, x, y));
            }
        }
        lastPoint = new PointF(x, y);
        invalidate();
    }

    public final List<String> getMaskSelectedIds() {
        // Returns a copy, so callers can change the list without touching the selection.
        return new ArrayList<>(selectedMaskIds);
    }

    public final void resetMasks() {
        // Clears only maskRects; selected and excluded ids and detectedObjects stay as they are.
        maskRects.clear();
    }

    public final void setToggleMaskSelect(Function2<? super String, ? super Boolean, Unit> function2) {
        this.toggleMaskSelect = function2;
    }

    public final void setOnBrushChange(Function0<Unit> function0) {
        this.onBrushChange = function0;
    }

    public final void drawMarks(Canvas canvas, Paint line, Paint fill, boolean outlines) {
        for (Stroke stroke : strokes) {
            if (stroke.lasso) {
                // A fill paint closes the lasso path implicitly, so the whole traced area is
                // filled.
                canvas.drawPath(stroke.path, fill);
                continue;
            }
            // Width is twice the radius, so segments match the stroke's starting circle.
            line.setStrokeWidth(stroke.brushSize * 2);
            for (StrokePoint point : stroke.points) {
                if (point instanceof StrokePoint.Line) {
                    StrokePoint.Line l = (StrokePoint.Line) point;
                    canvas.drawLine(l.startX, l.startY, l.endX, l.endY, line);
                } else {
                    StrokePoint.Circle c = (StrokePoint.Circle) point;
                    canvas.drawCircle(c.x, c.y, c.radius, fill);
                }
            }
        }
        // Resets the width for box outlines; the passed paint keeps width 4 after the call.
        line.setStrokeWidth(4f);
        for (Map.Entry<DetectObjectModel, RectF> entry : detectedObjects.entrySet()) {
            // Selected boxes are filled whatever outlines says. Unselected ones get an outline
            // only when outlines is true and their id is not excluded.
            if (selectedMaskIds.contains(entry.getKey().getRequiredMaskId())) {
                canvas.drawRect(entry.getValue(), fill);
            } else if (outlines && !excludedMaskIds.contains(entry.getKey().getRequiredMaskId())) {
                canvas.drawRect(entry.getValue(), line);
            }
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // On screen, outlines are on, so unselected boxes stay visible as targets.
        drawMarks(canvas, strokePaint, fillPaint, true);
    }

    public static final class Stroke {
        public final List<StrokePoint> points;
        public final float brushSize;
        public final Path path;
        public final List<PointF> lassoPoints;
        public final boolean lasso;

        public Stroke(List<StrokePoint> points, float brushSize, Path path, List<PointF> lassoPoints, boolean lasso) {
            this.points = points; this.brushSize = brushSize; this.path = path;
            this.lassoPoints = lassoPoints; this.lasso = lasso;
        }

        // Bit i+1 of mask keeps the stroke's own value of parameter i (points = 0 .. lassoPoints = 3).
        public static Stroke copy(Stroke stroke, List<StrokePoint> points, float brushSize, Path path, List<PointF> lassoPoints, int mask) {
            // For example, mask 6 keeps the stroke's points and brushSize and takes path and
            // lassoPoints from the arguments; lasso always comes from the stroke.
            return new Stroke((mask & 2) != 0 ? stroke.points : points, (mask & 4) != 0 ? stroke.brushSize : brushSize,
                    (mask & 8) != 0 ? stroke.path : path, (mask & 16) != 0 ? stroke.lassoPoints : lassoPoints, stroke.lasso);
        }
    }

    /**
     * A brush stroke is a Circle at its first point followed by one Line per later point.
     */
    public abstract static class StrokePoint {
        public static final class Line extends StrokePoint {
            public final float startX, startY, endX, endY;

            public Line(float startX, float startY, float endX, float endY) {
                this.startX = startX; this.startY = startY; this.endX = endX; this.endY = endY;
            }
        }

        public static final class Circle extends StrokePoint {
            public final float x, y, radius;

            public Circle(float x, float y, float radius) {
                this.x = x; this.y = y; this.radius = radius;
            }
        }
    }
}
