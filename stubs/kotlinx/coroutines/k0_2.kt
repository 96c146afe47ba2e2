// Stand-in for kotlinx's Deferred (k0_2).
package kotlinx.coroutines

@OptIn(InternalForInheritanceCoroutinesApi::class)
interface k0_2<T> : Deferred<T>
