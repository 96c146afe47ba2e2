// Plain stand-in for appcompat's posted view runnable (androidx.appcompat.widget.y1_2); case 3 refreshes the pad after a lift.
package androidx.appcompat.widget;

import android.view.View;

import ixvelio.app.remove.customview.IxveLioPadView;

public final class y1_2 implements Runnable {
    public final View view;
    public final int id;

    public y1_2(View view, int id) {
        this.view = view;
        this.id = id;
    }

    @Override
    public void run() {
        if (id == 3) {
            IxveLioPadView pad = (IxveLioPadView) view;
            IxveLioPadView.updateSnapImagePosition(pad);
            pad.binding.vIxveLio.invalidate();
        }
    }
}
