/*
 * Three Gson models with the same single nullable image field, kept as separate types.
 */
package ixvelio.app.remove.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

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
