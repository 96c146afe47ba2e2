/*
 * Describes one background image whose nullable fields Gson fills from JSON keys. isFromLocal has
 * no serialized name and defaults to false when the object is built in code.
 */
package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PhotoBackground(
    @SerializedName("category")
    val category: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("thumbnail_url")
    val thumbnailUrl: String?,
    @SerializedName("url")
    val url: String?,
    val isFromLocal: Boolean = false
)
