/*
 * Wraps the API's background calls and turns them into plain results or exceptions. The background
 * list takes one request. A cutout takes two: an upload that answers with an image URL, then a
 * download of that URL decoded into a Bitmap.
 */
package data

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.network.ApiService
import app.remove.enhance.ResultViewModel
import ixvelio.app.remove.data.BackgroundResponse

class RemoveBackgroundRepository(private val api: ApiService) {

    suspend fun fetchBackgrounds(): BackgroundResponse {
        val response = api.getBackgrounds().await()
        // A missing body becomes an exception carrying the HTTP status, e.g. "Backgrounds request
        // failed: 500", so a caller gets either a response or a throw.
        return response.body() ?: throw IllegalStateException("Backgrounds request failed: ${response.code()}")
    }

    // The server's cutout of the photo at path: transparent where the background was.
    suspend fun removeBackground(path: String): Bitmap {
        val url = api.removeBackground(ResultViewModel.part("image", path)).await().body()?.image ?: throw IllegalStateException("Background removal failed")
        val bytes = api.downloadFile(url).body()!!.bytes()
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }
}
