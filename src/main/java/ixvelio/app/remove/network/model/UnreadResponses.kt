/*
 * Gson models for responses. @Keep preserves their names and fields under shrinking so Gson
 * reflection still finds them. Those with fields map image or objects; the empty classes carry no
 * data.
 */
package ixvelio.app.remove.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

// The field-less answers are read by no screen; a call needs only their success.
@Keep
class AnimeResponse(
    @SerializedName("image")
    val image: String?
)

@Keep
class AnimeVideoResponse

@Keep
class EditorSticker

@Keep
class EraseObjectResponseV5(
    @SerializedName("image")
    val image: String?
)

@Keep
class IpInfoModel

@Keep
class LargeImageResponse

@Keep
class OneTouchSuggestionResponse(
    @SerializedName("objects")
    val objects: List<DetectObjectModel>
)

@Keep
class PassportMakerResponse(
    @SerializedName("image")
    val image: String?
)
