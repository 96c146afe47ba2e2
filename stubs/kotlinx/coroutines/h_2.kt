// Stand-in for kotlinx's launch (g) and runBlocking (h).
package kotlinx.coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

@Suppress("UNCHECKED_CAST")
object h_2 {
    /**
     * Ignores mask; null context, start 0 mean the defaults.
     */
    @JvmStatic
    fun g(scope: CoroutineScope, context: CoroutineContext?, start: Int, block: Function2<*, *, *>, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, CoroutineStart.entries[start], block as suspend CoroutineScope.() -> Unit)
    @JvmStatic
    fun h(block: Function2<*, *, *>): Any? = runBlocking(block = block as suspend CoroutineScope.() -> Any?)
}
