/*
 * Either a value, or an error carrying an optional throwable and message.
 */
package ixvelio.app.remove.network.model

sealed class CustomResult<out T> {
    data class Success<out T>(val data: T) : CustomResult<T>()

    data class Error(val throwable: Throwable?, val message: String?) : CustomResult<Nothing>()
}
