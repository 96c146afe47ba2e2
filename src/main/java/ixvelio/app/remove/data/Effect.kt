package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One restyle style; the id is what the restyle call sends.
 */
@Keep
data class Effect(
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?
)
