package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

// A restyle style; the restyle call sends its id.
@Keep
data class Effect(
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?
)
