// Plain stand-in for the pan/zoom library's engine: base zoom only (no gestures, no pan).
package panzoom;

import matrixcontrol.MatrixController;

public final class PanZoomEngine {
    public final ZoomState zoomState = new ZoomState();
    public final MatrixController matrixController = new MatrixController();

    public static final class ZoomState {
        public float baseZoom = 1f;
    }

    public float getRealZoom() {
        return zoomState.baseZoom;
    }
}
