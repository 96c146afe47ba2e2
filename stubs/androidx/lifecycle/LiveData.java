// Plain stand-in for AndroidX's LiveData: delivers values to observers whose owner is at least STARTED.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class LiveData<T> {
    private T data;
    // 0 means no value was set yet.
    private int version;
    private final Map<Observer<? super T>, Binding> observers = new LinkedHashMap<>();

    public T getValue() {
        return data;
    }

    protected void setValue(T value) {
        data = value;
        version++;
        for (Binding b : new ArrayList<>(observers.values())) b.consider();
    }

    protected void postValue(T value) {
        // Every post is delivered; AndroidX keeps only the last value posted before the main
        // thread runs.
        new Handler(Looper.getMainLooper()).post(() -> setValue(value));
    }

    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) return;
        Binding b = new Binding(owner, observer);
        // Reusing an observer with another owner is accepted here; AndroidX throws
        // IllegalArgumentException.
        observers.put(observer, b);
        owner.getLifecycle().addObserver(b);
    }

    public void removeObserver(Observer<? super T> observer) {
        Binding b = observers.remove(observer);
        if (b != null) b.owner.getLifecycle().removeObserver(b);
    }

    final class Binding implements LifecycleEventObserver {
        final LifecycleOwner owner;
        final Observer<? super T> observer;
        int seen;

        Binding(LifecycleOwner owner, Observer<? super T> observer) {
            this.owner = owner;
            this.observer = observer;
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) removeObserver(observer);
            else consider();
        }

        void consider() {
            if (seen < version && owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                seen = version;
                observer.onChanged(data);
            }
        }
    }
}
