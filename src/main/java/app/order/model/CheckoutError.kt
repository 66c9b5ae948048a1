/*
 * Carries a checkout error's title, message, code and tracking data, each of which may be null.
 */
package app.order.model

data class CheckoutError(
    val title: String?,
    val message: String?,
    val code: String?,
    val trackingData: TrackingData?
)
