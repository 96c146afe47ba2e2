/*
 * Holds the crop screen's root layout, back and done buttons, cropper and ratio list as final
 * references. Nothing is looked up here: whoever builds it finds each view and passes it in, in
 * the constructor's order.
 */
package databinding;

import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.canhub.cropper.CropImageView;
import com.google.android.material.button.MaterialButton;

public final class CropImageBinding {
    public final ConstraintLayout root;
    public final ImageButton backButton;
    public final CropImageView cropImageView;
    public final MaterialButton doneButton;
    public final EpoxyRecyclerView ratioRecyclerView;

    public CropImageBinding(ConstraintLayout root, ImageButton backButton, CropImageView cropImageView, MaterialButton doneButton, EpoxyRecyclerView ratioRecyclerView) {
        this.root = root;
        this.backButton = backButton;
        this.cropImageView = cropImageView;
        this.doneButton = doneButton;
        this.ratioRecyclerView = ratioRecyclerView;
    }
}
