/*
 * Switches the centre controls and the time view together, reading panel.minimal when the runnable
 * runs rather than when it was posted.
 */
package app.remove.listeners;

import android.view.View;

// Posted by LayoutChangeListener; case 0 applies the minimal or full mode that panel.minimal asks for.
public final class LayoutModeRunnable implements Runnable {
    public final PlayerControlLayoutManager panel;
    public final int id;

    public LayoutModeRunnable(PlayerControlLayoutManager panel, int id) {
        this.panel = panel;
        this.id = id;
    }

    @Override
    public void run() {
        // Only id 0 has an action, so any other id makes run do nothing.
        if (id == 0) {
            int visibility = panel.minimal ? View.GONE : View.VISIBLE;
            panel.centerControls.setVisibility(visibility);
            panel.timeView.setVisibility(visibility);
        }
    }
}
