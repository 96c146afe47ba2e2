/*
 * Forwards a picked picture to the screen for the requested service. Without the READ_MEDIA_IMAGES
 * permission it lists nothing and shows a popup; closing the popup opens the app's system
 * settings. With the permission, each file becomes a row, and a tap starts the mapped screen with
 * both the service and image_path extras.
 */
package ixvelio.app.remove.screen.picker;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.remove.dialogs.PermissionPopupFragment;
import app.remove.listeners.ScreenClickListener;

import base.BaseActivity;

import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.anime.result.AnimeResultActivity;
import ixvelio.app.remove.screen.editor.RemoveObjectActivity;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import ixvelio.app.remove.screen.profilephoto.ProfilePhotoActivity;
import ixvelio.app.remove.screen.removebg.RemoveBackgroundActivity;
import ixvelio.app.remove.screen.restore.RestorationActivity;
import ixvelio.app.remove.screen.restyle.RestyleActivity;
import ixvelio.app.remove.screen.skywizard.SkyWizardActivity;

import java.io.File;
import java.util.Map;

import kotlin.Unit;

// Lists the Pictures folder; a tap opens the intent's "service" screen.
public final class ImagePickerActivity extends BaseActivity {
    public static final int CLASS_INIT = 0;
    /**
     * Maps service keys to screens. remove_object, editor and one_touch all share the editor,
     * which checks for one_touch itself. Map.of allows at most ten pairs, and this map uses all
     * ten.
     */
    public static final Map<String, Class<?>> SCREENS = Map.of("remove_object", RemoveObjectActivity.class,
            "editor", RemoveObjectActivity.class, "one_touch", RemoveObjectActivity.class,
            "remove_background", RemoveBackgroundActivity.class, "enhance_image", EnhanceImageActivity.class,
            "restoration", RestorationActivity.class, "restyle", RestyleActivity.class,
            "sky_wizard", SkyWizardActivity.class, "anime", AnimeResultActivity.class,
            "profile_photo", ProfilePhotoActivity.class);

    /**
     * The service key travels as the service extra and is read back in onCreate.
     */
    public static Intent open(Context context, String service) {
        return new Intent(context, ImagePickerActivity.class).putExtra("service", service);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picker);
        findViewById(R.id.btnBack).setOnClickListener(new ScreenClickListener(this, 7));
        if (checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
            PermissionPopupFragment popup = new PermissionPopupFragment();
            popup.onCloseCallback = () -> {
                startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null)));
                return Unit.INSTANCE;
            };
            popup.q0(K(), "PermissionPopup");
            // Returning here leaves the list unbuilt until onCreate runs again.
            return;
        }
        String service = getIntent().getStringExtra("service");
        LinearLayout list = findViewById(R.id.photoList);
        // listFiles returns null when the folder is missing or unreadable, hence the empty array
        // below. The filter keeps files and drops subfolders.
        File[] photos = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles(File::isFile);
        for (File photo : photos == null ? new File[0] : photos) {
            TextView row = new TextView(this);
            row.setPadding(32, 24, 32, 24);
            row.setText(photo.getName());
            row.setOnClickListener(v -> {
                startActivity(new Intent(this, SCREENS.get(service)).putExtra("service", service).putExtra("image_path", photo.getPath()));
                // finish removes the picker, so Back from the service screen goes past it.
                finish();
            });
            list.addView(row);
        }
        // With no rows, a single placeholder line is shown instead.
        if (list.getChildCount() == 0) {
            TextView empty = new TextView(this);
            empty.setText(R.string.picker_empty);
            list.addView(empty);
        }
    }
}
