package addresssearch.ui

import app.address.Address

/**
 * Pairs an address with whether it lies outside the delivery area, plus its origin tag.
 */
internal data class CartWarningData(
    val address: Address,
    val isOutOfDeliveryArea: Boolean,
    val eventOrigin: String,
)
