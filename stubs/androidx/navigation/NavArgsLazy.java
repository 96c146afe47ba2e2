// Plain stand-in for AndroidX Navigation's NavArgsLazy: calls the args class's static fromBundle.
package androidx.navigation;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

public final class NavArgsLazy<A> implements kotlin.Lazy<A> {
    private final KClass argsClass;
    private final Function0 bundleProvider;
    private A cached;

    public NavArgsLazy(KClass argsClass, Function0 bundleProvider) {
        this.argsClass = argsClass;
        this.bundleProvider = bundleProvider;
    }

    @Override
    @SuppressWarnings("unchecked")
    public A getValue() {
        if (cached == null) {
            // Any reflective failure, including one thrown by fromBundle, is wrapped in
            // IllegalStateException here; AndroidX lets the reflective exception propagate.
            try {
                Bundle args = (Bundle) bundleProvider.invoke();
                cached = (A) kotlin.jvm.JvmClassMappingKt.getJavaClass(argsClass).getMethod("fromBundle", Bundle.class).invoke(null, args);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot read the arguments of " + kotlin.jvm.JvmClassMappingKt.getJavaClass(argsClass).getName(), e);
            }
        }
        return cached;
    }

    @Override
    public boolean isInitialized() {
        return cached != null;
    }
}
