/*
 * Outcome type shared by the request classes: either a value or an optional message.
 */
package app.image

sealed class RequestResult<out T> {
    class Success<T>(val value: T) : RequestResult<T>()
    class Failure<T>(val message: String?) : RequestResult<T>()
}
