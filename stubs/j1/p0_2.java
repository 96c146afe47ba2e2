// Plain stand-in for media3's Player (j1.p0_2): keeps the track selection parameters it is given.
package j1;

public class p0_2 {
    public z0_2 parameters = new z0_2();

    public final z0_2 P() {
        return parameters;
    }

    public final void l(z0_2 parameters) {
        this.parameters = parameters;
    }
}
