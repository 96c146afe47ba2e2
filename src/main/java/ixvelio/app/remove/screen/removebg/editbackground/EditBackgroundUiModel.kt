package ixvelio.app.remove.screen.removebg.editbackground

import android.graphics.Bitmap
import model.GalleryImage
import transform.TransformInfo

// What the screen shows; saveRequested stays true until the screen has reported saveResult.
data class EditBackgroundUiModel(
    val bitmap: Bitmap? = null,
    val categories: List<BackgroundType>? = null,
    val selectedItem: Pair<BackgroundType, String>? = null,
    val blurTransform: TransformInfo? = null,
    val blur: Float = 0f,
    val opacity: Float = 1f,
    val selectedTabIndex: Int = 0,
    val saveRequested: Boolean = false,
    val saveResult: GalleryImage? = null,
    val result: EditResult? = null,
    val objectTransform: TransformInfo? = null
)

// A message (string resource) for the screen to show.
data class EditResult(val value: Int)
