// Plain stand-in for the pan/zoom library's engine: keeps zoom and pan (no gestures).
package panzoom;

import matrixcontrol.MatrixController;

public final class PanZoomEngine {
    public final ZoomState zoomState = new ZoomState();
    public final MatrixController matrixController = new MatrixController();
    public float zoom = 1f;
    public float panX;
    public float panY;

    public static final class ZoomState {
        public float baseZoom = 1f;
    }

    public float getRealZoom() {
        return zoom * zoomState.baseZoom;
    }
}
