/*
 * Dispatches a click to one of eleven handlers selected by actionId, casting target to the player
 * menu item, view, dialog or activity that case expects. The handlers apply a player parameter
 * change, close dialogs and run their optional close callbacks, launch share or browser intents,
 * navigate back, or save enhanced and restored images, with the enhance save gated on
 * PremiumCheck. Several handlers first send an event name and a Bundle to jc.a_2.a().a.b. Any
 * throwable is rethrown unchanged through sneakyThrow.
 */
package app.remove.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.airbnb.epoxy.i0_2;

import j1.p0_2;
import j1.z0_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import ixvelio.app.remove.R;
import ixvelio.app.remove.IxveLioApplication;
import ixvelio.app.remove.customview.BottomSheetToolsView;
import ixvelio.app.remove.screen.anime.result.AnimeResultActivity;
import ixvelio.app.remove.screen.editor.RemoveObjectActivity;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import ixvelio.app.remove.screen.picker.ImagePickerActivity;
import ixvelio.app.remove.screen.restore.RestorationActivity;
import ixvelio.app.remove.screen.setting.SettingActivity;

import app.remove.dialogs.PermissionPopupFragment;
import app.remove.dialogs.ShareDialogFragment;
import app.remove.dialogs.TierSelectDialogFragment;
import app.remove.enhance.EnhanceImageViewModel;
import app.remove.formatters.Formatters;
import app.remove.premium.PremiumCheck;
import app.remove.simpledialog.SimpleDialogFragment;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenClickListener implements View.OnClickListener {

    /**
     * Values 0 to 9 pick a specific case; any other value opens the terms of service from the
     * settings activity.
     */
    public final int actionId;
    /**
     * Must be of the type the chosen case casts to, or onClick throws ClassCastException.
     */
    public final Object target;

    public ScreenClickListener(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        try {
            switch (actionId) {
                case 0: {
                    androidx.media3.ui.c_2.i_2 holder = (androidx.media3.ui.c_2.i_2) target;
                    androidx.media3.ui.c_2 owner = holder.this$0$;
                    final p0_2 player = owner.Q;
                    // With owner.Q null, the click does nothing and owner.O0 is not dismissed.
                    if (player != null) {
                        z0_2 parameters = player.P();
                        p0_2 playerControl = owner.Q;
                        // New parameters are built from the player's current ones and applied
                        // before owner.O0 is dismissed.
                        playerControl.l(parameters.a().b(3).e().a());
                        owner.O0.dismiss();
                    }
                    break;
                }
                case 1: {
                    final BottomSheetToolsView toolsView = (BottomSheetToolsView) target;
                    final int i = BottomSheetToolsView.CLASS_INIT;
                    Intrinsics.checkNotNullParameter(toolsView, "this$0");
                    toolsView.toggle();
                    break;
                }
                case 2: {
                    final PermissionPopupFragment popup = (PermissionPopupFragment) target;
                    final int i = PermissionPopupFragment.DEFAULT_MODE;
                    Intrinsics.checkNotNullParameter(popup, "this$0");
                    final Bundle params = new Bundle();
                    jc.a_2.a().a.b(null, "POPUP_PERMISSION_CLICK_GO_SETTING", params, false);
                    // The event is sent before the popup closes, and the close callback runs only
                    // when one is set.
                    popup.j0(false, false);
                    final Function0<Unit> onCloseCallback = popup.onCloseCallback;
                    if (onCloseCallback != null) {
                        onCloseCallback.invoke();
                        break;
                    } else break;
                }
                case 3: {
                    final ShareDialogFragment shareDialog = (ShareDialogFragment) target;
                    final int i = ShareDialogFragment.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(shareDialog, "this$0");
                    final Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND");
                    // The share text is the popup_sharing_message string resource formatted with a
                    // fixed link argument.
                    intent.putExtra("android.intent.extra.TEXT", shareDialog.y(R.string.popup_sharing_message, "https://app-share.example/link"));
                    intent.setType("text/plain");
                    // A chooser with no title lets the user pick the receiving app; it is passed
                    // to the dialog's g0.
                    shareDialog.g0(Intent.createChooser(intent, null));
                    final Bundle params2 = new Bundle();
                    jc.a_2.a().a.b(null, "POPUP_SHARE_APP_CLICK_SHARE", params2, false);
                    final Function0<Unit> onCloseCallback2 = shareDialog.onCloseCallback;
                    if (onCloseCallback2 != null) {
                        onCloseCallback2.invoke();
                    }
                    final IxveLioApplication application = IxveLioApplication.instance;
                    final SharedPreferences preferences = IxveLioApplication.Companion.getInstance().getSharedPreferences("snap_edit", 0);
                    // The flag is written as soon as the chooser has been launched, in the private
                    // preferences file snap_edit; apply commits it asynchronously.
                    preferences.edit().putBoolean("submitted_sharing", true).apply();
                    shareDialog.i0();
                    break;
                }
                case 4: {
                    final AnimeResultActivity activity = (AnimeResultActivity) target;
                    final int i = AnimeResultActivity.CLASS_INIT;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    activity.getViewModel().handleAction(3);
                    break;
                }
                case 5: {
                    final RemoveObjectActivity activity = (RemoveObjectActivity) target;
                    final int i = RemoveObjectActivity.CLASS_INIT;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    final String sessionId = activity.getSessionId();
                    final Bundle params3 = BundleUtil.createEmptyBundle();
                    // A null session id is sent as an empty string, so the session_id key is
                    // always present.
                    params3.putString("session_id", (sessionId == null) ? "" : sessionId);
                    jc.a_2.a().a.b(null, "EDITOR_CLICK_BACK", params3, false);
                    activity.onBackPressed();
                    break;
                }
                case 6: {
                    final EnhanceImageActivity activity = (EnhanceImageActivity) target;
                    final int i = EnhanceImageActivity.CLASS_INIT;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    final Bundle params4 = new Bundle();
                    jc.a_2.a().a.b(null, "EDITOR_ENHANCE_CLICK_SAVE", params4, false);
                    // Which save event is sent depends on the save target; any other target sends
                    // none, but the premium gate below still runs.
                    final EnhanceImageViewModel.SaveTarget state = activity.getViewModel().saveTarget;
                    if (state instanceof EnhanceImageViewModel.SaveTarget.Image) {
                        final Iterable<EnhanceImageViewModel.FaceItem> items = ((EnhanceImageViewModel.UiState) activity.getViewModel().uiState.getValue()).faces;
                        final Collection collection = new ArrayList<Object>();
                        // Keeps only the faces marked selected; the second loop pairs each of them
                        // with the current modelId.
                        for (final Object next : items) {
                            if (((EnhanceImageViewModel.FaceItem) next).selected) {
                                collection.add(next);
                            }
                        }
                        final Collection collection2 = new ArrayList<Object>(CollectionsKt.collectionSizeOrDefault((Iterable<?>) collection, 10));
                        for (final EnhanceImageViewModel.FaceItem face : (Iterable<EnhanceImageViewModel.FaceItem>) collection) {
                            collection2.add(new Pair(face.faceId, activity.getViewModel().modelId));
                        }
                        final List pairs = CollectionsKt.toList((Iterable<?>) collection2);
                        final Bundle params5 = new Bundle();
                        final Pair[] array = new Pair[1];
                        // Pairs are joined with commas between brackets, with no limit, each
                        // formatted by Formatters.FACE_MODEL. With faces 1 and 3 selected, face 2
                        // not, and model 4, the string holds two items, for (1, 4) and (3, 4),
                        // between [ and ].
                        array[0] = new Pair("face_models", CollectionsKt.joinToString(pairs, ",", "[", "]", -1, "...", Formatters.FACE_MODEL));
                        params5.putAll(i0_2.c(array));
                        jc.a_2.a().a.b(null, "EDITOR_ENHANCE_SAVE_IMAGE", params5, false);
                    }
                    else if (state instanceof EnhanceImageViewModel.SaveTarget.Face) {
                        final int faceId = ((EnhanceImageViewModel.SaveTarget.Face) state).faceId;
                        final int modelId = activity.getViewModel().modelId;
                        final Bundle params6 = new Bundle();
                        final Pair[] array2 = new Pair[2];
                        // A single-face save reports that face's id and the model id under
                        // separate keys.
                        array2[0] = new Pair("face_id", faceId);
                        array2[1] = new Pair("model", modelId);
                        params6.putAll(i0_2.c(array2));
                        jc.a_2.a().a.b(null, "EDITOR_ENHANCE_SAVE_FACE", params6, false);
                    }
                    // Only the PremiumCheck result decides here, without the isUnlocked flag: true
                    // saves at once, false shows a TierSelectDialogFragment for enhance_image
                    // instead.
                    if ((Boolean) kotlinx.coroutines.h_2.h(new PremiumCheck(null))) {
                        activity.getViewModel().save();
                        break;
                    }
                    final int mode = TierSelectDialogFragment.DEFAULT_MODE;
                    final TierSelectDialogFragment instance = TierSelectDialogFragment.Factory.newInstance("enhance_image");
                    final androidx.fragment.app.b0_2 fragmentManager = activity.K();
                    instance.q0(fragmentManager, "DownloadEnhanceImageFragment");
                    break;
                }
                case 7: {
                    final ImagePickerActivity activity = (ImagePickerActivity) target;
                    final int i = ImagePickerActivity.CLASS_INIT;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    activity.onBackPressed();
                    break;
                }
                case 8: {
                    final SimpleDialogFragment dialog = (SimpleDialogFragment) target;
                    final int i = SimpleDialogFragment.CLASS_INIT;
                    Intrinsics.checkNotNullParameter(dialog, "this$0");
                    dialog.i0();
                    break;
                }
                case 9: {
                    final RestorationActivity activity = (RestorationActivity) target;
                    final int i = RestorationActivity.CLASS_INIT;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // Restoration saves directly, with no premium gate and no event in this
                    // handler.
                    activity.getViewModel().save();
                    break;
                }
                default: {
                    final SettingActivity activity = (SettingActivity) target;
                    final int i = SettingActivity.CLASS_INIT;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    final Bundle params7 = new Bundle();
                    jc.a_2.a().a.b(null, "SETTING_CLICK_TOS", params7, false);
                    final String string = activity.getString(R.string.terms_of_service_url);
                    final Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse(string));
                    // If no app can open the URL, the exception is caught and the click ends
                    // without further action.
                    try {
                        activity.startActivity(intent2);
                        break;
                    }
                    catch (Exception ex) {
                        break;
                    }
                }
            }
        } catch (Throwable throwable) {
            // Rethrown unchanged, so callers see the original exception type.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast throws the original object; the return type exists only so callers can
        // write throw.
        throw (T) thrown;
    }
}
