/*
 * Dispatches a click to one of nine screen-specific handlers selected by actionId, casting target
 * to the dialog, fragment or activity that case expects. Several handlers send an event name and a
 * Bundle to jc.a_2.a().a.b before acting. The actions include dismissing a dialog, finishing or
 * navigating an activity, returning a picked color, gating a save behind PremiumCheck, or undoing
 * a sky wizard step. Target and id are fixed at construction, so one instance always performs the
 * same action, and any throwable from a handler is rethrown unchanged.
 */
package app.remove.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.airbnb.epoxy.i0_2;
import com.google.android.gms.internal.ads.nr0;

import java.util.Stack;

import kotlinx.coroutines.flow.MutableStateFlow;

import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import ixvelio.app.remove.screen.home.HomeAllServiceActivity;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;
import ixvelio.app.remove.screen.restyle.RestyleActivity;
import ixvelio.app.remove.screen.skywizard.SkyWizardActivity;
import ixvelio.app.remove.screen.skywizard.SkyWizardState;
import ixvelio.app.remove.screen.skywizard.SkyWizardViewModel;

import app.remove.bottomsheet.SimpleBottomSheetFragment;
import app.remove.colorpicker.ColorPickerDialogFragment;
import app.remove.databinding.ColorPickerBinding;
import app.remove.databinding.EnhanceImageBinding;
import app.remove.dialogs.ConfirmPopupFragment;
import app.remove.dialogs.TierSelectDialogFragment;
import app.remove.premium.PremiumCheck;
import app.remove.restyle.RestyleViewModel;

