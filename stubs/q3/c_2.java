// Stand-in for Kotlin's NoWhenBranchMatchedException (q3.c_2).
package q3;

public final class c_2 extends kotlin.NoWhenBranchMatchedException {
}
