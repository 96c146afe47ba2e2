// Stand-in for the DI qualifier (ek.a_2).
package ek;

public final class a_2 {
}
