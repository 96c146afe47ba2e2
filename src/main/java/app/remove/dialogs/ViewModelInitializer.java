package app.remove.dialogs;

import androidx.datastore.preferences.protobuf.l1_2;
import androidx.lifecycle.y0_2;

// Resolves the tier selection view model for the given owner.
public final class ViewModelInitializer extends di.l_2 implements ci.a_2 {
    public final y0_2 owner;

    public ViewModelInitializer(y0_2 owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Always requests TierSelectViewModel for the owner given at construction.
        di.e_2 clazz = di.y_2.a(TierSelectViewModel.class);
        return l1_2.f(owner, null, clazz, null);
    }

}
