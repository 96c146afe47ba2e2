// Stand-in for Kotlin's Unit under a readable name.
package base;

public final class Unit {
    public static final Unit a = new Unit();
}
