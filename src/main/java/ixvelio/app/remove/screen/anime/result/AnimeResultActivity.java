/*
 * Shows an anime-style version of the picture whose path arrives in the intent. The bitmap reaches
 * the screen through the view model's image value, so the observer is attached before load and
 * generate run.
 */
package ixvelio.app.remove.screen.anime.result;

import android.os.Bundle;
import android.widget.ImageView;
import androidx.datastore.preferences.protobuf.l1_2;
import app.remove.listeners.ScreenClickListener;
import base.BaseActivity;
import ixvelio.app.remove.R;

import kotlin.jvm.internal.Reflection;

public final class AnimeResultActivity extends BaseActivity {
    public static final int CLASS_INIT = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_anime_result);
        ImageView image = findViewById(R.id.image);
        getViewModel().image.observe(this, image::setImageBitmap);
        watch(getViewModel());
        findViewById(R.id.save).setOnClickListener(new ScreenClickListener(this, 4));
        // load gets the path before generate runs; a missing image_path extra gives null.
        getViewModel().load(getIntent().getStringExtra("image_path"));
        getViewModel().generate();
    }

    public final AnimeResultViewModel getViewModel() {
        return l1_2.f(this, null, Reflection.getOrCreateKotlinClass(AnimeResultViewModel.class), null);
    }
}
