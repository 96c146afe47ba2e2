// Plain stand-in for AndroidX core-ktx's View.postDelayed.
package viewactions;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class ViewActions {
    public static void runDelayed(View view, long delayMillis, Function0<?> action) {
        // Returns nothing, unlike core-ktx's postDelayed, which returns the posted Runnable so it
        // can be removed.
        view.postDelayed(action::invoke, delayMillis);
    }
}
