// Stand-in for kotlinx's CoroutineScope (f0_2).
package kotlinx.coroutines;

public interface f0_2 extends CoroutineScope {
}
