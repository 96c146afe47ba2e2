// Plain stand-in for the pan/zoom library's layout: a FrameLayout that keeps zoom and pan settings.
package panzoom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class EditorBaseView extends FrameLayout {
    private final PanZoomEngine engine = new PanZoomEngine();
    public float minZoom;
    public float maxZoom;
    public boolean overScrollHorizontal;
    public boolean overScrollVertical;
    public boolean overPinchable;
    public boolean allowFlingInOverscroll;
    public boolean flingEnabled;
    public boolean oneFingerScrollEnabled;

    public EditorBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMinZoom(float zoom) {
        minZoom = zoom;
    }

    public void setMaxZoom(float zoom) {
        maxZoom = zoom;
    }

    public void setOverScrollHorizontal(boolean enabled) {
        overScrollHorizontal = enabled;
    }

    public void setOverScrollVertical(boolean enabled) {
        overScrollVertical = enabled;
    }

    public void setOverPinchable(boolean enabled) {
        overPinchable = enabled;
    }

    public void setAllowFlingInOverscroll(boolean enabled) {
        allowFlingInOverscroll = enabled;
    }

    public void setFlingEnabled(boolean enabled) {
        flingEnabled = enabled;
    }

    public void setOneFingerScrollEnabled(boolean enabled) {
        oneFingerScrollEnabled = enabled;
    }

    public float getPanX() {
        return engine.panX;
    }

    public float getPanY() {
        return engine.panY;
    }

    public float getRealZoom() {
        return engine.getRealZoom();
    }

    public PanZoomEngine getEngine() {
        return engine;
    }
}
