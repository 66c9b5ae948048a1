/*
 * Tracking entry of an optional name, content and value.
 */
package app.order.model

data class TrackingData(
    val name: String?,
    val content: String?,
    val value: String?,
)
