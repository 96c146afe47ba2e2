// Plain stand-in for the social SDK's settings loader.
package com.facebook.internal;

import android.os.Handler;
import android.os.Looper;
import app.remove.listeners.ActionRunnable;

public final class k_2 {
    public static final k_2 a = new k_2();
    public void loadSettings(b_2 callback) {
        new Handler(Looper.getMainLooper()).post(new ActionRunnable(callback, 1));
    }
    public interface b_2 {
        void a();
    }
}
