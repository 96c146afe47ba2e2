package ixvelio.app.remove.screen.removebg.crop;

import androidx.fragment.app.Fragment;

// Lazily invoked by NavArgsLazy: the fragment's arguments.
public final class NavArgsBundleProvider extends di.l_2 implements ci.a_2 {
    public final Fragment fragment;

    public NavArgsBundleProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment.getArguments();
    }
}
