// Stand-in for Kotlin's coroutine @DebugMetadata (wh.e_2).
package wh;

public @interface e_2 {
    String c();
    String f();
    int[] l();
    String m();
}
