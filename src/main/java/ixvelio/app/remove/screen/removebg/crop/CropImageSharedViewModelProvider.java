/*
 * Supplies the SharedViewModel when the fragment's lazy is first read: it passes the fragment and
 * the SharedViewModel class to e.e_2.b and returns the result.
 */
package ixvelio.app.remove.screen.removebg.crop;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Reflection;

import viewmodel.SharedViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

public final class CropImageSharedViewModelProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public CropImageSharedViewModelProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(SharedViewModel.class);
        return e.e_2.b(fragment, viewModelClass);
    }
}
