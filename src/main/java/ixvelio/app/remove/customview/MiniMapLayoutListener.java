/*
 * Acts on the first layout change only: it unregisters itself from the view reporting the change,
 * then sets the stored view to GONE.
 */
package ixvelio.app.remove.customview;

import android.view.View;

// Hides the mini map once it has been laid out; it shows again only while drawing.
public final class MiniMapLayoutListener implements View.OnLayoutChangeListener {
    public final View view;

    public MiniMapLayoutListener(View view) {
        this.view = view;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        v.removeOnLayoutChangeListener(this);
        view.setVisibility(View.GONE);
    }
}
