package ixvelio.app.remove.network.model

/**
 * What safeApiCall hands back: the call's value, or what went wrong.
 */
sealed class CustomResult<out T> {
    data class Success<out T>(val data: T) : CustomResult<T>()

    data class Error(val throwable: Throwable?, val message: String?) : CustomResult<Nothing>()
}
