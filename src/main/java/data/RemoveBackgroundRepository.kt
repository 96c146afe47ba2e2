package data

import app.network.ApiService
import ixvelio.app.remove.data.BackgroundResponse

class RemoveBackgroundRepository(private val api: ApiService) {

    suspend fun fetchBackgrounds(): BackgroundResponse {
        val response = api.getBackgrounds().await()
        return response.body() ?: throw IllegalStateException("Backgrounds request failed: ${response.code()}")
    }
}
