// Plain stand-in for media3's posted layout runnable (o1.q1_2); case 1 re-lays the control bar after a width change.
package o1;

import app.remove.listeners.PlayerControlLayoutManager;

public final class q1_2 implements Runnable {
    public final PlayerControlLayoutManager target;
    public final int id;

    public q1_2(PlayerControlLayoutManager target, int id) {
        this.target = target;
        this.id = id;
    }

    @Override
    public void run() {
        if (id == 1) {
            target.bottomBar.requestLayout();
        }
    }
}
