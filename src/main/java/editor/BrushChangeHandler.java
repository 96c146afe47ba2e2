/*
 * Relays a brush change to the pad's onBrushChange, read at each call, so a listener set or
 * cleared later takes effect. With none set it does nothing.
 */
package editor;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import ixvelio.app.remove.customview.IxveLioPadView;

public final class BrushChangeHandler implements Function0<Unit> {
    public final IxveLioPadView pad;

    public BrushChangeHandler(IxveLioPadView pad) {
        this.pad = pad;
    }

    @Override
    public final Unit invoke() {
        Function0<Unit> listener = pad.onBrushChange;
        if (listener != null) {
            listener.invoke();
        }
        return Unit.INSTANCE;
    }
}
