package extensions;

import androidx.fragment.app.Fragment;

import util.ViewLifecycleLauncher;

// The same launcher under the name the dialogs use.
public final class FragmentCoroutines {
    public static void launch(Fragment fragment, wh.h_2 block) {
        ViewLifecycleLauncher.launch(fragment, block);
    }
}
