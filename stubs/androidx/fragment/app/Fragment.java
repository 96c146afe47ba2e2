// Plain stand-in for AndroidX Fragment on the framework (obfuscated member names as the app uses them).
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.l_2;
import androidx.lifecycle.y0_2;

public class Fragment implements LifecycleOwner, y0_2 {
    public Bundle h;
    // mCalled: set by the base lifecycle methods.
    public boolean E;
    l_2 lifecycle = new l_2(this);
    final ViewModelStore store = new ViewModelStore();
    u_2 host;
    b0_2 fm;
    String tag;
    int containerId;
    View view;
    ViewOwner viewOwner;

    // The view's own lifecycle, renewed for each view.
    static final class ViewOwner implements LifecycleOwner {
        final l_2 l = new l_2(this);

        @Override
        public Lifecycle getLifecycle() {
            return l;
        }
    }

    public void onAttach(Context context) {
        E = true;
    }

    public void F(Bundle savedInstanceState) {
        E = true;
    }

    public View G(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container, savedInstanceState);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void I() {
        E = true;
    }

    public void S(View view) {
        onViewCreated(view, null);
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onStart() {
        E = true;
    }

    public final u_2 m() {
        return host;
    }

    public final u_2 getActivity() {
        return host;
    }

    public final u_2 requireActivity() {
        if (host == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return host;
    }

    public final Context c0() {
        return requireActivity();
    }

    public final Context requireContext() {
        return requireActivity();
    }

    public final Resources getResources() {
        return requireContext().getResources();
    }

    public final String x(int resId) {
        return getResources().getString(resId);
    }

    public final String getString(int resId) {
        return x(resId);
    }

    public final String y(int resId, Object... args) {
        return getResources().getString(resId, args);
    }

    public final String getString(int resId, Object... args) {
        return y(resId, args);
    }

    public void f0(Bundle args) {
        h = args;
    }

    public final Bundle getArguments() {
        return h;
    }

    public void g0(Intent intent) {
        requireActivity().startActivity(intent);
    }

    public final LayoutInflater getLayoutInflater() {
        return requireActivity().getLayoutInflater();
    }

    public final b0_2 s() {
        return fm;
    }

    /**
     * Returns an owner even with no view and after removal; AndroidX throws IllegalStateException
     * when getView() is null.
     */
    public LifecycleOwner getViewLifecycleOwner() {
        return viewOwner;
    }

    @Override
    public l_2 getLifecycle() {
        return lifecycle;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        return store;
    }
}
