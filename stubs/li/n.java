// Stand-in for Kotlin's string helpers (li.n): f0 = contains.
package li;

public final class n {
    public static boolean f0(CharSequence text, CharSequence other) {
        return kotlin.text.StringsKt.contains(text, other, false);
    }
}
