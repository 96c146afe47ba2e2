// Stand-in for the view lookup, lazy and image-rect helpers (rk0).
package com.google.android.gms.internal.ads;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;
import android.widget.ImageView;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class rk0 {
    public static View c(int id, View root) {
        return root.findViewById(id);
    }
    public static <T> Lazy<T> j(Function0<? extends T> init) {
        return kotlin.LazyKt.lazy(init);
    }
    public static <T> Lazy<T> i(int mode, Function0<? extends T> init) {
        return kotlin.LazyKt.lazy(init);
    }
    // The drawable's bounds as shown: through the view's image matrix, then through m.
    public static RectF d(ImageView v, Matrix m) {
        RectF r = new RectF(v.getDrawable().getBounds());
        v.getImageMatrix().mapRect(r);
        m.mapRect(r);
        return r;
    }
}
