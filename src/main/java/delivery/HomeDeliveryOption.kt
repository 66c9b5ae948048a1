/*
 * Describes how the home delivery component renders: its state, optional text, clickability, slot,
 * pdt and banner.
 */
package delivery

data class HomeDeliveryOption(
    val componentState: ComponentState,
    val text: String?,
    val isClickable: Boolean,
    val updatedSlot: TimeSlot?,
    val pdt: Int?,
    val topBanner: TopBanner?
)
