// Plain stand-in for media3's TrackGroup (j1.w0_2): field e is the track type.
package j1;

public final class w0_2 {
    public final int e;

    public w0_2(int type) {
        this.e = type;
    }
}
