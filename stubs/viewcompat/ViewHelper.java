// Plain stand-in for AndroidX's ViewCompat.
package viewcompat;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewHelper {
    public static final WeakHashMap<View, ViewAnimator> animators = new WeakHashMap<>();

    public static final class Layout {
        /**
         * Calls View.isLaidOut directly, unlike ViewCompat, which checks for nonzero width and
         * height below API 19.
         */
        public static boolean isLaidOut(View view) {
            return view.isLaidOut();
        }
    }
}
