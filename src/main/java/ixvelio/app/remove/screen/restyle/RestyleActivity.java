/*
 * Restyle screen. onCreate wires the image, watch and the save listener, loads the image_path
 * extra, then builds one button per Effect from styles(), each calling restyle with its own
 * effect. The activity also answers the tier dialog: confirming sets isUnlocked and saves, and
 * cancelling does nothing.
 */
package ixvelio.app.remove.screen.restyle;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.datastore.preferences.protobuf.l1_2;
import app.remove.dialogs.TierSelectDialogFragment;
import app.remove.listeners.ActivityClickListener;
import app.remove.restyle.RestyleViewModel;
import base.BaseActivity;
import ixvelio.app.remove.R;
import ixvelio.app.remove.data.Effect;

import kotlin.jvm.internal.Reflection;

public final class RestyleActivity extends BaseActivity implements TierSelectDialogFragment.TierSelectListener {
    public static final int CLASS_INIT = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_restyle);
        ImageView image = findViewById(R.id.image);
        LinearLayout styles = findViewById(R.id.styles);
        RestyleViewModel viewModel = getViewModel();
        viewModel.image.observe(this, image::setImageBitmap);
        watch(viewModel);
        findViewById(R.id.save).setOnClickListener(new ActivityClickListener(this, 7));
        viewModel.load(getIntent().getStringExtra("image_path"));
        // The buttons are added on each onCreate, so a recreated activity builds a fresh row from
        // styles().
        for (Effect style : viewModel.styles()) {
            Button button = new Button(this);
            button.setText(style.getName());
            button.setOnClickListener(v -> viewModel.restyle(style));
            styles.addView(button);
        }
    }

    public final RestyleViewModel getViewModel() {
        return l1_2.f(this, null, Reflection.getOrCreateKotlinClass(RestyleViewModel.class), null);
    }

    // The tier dialog's free choice unlocks the style and saves it.
    @Override
    public final void onConfirm() {
        // Set before save, so that save already runs with isUnlocked true.
        getViewModel().isUnlocked = true;
        getViewModel().save();
    }

    /**
     * The style stays locked and nothing is saved.
     */
    @Override
    public final void onCancel() {
    }
}
