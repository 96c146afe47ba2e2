/*
 * A zoomable editing pad that places a drawing layer over an image and turns touches into brush or
 * lasso strokes, or into taps that toggle detected-object masks. The constructor inflates three
 * child views into a binding and points the drawing view's callbacks back at this pad. Most later
 * methods reach the drawing view through that binding. onPadTouch converts screen touches into
 * unzoomed content coordinates before passing points on. updateSnapImagePosition keeps the drawing
 * view's bitmap-to-screen mapping current, and when the on-screen image rect moves it rescales
 * strokes, undone strokes and object boxes so they stay over the same pixels; it runs after the
 * first bitmap and after a size change.
 */
package ixvelio.app.remove.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.y1_2;

import analytics.Analytics;

import kotlin.Pair;
import kotlin.Unit;

import com.google.android.gms.internal.ads.rk0;
import com.google.android.gms.internal.ads.vr;

import databinding.SnapEditPadBinding;

import editor.BrushChangeHandler;
import editor.ExportMaskTask;
import editor.PadTouchListener;
import editor.ToggleMaskSelectHandler;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;
import java.util.WeakHashMap;

import kotlinx.coroutines.h_2;

import logging.Logger;

import matrixcontrol.MatrixController;

import panzoom.EditorBaseView;
import panzoom.PanZoomEngine;

import scopes.ViewScopes;

import ixvelio.app.remove.R;
import ixvelio.app.remove.network.model.DetectObjectModel;

import viewactions.ViewActions;

import viewcompat.ViewAnimator;
import viewcompat.ViewHelper;

/**
 * Pan and zoom come from EditorBaseView. The drawing, the mask selection and the object boxes live
 * in the SnapDrawingView held by the binding, so this class mostly translates between screen space
 * and that view.
 */
public final class IxveLioPadView extends EditorBaseView {
    /**
     * This class assigns only NONE, TOUCH and DRAG. A move draws only while the mode is TOUCH.
     */
    public enum TouchMode {
        NONE,
        TOUCH,
        DRAG,
        ZOOM
    }

    public static final int DEFAULT_INDEX = 0;
    public final String tag;
    /**
     * Stays null until setMiniMapView is called, so every use checks it for null first.
     */
    public MiniMapImageView miniMapView;
    /**
     * Screen coordinates of the last ACTION_DOWN, used for the 20 px drag threshold and the 200 px
     * tap tolerance. setMode resets them to zero on each mode change.
     */
    public float touchDownX;
    public float touchDownY;
    public TouchMode mode;
    public Function2<? super String, ? super Boolean, Unit> toggleMaskSelect;
    public BottomToolsView.Tool currentTool;
    public boolean firstImage;
    /**
     * Set when a secondary pointer lifts, so the final ACTION_UP of a two-finger gesture adds no
     * stray manual point. Cleared on every ACTION_UP.
     */
    public boolean ignoreNextUp;
    public Function0<Unit> onBrushChange;
    /**
     * Brush diameter in screen pixels, 70 by default. setBrushSize turns it into the drawing
     * view's radius in unzoomed space, and the mini map shows half of it.
     */
    public float brushSize;

    public SnapEditPadBinding binding;

