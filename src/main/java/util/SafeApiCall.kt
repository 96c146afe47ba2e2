/*
 * Runs block and wraps its value as Success, or wraps any Exception as Error with its message.
 * Cancellation is rethrown so that it still propagates.
 */
package util

import ixvelio.app.remove.network.model.CustomResult
import kotlin.coroutines.cancellation.CancellationException

suspend fun <T> safeApiCall(block: suspend () -> T): CustomResult<T> =
    try {
        CustomResult.Success(block())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        CustomResult.Error(e, e.message)
    }
