// Stand-in for kotlinx's MutableStateFlow(value) (o_2.f).
package androidx.appcompat.widget

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.m0_2

object o_2 {
    @OptIn(ExperimentalForInheritanceCoroutinesApi::class)
    @JvmStatic
    fun <T> f(value: T): m0_2<T> = object : m0_2<T>, MutableStateFlow<T> by MutableStateFlow(value) {}
}
