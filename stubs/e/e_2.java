// Stand-in for the DI view model lookup for a fragment (e.e_2.b).
package e;

public final class e_2 {
    public static <T> T b(androidx.fragment.app.Fragment fragment, Object kclass) {
        return androidx.datastore.preferences.protobuf.l1_2.f(fragment.requireActivity(), null, kclass, null);
    }
}
