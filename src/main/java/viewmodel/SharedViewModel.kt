package viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * State the remove-background screen's fragments share: the image being edited and its mask.
 * The crop replaces both with the cropped files.
 */
class SharedViewModel : ViewModel() {
    val imagePath = MutableStateFlow<String?>(null)
    val maskPath = MutableStateFlow<String?>(null)

    fun onCropResult(bitmapPath: String, maskPath: String?) {
        this.maskPath.value = maskPath
        imagePath.value = bitmapPath
    }
}
