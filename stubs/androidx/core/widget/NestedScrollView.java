// Plain stand-in for AndroidX's NestedScrollView: a framework ScrollView.
package androidx.core.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Extends the framework ScrollView, whereas AndroidX's NestedScrollView extends FrameLayout.
 */
public class NestedScrollView extends android.widget.ScrollView {
    public NestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
