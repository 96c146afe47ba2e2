/*
 * Shows an image being enhanced and lets the user choose what to save: the whole image or one
 * detected face. It loads the intent's image_path into the view model and starts enhancing at
 * once. Picking another option from the sheet sets modelId and enhances again. Every new image
 * rebuilds the face buttons from the current uiState, and confirming the tier dialog leads to
 * save.
 */
package ixvelio.app.remove.screen.enhance;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.datastore.preferences.protobuf.l1_2;
import app.remove.databinding.EnhanceImageBinding;
import app.remove.dialogs.DispatchingClickListener;
import app.remove.dialogs.OptionSheetFragment;
import app.remove.dialogs.TierSelectDialogFragment;
import app.remove.enhance.EnhanceImageViewModel;
import app.remove.listeners.ActivityClickListener;
import app.remove.listeners.ScreenClickListener;
import base.BaseActivity;
import ixvelio.app.remove.R;
import java.util.List;

import kotlin.jvm.internal.Reflection;

// A free user's save goes through the tier dialog.
public final class EnhanceImageActivity extends BaseActivity implements TierSelectDialogFragment.TierSelectListener {
    public static final int DEFAULT_INDEX = 0;
    public static final int CLASS_INIT = 0;
    public EnhanceImageBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new EnhanceImageBinding(getLayoutInflater().inflate(R.layout.activity_enhance_image, null));
        setContentView(binding.root);
        LinearLayout faceList = findViewById(R.id.faceList);
        getViewModel().image.observe(this, bitmap -> {
            binding.image.setImageBitmap(bitmap);
            // faces comes from uiState's value at the moment the image arrives, so uiState must
            // already hold a value by then.
            List<EnhanceImageViewModel.FaceItem> faces = ((EnhanceImageViewModel.UiState) getViewModel().uiState.getValue()).faces;
            binding.faces.setText(getString(R.string.enhance_faces, faces.size()));
            // A tapped face becomes the save target; a tap on the image brings back the whole image.
            faceList.removeAllViews();
            for (EnhanceImageViewModel.FaceItem face : faces) {
                Button button = new Button(this);
                button.setText(getString(R.string.enhance_face, face.faceId));
                button.setOnClickListener(v -> getViewModel().saveTarget = new EnhanceImageViewModel.SaveTarget.Face(face.faceId));
                faceList.addView(button);
            }
        });
        binding.image.setOnClickListener(v -> getViewModel().saveTarget = EnhanceImageViewModel.SaveTarget.Image.INSTANCE);
        watch(getViewModel());
        binding.save.setOnClickListener(new ScreenClickListener(this, 6));
        binding.spotlight.setOnClickListener(new DispatchingClickListener(this, 3));
        binding.selectModel.setOnClickListener(new ActivityClickListener(this, 4));
        binding.modelSelector.setOnClickListener(v -> new OptionSheetFragment().q0(K(), "OptionSheetFragment"));
        getViewModel().load(getIntent().getStringExtra("image_path"));
        getViewModel().enhance();
    }

    public final EnhanceImageViewModel getViewModel() {
        return l1_2.f(this, null, Reflection.getOrCreateKotlinClass(EnhanceImageViewModel.class), null);
    }

    /**
     * Same as closeSpotlight. The spotlight view is only hidden, not removed.
     */
    public final void hideTutorial() {
        closeSpotlight();
    }

    public final void closeSpotlight() {
        binding.spotlight.setVisibility(View.GONE);
    }

    public final void onOptionSelected(int option) {
        // modelId is set before enhance so that the new run uses the chosen option.
        getViewModel().modelId = option;
        getViewModel().enhance();
    }

    @Override
    public final void onConfirm() {
        getViewModel().save();
    }

    /**
     * Cancelling leaves saveTarget and the image as they are, and nothing is saved.
     */
    @Override
    public final void onCancel() {
    }
}
