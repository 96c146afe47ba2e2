// Plain stand-in for AndroidX FragmentManager: runs each fragment's lifecycle at once, in order.
package androidx.fragment.app;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.l_2;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class b0_2 {
    // Results waiting for a started listener, and the listeners by key.
    public final Map<String, Bundle> j = new LinkedHashMap<>();
    public final Map<String, m_2> k = new LinkedHashMap<>();
    private final u_2 host;
    private final ArrayList<Fragment> added = new ArrayList<>();
    // Each replace: {container id, fragment it replaced or null, new fragment}.
    private final ArrayDeque<Object[]> backStack = new ArrayDeque<>();

    public interface ResultListener {
        void onFragmentResult(String key, Bundle result);
    }

    public static final class m_2 {
        public final l_2 c;
        public final ResultListener listener;

        public m_2(l_2 lifecycle, ResultListener listener) {
            this.c = lifecycle;
            this.listener = listener;
        }

        public final void b(Bundle result, String key) {
            listener.onFragmentResult(key, result);
        }
    }

    public b0_2(u_2 host) {
        this.host = host;
    }

    public void add(int containerViewId, Fragment f, String tag) {
        if (f.lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) f.lifecycle = new l_2(f);
        f.fm = this;
        f.host = host;
        f.tag = tag;
        f.containerId = containerViewId;
        added.add(f);
        f.onAttach(host);
        f.F(null);
        f.lifecycle.setCurrentState(Lifecycle.State.CREATED);
        DialogFragment df = f instanceof DialogFragment ? (DialogFragment) f : null;
        if (df != null) {
            df.I0 = df.onCreateDialog(null);
            df.I0.setOnDismissListener(d -> remove(f));
        }
        ViewGroup container = containerViewId != 0 ? (ViewGroup) host.findViewById(containerViewId) : null;
        f.viewOwner = new Fragment.ViewOwner();
        View v = f.G(f.getLayoutInflater(), container, null);
        f.view = v;
        if (v != null) {
            if (container != null) container.addView(v);
            else if (df != null) df.I0.setContentView(v);
            f.S(v);
            f.viewOwner.l.setCurrentState(Lifecycle.State.CREATED);
        }
        f.onStart();
        if (df != null && container == null && !df.I0.isShowing()) df.I0.show();
        sync(f);
    }

    public void replace(int containerViewId, Fragment f, String tag) {
        Fragment previous = null;
        for (Fragment o : new ArrayList<>(added)) {
            if (o.containerId == containerViewId) {
                previous = o;
                remove(o);
            }
        }
        // Every replace is pushed here, so back undoes it; in AndroidX back only undoes a replace
        // whose transaction called addToBackStack.
        backStack.push(new Object[]{containerViewId, previous, f});
        add(containerViewId, f, tag);
    }

    public void remove(Fragment f) {
        if (!added.remove(f)) return;
        if (f.view != null) f.viewOwner.l.setCurrentState(Lifecycle.State.DESTROYED);
        f.I();
        if (f.view != null && f.view.getParent() instanceof ViewGroup) ((ViewGroup) f.view.getParent()).removeView(f.view);
        f.view = null;
        if (f instanceof DialogFragment) {
            Dialog d = ((DialogFragment) f).I0;
            if (d != null) d.dismiss();
        }
        f.lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
        f.store.clear();
        f.host = null;
    }

    /**
     * Runs at once and reports whether anything was popped, like AndroidX's popBackStackImmediate
     * rather than its asynchronous popBackStack.
     */
    public boolean popBackStack() {
        Object[] entry = backStack.poll();
        if (entry == null) return false;
        remove((Fragment) entry[2]);
        Fragment previous = (Fragment) entry[1];
        if (previous != null) add((Integer) entry[0], previous, previous.tag);
        return true;
    }

    // A pending result is handed over once the owner is started; the listener goes when it is destroyed.
    public void setFragmentResultListener(String key, LifecycleOwner owner, ResultListener l) {
        // A listener is stored even when the owner is already DESTROYED; AndroidX returns without
        // registering it then.
        l_2 lifecycle = (l_2) owner.getLifecycle();
        m_2 entry = new m_2(lifecycle, l);
        k.put(key, entry);
        lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_START && k.get(key) == entry && j.containsKey(key)) entry.b(j.remove(key), key);
            if (event == Lifecycle.Event.ON_DESTROY) k.remove(key, entry);
        });
    }

    void sync() {
        for (Fragment f : new ArrayList<>(added)) sync(f);
    }

    void removeAll() {
        for (int i = added.size() - 1; i >= 0; i--) remove(added.get(i));
        backStack.clear();
    }

    // Fragments never run ahead of their activity.
    private void sync(Fragment f) {
        Lifecycle.State state = host.getLifecycle().getCurrentState();
        if (!state.isAtLeast(Lifecycle.State.CREATED)) state = Lifecycle.State.CREATED;
        f.lifecycle.setCurrentState(state);
        if (f.view != null) f.viewOwner.l.setCurrentState(state);
    }
}
