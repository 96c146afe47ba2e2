// Plain stand-in for AndroidX Navigation's NavArgsLazy: calls the args class's static fromBundle.
package androidx.navigation;

import android.os.Bundle;

public final class NavArgsLazy<A> implements kotlin.Lazy<A> {
    private final di.e_2 argsClass;
    private final ci.a_2 bundleProvider;
    private A cached;

    public NavArgsLazy(di.e_2 argsClass, ci.a_2 bundleProvider) {
        this.argsClass = argsClass;
        this.bundleProvider = bundleProvider;
    }

    @Override
    @SuppressWarnings("unchecked")
    public A getValue() {
        if (cached == null) {
            try {
                Bundle args = (Bundle) bundleProvider.invoke();
                cached = (A) argsClass.jClass.getMethod("fromBundle", Bundle.class).invoke(null, args);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot read the arguments of " + argsClass.jClass.getName(), e);
            }
        }
        return cached;
    }

    @Override
    public boolean isInitialized() {
        return cached != null;
    }
}
