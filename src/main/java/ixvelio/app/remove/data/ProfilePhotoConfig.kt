/*
 * Holds the background colours and print sizes offered for profile photos, parsed by Gson with
 * built-in defaults.
 */
package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also adds a no-argument constructor and a missing key
 * keeps these lists; an explicit JSON null still gives null, hence the nullable types.
 */
@Keep
data class ProfilePhotoConfig(
    @SerializedName("colors")
    val colors: List<String>? = listOf(
        "#FFFFFF",
        "#0051EE",
        "#7FAAFA",
        "#000000",
        "#AEAEB6",
    ),

    @SerializedName("ratios")
    val ratios: List<ProfilePhotoRatio>? = listOf(
        ProfilePhotoRatio("2", "2", "in"),
        ProfilePhotoRatio("1.5", "1.5", "in"),
        ProfilePhotoRatio("4", "6", "cm"),
        ProfilePhotoRatio("3.5", "4.5", "cm"),
        ProfilePhotoRatio("2", "3", "cm"),
        ProfilePhotoRatio("3.5", "3.5", "cm"),
        ProfilePhotoRatio("3", "4", "cm"),
        ProfilePhotoRatio("5", "7", "cm"),
        ProfilePhotoRatio("3.3", "4.8", "cm"),
        ProfilePhotoRatio("4", "5", "cm"),
        ProfilePhotoRatio("3.6", "4.7", "cm"),
    )
) {

    @Keep
    data class ProfilePhotoRatio(
        @SerializedName("width")
        val width: String,

        @SerializedName("height")
        val height: String,

        @SerializedName("unit")
        val unit: String,
    ) {

        /**
         * Joins width, height and unit with no spaces; for example 3.5, 4.5 and cm give
         * "3.5x4.5cm".
         */
        val text get() = "${width}x${height}${unit}"
    }
}
