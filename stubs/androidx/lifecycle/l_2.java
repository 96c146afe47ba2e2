// Stand-in for AndroidX's Lifecycle under its short name, over the real LifecycleRegistry.
package androidx.lifecycle;

public class l_2 extends LifecycleRegistry {
    // Same order as Lifecycle.State, so ordinals map one to one.
    public enum c_2 {
        DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED;

        public final boolean a(c_2 state) {
            return compareTo(state) >= 0;
        }
    }

    public l_2(LifecycleOwner owner) {
        super(owner);
    }

    public final c_2 b() {
        return c_2.values()[getCurrentState().ordinal()];
    }
}
