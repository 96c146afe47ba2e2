/*
 * Gson model of a scan: the detected objects, null if absent.
 */
package ixvelio.app.remove.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ScanObjectResponse(
    @SerializedName("objects")
    val objects: List<DetectObjectModel>?
)
