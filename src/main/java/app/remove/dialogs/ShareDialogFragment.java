/*
 * Shows a centered share dialog whose views are inflated and bound lazily, on the first getBinding
 * call. F applies the CenterDialog style and passes the POPUP_SHARE_APP_LAUNCH event name,
 * onCreateView sets the window background and returns the bound root, and S wires the close, share
 * and exit views to click listeners that each carry this fragment and a fixed index. If a required
 * view is absent from the layout, the first getBinding call throws a NullPointerException naming
 * that view.
 */
package app.remove.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.google.android.gms.internal.ads.rk0;

import databinding.ShareDialogBinding;
import listeners.ActionClickListener;
import listeners.ButtonClickListener;
import app.remove.listeners.ScreenClickListener;
import ixvelio.app.remove.R;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShareDialogFragment extends DialogFragment {

    /**
     * Holds the binding built by binding_delegate$lambda$0; every getBinding call reads back this
     * same instance.
     */
    public final Lazy binding$delegate = rk0.j(() -> binding_delegate$lambda$0(this));
    public Function0<Unit> onCloseCallback;

    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void F(Bundle savedInstanceState) {
        super.F(savedInstanceState);
        o0(R.style.CenterDialog);
        Bundle bundle = new Bundle();
        jc.a_2.a().a.b(null, "POPUP_SHARE_APP_LAUNCH", bundle, false);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // I0 can be null, and so can its window; either case skips the background, but the root
        // view is still returned.
        Dialog dialog = I0;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(R.drawable.bg_rounded_action_sheet);
            }
        }
        // Reading root here is what triggers inflation on the first call.
        ConstraintLayout root = getBinding().root;
        return root;
    }

    @Override
    public final void S(View view) {
        // Each of the three views gets a listener from a different class, each built with this
        // fragment and its own fixed index.
        getBinding().btnClose.setOnClickListener(new ButtonClickListener(this, 2));
        getBinding().btnShare.setOnClickListener(new ScreenClickListener(this, 3));
        LinearLayout linearLayout = getBinding().btnExit;
        // 8 is View.GONE, so btnExit takes no space in the layout; the listener set on the next
        // line only matters if the view is made visible again.
        linearLayout.setVisibility(8);
        getBinding().btnExit.setOnClickListener(new ActionClickListener(this, 1));
    }

    /**
     * Casts the Lazy value to ShareDialogBinding; the first call inflates the layout.
     */
    public final ShareDialogBinding getBinding() {
        return (ShareDialogBinding) binding$delegate.getValue();
    }

    // Inflates dialog_share and fails with the name of the first missing view.
    private static final ShareDialogBinding binding_delegate$lambda$0(ShareDialogFragment this$0) {
        View inflate = this$0.getLayoutInflater().inflate(R.layout.dialog_share, (ViewGroup) null, false);
        // missingId is updated just before each check, so a failed check still names that view,
        // e.g. a layout lacking tvConfirm throws with tvConfirm's resource name.
        int missingId = R.id.btnClose;
        ImageButton btnClose = (ImageButton) rk0.c(R.id.btnClose, inflate);
        if (btnClose != null) {
            missingId = R.id.btnExit;
            LinearLayout btnExit = (LinearLayout) rk0.c(R.id.btnExit, inflate);
            if (btnExit != null) {
                missingId = R.id.btnShare;
                LinearLayout btnShare = (LinearLayout) rk0.c(R.id.btnShare, inflate);
                if (btnShare != null) {
                    missingId = R.id.ivShareImage;
                    // ivShareImage, tvCancel, tvConfirm, tvShareBody and tvShareTitle are only
                    // checked for presence; the binding keeps just the root and the three buttons.
                    if ((ImageView) rk0.c(R.id.ivShareImage, inflate) != null) {
                        missingId = R.id.tvCancel;
                        if ((TextView) rk0.c(R.id.tvCancel, inflate) != null) {
                            missingId = R.id.tvConfirm;
                            if ((TextView) rk0.c(R.id.tvConfirm, inflate) != null) {
                                missingId = R.id.tvShareBody;
                                if ((TextView) rk0.c(R.id.tvShareBody, inflate) != null) {
                                    missingId = R.id.tvShareTitle;
                                    if ((TextView) rk0.c(R.id.tvShareTitle, inflate) != null) {
                                        return new ShareDialogBinding((ConstraintLayout) inflate, btnClose, btnExit, btnShare);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some check fails; getResourceName turns the tracked id into its full
        // resource name for the message.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