    public IxveLioPadView(Context context, AttributeSet attrs) {
        // The defaults match the MANUAL tool: fling and one-finger scroll stay off so a single
        // finger draws. selectTool switches both on again for the other tools.
        super(context, attrs, 0);

        this.tag = "IxveLioPadView";
        this.mode = TouchMode.NONE;
        this.currentTool = BottomToolsView.Tool.MANUAL;
        this.firstImage = true;
        this.brushSize = 70f;

        // Zoom is clamped between 1x and 4x. Overscroll and over-pinch let the user pull past the
        // image edges while zooming.
        setMinZoom(1);
        setMaxZoom(4f);

        setOverScrollHorizontal(true);
        setOverScrollVertical(true);
        setOverPinchable(true);
        setAllowFlingInOverscroll(true);

        setFlingEnabled(false);
        setOneFingerScrollEnabled(false);

        // Each touch goes to PadTouchListener, which is built with this pad.
        setOnTouchListener(new PadTouchListener(this, DEFAULT_INDEX));

        View childView = LayoutInflater.from(getContext()).inflate(
                R.layout.snap_edit_pad_view,
                this,
                false
        );
        addView(childView);

        // i always holds the id looked up last, so if a lookup returns null the exception below
        // names that view.
        int i = R.id.imgMain;
        ImageView imgMain = (ImageView) rk0.c(R.id.imgMain, childView);
        if (imgMain != null) {
            i = R.id.imgOriginal;
            ImageView imgOriginal = (ImageView) rk0.c(R.id.imgOriginal, childView);
            if (imgOriginal != null) {
                i = R.id.vIxveLio;
                SnapDrawingView snapDrawingView = (SnapDrawingView) rk0.c(R.id.vIxveLio, childView);
                if (snapDrawingView != null) {
                    this.binding = new SnapEditPadBinding((FrameLayout) childView, imgMain, imgOriginal, snapDrawingView);
                    // Both handlers are built with this pad, so drawing-view events (mask toggles,
                    // brush changes) reach the pad. The second null check cannot fail, because
                    // binding was assigned on the line before.
                    snapDrawingView.setToggleMaskSelect(new ToggleMaskSelectHandler(this));

                    SnapEditPadBinding binding = this.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((SnapDrawingView) binding.vIxveLio).setOnBrushChange(new BrushChangeHandler(this));
                    return;
                }
            }
        }

        // The constructor gets here only when one of the three child views is missing from the
        // inflated layout.
        String missingId = childView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Touch handling: single-finger brush/lasso drawing for the manual tool, tap selection for the auto tool.
    public static void onPadTouch(IxveLioPadView ixveLioPadView, MotionEvent motionEvent) {
        // Masking with 0xff removes the pointer index bits, so ACTION_POINTER_DOWN and
        // ACTION_POINTER_UP compare as plain action codes whichever finger caused them.
        int action = motionEvent.getAction() & 0xff;
        if (action == MotionEvent.ACTION_DOWN) {
            // setMode zeros touchDownX and touchDownY, so they must be recorded after it.
            ixveLioPadView.setMode(TouchMode.TOUCH);
            ixveLioPadView.touchDownX = motionEvent.getX();
            ixveLioPadView.touchDownY = motionEvent.getY();
        } else if (action == MotionEvent.ACTION_MOVE) {
            if (ixveLioPadView.mode == TouchMode.TOUCH && ixveLioPadView.currentTool == BottomToolsView.Tool.MANUAL) {
                float abs = Math.abs(motionEvent.getX() - ixveLioPadView.touchDownX);
                float abs2 = Math.abs(motionEvent.getY() - ixveLioPadView.touchDownY);
                // A move counts as drawing only once the finger is more than 20 px from the down
                // point on either axis. Small jitters at the start of a tap leave no stroke.
                if (abs > 20.0f || abs2 > 20.0f) {
                    // Screen to content coordinates: with panX 50, realZoom 2 and x 300, realX is
                    // (300 - 50*2)/2 = 100. The drawing view stores points in this unzoomed space.
                    float realX = (motionEvent.getX() - ixveLioPadView.getPanX() * ixveLioPadView.getRealZoom()) / ixveLioPadView.getRealZoom();
                    float realY = (motionEvent.getY() - ixveLioPadView.getPanY() * ixveLioPadView.getRealZoom()) / ixveLioPadView.getRealZoom();
                    SnapEditPadBinding ixveLioPadBinding = ixveLioPadView.binding;
                    if (ixveLioPadBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    SnapDrawingView snapDrawingView = (SnapDrawingView) ixveLioPadBinding.vIxveLio;
                    snapDrawingView.addTouchPoint(realX, realY);
                    MiniMapImageView miniMapImageView = ixveLioPadView.miniMapView;
                    if (miniMapImageView != null) {
                        // The mini map gets raw screen coordinates plus the on-screen brush
                        // radius. The last argument is true in brush mode and false in lasso mode.
                        miniMapImageView.showAt(ixveLioPadView, motionEvent.getX(), motionEvent.getY(), ixveLioPadView.brushSize / 2.0f, !snapDrawingView.lassoMode);
                    }
                }
            }
        } else if (action == MotionEvent.ACTION_UP) {
            float x = motionEvent.getX();
            float y = motionEvent.getY();
            float realX2 = (x - ixveLioPadView.getPanX() * ixveLioPadView.getRealZoom()) / ixveLioPadView.getRealZoom();
            float realY2 = (y - ixveLioPadView.getPanY() * ixveLioPadView.getRealZoom()) / ixveLioPadView.getRealZoom();
            // A lift counts as a tap for the non-manual tools only if it stays within 200 px of
            // the down point on both axes. A longer lift with those tools does nothing here, since
            // the manual branch below also fails. After a second finger has touched down, setMode
            // has zeroed the down point, so the distance is measured from (0,0).
            if (ixveLioPadView.currentTool != BottomToolsView.Tool.MANUAL
                    && !(Math.abs(ixveLioPadView.touchDownX - x) > 200.0f)
                    && !(Math.abs(ixveLioPadView.touchDownY - y) > 200.0f)) {
                SnapEditPadBinding ixveLioPadBinding2 = ixveLioPadView.binding;
                if (ixveLioPadBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                SnapDrawingView snapDrawingView2 = (SnapDrawingView) ixveLioPadBinding2.vIxveLio;
                // Only the AUTO tool toggles masks on tap. Other non-manual tools still reach
                // performClick below.
                if (snapDrawingView2.currentTool == BottomToolsView.Tool.AUTO) {
                    // Toggle the first selectable detected object under the tap
                    Iterator<Map.Entry<DetectObjectModel, RectF>> it = snapDrawingView2.detectedObjects.entrySet().iterator();
                    while (it.hasNext()) {
                        Map.Entry<DetectObjectModel, RectF> entry = it.next();
                        DetectObjectModel key = entry.getKey();
                        RectF rectF = entry.getValue();
                        // Masks whose ids are in excludedMaskIds are skipped even when the tap
                        // lands inside their box. realX2 and realY2 are in the same mapped space
                        // as the stored rects.
                        boolean selectable = !snapDrawingView2.excludedMaskIds.contains(key.getRequiredMaskId());
                        boolean contains = rectF.contains(realX2, realY2);
                        if (selectable && contains) {
                            if (snapDrawingView2.selectedMaskIds.contains(key.getRequiredMaskId())) {
                                snapDrawingView2.selectedMaskIds.remove(key.getRequiredMaskId());
                                Function2<? super String, ? super Boolean, Unit> pVar = snapDrawingView2.toggleMaskSelect;
                                if (pVar != null) {
                                    pVar.invoke(key.getRequiredMaskId(), false);
                                }
                            } else {
                                snapDrawingView2.selectedMaskIds.add(key.getRequiredMaskId());
                                Function2<? super String, ? super Boolean, Unit> pVar2 = snapDrawingView2.toggleMaskSelect;
                                if (pVar2 != null) {
                                    pVar2.invoke(key.getRequiredMaskId(), true);
                                }
                            }
                            // break means only the first matching entry in the map's iteration
                            // order toggles, even where boxes overlap.
                            snapDrawingView2.invalidate();
                            break;
                        }
                    }
                }
                // Called for every tap of a non-manual tool, whether or not a mask was hit.
                ixveLioPadView.performClick();
            } else if (ixveLioPadView.currentTool == BottomToolsView.Tool.MANUAL && !ixveLioPadView.ignoreNextUp) {
                SnapEditPadBinding ixveLioPadBinding3 = ixveLioPadView.binding;
                if (ixveLioPadBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((SnapDrawingView) ixveLioPadBinding3.vIxveLio).addTouchPoint(realX2, realY2);
            }
            SnapEditPadBinding ixveLioPadBinding4 = ixveLioPadView.binding;
            if (ixveLioPadBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            SnapDrawingView snapDrawingView3 = (SnapDrawingView) ixveLioPadBinding4.vIxveLio;
            // Clearing lastPoint and touchPosition makes the next touch start a new segment rather
            // than join this stroke.
            snapDrawingView3.lastPoint = null;
            snapDrawingView3.touchPosition.set(0.0f, 0.0f);
            // Adding the first lasso point to the end, in both the point list and the path, closes
            // the lasso. A lasso with no points is left alone.
            if (snapDrawingView3.lassoMode) {
                // Close the lasso by returning to its first point
                SnapDrawingView.Stroke lastStroke = CollectionsKt.lastOrNull(snapDrawingView3.strokes);
                if (lastStroke != null) {
                    List<PointF> list = lastStroke.lassoPoints;
                    PointF pointF = (PointF) CollectionsKt.firstOrNull(list);
                    if (pointF != null) {
                        list.add(pointF);
                        lastStroke.path.lineTo(pointF.x, pointF.y);
                    }
                }
                snapDrawingView3.invalidate();
                Bundle bundle = new Bundle();
                // This logging runs on every ACTION_UP whatever the tool. Only lassoMode decides
                // which event name is sent.
                Analytics.get().tracker.logEvent(null, "EDITOR_MANUAL_LASSO_DRAW", bundle, false);
            } else {
                Bundle bundle2 = new Bundle();
                Analytics.get().tracker.logEvent(null, "EDITOR_MANUAL_BRUSH_DRAW", bundle2, false);
            }
            // Reset here so the flag covers only the single ACTION_UP after a secondary pointer
            // lifts.
            ixveLioPadView.ignoreNextUp = false;
            View view = ixveLioPadView.miniMapView;
            if (view != null) {
                // 8 is View.GONE, so the mini map hides as soon as the finger lifts.
                view.setVisibility(8);
            }
            ixveLioPadView.postDelayed(new y1_2(ixveLioPadView, 3), 300);
        } else if (action == MotionEvent.ACTION_POINTER_DOWN) {
            // A second finger turns the gesture into a pan or zoom, and moves stop drawing because
            // the mode is no longer TOUCH.
            ixveLioPadView.setMode(TouchMode.DRAG);
        } else if (action == MotionEvent.ACTION_POINTER_UP) {
            ixveLioPadView.setMode(TouchMode.NONE);
            // With the mode at NONE, moves of the remaining finger draw nothing, and ignoreNextUp
            // keeps its final lift from adding a point.
            ixveLioPadView.ignoreNextUp = true;
        }
    }

    // Maps the drawing layer onto the displayed image and rescales existing strokes when that area changes.
    public static final void updateSnapImagePosition(IxveLioPadView ixveLioPadView) {
        // Until imgMain has a drawable there are no bounds to map from, so the method does
        // nothing.
        SnapEditPadBinding ixveLioPadBinding = ixveLioPadView.binding;
        if (ixveLioPadBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        if (((ImageView) ixveLioPadBinding.imgMain).getDrawable() == null) {
            return;
        }
        SnapEditPadBinding ixveLioPadBinding2 = ixveLioPadView.binding;
        if (ixveLioPadBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        SnapDrawingView snapDrawingView = (SnapDrawingView) ixveLioPadBinding2.vIxveLio;
        ImageView imageView = (ImageView) ixveLioPadBinding2.imgMain;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.imgMain");
        RectF rectF = new RectF();
        rectF.set(imageView.getDrawable().getBounds());
        SnapEditPadBinding ixveLioPadBinding3 = ixveLioPadView.binding;
        if (ixveLioPadBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ImageView imageView2 = (ImageView) ixveLioPadBinding3.imgMain;
        Intrinsics.checkNotNullExpressionValue(imageView2, "binding.imgMain");
        // outputMatrix is overwritten with the engine's sourceMatrix before the display rect is
        // computed from imgMain. Anything else reading outputMatrix sees this value afterwards.
        MatrixController matrixController = ixveLioPadView.getEngine().matrixController;
        Matrix matrix = matrixController.outputMatrix;
        matrix.set(matrixController.sourceMatrix);
        RectF displayRect = rk0.d(imageView2, matrix);
        // The previous imageRect is kept as rectF2, because the rescale below needs the old and
        // the new on-screen rects.
        RectF rectF2 = snapDrawingView.imageRect;
        snapDrawingView.bitmapRect = rectF;
        snapDrawingView.imageRect = displayRect;
        // mappingMatrix maps the bitmap bounds into the display rect, scaled uniformly and
        // centred. It is updated even when the rect has not changed.
        snapDrawingView.mappingMatrix.setRectToRect(rectF, displayRect, Matrix.ScaleToFit.CENTER);
        // Strokes and boxes are rescaled only when the on-screen rect actually changed, so an
        // unchanged layout leaves the drawing untouched.
        if (!Intrinsics.areEqual(rectF2, displayRect)) {
            snapDrawingView.resetMasks();
            for (DetectObjectModel detectObjectModel : snapDrawingView.detectedObjects.keySet()) {
                // Boxes are mapped again from the model's raw box values rather than from their
                // previous rects, so repeated layout changes do not pile up rounding error.
                // maskRects is refreshed with the same rect.
                RectF rectF3 = new RectF(detectObjectModel.getBox()[0], detectObjectModel.getBox()[1], detectObjectModel.getBox()[2], detectObjectModel.getBox()[3]);
                snapDrawingView.mappingMatrix.mapRect(rectF3);
                snapDrawingView.detectedObjects.put(detectObjectModel, rectF3);
                snapDrawingView.maskRects.put(detectObjectModel.getRequiredMaskId(), new Pair<>(detectObjectModel.getMask(), rectF3));
            }
            for (DetectObjectModel detectObjectModel2 : snapDrawingView.oneTouchDetectedObjects.keySet()) {
                RectF rectF4 = new RectF(detectObjectModel2.getBox()[0], detectObjectModel2.getBox()[1], detectObjectModel2.getBox()[2], detectObjectModel2.getBox()[3]);
                snapDrawingView.mappingMatrix.mapRect(rectF4);
                snapDrawingView.oneTouchDetectedObjects.put(detectObjectModel2, rectF4);
            }
            // Each axis has its own scale. Old rect (0,0,100,200) to new (50,0,250,400) gives
            // width 2, height 2, dx 50 and dy 0, so the point (10,20) becomes (70,40).
            float width = displayRect.width() / rectF2.width();
            float height = displayRect.height() / rectF2.height();
            // Radii and brush sizes use the square root of the area ratio. Old 100x100 to new
            // 200x50 gives sqrt(10000/10000) = 1, so circles keep their radius while the axes
            // stretch by 2 and 0.5.
            float sqrt = (float) Math.sqrt((displayRect.width() * displayRect.height()) / (rectF2.width() * rectF2.height()));
            // Points keep their offset from the image, as boxes do.
            float dx = displayRect.left - rectF2.left * width;
            float dy = displayRect.top - rectF2.top * height;
            // Popping into a temporary stack reverses the strokes, and popping back below reverses
            // them again, so the drawing order, and with it the undo order, comes back unchanged.
            Stack stack = new Stack();
            while (!snapDrawingView.strokes.isEmpty()) {
                SnapDrawingView.Stroke stroke = (SnapDrawingView.Stroke) snapDrawingView.strokes.pop();
                if (!stroke.lasso) {
                    List<SnapDrawingView.StrokePoint> list = stroke.points;
                    ArrayList scaledPoints = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        SnapDrawingView.StrokePoint strokePoint = (SnapDrawingView.StrokePoint) it.next();
                        if (strokePoint instanceof SnapDrawingView.StrokePoint.Line) {
                            SnapDrawingView.StrokePoint.Line line = (SnapDrawingView.StrokePoint.Line) strokePoint;
                            strokePoint = new SnapDrawingView.StrokePoint.Line(line.startX * width + dx, line.startY * height + dy, line.endX * width + dx, line.endY * height + dy);
                        } else {
                            // StrokePoint is only ever a Line or a Circle. Any other subtype stops
                            // the rescale with NoWhenBranchMatchedException.
                            if (!(strokePoint instanceof SnapDrawingView.StrokePoint.Circle)) {
                                throw new NoWhenBranchMatchedException();
                            }
                            SnapDrawingView.StrokePoint.Circle circle = (SnapDrawingView.StrokePoint.Circle) strokePoint;
                            strokePoint = new SnapDrawingView.StrokePoint.Circle(circle.x * width + dx, circle.y * height + dy, circle.radius * sqrt);
                        }
                        scaledPoints.add(strokePoint);
                    }
                    // Brush strokes get their points mapped and their brush size scaled by sqrt.
                    // Their path and lasso fields come from Stroke.copy.
                    stack.push(SnapDrawingView.Stroke.copy(stroke, CollectionsKt.toMutableList(scaledPoints), stroke.brushSize * sqrt, null, null, 25));
                } else {
                    List<PointF> list2 = stroke.lassoPoints;
                    ArrayList scaledLasso = new ArrayList(CollectionsKt.collectionSizeOrDefault(list2, 10));
                    Iterator<PointF> it2 = list2.iterator();
                    while (it2.hasNext()) {
                        PointF next = it2.next();
                        scaledLasso.add(new PointF(next.x * width + dx, next.y * height + dy));
                    }
                    // The lasso path is rebuilt from the mapped points, starting with moveTo and
                    // then lineTo for each point, since the old Path still holds old coordinates.
                    Path path = new Path();
                    int index = 0;
                    for (Object obj : scaledLasso) {
                        int nextIndex = index + 1;
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        PointF pointF = (PointF) obj;
                        if (index == 0) {
                            path.moveTo(pointF.x, pointF.y);
                        } else {
                            path.lineTo(pointF.x, pointF.y);
                        }
                        index = nextIndex;
                    }
                    stack.push(SnapDrawingView.Stroke.copy(stroke, null, 0.0f, path, CollectionsKt.toMutableList(scaledLasso), 7));
                }
            }
            // Pushing back from the temporary stack puts the bottom stroke back at the bottom.
            while (!stack.isEmpty()) {
                snapDrawingView.strokes.push((SnapDrawingView.Stroke) stack.pop());
            }
            // Undone strokes get the same transform, so a redo after a resize draws at the new
            // scale.
            Stack stack2 = new Stack();
            while (!snapDrawingView.undoneStrokes.isEmpty()) {
                SnapDrawingView.Stroke stroke2 = (SnapDrawingView.Stroke) snapDrawingView.undoneStrokes.pop();
                if (!stroke2.lasso) {
                    List<SnapDrawingView.StrokePoint> list3 = stroke2.points;
                    ArrayList scaledPoints2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list3, 10));
                    Iterator it3 = list3.iterator();
                    while (it3.hasNext()) {
                        SnapDrawingView.StrokePoint strokePoint2 = (SnapDrawingView.StrokePoint) it3.next();
                        if (strokePoint2 instanceof SnapDrawingView.StrokePoint.Line) {
                            SnapDrawingView.StrokePoint.Line line2 = (SnapDrawingView.StrokePoint.Line) strokePoint2;
                            strokePoint2 = new SnapDrawingView.StrokePoint.Line(line2.startX * width + dx, line2.startY * height + dy, line2.endX * width + dx, line2.endY * height + dy);
                        } else {
                            if (!(strokePoint2 instanceof SnapDrawingView.StrokePoint.Circle)) {
                                throw new NoWhenBranchMatchedException();
                            }
                            SnapDrawingView.StrokePoint.Circle circle2 = (SnapDrawingView.StrokePoint.Circle) strokePoint2;
                            strokePoint2 = new SnapDrawingView.StrokePoint.Circle(circle2.x * width + dx, circle2.y * height + dy, circle2.radius * sqrt);
                        }
                        scaledPoints2.add(strokePoint2);
                    }
                    stack2.push(SnapDrawingView.Stroke.copy(stroke2, CollectionsKt.toMutableList(scaledPoints2), stroke2.brushSize * sqrt, null, null, 25));
                } else {
                    List<PointF> list4 = stroke2.lassoPoints;
                    ArrayList scaledLasso2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list4, 10));
                    Iterator<PointF> it4 = list4.iterator();
                    while (it4.hasNext()) {
                        PointF next2 = it4.next();
                        scaledLasso2.add(new PointF(next2.x * width + dx, next2.y * height + dy));
                    }
                    Path path2 = new Path();
                    int index2 = 0;
                    for (Object obj2 : scaledLasso2) {
                        int nextIndex2 = index2 + 1;
                        if (index2 < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        PointF pointF2 = (PointF) obj2;
                        if (index2 == 0) {
                            path2.moveTo(pointF2.x, pointF2.y);
                        } else {
                            path2.lineTo(pointF2.x, pointF2.y);
                        }
                        index2 = nextIndex2;
                    }
                    stack2.push(SnapDrawingView.Stroke.copy(stroke2, null, 0.0f, path2, CollectionsKt.toMutableList(scaledLasso2), 7));
                }
            }
            while (!stack2.isEmpty()) {
                snapDrawingView.undoneStrokes.push((SnapDrawingView.Stroke) stack2.pop());
            }
            snapDrawingView.invalidate();
        }
        // Logged on every call that gets past the drawable check, whether the rect changed or not.
        String message2 = "setSnapImagePosition " + rectF + " " + displayRect;
        String drawingTag = snapDrawingView.tag;
        Intrinsics.checkNotNullParameter(drawingTag, "tag");
        Intrinsics.checkNotNullParameter(message2, "message");
        Logger.Tree logger = Logger.root;
        logger.tag(drawingTag);
        logger.debug(message2);
    }

    /**
     * Each mode change also forgets the down point, so the threshold and tap checks only hold
     * within a single uninterrupted touch.
     */
    private final void setMode(TouchMode mode) {
        this.mode = mode;
        this.touchDownY = 0f;
        this.touchDownX = 0f;
    }

    /**
     * Emptying both stacks also removes redo history. Detected objects and mask selections are
     * kept.
     */
    public final void clearDrawing() {
        SnapEditPadBinding binding = this.binding;
        if (binding != null) {
            SnapDrawingView snapDrawingView = (SnapDrawingView) binding.vIxveLio;
            snapDrawingView.strokes.clear();
            snapDrawingView.undoneStrokes.clear();
            snapDrawingView.invalidate();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * With no strokes the callback gets null at once, even if undoneStrokes has entries. Otherwise
     * ExportMaskTask receives the drawing view and the callback and is handed to h_2.g with the
     * view's scope.
     */
    public final void requestMaskBitmap(Function1<? super Bitmap, Unit> callback) {
        SnapEditPadBinding binding = this.binding;
        if (binding != null) {
            SnapDrawingView snapDrawingView = (SnapDrawingView) binding.vIxveLio;
            snapDrawingView.getClass();
            if (snapDrawingView.strokes.isEmpty()) {
                callback.invoke(null);
                return;
            } else {
                h_2.g(ViewScopes.get(snapDrawingView), null, 0, new ExportMaskTask(snapDrawingView, callback, null), 3);
                return;
            }
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * The tool is stored here and in the drawing view. onPadTouch reads this copy for the manual
     * branches and the drawing view's copy for the AUTO tap.
     */
    public final void selectTool(BottomToolsView.Tool tool) {
        this.currentTool = tool;
        SnapEditPadBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        SnapDrawingView snapDrawingView = (SnapDrawingView) binding.vIxveLio;
        snapDrawingView.getClass();
        snapDrawingView.currentTool = tool;
        snapDrawingView.invalidate();
        // Non-manual tools let one finger pan and fling. With MANUAL a single finger only draws
        // and panning needs two fingers.
        setOneFingerScrollEnabled(tool != BottomToolsView.Tool.MANUAL);
        setFlingEnabled(tool != BottomToolsView.Tool.MANUAL);
    }

    // The drawing view's radius is given in unzoomed image space.
    public final void setBrushSize(float f) {
        // The radius is in unzoomed space: f 70, realZoom 2 and baseZoom 1 give 70 / (2/1) / 2 =
        // 17.5. Zooming later does not update it, so callers must set it again after a zoom
        // change.
        this.brushSize = f;
        SnapEditPadBinding binding = this.binding;
        if (binding != null) {
            SnapDrawingView snapDrawingView = (SnapDrawingView) binding.vIxveLio;
            PanZoomEngine engine = getEngine();
            snapDrawingView.brushRadius = f / (engine.getRealZoom() / engine.zoomState.baseZoom) / 2;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    public final BottomToolsView.Tool getCurrentTool() {
        return this.currentTool;
    }

    public final Function0<Unit> getOnBrushChange() {
        return this.onBrushChange;
    }

    /**
     * The ids come from the drawing view's getMaskSelectedIds.
     */
    public final List<String> getSelectedIds() {
        SnapEditPadBinding binding = this.binding;
        if (binding != null) {
            return ((SnapDrawingView) binding.vIxveLio).getMaskSelectedIds();
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Types follow the key order of detectedObjects and include only selected models. Null types
     * are dropped and repeated types are kept, so two selected cars give two entries.
     */
    public final List<String> getSelectedObjectTypes() {
        SnapEditPadBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        SnapDrawingView snapDrawingView = (SnapDrawingView) binding.vIxveLio;
        Set<DetectObjectModel> keys = snapDrawingView.detectedObjects.keySet();
        Intrinsics.checkNotNullExpressionValue(keys, "detectedObjects.keys");
        ArrayList<DetectObjectModel> arrayList = new ArrayList<>();
        Iterator<DetectObjectModel> it = keys.iterator();
        while (it.hasNext()) {
            DetectObjectModel model = it.next();
            if (snapDrawingView.selectedMaskIds.contains(model.getRequiredMaskId())) {
                arrayList.add(model);
            }
        }
        ArrayList<String> arrayList2 = new ArrayList<>();
        Iterator<DetectObjectModel> it2 = arrayList.iterator();
        while (it2.hasNext()) {
            String type = it2.next().getType();
            if (type != null) {
                arrayList2.add(type);
            }
        }
        return arrayList2;
    }

    public final Function2<String, Boolean, Unit> getToggleMaskSelect() {
        return (Function2<String, Boolean, Unit>) this.toggleMaskSelect;
    }

    /**
     * Replaces every one-touch object. Each box is mapped through the mappingMatrix current at
     * call time, and updateSnapImagePosition maps them again when the display rect changes.
     */
    public final void setOneTouchDetectedObjects(List<DetectObjectModel> oneTouchDetectedObjects) {
        SnapEditPadBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        SnapDrawingView snapDrawingView = (SnapDrawingView) binding.vIxveLio;
        snapDrawingView.getClass();
        snapDrawingView.oneTouchDetectedObjects.clear();
        Iterator<DetectObjectModel> it = oneTouchDetectedObjects.iterator();
        while (it.hasNext()) {
            DetectObjectModel model = it.next();
            RectF rectF = new RectF(model.getBox()[0], model.getBox()[1], model.getBox()[2], model.getBox()[3]);
            snapDrawingView.mappingMatrix.mapRect(rectF);
            snapDrawingView.oneTouchDetectedObjects.put(model, rectF);
        }
        snapDrawingView.invalidate();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A mode of 0 is MeasureSpec.UNSPECIFIED. Such a parent gives no size to fill, so the pad
        // refuses it and needs an exact or bounded size.
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        int mode2 = MeasureSpec.getMode(heightMeasureSpec);
        if (mode == 0 || mode2 == 0) {
            throw new RuntimeException(vr.b(new StringBuilder(), this.tag, " must be used with fixed dimensions (e.g. match_parent)"));
        }
        int size = MeasureSpec.getSize(widthMeasureSpec);
        int size2 = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(size, size2);
        // Integer.MIN_VALUE is the AT_MOST mode, so children may be as large as the pad but no
        // larger.
        measureChildren(MeasureSpec.makeMeasureSpec(size, Integer.MIN_VALUE), MeasureSpec.makeMeasureSpec(size2, Integer.MIN_VALUE));
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The listener removes itself after its first call, so each size change repositions the
        // drawing exactly once, after imgMain's next layout.
        super.onSizeChanged(w, h, oldw, oldh);
        SnapEditPadBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ImageView) binding.imgMain).addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
                IxveLioPadView.updateSnapImagePosition(IxveLioPadView.this);
                SnapEditPadBinding binding = IxveLioPadView.this.binding;
                if (binding != null) {
                    ((ImageView) binding.imgMain).removeOnLayoutChangeListener(this);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        });
    }

    /**
     * Every bitmap replaces imgMain. The first one also fills imgOriginal, and later ones clear
     * the drawing view's cached bitmap and masks without repositioning.
     */
    public final void setImageBitmap(Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        SnapEditPadBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ImageView) binding.imgMain).setImageBitmap(bitmap);
        // firstImage flips to false here, so imgOriginal keeps the very first bitmap for the life
        // of the view.
        if (this.firstImage) {
            SnapEditPadBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding2.imgOriginal.setImageBitmap(bitmap);
            this.firstImage = false;
            SnapEditPadBinding binding3 = this.binding;
            if (binding3 != null) {
                ImageView imageView = (ImageView) binding3.imgMain;
                Intrinsics.checkNotNullExpressionValue(imageView, "binding.imgMain");

                final class RepositionTask extends Lambda implements Function0 {
                    RepositionTask() {
                        super(0);
                    }

                    @Override
                    public final Object invoke() {
                        IxveLioPadView.updateSnapImagePosition(IxveLioPadView.this);
                        return Unit.INSTANCE;
                    }
                }
                Function0<Unit> action = new RepositionTask();
                // The 300 ms delay leaves time for imgMain to lay out the new bitmap before its
                // on-screen rect is read.
                ViewActions.runDelayed(imageView, 300L, action);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        SnapEditPadBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        SnapDrawingView snapDrawingView = (SnapDrawingView) binding4.vIxveLio;
        // cachedBitmap is set to null and the masks are reset. Strokes stay.
        snapDrawingView.cachedBitmap = null;
        snapDrawingView.resetMasks();
        snapDrawingView.invalidate();
    }

    public final void setMiniMapView(MiniMapImageView miniMapImageView) {
        Intrinsics.checkNotNullParameter(miniMapImageView, "miniMapImageView");
        this.miniMapView = miniMapImageView;
        WeakHashMap<View, ViewAnimator> animators = ViewHelper.animators;
        // A mini map that is already laid out is hidden at once. Otherwise a MiniMapLayoutListener
        // is attached to it. Touch moves show it again.
        if (ViewHelper.Layout.isLaidOut(miniMapImageView) && !miniMapImageView.isLayoutRequested()) {
            miniMapImageView.setVisibility(8);
        } else {
            miniMapImageView.addOnLayoutChangeListener(new MiniMapLayoutListener(miniMapImageView));
        }
    }

    public final void setOnBrushChange(Function0<Unit> function0) {
        this.onBrushChange = function0;
    }

    /**
     * Only stores the callback. The drawing view's own toggle callback is the
     * ToggleMaskSelectHandler set in the constructor.
     */
    public final void setToggleMaskSelect(Function2<? super String, ? super Boolean, Unit> pVar) {
        this.toggleMaskSelect = pVar;
    }
}
