/*
 * Settings screen with two tappable views. Share app builds a new ShareDialogFragment on every tap
 * and passes K() and the tag ShareDialog to its q0. Terms of service goes to a ScreenClickListener
 * with id 99.
 */
package ixvelio.app.remove.screen.setting;

import android.os.Bundle;

import app.remove.dialogs.ShareDialogFragment;
import app.remove.listeners.ScreenClickListener;

import base.BaseActivity;

import ixvelio.app.remove.R;

public final class SettingActivity extends BaseActivity {
    public static final int CLASS_INIT = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Any id outside 0 to 9 reaches the listener's terms-of-service case.
        findViewById(R.id.tvShareApp).setOnClickListener(v -> new ShareDialogFragment().q0(K(), "ShareDialog"));
        findViewById(R.id.tvTermsOfService).setOnClickListener(new ScreenClickListener(this, 99));
    }
}
