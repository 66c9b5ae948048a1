package app.delivery4

/**
 * State model for delivery option items with V2 design.
 */
internal data class DeliveryOptionItemV2State(
    val title: String,
    val message: String?,
    val variant: DeliveryOptionVariant,
    val fee: String? = null,
    val discount: String? = null,
    val labelState: DeliveryOptionLabelState?,
    val isTrailingArrowVisible: Boolean = false
)
