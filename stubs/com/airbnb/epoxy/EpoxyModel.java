// Plain stand-in for Epoxy's EpoxyModel: builds and binds one view.
package com.airbnb.epoxy;

import android.view.View;
import android.view.ViewGroup;

public abstract class EpoxyModel<V extends View> {
    /**
     * The id is ignored here, while Epoxy keeps it to match models across builds.
     */
    public EpoxyModel<V> id(CharSequence id) {
        return this;
    }

    protected abstract V buildView(ViewGroup parent);

    public void bind(V view) {
    }
}
