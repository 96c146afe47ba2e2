/*
 * Lays its children out vertically and lets a tap on the first child flip the visibility of all
 * the rest together.
 */
package ixvelio.app.remove.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import app.remove.listeners.ScreenClickListener;

// A panel whose first child, a handle, shows or hides the others.
public final class BottomSheetToolsView extends LinearLayout {
    public static final int CLASS_INIT = 0;

    public BottomSheetToolsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Done here rather than in the constructor because the children are added during
        // inflation, before this callback.
        getChildAt(0).setOnClickListener(new ScreenClickListener(this, 1));
    }

    public final void toggle() {
        // The second child decides the state for all. If it is visible, every child from index 1
        // becomes GONE, even one already hidden; otherwise they all become VISIBLE.
        int visibility = getChildAt(1).getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
        for (int i = 1; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(visibility);
        }
    }
}
