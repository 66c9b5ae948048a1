/*
 * Carries the code and message returned for a self-cancellation request.
 */
package app.order

data class SelfCancellationResponse(
    val code: String,
    val message: String
)
