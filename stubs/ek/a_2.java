// Stand-in for the DI qualifier (ek.a_2).
package ek;

public final class a_2 {
    public final String value;
    public a_2(String value) {
        this.value = value;
    }
}
