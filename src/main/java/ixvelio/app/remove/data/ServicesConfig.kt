/*
 * Lists service ids from JSON: the full available set, plus ordered lists for the home banner, the
 * home selector and the saved-success popup, with a built-in fallback.
 */
package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * availableServices is a Set, so duplicate ids in it collapse, while the three screen lists keep
 * their JSON order and any duplicates; nothing here checks that list ids appear in
 * availableServices.
 */
@Keep
data class ServicesConfig(
    @SerializedName("available_service")
    val availableServices: Set<String>,

    @SerializedName("home_top_banner")
    val homeTopBannerServices: List<String>,

    @SerializedName("home_service_selector")
    val homeSelectorServices: List<String>,

    @SerializedName("saved_success_popup")
    val savedSuccessPopupServices: List<String>,
) {

    companion object {
        /**
         * Fallback ids: all nine are available; the banner leaves out restyle and editor, and the
         * selector and popup leave out one_touch, each list in its own order.
         */
        val default = ServicesConfig(
            availableServices = setOf(
                "remove_object",
                "enhance_image",
                "restyle",
                "anime",
                "remove_background",
                "editor",
                "sky_wizard",
                "restoration",
                "one_touch",
            ),

            homeTopBannerServices = listOf(
                "remove_object",
                "enhance_image",
                "remove_background",
                "anime",
                "sky_wizard",
                "restoration",
                "one_touch",
            ),

            homeSelectorServices = listOf(
                "restyle",
                "enhance_image",
                "anime",
                "remove_object",
                "remove_background",
                "editor",
                "sky_wizard",
                "restoration",
            ),

            savedSuccessPopupServices = listOf(
                "enhance_image",
                "anime",
                "restyle",
                "remove_object",
                "remove_background",
                "editor",
                "sky_wizard",
                "restoration"
            )
        )
    }
}
