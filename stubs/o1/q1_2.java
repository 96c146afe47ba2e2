// Plain stand-in for media3's posted layout runnable (o1.q1_2); case 1 re-lays the control bar after a width change.
package o1;

import app.remove.listeners.w_2;

public final class q1_2 implements Runnable {
    public final w_2 target;
    public final int id;

    public q1_2(w_2 target, int id) {
        this.target = target;
        this.id = id;
    }

    @Override
    public void run() {
        if (id == 1) {
            target.d.requestLayout();
        }
    }
}
