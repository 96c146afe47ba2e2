/*
 * Gson model of a premium popup's item list. @Keep and the SerializedName keys keep the JSON names
 * matching the fields after code shrinking.
 */
package billing

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PremiumPopupConfig(
    @SerializedName("items")
    val items: List<Item>?
) {
    // textResId: a string resource's name; fallbackText when there is none.
    @Keep
    data class Item(
        @SerializedName("key")
        val key: String?,
        @SerializedName("text_res_id")
        val textResId: String,
        @SerializedName("fallback_text")
        val fallbackText: String?
    )
}
