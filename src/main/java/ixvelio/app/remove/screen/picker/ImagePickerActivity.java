package ixvelio.app.remove.screen.picker;

import android.os.Bundle;

import app.remove.listeners.ScreenClickListener;

import base.BaseActivity;

import ixvelio.app.remove.R;

public final class ImagePickerActivity extends BaseActivity {
    public static final int CLASS_INIT = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picker);
        findViewById(R.id.btnBack).setOnClickListener(new ScreenClickListener(this, 7));
    }
}
