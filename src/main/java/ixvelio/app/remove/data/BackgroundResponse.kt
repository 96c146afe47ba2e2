/*
 * Gson model of the backgrounds list; the list is null when the field is absent.
 */
package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BackgroundResponse(
    @SerializedName("backgrounds")
    val backgrounds: List<PhotoBackground>?
)
