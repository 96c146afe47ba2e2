package ixvelio.app.remove.screen.removebg.crop;

import androidx.datastore.preferences.protobuf.l1_2;
import androidx.lifecycle.y0_2;

import di.y_2;

/**
 * Lazily invoked to resolve CropImageViewModel for owner through l1_2.f.
 */
public final class CropImageViewModelProvider extends di.l_2 implements ci.a_2 {
    public final y0_2 owner;

    public CropImageViewModelProvider(y0_2 owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        di.e_2 viewModelClass = y_2.a(CropImageViewModel.class);
        return l1_2.f(owner, null, viewModelClass, null);
    }
}
