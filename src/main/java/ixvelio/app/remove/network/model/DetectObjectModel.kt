package ixvelio.app.remove.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

// box: left, top, right, bottom in uploaded-image pixels; mask: URL of a white-on-black PNG.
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