import app.remove.listeners.PlayerControlLayoutManager;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityClickListener implements View.OnClickListener {

    /**
     * Owner of the click; its runtime type must match the case chosen by actionId, or the cast in
     * onClick throws ClassCastException.
     */
    public final Object target;
    /**
     * Values 0 to 7 pick a specific case; any other value falls through to the sky wizard undo
     * handler.
     */
    public final int actionId;

    public ActivityClickListener(Object target, int actionId){
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        try {
            switch(actionId){
                case 0:
                    PlayerControlLayoutManager.onOverflowClick((PlayerControlLayoutManager) target, view);
                    break;
                case 1:
                    final ConfirmPopupFragment popup = (ConfirmPopupFragment) target;
                    final int i = ConfirmPopupFragment.DEFAULT_INDEX;
                    // Fails fast with a Kotlin null check if target is null; the same guard opens
                    // each of the later cases.
                    Intrinsics.checkNotNullParameter(popup, "this$0");
                    // The popup is closed before the optional callback runs; with no callback set,
                    // the click only closes it.
                    popup.j0(false, false);
                    final Function0<Unit> onCloseCallback = popup.onCloseCallback;
                    if (onCloseCallback != null) {
                        onCloseCallback.invoke();
                        break;
                    }
                    break;
                case 2:
                    final SimpleBottomSheetFragment bottomSheet = (SimpleBottomSheetFragment) target;
                    final int j = SimpleBottomSheetFragment.CLASS_INIT;
                    Intrinsics.checkNotNullParameter(bottomSheet, "this$0");
                    bottomSheet.i0();
                    break;
                case 3:
                    final ColorPickerDialogFragment picker = (ColorPickerDialogFragment) target;
                    final int k = ColorPickerDialogFragment.CLASS_INIT;
                    Intrinsics.checkNotNullParameter(picker, "this$0");
                    final ColorPickerBinding binding = picker.binding;
                    Intrinsics.checkNotNull(binding);
                    // The field text is passed exactly as typed under the key bundle_color, so
                    // input #FF0000 gives a bundle holding bundle_color=#FF0000.
                    final String s = binding.colorInput.getText().toString();
                    final Bundle bundle = i0_2.c(new Pair<String, String>("bundle_color", s));
                    // Deliver the color now if the listener is started, else keep it as a pending result.
                    final androidx.fragment.app.b0_2 fragmentManager = picker.s();
                    final androidx.fragment.app.b0_2.m_2 listener = fragmentManager.k.get("color_picker");
                    if (listener != null && listener.c.b().a(androidx.lifecycle.l_2.c_2.STARTED)) {
                        listener.b(bundle, "color_picker");
                    }
                    else {
                        fragmentManager.j.put("color_picker", bundle);
                    }
                    // The picker closes only after the color has been delivered or stored, on both
                    // paths.
                    picker.i0();
                    break;
                case 4:
                    final EnhanceImageActivity enhanceActivity = (EnhanceImageActivity) target;
                    final int l = EnhanceImageActivity.CLASS_INIT;
                    Intrinsics.checkNotNullParameter(enhanceActivity, "this$0");
                    final EnhanceImageBinding enhanceBinding = enhanceActivity.binding;
                    Intrinsics.checkNotNull(enhanceBinding);
                    // The spotlight tap is forwarded as a click on the real model selector, and
                    // the spotlight is closed only after the event has been sent.
                    enhanceBinding.modelSelector.performClick();
                    final Bundle emptyBundle = new Bundle();
                    jc.a_2.a().a.b(null, "TUTORIAL_VIEW_SELECT_MODEL_CLICK_SPOTLIGHT", emptyBundle, false);
                    enhanceActivity.closeSpotlight();
                    break;
                case 5:
                    final HomeAllServiceActivity homeActivity = (HomeAllServiceActivity) target;
                    final int z = HomeAllServiceActivity.CLASS_INIT;
                    Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                    final Bundle emptyBundle2 = new Bundle();
                    jc.a_2.a().a.b(null, "HOMEPAGE_ALL_SERVICE_CLICK_BACK", emptyBundle2, false);
                    homeActivity.finish();
                    break;
                case 6:
                    final PremiumPlanActivity premiumActivity = (PremiumPlanActivity) target;
                    final int r = PremiumPlanActivity.CLASS_INIT;
                    Intrinsics.checkNotNullParameter(premiumActivity, "this$0");
                    final Bundle emptyBundle3 = new Bundle();
                    jc.a_2.a().a.b(null, "PREMIUM_PLAN_CLICK_TERMS_AND_POLICY", emptyBundle3, false);
                    // The URL comes from a string resource and is opened with ACTION_VIEW, leaving
                    // the choice of app to the system.
                    final String string = premiumActivity.getString(R.string.terms_and_policy_url);
                    final Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(string));
                    // startActivity throws when no app can handle the URL; the exception is handed
                    // to im.a_2.a.g instead of escaping the click.
                    try {
                        premiumActivity.startActivity(intent);
                    }
                    catch (Exception ex) {
                        im.a_2.a.g(ex);
                    }
                    break;
                case 7:
                    final RestyleActivity restyleActivity = (RestyleActivity) target;
                    final int q = RestyleActivity.CLASS_INIT;
                    Intrinsics.checkNotNullParameter(restyleActivity, "this$0");
                    // The style id is read from the current UI state at click time and attached to
                    // the save event as style_id.
                    final String styleId = ((RestyleViewModel.UiState) restyleActivity.getViewModel().uiState.getValue()).styleId;
                    Intrinsics.checkNotNullParameter(styleId, "styleId");
                    final Bundle emptyBundle4 = new Bundle();
                    final Pair[] pairs = { new Pair("style_id", styleId) };
                    emptyBundle4.putAll(i0_2.c(pairs));
                    jc.a_2.a().a.b(null, "EDITOR_RESTYLE_CLICK_SAVE", emptyBundle4, false);
                    // Saving is blocked only when both the PremiumCheck result and the view
                    // model's isUnlocked flag are false; then a TierSelectDialogFragment for
                    // restyle is shown and save is skipped. Unboxing the Boolean throws if the
                    // call returns null.
                    if (!(Boolean) kotlinx.coroutines.h_2.h(new PremiumCheck(null)) && !restyleActivity.getViewModel().isUnlocked) {
                        final int mode = TierSelectDialogFragment.DEFAULT_MODE;
                        final TierSelectDialogFragment instance = TierSelectDialogFragment.Factory.newInstance("restyle");
                        final androidx.fragment.app.b0_2 manager = restyleActivity.K();
                        instance.q0(manager, "DownloadEnhanceImageFragment");
                        break;
                    }
                    restyleActivity.getViewModel().save();
                    break;
                default:
                    final SkyWizardActivity skyActivity = (SkyWizardActivity) target;
                    final int t = SkyWizardActivity.CLASS_INIT;
                    Intrinsics.checkNotNullParameter(skyActivity, "this$0");
                    final SkyWizardViewModel wheel = skyActivity.getViewModel();
                    final Stack<String> history = wheel.undoStack;
                    // An empty undo stack leaves the state untouched, but the undo event below is
                    // still sent.
                    if(!history.isEmpty()) {
                        // Moves the newest entry onto the redo stack: with undo [a, b, c] this
                        // pops c, leaves [a, b] and pushes c for redo.
                        final String prev = history.pop();
                        wheel.redoStack.push(prev);
                        MutableStateFlow stateFlow;
                        Object current;
                        SkyWizardState updated;
                        // Compare-and-set loop: it rebuilds the state from the latest value and
                        // retries if uiState changed in between, so a concurrent update is not
                        // overwritten.
                        do {
                            stateFlow = wheel.uiState;
                            current = stateFlow.getValue();
                            // The style written into the copied state is derived by nr0.u from the
                            // remaining undo entries, [a, b] in the example above.
                            final String lastStyle = (String) nr0.u(history);
                            updated = SkyWizardState.copy((SkyWizardState) current, null, null, null, 0, lastStyle, 0.0f, 0.0f, null, null, null, false, false, 4079);
                        } while (!stateFlow.compareAndSet(current, updated));
                    }
                    final Bundle undoBundle = new Bundle();
                    jc.a_2.a().a.b(null, "SKY_EDITOR_CLICK_UNDO", undoBundle, false);
                    break;
            }
        } catch (Throwable throwable) {
            // Checked and unchecked throwables alike leave onClick unchanged, without wrapping.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original object is thrown; the RuntimeException return
        // type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
