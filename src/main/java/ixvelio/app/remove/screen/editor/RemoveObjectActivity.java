/*
 * Runs the object removal editor. It loads the picture from the intent's image_path, shows it in
 * the pad, and asks the view model to detect objects, whose boxes are then drawn over the image.
 * Brush strokes or selected masks enable Remove, which takes a mask bitmap from the pad and passes
 * it to erase with the selected ids and types. Every new image from the view model clears the
 * strokes and the selection, and that includes an erase result. All drawing state lives in the
 * pad's SnapDrawingView, which the methods here read directly.
 */
package ixvelio.app.remove.screen.editor;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Bundle;

import androidx.datastore.preferences.protobuf.l1_2;

import app.remove.dialogs.DispatchingClickListener;
import app.remove.listeners.ScreenClickListener;

import base.BaseActivity;
import kotlin.Unit;

import com.google.android.material.slider.Slider;

import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.BottomToolsView;
import ixvelio.app.remove.customview.IxveLioPadView;
import ixvelio.app.remove.customview.SnapDrawingView;
import ixvelio.app.remove.network.model.DetectObjectModel;

import java.util.List;
import java.util.UUID;

import kotlin.jvm.internal.Reflection;

public final class RemoveObjectActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    public static final int CLASS_INIT = 0;
    /**
     * Each activity instance gets a fresh random id, so a recreated activity gets a new one.
     */
    public final String sessionId = UUID.randomUUID().toString();
    public IxveLioPadView pad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remove_object);
        pad = findViewById(R.id.padView);
        pad.setMiniMapView(findViewById(R.id.miniMap));
        ((BottomToolsView) findViewById(R.id.bottomTools)).pad = pad;
        findViewById(R.id.btnBack).setOnClickListener(new ScreenClickListener(this, 5));
        findViewById(R.id.btnClearSelection).setOnClickListener(new DispatchingClickListener(this, 2));
        // The mask comes back through a callback, not as a return value, and erase gets it
        // together with the pad's selection at that moment.
        findViewById(R.id.btnRemove).setOnClickListener(v -> pad.requestMaskBitmap(mask -> {
            getViewModel().erase(mask, pad.getSelectedIds(), pad.getSelectedObjectTypes());
            return Unit.INSTANCE;
        }));
        findViewById(R.id.btnSave).setOnClickListener(v -> getViewModel().save());
        findViewById(R.id.btnClear).setOnClickListener(v -> {
            pad.clearDrawing();
            refreshRemove();
        });
        ((Slider) findViewById(R.id.brushSize)).addOnChangeListener((slider, value, fromUser) -> pad.setBrushSize(20 + value * 100));
        pad.setToggleMaskSelect((maskId, selected) -> refreshRemove());
        pad.setOnBrushChange(this::refreshRemove);
        watch(getViewModel());
        // This observer is registered before the image is set below, so the first loaded image
        // also passes through it.
        getViewModel().image.observe(this, image -> {
            pad.setImageBitmap(image);
            pad.clearDrawing();
            updateSelection(null);
        });
        getViewModel().objects.observe(this, this::showObjects);
        // If the bitmap does not load, nothing is shown and detection never starts.
        Bitmap image = getViewModel().bitmapHandler.loadBitmap(getIntent().getStringExtra("image_path"));
        if (image != null) {
            getViewModel().image.setValue(image);
            showLoading(getString(R.string.editor_detecting));
            getViewModel().detectObjects(image);
            // One-touch suggestions are fetched only for that service, and on top of detection.
            if ("one_touch".equals(getIntent().getStringExtra("service"))) {
                pad.setOneTouchDetectedObjects(getViewModel().oneTouch(image));
            }
        }
    }

    public final RemoveObjectViewModel getViewModel() {
        return (RemoveObjectViewModel) l1_2.f(this, null, Reflection.getOrCreateKotlinClass(RemoveObjectViewModel.class), null);
    }

    public final String getSessionId() {
        return sessionId;
    }

    // Boxes come in image pixels; the drawing view keeps them mapped onto the shown image.
    public final void showObjects(List<DetectObjectModel> objects) {
        // Dismisses the loading shown in onCreate, whether detection worked or not.
        hideLoading();
        if (objects == null) {
            showError(getString(R.string.editor_detect_failed));
            return;
        }
        SnapDrawingView view = pad.binding.vIxveLio;
        for (DetectObjectModel model : objects) {
            float[] box = model.getBox();
            RectF rect = new RectF(box[0], box[1], box[2], box[3]);
            // mapRect rewrites rect in place. A model already in the map has its rect replaced.
            view.mappingMatrix.mapRect(rect);
            view.detectedObjects.put(model, rect);
        }
        view.invalidate();
    }

    // null clears the selection (the only value its caller passes).
    public final void updateSelection(Object maskId) {
        SnapDrawingView view = pad.binding.vIxveLio;
        view.selectedMaskIds.clear();
        view.invalidate();
        refreshRemove();
    }

    public final Unit refreshRemove() {
        SnapDrawingView view = pad.binding.vIxveLio;
        // Remove stays enabled while at least one stroke or one selected mask exists. Returning
        // Unit lets this method serve as a Kotlin callback, as it does for setOnBrushChange.
        findViewById(R.id.btnRemove).setEnabled(!view.strokes.isEmpty() || !view.selectedMaskIds.isEmpty());
        return Unit.INSTANCE;
    }
}
