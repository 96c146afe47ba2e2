/*
 * Routes every touch on the pad view to IxveLioPadView.onPadTouch. Returning true consumes the
 * down event, which Android requires for the move and up events of that gesture to follow.
 */
package editor;

import android.view.MotionEvent;
import android.view.View;

import ixvelio.app.remove.customview.IxveLioPadView;

public final class PadTouchListener implements View.OnTouchListener {
    public final int $id$;
    public final IxveLioPadView pad;

    public PadTouchListener(IxveLioPadView pad, int id) {
        this.$id$ = id;
        this.pad = pad;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        IxveLioPadView.onPadTouch(pad, motionEvent);
        return true;
    }
}
