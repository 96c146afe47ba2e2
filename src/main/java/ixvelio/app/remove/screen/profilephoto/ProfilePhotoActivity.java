/*
 * Builds a profile photo screen in code. The view model first cuts the subject out of the intent's
 * image. Then come one button per ratio and per colour from ProfilePhotoConfig, a Save button and
 * a status line. Taps go through onRowClick, which records the choice or, for Save, asks the view
 * model to store the current pair. Two flows drive the rest: the last saved photo's path goes into
 * the status line, and the loading state shows or hides the loader.
 */
package ixvelio.app.remove.screen.profilephoto;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.datastore.preferences.protobuf.l1_2;

import base.BaseActivity;

import ixvelio.app.remove.R;
import ixvelio.app.remove.data.ProfilePhotoConfig;
import ixvelio.app.remove.screen.removebg.crop.FlowCollect;

import java.util.List;

import ui.LoadingState;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

// Ratio and colour rows, then Save for the selected pair.
public final class ProfilePhotoActivity extends BaseActivity {
    public ProfilePhotoViewModel viewModel;
    public List<ProfilePhotoConfig.ProfilePhotoRatio> ratios;
    public ProfilePhotoConfig.ProfilePhotoRatio ratio;
    public String colour;
    public TextView status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = l1_2.f(this, null, Reflection.getOrCreateKotlinClass(ProfilePhotoViewModel.class), null);
        watch(viewModel);
        // This runs before the rows exist, so the Save button below can check whether imagePath
        // was set.
        viewModel.cutout(getIntent().getStringExtra("image_path"));
        ProfilePhotoConfig config = new ProfilePhotoConfig();
        ratios = config.getRatios();
        // The first colour starts selected. The config must list at least one colour and at least
        // one ratio.
        colour = config.getColors().get(0);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        for (ProfilePhotoConfig.ProfilePhotoRatio item : ratios) {
            addRow(list, item.getText(), item);
        }
        for (String item : config.getColors()) {
            addRow(list, item, item);
        }
        // Save is the only row with a null argument, which is how onRowClick tells it apart.
        addRow(list, getString(R.string.feature_save), null).setEnabled(viewModel.imagePath != null);
        list.addView(status = new TextView(this));
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        setContentView(scroll);
        // This must come after status is created, because it writes the status text. It also
        // selects the first ratio.
        onRowClick(ratios.get(0));
        FlowCollect.collectIn(this, viewModel.lastSavedPhoto, value -> {
            // The flow starts at null, and that value is skipped.
            if (value != null) {
                status.setText(getString(R.string.edit_background_saved, ((ProfilePhotoViewModel.SavedPhoto) value).image.path));
            }
            return Unit.INSTANCE;
        });
        FlowCollect.collectIn(this, viewModel.loadingState, value -> {
            if (value instanceof LoadingState.Loading) {
                showLoading("");
            } else {
                hideLoading();
            }
            return Unit.INSTANCE;
        });
    }

    private Button addRow(LinearLayout list, String text, Object arg) {
        Button row = new Button(this);
        row.setText(text);
        row.setOnClickListener(v -> onRowClick(arg));
        list.addView(row);
        return row;
    }

    // arg: a ratio or colour to select, or null for Save.
    public final void onRowClick(Object arg) {
        if (arg instanceof ProfilePhotoConfig.ProfilePhotoRatio) {
            ratio = (ProfilePhotoConfig.ProfilePhotoRatio) arg;
        } else if (arg instanceof String) {
            colour = (String) arg;
        } else {
            // The index is the ratio's position in ratios, found by equality.
            viewModel.saveImageToGallery(new ProfilePhotoViewModel.PhotoRequest(ratio, colour), ratios.indexOf(ratio));
            return;
        }
        // Shows the ratio's text, a space and the colour.
        status.setText(ratio.getText() + " " + colour);
    }
}
