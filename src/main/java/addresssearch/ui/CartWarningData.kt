/*
 * Pairs an address with an out-of-delivery-area flag and an event origin string.
 */
package addresssearch.ui

import address3.Address

data class CartWarningData(
    val address: Address,
    val isOutOfDeliveryArea: Boolean,
    val eventOrigin: String,
)
