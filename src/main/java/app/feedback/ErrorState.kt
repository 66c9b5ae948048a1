/*
 * Models the feedback screen's error as either absent or a message string.
 */
package app.feedback

sealed class ErrorState {
    data object None : ErrorState()
    data class Message(val value: String) : ErrorState()
}
