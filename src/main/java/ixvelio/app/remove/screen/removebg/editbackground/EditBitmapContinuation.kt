package ixvelio.app.remove.screen.removebg.editbackground

import kotlinx.coroutines.flow.update

class EditBitmapContinuation(
    private val viewModel: EditBackgroundViewModel,
    private val imagePath: String
) {
    suspend operator fun invoke() {
        val nextLevel = viewModel.imageRepository.loadBitmap(imagePath)
        viewModel.uiState.update { it.copy(bitmap = nextLevel) }
        // The path is recorded only after the bitmap loads, so a throwing load keeps the previous
        // path.
        viewModel.currentImagePath = imagePath
    }
}
