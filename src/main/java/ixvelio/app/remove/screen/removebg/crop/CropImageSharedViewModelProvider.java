package ixvelio.app.remove.screen.removebg.crop;

import androidx.fragment.app.Fragment;

import di.y_2;

import viewmodel.SharedViewModel;

/**
 * Lazily invoked to resolve the SharedViewModel for fragment through e.e_2.b.
 */
public final class CropImageSharedViewModelProvider extends di.l_2 implements ci.a_2 {
    public final Fragment fragment;

    public CropImageSharedViewModelProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        di.e_2 viewModelClass = y_2.a(SharedViewModel.class);
        return e.e_2.b(fragment, viewModelClass);
    }
}
