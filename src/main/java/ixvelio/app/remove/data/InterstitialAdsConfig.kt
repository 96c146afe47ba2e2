/*
 * Holds interstitial-ad settings that Gson fills from JSON. Every field is nullable, so a missing
 * key becomes null. The derived getters below combine each placement flag with the master enable
 * flag and treat null as off. This lets callers read a plain Boolean or count without null checks.
 */
package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from renaming or removing the fields that Gson fills by reflection.
 */
@Keep
data class InterstitialAdsConfig(
    @SerializedName("enable")
    val enable: Boolean?,
    @SerializedName("after_remove_times")
    val afterRemoveTimes: Int?,
    @SerializedName("on_click_save")
    val savedImagePopup: Boolean?,
    @SerializedName("on_enhancing")
    val onEnhancing: Boolean?,

    @SerializedName("after_restyle_times")
    val afterRestyleTimes: Int?,
    @SerializedName("at_first_restyle_time")
    val atFirstRestyleTime: Int?,

    @SerializedName("show_ads_after_select_image_for_removing_object")
    val showAdsAfterSelectImageForRemovingObject: Boolean?,
    @SerializedName("show_ads_exit_app")
    val showAdsExitApp: Boolean?,
    @SerializedName("show_ads_remove_bg")
    val showAdsRemoveBg: Boolean?,
    @SerializedName("while_detecting_sky")
    val showAdsWhileDetectingSky: Boolean?,
    @SerializedName("after_change_sky_times")
    val afterChangeSkyTimes: Int?,

    @SerializedName("while_restoring")
    val showAdsRestoration: Boolean?
) {
    // -1 when ads are disabled or no count is configured
    val afterRemoveTimesCount: Int get() = if (enable == true && afterRemoveTimes != null) afterRemoveTimes else -1

    /**
     * Both values must be exactly true: enable=true with savedImagePopup=null gives false, and so
     * does enable=null with savedImagePopup=true.
     */
    val savedImagePopupEnabled get() = enable == true && savedImagePopup == true
    val enhanceImageEnabled get() = enable == true && onEnhancing == true
    val showAdsAfterSelectImageForRemovingObjectEnabled get() = enable == true && showAdsAfterSelectImageForRemovingObject == true
    val showAdsExitAppEnabled get() = enable == true && showAdsExitApp == true
    val showAdsRemoveBgEnabled get() = enable == true && showAdsRemoveBg == true
    val showAdsDetectingSkyEnabled get() = enable == true && showAdsWhileDetectingSky == true
    /**
     * Reads the while_restoring key under the same enable gate as the getters above.
     */
    val showAdsRestorationEnabled get() = enable == true && showAdsRestoration == true
}
