/*
 * Holds native-ad placement flags that Gson parses from JSON. Each Enabled getter is true only
 * when both the master enable flag and its own placement flag are exactly true, so a null or
 * missing key turns that placement off.
 */
package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NativeAdsConfig(
    @SerializedName("enable")
    val enable: Boolean?,
    @SerializedName("home_banner")
    val homeBanner: Boolean?,
    @SerializedName("saved_image_popup")
    val savedImagePopup: Boolean?,
    @SerializedName("image_picker")
    val imagePicker: Boolean?,
    @SerializedName("anime_style_picker")
    val animeStylePicker: Boolean?,
) {

    val homeBannerEnabled get() = enable == true && homeBanner == true

    val savedImagePopupEnabled get() = enable == true && savedImagePopup == true

    val imagePickerEnabled get() = enable == true && imagePicker == true

    val animeStylePickerEnabled get() = enable == true && animeStylePicker == true
}
