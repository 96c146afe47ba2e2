/*
 * Passes a mask id and its new selected state to the pad's toggleMaskSelect, which is looked up at
 * each call so a listener set later is used. If none is set, the toggle is dropped.
 */
package editor;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import ixvelio.app.remove.customview.IxveLioPadView;

public final class ToggleMaskSelectHandler implements Function2<String, Boolean, Unit> {
    public final IxveLioPadView pad;

    public ToggleMaskSelectHandler(IxveLioPadView pad) {
        this.pad = pad;
    }

    @Override
    public final Unit invoke(String maskId, Boolean selected) {
        Function2<? super String, ? super Boolean, Unit> listener = pad.toggleMaskSelect;
        if (listener != null) {
            listener.invoke(maskId, selected);
        }
        return Unit.INSTANCE;
    }
}
