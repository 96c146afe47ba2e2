/*
 * Writes a blur value into the view model's state after a 100 ms delay.
 */
package ixvelio.app.remove.screen.removebg.editbackground

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

class BlurUpdateContinuation(
    private val viewModel: EditBackgroundViewModel,
    private val blur: Float
) {
    suspend operator fun invoke() {
        // If the coroutine is cancelled during this delay, the state is left unchanged.
        delay(100)
        viewModel.uiState.update { it.copy(blur = blur) }
    }
}
