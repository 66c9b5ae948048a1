/*
 * Models a call's outcome as a coded success value, a parsed server error, or a caught exception.
 */
package api

sealed interface ApiResult<out T> {
    data class Success<out T>(val code: Int, val value: T) : ApiResult<T>
    data class Error(val error: ErrorModel) : ApiResult<Nothing>
    data class Exception(val exception: kotlin.Exception) : ApiResult<Nothing>
}
