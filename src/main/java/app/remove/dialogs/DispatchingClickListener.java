/*
 * Routes a click to one of nine screen actions, chosen by the integer given at construction, on a
 * target object cast to the screen type that action expects. Ids 0 to 7 each map to a fixed type,
 * from bottom sheets and fragments to activities, and every other id, negative ones included,
 * falls to the sky wizard branch. Several branches also pass a fixed event name and a Bundle to
 * jc.a_2.a().a.b. Whoever constructs the listener must keep id and target type in step, because a
 * mismatch only surfaces as a ClassCastException when the click arrives.
 */
package app.remove.dialogs;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import adapters.PremiumPlanAdapter;
import billing.PremiumProduct;
import databinding.CropImageBinding;
import ixvelio.app.remove.screen.editor.RemoveObjectActivity;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import ixvelio.app.remove.screen.home.HomeActivity;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;
import ixvelio.app.remove.screen.removebg.crop.CropApplyJob;
import ixvelio.app.remove.screen.removebg.crop.CropImageFragment;
import ixvelio.app.remove.screen.removebg.crop.CropImageViewModel;
import ixvelio.app.remove.screen.restore.RestorationActivity;
import ixvelio.app.remove.screen.skywizard.SkyWizardActivity;
import ixvelio.app.remove.screen.skywizard.SkyWizardLoadJob;
import ixvelio.app.remove.screen.skywizard.SkyWizardProcessJob;
import ixvelio.app.remove.screen.skywizard.SkyWizardResetJob;
import ixvelio.app.remove.screen.skywizard.SkyWizardViewModel;

import kotlin.Pair;

// The index picks which screen action this listener performs on its target.
public final class DispatchingClickListener implements View.OnClickListener {
    /**
     * Branch selector read on every click; 0 to 7 pick a fixed branch and any other value picks
     * the default branch.
     */
    public final int $id$;
    /**
     * Object the chosen branch casts and acts on; its runtime type must match the branch for $id$,
     * e.g. id 6 needs a CropImageFragment.
     */
    public final Object $this;

    /**
     * Stores both values unchanged with no check tying target to id, so a wrong pair is only found
     * when onClick casts.
     */
    public DispatchingClickListener(Object target, int id) {
        this.$id$ = id;
        this.$this = target;
    }

    @Override
    public final void onClick(View view) {
        switch ($id$) {
            case 0: {
                // The cast is to ClosableBottomSheet even though the variable is typed more
                // broadly, so the target must be a ClosableBottomSheet or this throws.
                BottomSheetDialogFragment this$0 = (ClosableBottomSheet) $this;
                int i = ClosableBottomSheet.DEFAULT_INDEX;
                this$0.h0();
            }
            break;
            case 1: {
                OptionSheetFragment this$0 = (OptionSheetFragment) $this;
                int i = OptionSheetFragment.DEFAULT_INDEX;
                this$0.selectOption(5);
            }
            break;
            case 2: {
                RemoveObjectActivity this$0 = (RemoveObjectActivity) $this;
                int i = RemoveObjectActivity.DEFAULT_INDEX;
                this$0.updateSelection(null);
            }
            break;
            case 3: {
                EnhanceImageActivity this$0 = (EnhanceImageActivity) $this;
                int i = EnhanceImageActivity.DEFAULT_INDEX;
                this$0.hideTutorial();
                // Here the tutorial is hidden first and the event name follows with an empty
                // Bundle; case 4 below uses the opposite order.
                Bundle bundle = new Bundle();
                jc.a_2.a().a.b(null, "TUTORIAL_VIEW_SELECT_MODEL_CLICK_SPOTLIGHT", bundle, false);
            }
            break;
            case 4: {
                HomeActivity this$0 = (HomeActivity) $this;
                int i = HomeActivity.DEFAULT_INDEX;
                Bundle bundle = new Bundle();
                // The event name is passed before the tutorial is hidden, and completeTutorial
                // runs before refreshTutorial on the same view model.
                jc.a_2.a().a.b(null, "TUTORIAL_VIEW_ADD_PHOTO_CLICK_DISMISS", bundle, false);
                this$0.hideTutorial();
                this$0.getViewModel().completeTutorial();
                this$0.getViewModel().refreshTutorial();
            }
            break;
            case 5: {
                final PremiumPlanActivity this$0 = (PremiumPlanActivity) this.$this;
                int i = PremiumPlanActivity.DEFAULT_INDEX;
                PremiumPlanAdapter premiumPlanAdapter = this$0.adapter;
                PremiumProduct premiumProduct = premiumPlanAdapter.selectedProduct;
                // With no selected plan nothing happens at all: no event is passed and no purchase
                // starts.
                if (premiumProduct != null) {
                    String productId = premiumProduct.getProductId();
                    Bundle bundle = new Bundle();
                    // The Bundle carries the selected product's id under product_id, e.g. a
                    // product whose id is p1 yields product_id=p1.
                    bundle.putAll(com.airbnb.epoxy.i0_2.c(new Pair<>("product_id", productId)));
                    jc.a_2.a().a.b(null, "PREMIUM_PLAN_CLICK_SUBSCRIBE", bundle, false);
                    // purchase receives the activity itself along with the product that was
                    // null-checked above.
                    this$0.getViewModel().purchase(this$0, premiumProduct);
                }
            }
            break;
            case 6: {
                CropImageFragment this$0 = (CropImageFragment) $this;
                int i = CropImageFragment.NO_REQUEST;
                CropImageBinding viewBinding = this$0.binding;
                // The crop rectangle is read from the view at click time and passed into the new
                // CropApplyJob together with the view model.
                Rect cropRect = viewBinding.cropImageView.getCropRect();
                CropImageViewModel viewModel = this$0.getViewModel();
                kotlinx.coroutines.h_2.g(b2.m_2.j(viewModel), null, 0,
                        new CropApplyJob(cropRect, viewModel, null), 3);
                Bundle bundle = new Bundle();
                // The event name is passed only after the crop job has been handed to h_2.g.
                jc.a_2.a().a.b(null, "REMOVEBG_RESULT_CROP_CLICK_DONE", bundle, false);
            }
            break;
            case 7: {
                RestorationActivity restorationActivity = (RestorationActivity) $this;
                int i = RestorationActivity.DEFAULT_INDEX;
                restorationActivity.getViewModel().selectMode(3);
            }
            break;
            default: {
                // Reached for any id outside 0 to 7, so an unexpected id casts the target to
                // SkyWizardActivity and throws if it is anything else.
                SkyWizardActivity this$0 = (SkyWizardActivity) $this;
                int i = SkyWizardActivity.DEFAULT_INDEX;
                SkyWizardViewModel viewModel = this$0.getViewModel();
                // Three separate jobs go out in the order reset, load, process, each built with
                // the same view model and each through its own h_2.g call.
                kotlinx.coroutines.h_2.g(b2.m_2.j(viewModel), null, 0,
                        new SkyWizardResetJob(viewModel, null), 3);
                kotlinx.coroutines.h_2.g(b2.m_2.j(viewModel), null, 0,
                        new SkyWizardLoadJob(viewModel, null), 3);
                kotlinx.coroutines.h_2.g(b2.m_2.j(viewModel), null, 0,
                        new SkyWizardProcessJob(viewModel, null), 3);
            }
            break;
        }
    }
}
