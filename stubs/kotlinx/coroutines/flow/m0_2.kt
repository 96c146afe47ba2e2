// Stand-in for kotlinx's MutableStateFlow (m0_2).
package kotlinx.coroutines.flow

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi

@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
interface m0_2<T> : MutableStateFlow<T> {
    fun b(expect: T, update: T): Boolean = compareAndSet(expect, update)
}
