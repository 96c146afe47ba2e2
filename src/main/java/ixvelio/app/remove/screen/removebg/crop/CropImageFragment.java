package ixvelio.app.remove.screen.removebg.crop;

import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.remove.dialogs.DispatchingClickListener;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.canhub.cropper.CropImageView;
import com.google.android.gms.internal.ads.rk0;
import com.google.android.material.button.MaterialButton;

import data.BitmapHandler;

import databinding.CropImageBinding;

import kotlin.jvm.internal.Reflection;

import java.io.File;

import kotlinx.coroutines.flow.MutableStateFlow;

import listeners.ActionClickListener;

import util.ViewLifecycleLauncher;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class CropImageFragment extends Fragment {
    public static final int NO_REQUEST;
    /**
     * Set in G and cleared in I.
     */
    public CropImageBinding binding;
    /**
     * Resolved on first use through CropImageViewModelProvider; getViewModel reads it.
     */
    public final Lazy viewModelLazy = rk0.i(1, new CropImageViewModelProvider(this));

    /**
     * Resolved on first use through CropImageSharedViewModelProvider.
     */
    public final Lazy sharedViewModelLazy = rk0.i(3, new CropImageSharedViewModelProvider(this));
    /**
     * Typed navigation arguments, read on first access from the bundle that NavArgsBundleProvider
     * supplies.
     */
    public final androidx.navigation.NavArgsLazy navArgs = new androidx.navigation.NavArgsLazy<>(Reflection.getOrCreateKotlinClass(CropImageFragmentArgs.class), new NavArgsBundleProvider(this));
    /**
     * Ratio list controller, created once on first access; S uses this same instance for the
     * callbacks, the selection and the RecyclerView.
     */
    public final Lazy ratioController = rk0.j(RatioControllerInitializer.INSTANCE);

    static {
        NO_REQUEST = 0;
    }

    /**
     * Both paths must be non-null in the arguments, or checkNotNullExpressionValue throws before
     * the view model is touched. The method then records a launch event with an empty bundle
     * through jc.a_2.
     */
    @Override
    public final void F(Bundle bundle) {
        super.F(bundle);
        CropImageViewModel cropViewModel = getViewModel();
        androidx.navigation.NavArgsLazy navArgsRef = navArgs;
        String bitmapPath = ((CropImageFragmentArgs) navArgsRef.getValue()).getBitmapPath();
        Intrinsics.checkNotNullExpressionValue(bitmapPath, "args.bitmapPath");
        String maskPath = ((CropImageFragmentArgs) navArgsRef.getValue()).getMaskPath();
        Intrinsics.checkNotNullExpressionValue(maskPath, "args.maskPath");
        cropViewModel.getClass();
        cropViewModel.maskPath = maskPath;
        cropViewModel.bitmapPath = bitmapPath;
        MutableStateFlow imageUri = cropViewModel.imageUri;
        // Seeds the Uri only when none is set, so a second run of this method against the same
        // view model keeps the value already there.
        if (imageUri.getValue() == null) {
            Object oldValue;
            do {
                Object value;
                oldValue = value = imageUri.getValue();
                Uri uri = (Uri) value;
            } while (!imageUri.compareAndSet(oldValue, Uri.fromFile(new File(bitmapPath))));
        }
        Bundle analyticsBundle = new Bundle();
        jc.a_2.a().a.b(null, "REMOVEBG_RESULT_CROP_LAUNCH", analyticsBundle, false);
    }

    /**
     * Looks up each required view in turn and sets missingId before each lookup. If a view is
     * absent, the thrown NullPointerException therefore names the first missing resource. The
     * bottom layout, title and toolbar must exist but are not kept in the binding.
     */
    @Override
    public final View G(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View rootView = inflater.inflate(ixvelio.app.remove.R.layout.fragment_crop, container, false);
        int missingId = ixvelio.app.remove.R.id.back;
        ImageButton backButton = (ImageButton) rk0.c(ixvelio.app.remove.R.id.back, rootView);
        if (backButton != null) {
            missingId = ixvelio.app.remove.R.id.bottom_layout;
            if ((ConstraintLayout) rk0.c(ixvelio.app.remove.R.id.bottom_layout, rootView) != null) {
                missingId = ixvelio.app.remove.R.id.crop_image_view;
                CropImageView cropImageView = (CropImageView) rk0.c(ixvelio.app.remove.R.id.crop_image_view, rootView);
                if (cropImageView != null) {
                    missingId = ixvelio.app.remove.R.id.done;
                    MaterialButton doneButton = (MaterialButton) rk0.c(ixvelio.app.remove.R.id.done, rootView);
                    if (doneButton != null) {
                        missingId = ixvelio.app.remove.R.id.rv_shapes;
                        EpoxyRecyclerView ratioRecyclerView = (EpoxyRecyclerView) rk0.c(ixvelio.app.remove.R.id.rv_shapes, rootView);
                        if (ratioRecyclerView != null) {
                            missingId = ixvelio.app.remove.R.id.title;
                            if ((TextView) rk0.c(ixvelio.app.remove.R.id.title, rootView) != null) {
                                missingId = ixvelio.app.remove.R.id.toolbar;
                                if ((Toolbar) rk0.c(ixvelio.app.remove.R.id.toolbar, rootView) != null) {
                                    ConstraintLayout layout;
                                    binding = new CropImageBinding(layout = (ConstraintLayout) rootView, backButton, cropImageView, doneButton, ratioRecyclerView);
                                    Intrinsics.checkNotNullExpressionValue(layout, "inflate(inflater, contai…ding = it }\n        .root");
                                    return layout;
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Sets E and releases the binding; applyRatio and any other binding reader throw after this
     * until G runs again.
     */
    @Override
    public final void I() {
        E = true;
        binding = null;
    }

    /**
     * Requires the binding made by G.
     */
    @Override
    public final void S(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        CropImageBinding binding1 = binding;
        Intrinsics.checkNotNull(binding1);
        ActionClickListener backClickListener = new ActionClickListener(this, 6);
        binding1.backButton.setOnClickListener(backClickListener);
        Lazy ratioControllerLazy = ratioController;
        ((RatioEpoxyController) ratioControllerLazy.getValue()).setCallbacks(new CropRatioCallbacks(this));
        RatioEpoxyController controller = (RatioEpoxyController) ratioControllerLazy.getValue();
        Ratio.Free freeRatio = Ratio.Free.INSTANCE;
        // Free is applied to both the list highlight and the crop view, so the two agree before
        // the first tap.
        controller.setSelectedRatio(freeRatio);
        applyRatio(freeRatio);
        CropImageBinding binding2 = binding;
        Intrinsics.checkNotNull(binding2);
        EpoxyRecyclerView ratioList = binding2.ratioRecyclerView;
        // Gap of 8 dp between ratio items.
        ratioList.setItemSpacingDp(8);
        ratioList.setController((RatioEpoxyController) ratioControllerLazy.getValue());
        CropImageBinding binding3 = binding;
        Intrinsics.checkNotNull(binding3);
        DispatchingClickListener doneClickListener = new DispatchingClickListener(this, 6);
        binding3.doneButton.setOnClickListener(doneClickListener);
        // The image, state and effect observers are launched through ViewLifecycleLauncher with
        // this fragment.
        ViewLifecycleLauncher.launch(this, new ObserveImageCoroutine(this, null));
        ViewLifecycleLauncher.launch(this, new ObserveStateCoroutine(this, null));
        ViewLifecycleLauncher.launch(this, new ObserveEffectsCoroutine(this, null));
    }

    /**
     * A null messageRes gives an empty message, as resolved in ShowLoadingCoroutine.
     */
    public final void showLoading(Integer messageRes) {
        ViewLifecycleLauncher.launch(this, new ShowLoadingCoroutine(messageRes, this, null));
    }

    public final void hideLoading() {
        ViewLifecycleLauncher.launch(this, new HideLoadingCoroutine(this, null));
    }

    public final CropImageViewModel getViewModel() {
        return (CropImageViewModel) viewModelLazy.getValue();
    }

    /**
     * Original asks BitmapHandler for the image size when bitmapPath is set. It passes that width
     * and height to the crop view's i and makes the crop rectangle the full image; for example, a
     * 1080 by 1920 image gives Rect(0, 0, 1080, 1920). Free unlocks the aspect, and Fixed passes
     * its width and height (for example 16 and 9) to i. Any other Ratio kind changes nothing.
     */
    public final void applyRatio(Ratio ratio) {
        if (Intrinsics.areEqual(ratio, Ratio.Original.INSTANCE)) {
            CropImageViewModel cropViewModel = getViewModel();
            String bitmapPath = cropViewModel.bitmapPath;
            Pair size;
            if (bitmapPath != null) {
                cropViewModel.bitmapHandler.getClass();
                size = BitmapHandler.getImageSize(bitmapPath);
            } else {
                size = null;
            }
            if (size != null) {
                CropImageBinding binding1 = binding;
                Intrinsics.checkNotNull(binding1);
                Number widthNumber = (Number) size.getFirst();
                int intValue = widthNumber.intValue();
                Number heightNumber = (Number) size.getSecond();
                int intValue1 = heightNumber.intValue();
                binding1.cropImageView.i(intValue, intValue1);
                CropImageBinding binding2 = binding;
                Intrinsics.checkNotNull(binding2);
                Rect rect = new Rect(0, 0, widthNumber.intValue(), heightNumber.intValue());
                binding2.cropImageView.setCropRect(rect);
            } else {
                // No bitmap path or no size falls back to the same unlocked aspect as Free.
                CropImageBinding binding1 = binding;
                Intrinsics.checkNotNull(binding1);
                binding1.cropImageView.setFixedAspectRatio(false);
            }
        } else if (Intrinsics.areEqual(ratio, Ratio.Free.INSTANCE)) {
            CropImageBinding binding1 = binding;
            Intrinsics.checkNotNull(binding1);
            binding1.cropImageView.setFixedAspectRatio(false);
        } else if (ratio instanceof Ratio.Fixed) {
            CropImageBinding binding1 = binding;
            Intrinsics.checkNotNull(binding1);
            Ratio.Fixed fixed = (Ratio.Fixed) ratio;
            int width = fixed.width;
            int height = fixed.height;
            binding1.cropImageView.i(width, height);
        }
    }
}
