/*
 * Result wrapper: Success carries the data, Error carries a numeric code and the exception.
 */
package ixvelio.app.remove.network.model

sealed class CustomResult<out T> {
    data class Success<out T>(val data: T) : CustomResult<T>()
    /**
     * Typed as CustomResult<Nothing> so that, through the out variance, one Error value fits any
     * CustomResult<T>.
     */
    data class Error(val errorCode: Int, val exception: Exception) : CustomResult<Nothing>()
}
