// Stand-in for Kotlin's coroutine @DebugMetadata (wh.e_2).
package wh;

public @interface e_2 {
    String c() default "";
    String f() default "";
    int[] l() default {};
    String m() default "";
}
