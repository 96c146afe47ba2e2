/*
 * Feeds the view model's messages into a MessageCollector for the fragment.
 */
package ixvelio.app.remove.screen.removebg.editbackground

import kotlinx.coroutines.flow.collectLatest

class MessageFlowCollector(
    private val fragment: EditBackgroundFragment
) {
    suspend operator fun invoke() {
        val messages = fragment.viewModel().messages
        // collectLatest cancels the handling of one message when a newer message arrives.
        messages.collectLatest(MessageCollector(fragment))
    }
}
