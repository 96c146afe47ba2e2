package ixvelio.app.remove.screen.removebg.crop;

import android.view.View;

import actions.ModelClickListener;

import com.airbnb.epoxy.EpoxyController;
import com.google.android.gms.internal.ads.gm_2;

import di.y_2;

import java.util.List;

/**
 * A [EpoxyController] that builds a list of ratios.
 */
public final class RatioEpoxyController extends EpoxyController {
    /**
     * Index 0 is ratios, 1 is selectedRatio and 2 is callbacks. Every getter and setter depends on
     * this order.
     */
    static final ji.f_2<Object>[] delegatedProperties;
    private final fi.a_2 ratiosDelegate = new RatiosDelegate(this);
    /**
     * A new selection rebuilds the models so the selected flags follow it.
     */
    private final fi.a_2 selectedRatioDelegate = new gm_2(null) {
        @Override
        public final void c(ji.f_2 property) {
            di.k_2.f(property, "property");
            RatioEpoxyController.this.requestModelBuild();
        }
    };
    /**
     * Replacing callbacks also triggers a model rebuild.
     */
    private final fi.a_2 callbacksDelegate = new gm_2(null) {
        @Override
        public final void c(ji.f_2 property) {
            di.k_2.f(property, "property");
            RatioEpoxyController.this.requestModelBuild();
        }
    };

    static {
        ji.f_2[] properties = new ji.f_2[3];
        di.n ratiosProperty = new di.n(RatioEpoxyController.class, "ratios", "getRatios()Ljava/util/List;");
        y_2.a.getClass();
        properties[0] = ratiosProperty;
        properties[1] = new di.n(RatioEpoxyController.class, "selectedRatio", "getSelectedRatio()Lsnapedit/app/remove/screen/removebg/crop/Ratio;");
        properties[2] = new di.n(RatioEpoxyController.class, "callbacks", "getCallbacks()Lsnapedit/app/remove/screen/removebg/crop/RatioEpoxyController$Callbacks;");
        delegatedProperties = properties;
    }

    public static void onRatioClick(RatioEpoxyController controller, Ratio ratio, View view) {
        handleRatioClick(controller, ratio, view);
    }

    /**
     * The callback runs before the selection changes, so during onRatioSelected getSelectedRatio
     * still returns the previous ratio. With no callbacks set, the selection still updates.
     */
    private static final void handleRatioClick(RatioEpoxyController controller, Ratio ratio, View view) {
        di.k_2.f(controller, "this$0");
        di.k_2.f(ratio, "$ratio");
        Callbacks callbacks = controller.getCallbacks();
        if (callbacks != null) {
            callbacks.onRatioSelected(ratio);
        }
        controller.setSelectedRatio(ratio);
    }

    /**
     * Model ids are "free", "original" or "width-height" such as "16-9", so ids stay unique only
     * while the list holds no duplicate ratios. Any other Ratio kind throws q3.c_2.
     */
    @Override
    public void buildModels() {
        for (Ratio ratio : getRatios()) {
            String label;
            if (di.k_2.a(ratio, Ratio.Free.INSTANCE)) {
                label = "free";
            } else if (di.k_2.a(ratio, Ratio.Original.INSTANCE)) {
                label = "original";
            } else {
                if (!(ratio instanceof Ratio.Fixed)) {
                    throw new q3.c_2();
                }
                Ratio.Fixed fixed = (Ratio.Fixed) ratio;
                label = fixed.width + "-" + fixed.height;
            }
            RatioModel model = new RatioModel();
            model.id(label);
            model.ratio(ratio);
            model.selected(di.k_2.a(getSelectedRatio(), ratio));
            model.onClick(new ModelClickListener(this, 2, ratio));
            add(model);
        }
    }

    public final Callbacks getCallbacks() {
        return (Callbacks) callbacksDelegate.b(this, delegatedProperties[2]);
    }

    public final List<Ratio> getRatios() {
        return (List) ratiosDelegate.b(this, delegatedProperties[0]);
    }

    public final Ratio getSelectedRatio() {
        return (Ratio) selectedRatioDelegate.b(this, delegatedProperties[1]);
    }

    public final void setCallbacks(Callbacks callbacks) {
        callbacksDelegate.a(this, callbacks, delegatedProperties[2]);
    }

    public final void setRatios(List<? extends Ratio> list) {
        di.k_2.f(list, "<set-?>");
        ratiosDelegate.a(this, list, delegatedProperties[0]);
    }

    public final void setSelectedRatio(Ratio ratio) {
        selectedRatioDelegate.a(this, ratio, delegatedProperties[1]);
    }

    public interface Callbacks {
        void onRatioSelected(Ratio ratio);
    }
}
