/*
 * Same two-field shape as RemoveBgConfig: free and premium integer dimensions read by Gson.
 */
package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RestorationConfig(
    @SerializedName("free_dimension")
    val freeDimension: Int,

    @SerializedName("premium_dimension")
    val premiumDimension: Int,
)
