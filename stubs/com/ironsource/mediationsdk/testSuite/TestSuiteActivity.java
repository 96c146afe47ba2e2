// Plain stand-in for the ad SDK's test-suite screen.
package com.ironsource.mediationsdk.testSuite;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import app.remove.listeners.ActionRunnable;

public class TestSuiteActivity extends Activity {
    public static int f;
    public void close() {
        new Handler(Looper.getMainLooper()).post(new ActionRunnable(this, 2));
    }
}
