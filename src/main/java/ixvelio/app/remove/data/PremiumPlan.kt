/*
 * Describes one purchasable plan that Gson reads from JSON, with two checks on its type string
 * that ignore letter case.
 */
package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PremiumPlan(
    @SerializedName("product_id")
    val productId: String?,
    @SerializedName("discount")
    val discount: String?,
    @SerializedName("is_best")
    val isBest: Boolean?,
    @SerializedName("is_open_app_popup")
    val isOpenAppPopup: Boolean?,
    @SerializedName("index")
    val index: Int,
    @SerializedName("show")
    val show: Boolean,
    @SerializedName("type")
    val type: String
) {
    /**
     * True for "subscription" in any letter case; a type that matches neither check makes both
     * properties false.
     */
    val isSubscription get() = type.equals("subscription", true)

    val isInApp get() = type.equals("lifetime", true)
}
