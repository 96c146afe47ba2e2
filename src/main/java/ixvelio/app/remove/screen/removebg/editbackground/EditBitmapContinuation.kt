/*
 * Loads the bitmap at a path into the view model's state and reports an error result when it
 * cannot be read.
 */
package ixvelio.app.remove.screen.removebg.editbackground

import ixvelio.app.remove.R
import kotlinx.coroutines.flow.update

class EditBitmapContinuation(
    private val viewModel: EditBackgroundViewModel,
    private val imagePath: String
) {
    suspend operator fun invoke() {
        val nextLevel = viewModel.imageRepository.loadBitmap(imagePath)
        // A null bitmap is stored too, replacing any earlier one.
        viewModel.uiState.update { it.copy(bitmap = nextLevel) }
        if (nextLevel == null) viewModel.uiState.update { it.copy(result = EditResult(R.string.image_unreadable)) }
        // The path is recorded even when loading failed.
        viewModel.currentImagePath = imagePath
    }
}
