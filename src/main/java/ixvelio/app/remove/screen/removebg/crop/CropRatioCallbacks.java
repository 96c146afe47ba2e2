/*
 * Reacts to a ratio tapped in RatioEpoxyController. It applies the ratio to the crop view through
 * CropImageFragment.applyRatio first, then records a click event that carries a text label for the
 * ratio.
 */
package ixvelio.app.remove.screen.removebg.crop;

import android.os.Bundle;

import com.airbnb.epoxy.i0_2;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class CropRatioCallbacks implements RatioEpoxyController.Callbacks {
    public final CropImageFragment fragment;

    public CropRatioCallbacks(CropImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRatioSelected(Ratio ratio) {
        Intrinsics.checkNotNullParameter(ratio, "ratio");
        int noRequest = CropImageFragment.NO_REQUEST;
        fragment.applyRatio(ratio);
        String ratioLabel;
        // Fixed 16:9 is labelled "16:9", Free "free" and Original "org"; these differ from the
        // controller's model ids "16-9" and "original". Any other kind throws
        // NoWhenBranchMatchedException after applyRatio has already run.
        if (ratio instanceof Ratio.Fixed) {
            Ratio.Fixed fixed = (Ratio.Fixed) ratio;
            ratioLabel = fixed.width + ":" + fixed.height;
        } else if (Intrinsics.areEqual(ratio, Ratio.Free.INSTANCE)) {
            ratioLabel = "free";
        } else {
            if (!Intrinsics.areEqual(ratio, Ratio.Original.INSTANCE)) {
                throw new NoWhenBranchMatchedException();
            }
            ratioLabel = "org";
        }
        Bundle bundle = i0_2.c(new Pair<>("ratio", ratioLabel));
        jc.a_2.a().a.b(null, "REMOVEBG_RESULT_CROP_CLICK_RATIO", bundle, false);
    }
}
