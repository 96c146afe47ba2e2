/*
 * Shows a bottom sheet for choosing between the vFree and vPro options for the service id stored
 * under BUNDLE_SERVICE by Factory.newInstance. The layout is inflated lazily into a
 * TierSelectBinding, and S attaches a click listener to each option, passes the
 * POPUP_SELECT_TIER_LAUNCH event name with the service name, and hands a TierSelectStateCollector
 * to FragmentCoroutines.launch. The view model comes lazily from a ViewModelInitializer built with
 * this fragment as owner. When the fragment is attached, a host context that implements
 * TierSelectListener is kept in listener.
 */
package app.remove.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.internal.ads.rk0;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import databinding.TierSelectBinding;
import extensions.FragmentCoroutines;
import ixvelio.app.remove.R;

import kotlin.Lazy;
import kotlin.Pair;

/**
 * Bottom sheet that lets the user pick a tier for the service passed in its arguments.
 */
public final class TierSelectDialogFragment extends BottomSheetDialogFragment {

    /**
     * Built on first read by binding_delegate$lambda$0; later reads reuse the same binding.
     */
    public final Lazy binding$delegate = rk0.j(() -> binding_delegate$lambda$0(this));
    /**
     * Passes this fragment as the owner to ViewModelInitializer, which resolves a
     * TierSelectViewModel on demand.
     */
    public final Lazy viewModel$delegate = rk0.i(1, new ViewModelInitializer(this));
    /**
     * Null until onAttach sees a context implementing TierSelectListener, and it stays null
     * otherwise, so any use must allow for null.
     */
    public TierSelectListener listener;

    public static final int DEFAULT_MODE = 0;

    public static final class Factory {

        /**
         * The id goes under BUNDLE_SERVICE, the same key getServiceName reads back from h.
         */
        public static TierSelectDialogFragment newInstance(String serviceId) {
            TierSelectDialogFragment fragment = new TierSelectDialogFragment();
            fragment.f0(com.airbnb.epoxy.i0_2.c(new Pair<>("BUNDLE_SERVICE", serviceId)));
            return fragment;
        }
    }

    public interface TierSelectListener {
        void onConfirm();

        void onCancel();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // A context that doesn't implement the interface leaves listener unchanged rather than
        // clearing it.
        if (context instanceof TierSelectListener) this.listener = (TierSelectListener) context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The first read inflates the layout, so a missing view fails here with a
        // NullPointerException.
        ConstraintLayout root = ((TierSelectBinding) binding$delegate.getValue()).root;
        return root;
    }

    @Override
    public final void S(View view) {
        ((TierSelectBinding) binding$delegate.getValue()).vFree.setOnClickListener(new OptionClickListener(this, 1));
        ((TierSelectBinding) binding$delegate.getValue()).vPro.setOnClickListener(new ChoiceClickListener(this, 1));
        // Read from h under BUNDLE_SERVICE; an absent value gives the empty string.
        String serviceName = getServiceName();
        new Bundle();
        Bundle bundle = new Bundle();
        bundle.putString("session_id", "");
        bundle.putString("image_id", "");
        // The service name is added under service_mode, e.g. a fragment made with
        // newInstance("sky") sends service_mode=sky.
        bundle.putAll(com.airbnb.epoxy.i0_2.c(new Pair<>("service_mode", serviceName)));
        jc.a_2.a().a.b(null, "POPUP_SELECT_TIER_LAUNCH", bundle, false);
        // Handed off only after both listeners and the launch event are set up; the collector is
        // built with this fragment.
        FragmentCoroutines.launch(this, new TierSelectStateCollector(this, null));
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Replaces the default dialog with a BottomSheetDialog styled by ActionSheetStyle and
        // built from c0().
        Dialog dialog = new BottomSheetDialog(c0(), R.style.ActionSheetStyle);
        return dialog;
    }

    public final String getServiceName() {
        Bundle extras = this.h;
        // A missing h and a missing key both give null here, which becomes the empty string below,
        // so callers never get null.
        String str = extras != null ? extras.getString("BUNDLE_SERVICE") : null;
        return str == null ? "" : str;
    }

    // Inflates the tier selection layout and fails with the name of the first missing view.
    private static final TierSelectBinding binding_delegate$lambda$0(TierSelectDialogFragment this$0) {
        // Inflates download_enhance_image_selection_dialog without a parent; thirteen views are
        // checked in order, and missingId tracks the one being checked so the first absent view is
        // the one reported.
        View inflate = this$0.getLayoutInflater().inflate(R.layout.download_enhance_image_selection_dialog, (ViewGroup) null, false);
        int missingId = R.id.divider;
        View divider = rk0.c(R.id.divider, inflate);
        if (divider != null) {
            missingId = R.id.divider2;
            View divider2 = rk0.c(R.id.divider2, inflate);
            if (divider2 != null) {
                missingId = R.id.ivBestIcon;
                // The icons and text views from ivBestIcon through tvFreeBadge are only checked
                // for presence; the binding keeps the root, both dividers, tvSale, vFree and vPro.
                if ((ImageView) rk0.c(R.id.ivBestIcon, inflate) != null) {
                    missingId = R.id.ivIcon;
                    if ((ImageView) rk0.c(R.id.ivIcon, inflate) != null) {
                        missingId = R.id.ivProBadge;
                        if ((ImageView) rk0.c(R.id.ivProBadge, inflate) != null) {
                            missingId = R.id.textBestQuality;
                            if ((TextView) rk0.c(R.id.textBestQuality, inflate) != null) {
                                missingId = R.id.textDescriptionBest;
                                if ((TextView) rk0.c(R.id.textDescriptionBest, inflate) != null) {
                                    missingId = R.id.textDescriptionFree;
                                    if ((TextView) rk0.c(R.id.textDescriptionFree, inflate) != null) {
                                        missingId = R.id.textFree;
                                        if ((TextView) rk0.c(R.id.textFree, inflate) != null) {
                                            missingId = R.id.tvFreeBadge;
                                            if ((TextView) rk0.c(R.id.tvFreeBadge, inflate) != null) {
                                                missingId = R.id.tvSale;
                                                TextView tvSale = (TextView) rk0.c(R.id.tvSale, inflate);
                                                if (tvSale != null) {
                                                    missingId = R.id.vFree;
                                                    ConstraintLayout vFree = (ConstraintLayout) rk0.c(R.id.vFree, inflate);
                                                    if (vFree != null) {
                                                        missingId = R.id.vPro;
                                                        ConstraintLayout vPro = (ConstraintLayout) rk0.c(R.id.vPro, inflate);
                                                        if (vPro != null) {
                                                            return new TierSelectBinding((ConstraintLayout) inflate, divider, divider2, tvSale, vFree, vPro);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a check fails; the exception message carries the full resource name of
        // the missing id.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
