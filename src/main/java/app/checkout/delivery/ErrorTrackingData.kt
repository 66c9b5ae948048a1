/*
 * Groups three optional texts for error tracking; each may be null on its own.
 */
package app.checkout.delivery

data class ErrorTrackingData(
    val name: String?,
    val content: String?,
    val value: String?,
)
