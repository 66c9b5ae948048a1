/*
 * Use case outcome: a plain success, or a failure with an optional message.
 */
package orderflow

sealed class UseCaseResult {
    data object Success : UseCaseResult()
    data class Failure(val message: String?) : UseCaseResult()
}
