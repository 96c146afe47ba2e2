// Plain stand-in for media3's Tracks.Group (j1.y0_2): field d is its TrackGroup.
package j1;

public final class y0_2 {
    public final w0_2 d;

    public y0_2(w0_2 group) {
        this.d = group;
    }
}
