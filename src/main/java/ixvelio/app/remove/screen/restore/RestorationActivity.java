/*
 * Screen that shows a photo and lets the user switch it to its restored version or save it.
 * onCreate binds the view model's image to the ImageView, passes the view model to watch and
 * attaches the mode and save listeners by id. Only then does it start loading the path from the
 * image_path extra.
 */
package ixvelio.app.remove.screen.restore;

import android.os.Bundle;
import android.widget.ImageView;
import androidx.datastore.preferences.protobuf.l1_2;
import app.remove.dialogs.DispatchingClickListener;
import app.remove.listeners.ScreenClickListener;
import base.BaseActivity;
import ixvelio.app.remove.R;

import kotlin.jvm.internal.Reflection;

// Old photo restoration: the mode button shows the restored photo.
public final class RestorationActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    public static final int CLASS_INIT = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_restoration);
        ImageView image = findViewById(R.id.image);
        // The lifecycle-aware observer updates the ImageView only while the activity is started,
        // and removes itself when the activity is destroyed.
        getViewModel().image.observe(this, image::setImageBitmap);
        watch(getViewModel());
        findViewById(R.id.mode).setOnClickListener(new DispatchingClickListener(this, 7));
        findViewById(R.id.save).setOnClickListener(new ScreenClickListener(this, 9));
        getViewModel().load(getIntent().getStringExtra("image_path"));
    }

    public final RestorationViewModel getViewModel() {
        return l1_2.f(this, null, Reflection.getOrCreateKotlinClass(RestorationViewModel.class), null);
    }
}
