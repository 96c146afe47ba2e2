// Plain stand-in for the network clock, over the system clock.
package wf;

public class c_2 {
    private boolean synced;
    public Long c() {
        return synced ? System.currentTimeMillis() : null;
    }
    public void b() {
        synced = true;
    }
}
