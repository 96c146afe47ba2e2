package ixvelio.app.remove.screen.removebg.crop;

import kotlin.properties.ObservableProperty;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Starts with an empty list as its value and rebuilds the models whenever the ratio list is replaced.
 */
public final class RatiosDelegate extends ObservableProperty<Object> {
    public final RatioEpoxyController controller;

    public RatiosDelegate(RatioEpoxyController controller) {
        super(CollectionsKt.emptyList());
        this.controller = controller;
    }

    @Override
    protected final void afterChange(KProperty<?> property, Object oldValue, Object newValue) {
        Intrinsics.checkNotNullParameter(property, "property");
        controller.requestModelBuild();
    }
}
