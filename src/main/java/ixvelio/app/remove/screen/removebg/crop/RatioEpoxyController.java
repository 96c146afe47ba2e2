/*
 * Keeps the ratio list, the selected ratio and the callbacks in observable delegates whose
 * afterChange calls requestModelBuild. Every setter call therefore schedules a rebuild, even one
 * that stores an equal value. buildModels makes one RatioModel per ratio, marks the item equal to
 * the selection and binds a click listener to that item's ratio. A tap reaches handleRatioClick,
 * which informs the callbacks before it stores the new selection.
 */
package ixvelio.app.remove.screen.removebg.crop;

import android.view.View;

import actions.ModelClickListener;

import com.airbnb.epoxy.EpoxyController;
import kotlin.properties.ObservableProperty;


import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/**
 * A [EpoxyController] that builds a list of ratios.
 */
public final class RatioEpoxyController extends EpoxyController {
    /**
     * Index 0 is ratios, 1 is selectedRatio and 2 is callbacks; each getter and setter hands the
     * matching entry to its delegate.
     */
    static final KProperty<Object>[] delegatedProperties;
    private final ReadWriteProperty ratiosDelegate = new RatiosDelegate(this);
    /**
     * Starts null, so no item is marked selected until setSelectedRatio runs.
     */
    private final ReadWriteProperty selectedRatioDelegate = new ObservableProperty<Object>(null) {
        @Override
        protected final void afterChange(KProperty<?> property, Object oldValue, Object newValue) {
            Intrinsics.checkNotNullParameter(property, "property");
            RatioEpoxyController.this.requestModelBuild();
        }
    };
    /**
     * Starts null; while it is null, taps still update the selection but notify no one.
     */
    private final ReadWriteProperty callbacksDelegate = new ObservableProperty<Object>(null) {
        @Override
        protected final void afterChange(KProperty<?> property, Object oldValue, Object newValue) {
            Intrinsics.checkNotNullParameter(property, "property");
            RatioEpoxyController.this.requestModelBuild();
        }
    };

    static {
        KProperty[] properties = new KProperty[3];
        MutablePropertyReference1Impl ratiosProperty = new MutablePropertyReference1Impl(RatioEpoxyController.class, "ratios", "getRatios()Ljava/util/List;", 0);
        properties[0] = ratiosProperty;
        properties[1] = new MutablePropertyReference1Impl(RatioEpoxyController.class, "selectedRatio", "getSelectedRatio()Lsnapedit/app/remove/screen/removebg/crop/Ratio;", 0);
        properties[2] = new MutablePropertyReference1Impl(RatioEpoxyController.class, "callbacks", "getCallbacks()Lsnapedit/app/remove/screen/removebg/crop/RatioEpoxyController$Callbacks;", 0);
        delegatedProperties = properties;
    }

    public static void onRatioClick(RatioEpoxyController controller, Ratio ratio, View view) {
        handleRatioClick(controller, ratio, view);
    }

    /**
     * Callbacks run first, so CropRatioCallbacks applies the ratio while getSelectedRatio still
     * returns the old one; setSelectedRatio then triggers a rebuild with the new highlight.
     */
    private static final void handleRatioClick(RatioEpoxyController controller, Ratio ratio, View view) {
        Intrinsics.checkNotNullParameter(controller, "this$0");
        Intrinsics.checkNotNullParameter(ratio, "$ratio");
        Callbacks callbacks = controller.getCallbacks();
        if (callbacks != null) {
            callbacks.onRatioSelected(ratio);
        }
        controller.setSelectedRatio(ratio);
    }

    /**
     * Model ids are "free", "original" or "width-height" such as "16-9", so ids stay unique only
     * while the list holds no duplicate ratios. Any other Ratio kind throws NoWhenBranchMatchedException.
     */
    @Override
    public void buildModels() {
        for (Ratio ratio : getRatios()) {
            String label;
            if (Intrinsics.areEqual(ratio, Ratio.Free.INSTANCE)) {
                label = "free";
            } else if (Intrinsics.areEqual(ratio, Ratio.Original.INSTANCE)) {
                label = "original";
            } else {
                if (!(ratio instanceof Ratio.Fixed)) {
                    throw new NoWhenBranchMatchedException();
                }
                Ratio.Fixed fixed = (Ratio.Fixed) ratio;
                label = fixed.width + "-" + fixed.height;
            }
            RatioModel model = new RatioModel();
            model.id(label);
            model.ratio(ratio);
            // Compared with equals; a null selection marks no non-null ratio.
            model.selected(Intrinsics.areEqual(getSelectedRatio(), ratio));
            model.onClick(new ModelClickListener(this, 2, ratio));
            add(model);
        }
    }

    public final Callbacks getCallbacks() {
        return (Callbacks) callbacksDelegate.getValue(this, delegatedProperties[2]);
    }

    /**
     * Starts as the empty list from RatiosDelegate, so buildModels adds nothing until setRatios
     * runs.
     */
    public final List<Ratio> getRatios() {
        return (List) ratiosDelegate.getValue(this, delegatedProperties[0]);
    }

    public final Ratio getSelectedRatio() {
        return (Ratio) selectedRatioDelegate.getValue(this, delegatedProperties[1]);
    }

    public final void setCallbacks(Callbacks callbacks) {
        callbacksDelegate.setValue(this, delegatedProperties[2], callbacks);
    }

    public final void setRatios(List<? extends Ratio> list) {
        // A null list throws here before anything is stored.
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        ratiosDelegate.setValue(this, delegatedProperties[0], list);
    }

    public final void setSelectedRatio(Ratio ratio) {
        selectedRatioDelegate.setValue(this, delegatedProperties[1], ratio);
    }

    public interface Callbacks {
        void onRatioSelected(Ratio ratio);
    }
}
