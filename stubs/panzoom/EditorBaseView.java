// Plain stand-in for the pan/zoom library's layout: a FrameLayout with no pan or zoom (settings are ignored).
package panzoom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class EditorBaseView extends FrameLayout {
    private final PanZoomEngine engine = new PanZoomEngine();

    public EditorBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMinZoom(float zoom) {
    }

    public void setMaxZoom(float zoom) {
    }

    public void setOverScrollHorizontal(boolean enabled) {
    }

    public void setOverScrollVertical(boolean enabled) {
    }

    public void setOverPinchable(boolean enabled) {
    }

    public void setAllowFlingInOverscroll(boolean enabled) {
    }

    public void setFlingEnabled(boolean enabled) {
    }

    public void setOneFingerScrollEnabled(boolean enabled) {
    }

    /**
     * Both pan getters always return 0 here, whereas the library reports the content's current
     * offset, which moves with scrolling and zoom.
     */
    public float getPanX() {
        return 0;
    }

    public float getPanY() {
        return 0;
    }

    public float getRealZoom() {
        return engine.getRealZoom();
    }

    public PanZoomEngine getEngine() {
        return engine;
    }
}
