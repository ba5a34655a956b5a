package app.network

import ixvelio.app.remove.network.model.CustomResult
import kotlinx.coroutines.CancellationException
import retrofit2.HttpException
import java.io.IOException

/** errorCode of a call that failed on the way (no connection, timeout, broken stream). */
const val ERROR_CODE_NETWORK = 1600

/** errorCode of any other failure, such as an answer that could not be read. */
const val ERROR_CODE_SERVER = 1500

/**
 * Runs one backend call: its value as Success, or an Error with the HTTP status for a non-2xx
 * answer. Cancellation is passed on.
 */
suspend fun <T> safeApiCall(block: suspend () -> T): CustomResult<T> =
    try {
        CustomResult.Success(block())
    } catch (e: CancellationException) {
        // This must come before the Exception catch. CancellationException is an
        // IllegalStateException, so the general branch would otherwise swallow cancellation.
        throw e
    } catch (e: HttpException) {
        CustomResult.Error(e.code(), e)
    } catch (e: IOException) {
        // Ordered before Exception so connection failures get their own code.
        CustomResult.Error(ERROR_CODE_NETWORK, e)
    } catch (e: Exception) {
        CustomResult.Error(ERROR_CODE_SERVER, e)
    }
