// Stand-in for the DI view model lookup (l1_2.f): one per owner's store.
package androidx.datastore.preferences.protobuf;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import kotlin.reflect.KClass;

public final class l1_2 {
    /**
     * Qualifier and params are ignored; Koin's lookup uses both.
     */
    public static <T> T f(androidx.lifecycle.y0_2 owner, Object qualifier, Object kclass, Object params) {
        Class<?> c = kotlin.jvm.JvmClassMappingKt.getJavaClass((KClass) kclass);
        ViewModelStore store = owner.getViewModelStore();
        String key = "vm:" + c.getName();
        ViewModel vm = store.get(key);
        if (vm == null) {
            vm = (ViewModel) org.koin.java.KoinJavaComponent.get(c);
            store.put(key, vm);
        }
        return (T) vm;
    }
}
