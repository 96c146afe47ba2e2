/*
 * Supplies a TierSelectViewModel on demand: each invoke asks l1_2.f for an instance of that class
 * on behalf of the stored owner. TierSelectDialogFragment creates one with itself as owner and
 * hands it to rk0.i for its viewModel$delegate.
 */
package app.remove.dialogs;

import androidx.datastore.preferences.protobuf.l1_2;
import androidx.lifecycle.y0_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

// Resolves the tier selection view model for the given owner.
public final class ViewModelInitializer extends Lambda implements Function0 {
    /**
     * The y0_2 on whose behalf the view model is requested; set once in the constructor.
     */
    public final y0_2 owner;

    public ViewModelInitializer(y0_2 owner) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // The KClass is looked up on each call; only owner and the class are passed, and the other
        // two arguments are null.
        KClass clazz = Reflection.getOrCreateKotlinClass(TierSelectViewModel.class);
        return l1_2.f(owner, null, clazz, null);
    }

}
