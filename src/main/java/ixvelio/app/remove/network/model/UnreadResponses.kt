package ixvelio.app.remove.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Answers of ApiService calls; those without fields are read by no screen, a call only needs their success.
 */
@Keep
class AnimeResponse(
    @SerializedName("image")
    val image: String?
)

@Keep
class AnimeVideoResponse(
    @SerializedName("frames")
    val frames: List<String>?
)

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
