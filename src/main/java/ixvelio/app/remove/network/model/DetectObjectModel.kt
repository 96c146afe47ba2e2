package ixvelio.app.remove.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * box is left, top, right, bottom in pixels of the uploaded image; mask is the URL of a
 * white-on-black PNG of the object, or null.
 */
@Keep
class DetectObjectModel(
    @SerializedName("required_mask_id")
    val requiredMaskId: String,
    @SerializedName("type")
    val type: String?,
    @SerializedName("box")
    val box: FloatArray,
    @SerializedName("mask")
    val mask: String?
)
