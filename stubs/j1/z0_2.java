// Plain stand-in for media3's TrackSelectionParameters (j1.z0_2) and its builder a_2.
package j1;

import java.util.HashMap;
import java.util.HashSet;

public final class z0_2 {
    /**
     * Keyed by track type, so one override per type; media3 keys overrides by track group.
     */
    public final HashMap<Integer, x0_2> overrides = new HashMap<>();
    public final HashSet<Integer> disabledTypes = new HashSet<>();
    public boolean ignoreTextSelectionFlags;

    public final a_2 a() {
        z0_2 copy = new z0_2();
        copy.overrides.putAll(overrides);
        copy.disabledTypes.addAll(disabledTypes);
        copy.ignoreTextSelectionFlags = ignoreTextSelectionFlags;
        return new a_2(copy);
    }

    // Edits a fresh copy, so parameters a player already holds never change.
    public static final class a_2 {
        public final z0_2 p;

        public a_2(z0_2 p) {
            this.p = p;
        }

        public final a_2 b(int type) {
            p.overrides.remove(type);
            return this;
        }

        public final a_2 e() {
            p.ignoreTextSelectionFlags = true;
            return this;
        }

        public final a_2 f(x0_2 override) {
            p.overrides.put(override.a.e, override);
            return this;
        }

        public final a_2 g(int type) {
            p.disabledTypes.remove(type);
            return this;
        }

        public final z0_2 a() {
            return p;
        }
    }
}
