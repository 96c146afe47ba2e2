/*
 * Forwards the fragment and block unchanged to ViewLifecycleLauncher.launch, adding nothing of its
 * own.
 */
package extensions;

import androidx.fragment.app.Fragment;

import util.ViewLifecycleLauncher;

import kotlin.jvm.functions.Function2;

// The same launcher under the name the dialogs use.
public final class FragmentCoroutines {
    public static void launch(Fragment fragment, Function2<?, ?, ?> block) {
        ViewLifecycleLauncher.launch(fragment, block);
    }
}
