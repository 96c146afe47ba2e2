// Plain stand-in for a view-bound coroutine scope: main thread, cancelled when the view detaches.
package scopes;

import android.view.View;

import java.util.WeakHashMap;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public final class ViewScopes {
    private static final WeakHashMap<View, CoroutineScope> scopes = new WeakHashMap<>();

    public static CoroutineScope get(View view) {
        CoroutineScope scope = scopes.get(view);
        if (scope != null) return scope;
        CoroutineScope created = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(SupervisorKt.SupervisorJob(null)));
        scopes.put(view, created);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                scopes.remove(v);
                CoroutineScopeKt.cancel(created, null);
            }
        });
        return created;
    }
}
