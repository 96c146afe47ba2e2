// Plain stand-in for AndroidX's ConstraintLayout: a framework FrameLayout.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Children stack as in a FrameLayout and constraint attributes are ignored, unlike
 * ConstraintLayout.
 */
public class ConstraintLayout extends android.widget.FrameLayout {
    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
