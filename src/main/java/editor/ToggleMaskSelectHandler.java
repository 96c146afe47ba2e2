package editor;

import base.Unit;

import functions.Function2;

import ixvelio.app.remove.customview.IxveLioPadView;

public final class ToggleMaskSelectHandler implements Function2<String, Boolean, Unit> {
    public final IxveLioPadView pad;

    public ToggleMaskSelectHandler(IxveLioPadView pad) {
        this.pad = pad;
    }

    @Override
    public final Unit k(String maskId, Boolean selected) {
        Function2<? super String, ? super Boolean, Unit> listener = pad.toggleMaskSelect;
        if (listener != null) {
            listener.k(maskId, selected);
        }
        return Unit.a;
    }
}
