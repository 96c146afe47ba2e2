// Plain stand-in for media3's TrackSelectionOverride (j1.x0_2).
package j1;

import com.google.common.collect.g0_2;

public final class x0_2 {
    public final w0_2 a;
    public final g0_2<Integer> b;

    public x0_2(w0_2 group, g0_2<Integer> trackIndices) {
        this.a = group;
        this.b = trackIndices;
    }
}
