/*
 * Pairs the list of checkout delivery options with the selected one, if any.
 */
package app.order.model

data class CheckoutDeliveryOptionsV2(
    val deliveryOptions: List<CheckoutDeliveryOptionV2>,
    val selectedDeliveryOption: SelectedDeliveryOptionV2?
)
