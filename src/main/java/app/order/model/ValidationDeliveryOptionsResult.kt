/*
 * Delivery options validation outcome: flag, optional error texts, options.
 */
package app.order.model

data class ValidationDeliveryOptionsResult(
    val isValid: Boolean,
    val errorTitle: String?,
    val errorSubtitle: String?,
    val errorCta: String?,
    val deliveryOptions: List<CheckoutDeliveryOptionV2>?,
)
