/*
 * Describes the home delivery entry: its state, clickability, display text, selected option and
 * optional banner.
 */
package app.order.model

data class HomeDeliveryOptionsV2(
    val state: HomeDeliveryState,
    val isClickable: Boolean,
    val displayText: String,
    val selectedDeliveryOption: SelectedDeliveryOptionV2?,
    val topBanner: TopBanner?
)
