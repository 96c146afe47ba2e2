// Plain stand-in for AndroidX's CoordinatorLayout: a framework FrameLayout.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Child behaviors and anchors are ignored here, unlike CoordinatorLayout, which dispatches to each
 * Behavior.
 */
public class CoordinatorLayout extends android.widget.FrameLayout {
    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
