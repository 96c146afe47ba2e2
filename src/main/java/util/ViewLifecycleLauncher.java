/*
 * Passes block to h_2.g with the lifecycle scope of the fragment's view. getViewLifecycleOwner
 * throws while the fragment has no view.
 */
package util;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.functions.Function2;

// Runs block until the fragment's view is destroyed.
public final class ViewLifecycleLauncher {
    public static void launch(Fragment fragment, Function2<?, ?, ?> block) {
        kotlinx.coroutines.h_2.g(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), null, 0, block, 3);
    }
}
