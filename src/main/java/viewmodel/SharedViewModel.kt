/*
 * Image and mask paths shared as state flows. onCropResult writes the mask first, so code reacting
 * to the new image already reads the matching mask.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

// The remove-background fragments' shared image and mask; a crop replaces both.
class SharedViewModel : ViewModel() {
    val imagePath = MutableStateFlow<String?>(null)
    val maskPath = MutableStateFlow<String?>(null)

    fun onCropResult(bitmapPath: String, maskPath: String?) {
        this.maskPath.value = maskPath
        imagePath.value = bitmapPath
    }
}
