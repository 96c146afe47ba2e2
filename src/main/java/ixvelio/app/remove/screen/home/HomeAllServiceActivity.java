/*
 * Lists every service from the default ServicesConfig as a plain text row. Tapping a row opens the
 * image picker with that service string, which the picker looks up in its SCREENS map.
 */
package ixvelio.app.remove.screen.home;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.remove.listeners.ActivityClickListener;

import base.BaseActivity;

import ixvelio.app.remove.R;
import ixvelio.app.remove.data.ServicesConfig;
import ixvelio.app.remove.screen.picker.ImagePickerActivity;

public final class HomeAllServiceActivity extends BaseActivity {
    public static final int CLASS_INIT = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_all_service);
        findViewById(R.id.btnBack).setOnClickListener(new ActivityClickListener(this, 5));
        LinearLayout list = findViewById(R.id.serviceList);
        // The same string serves as the row's label and as the key passed on.
        for (String service : ServicesConfig.Companion.getDefault().getAvailableServices()) {
            TextView row = new TextView(this);
            // These values are pixels, not dp.
            row.setPadding(32, 24, 32, 24);
            row.setText(service);
            row.setOnClickListener(v -> startActivity(ImagePickerActivity.open(this, service)));
            list.addView(row);
        }
    }
}
