package ixvelio.app.remove.screen.removebg.crop;

import com.google.android.gms.internal.ads.gm_2;

import rh.p;

/**
 * Starts with p.c as its value and rebuilds the models whenever the ratio list is replaced.
 */
public final class RatiosDelegate extends gm_2 {
    public final RatioEpoxyController controller;

    public RatiosDelegate(RatioEpoxyController controller) {
        super(p.c);
        this.controller = controller;
    }

    @Override
    public final void c(ji.f_2 property) {
        di.k_2.f(property, "property");
        controller.requestModelBuild();
    }
}
