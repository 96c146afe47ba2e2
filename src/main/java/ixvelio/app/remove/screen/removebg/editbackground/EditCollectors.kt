/*
 * Adapters that let the edit-background fragment take flow values, tab events and bitmap lookups.
 * Each keeps only the fragment and forwards one event to it or to its view model: errors and
 * messages become toasts, and tab positions and id lookups go to the view model.
 */
package ixvelio.app.remove.screen.removebg.editbackground

import android.graphics.Bitmap
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.flow.FlowCollector

class ErrorCollector(private val fragment: EditBackgroundFragment) : FlowCollector<Throwable> {
    /**
     * A throwable whose message is null is shown by its toString text instead.
     */
    override suspend fun emit(value: Throwable) = fragment.toast(value.message ?: value.toString())
}

class MessageCollector(private val fragment: EditBackgroundFragment) : suspend (String) -> Unit {
    override suspend fun invoke(message: String) = fragment.toast(message)
}

class TabSelectionListener(private val fragment: EditBackgroundFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) = fragment.viewModel().selectTab(tab.position)

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}

class BlurCallback(private val fragment: EditBackgroundFragment) : (String) -> Bitmap? {
    override fun invoke(id: String) = fragment.viewModel().photos[id]
}
