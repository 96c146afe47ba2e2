// Stand-in for the DI container's Java entry point.
package org.koin.java;

public final class KoinJavaComponent {
    public static app.registry.ServiceRegistry registry;
    public static <T> T get(Class<T> c) {
        // An unregistered class gives a NullPointerException here, where Koin throws its own
        // no-definition exception.
        return (T) registry.factories.get(c.getName()).b();
    }
}
