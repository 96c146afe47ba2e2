/*
 * Sky replacement screen. The image observer shows each new bitmap and, on the first one, fills
 * the styles row with one button per sky in the state; each button calls chooseStyle with its
 * sky's url. Retry and undo go through id-dispatching listeners, and undo also creates a
 * SkyWizardProcessJob.
 */
package ixvelio.app.remove.screen.skywizard;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.datastore.preferences.protobuf.l1_2;
import app.remove.dialogs.DispatchingClickListener;
import app.remove.listeners.ActivityClickListener;
import base.BaseActivity;
import ixvelio.app.remove.R;
import ixvelio.app.remove.data.PhotoBackground;

import kotlin.jvm.internal.Reflection;

public final class SkyWizardActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    public static final int CLASS_INIT = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sky_wizard);
        ImageView image = findViewById(R.id.image);
        LinearLayout styles = findViewById(R.id.styles);
        SkyWizardViewModel viewModel = getViewModel();
        viewModel.image.observe(this, bitmap -> {
            image.setImageBitmap(bitmap);
            // The row is filled only while it is empty, so later bitmaps add no duplicate buttons.
            // A bitmap that arrives while the style list is still empty leaves the row empty, and
            // the next bitmap tries again.
            if (styles.getChildCount() == 0) {
                for (PhotoBackground sky : viewModel.state().styles) {
                    Button button = new Button(this);
                    button.setText(sky.getName());
                    button.setOnClickListener(v -> viewModel.chooseStyle(sky.getUrl()));
                    styles.addView(button);
                }
            }
        });
        watch(viewModel);
        // 8 is outside the listener's 0..7 cases: its default runs reset, load and process.
        findViewById(R.id.retry).setOnClickListener(new DispatchingClickListener(this, 8));
        // Kept in a variable so that the undo lambda can call its onClick directly before adding
        // the process job.
        ActivityClickListener undo = new ActivityClickListener(this, 99);
        // The photo follows the style that undo leaves in the state.
        findViewById(R.id.undo).setOnClickListener(v -> {
            undo.onClick(v);
            kotlinx.coroutines.h_2.g(b2.m_2.j(viewModel), null, 0, new SkyWizardProcessJob(viewModel, null), 3);
        });
        // Stored before the click below, because reset, loadImage and process all read imagePath.
        viewModel.imagePath = getIntent().getStringExtra("image_path");
        // The first run takes the same path as retry.
        findViewById(R.id.retry).performClick();
    }

    public final SkyWizardViewModel getViewModel() {
        return l1_2.f(this, null, Reflection.getOrCreateKotlinClass(SkyWizardViewModel.class), null);
    }
}
