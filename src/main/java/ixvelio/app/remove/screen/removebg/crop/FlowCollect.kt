/*
 * Starts a collection of any flow from Java code, tied to the owner's lifecycle scope so that it
 * stops when the owner is destroyed.
 */
@file:JvmName("FlowCollect")

package ixvelio.app.remove.screen.removebg.crop

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

// For the Java coroutines, whose bodies cannot suspend: action gets each value in owner's scope.
fun collectIn(owner: LifecycleOwner, flow: Flow<*>, action: (Any?) -> Any?) {
    // Returns at once without waiting for the collection, and the result of action is ignored.
    owner.lifecycleScope.launch { flow.collect { action.invoke(it) } }
}
