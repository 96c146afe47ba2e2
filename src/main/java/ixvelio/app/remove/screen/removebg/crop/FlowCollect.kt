@file:JvmName("FlowCollect")

package ixvelio.app.remove.screen.removebg.crop

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Lets the Java coroutines, whose bodies cannot suspend, collect a flow: action gets every value
 * in owner's scope until the owner is destroyed.
 */
fun collectIn(owner: LifecycleOwner, flow: Flow<*>, action: ci.l_2<Any?, Any?>) {
    owner.lifecycleScope.launch { flow.collect { action.invoke(it) } }
}
