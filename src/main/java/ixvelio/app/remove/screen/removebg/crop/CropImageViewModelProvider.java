/*
 * Supplies CropImageViewModel when the fragment's lazy is first read: it passes the stored owner
 * and the CropImageViewModel class to l1_2.f and returns what that builds.
 */
package ixvelio.app.remove.screen.removebg.crop;

import androidx.datastore.preferences.protobuf.l1_2;
import androidx.lifecycle.y0_2;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

public final class CropImageViewModelProvider extends Lambda implements Function0 {
    /**
     * CropImageFragment passes itself as this owner.
     */
    public final y0_2 owner;

    public CropImageViewModelProvider(y0_2 owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(CropImageViewModel.class);
        return l1_2.f(owner, null, viewModelClass, null);
    }
}
