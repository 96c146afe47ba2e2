package ixvelio.app.remove.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

// mask: URL of the sky mask PNG (white = sky).
@Keep
data class SkyMaskResponse(
    @SerializedName("mask")
    val mask: String?
)
