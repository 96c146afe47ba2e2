/*
 * Gson model of an enhance result: the result image and, if present, the detected faces, each with
 * an id and a box.
 */
package ixvelio.app.remove.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

// Face boxes: left, top, right, bottom in image pixels.
@Keep
data class EnhanceImageResponse(
    @SerializedName("image")
    val image: String?,
    @SerializedName("faces")
    val faces: List<Face>?
) {

    @Keep
    data class Face(
        @SerializedName("id")
        val id: Int,
        @SerializedName("box")
        val box: List<Float>
    )
}
