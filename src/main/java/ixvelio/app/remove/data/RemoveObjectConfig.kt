/*
 * Gson model of nullable object-removal settings, with a fallback instance and a flag check that
 * tolerates null.
 */
package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RemoveObjectConfig(
    @SerializedName("save_image_local")
    val saveImageLocal: Boolean?,

    @SerializedName("standard_dimension")
    val standardDimension: Int?,

    @SerializedName("high_dimension")
    val highDimension: Int?,

    @SerializedName("pro_dimension")
    val proDimension: Int?,
) {

    companion object {
        /**
         * Fallback values: local saving off, and dimensions of 1200, 1920 and 3000.
         */
        val default = RemoveObjectConfig(
            saveImageLocal = false,
            standardDimension = 1200,
            highDimension = 1920,
            proDimension = 3000,
        )
    }

    /**
     * Reads null as false, so only an explicit true enables it.
     */
    val saveImageLocalEnable get() = this.saveImageLocal == true
}
