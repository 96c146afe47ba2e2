/*
 * Supplies a fragment's argument bundle on demand, as a Kotlin function object.
 */
package ixvelio.app.remove.screen.removebg.crop;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Lazily invoked by NavArgsLazy: the fragment's arguments.
public final class NavArgsBundleProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public NavArgsBundleProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Null when the fragment was given no arguments.
        return fragment.getArguments();
    }
}
