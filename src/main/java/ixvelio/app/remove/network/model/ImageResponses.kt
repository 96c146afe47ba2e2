package ixvelio.app.remove.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * image is the URL of the resulting picture (for background removal, a PNG transparent where the
 * background was).
 */
@Keep
data class RemoveBackgroundResponse(
    @SerializedName("image")
    val image: String?
)

@Keep
data class RestorationResponse(
    @SerializedName("image")
    val image: String?
)

@Keep
data class RestyleImageResponse(
    @SerializedName("image")
    val image: String?
)
