package app.remove.listeners;

import android.view.View;

// Posted by LayoutChangeListener; case 0 applies the minimal or full mode that panel.A asks for.
public final class v_2 implements Runnable {
    public final w_2 panel;
    public final int id;

    public v_2(w_2 panel, int id) {
        this.panel = panel;
        this.id = id;
    }

    @Override
    public void run() {
        if (id == 0) {
            int visibility = panel.A ? View.GONE : View.VISIBLE;
            panel.c.setVisibility(visibility);
            panel.i.setVisibility(visibility);
        }
    }
}
