/*
 * Holds the cart summary as display-ready strings and states produced by CartSummaryMapper; a null
 * fee state drops its row. EMPTY, returned when the breakdown is missing, has blank subtotal and
 * total texts and no fees or banner.
 */
package app.cart.summary

data class CartSummaryState(
    val subtotalPrice: String,
    val totalPrice: String,
    val discount: String?,
    val priorityDeliveryFeeState: FeeState?,
    val deliveryFeeState: FeeState?,
    val riderTip: String?,
    val recyclingDeposit: String?,
    val additionalFees: List<FeeWrapper>,
    val primeBannerState: PrimeState?,
    val isV2Enabled: Boolean,
) {
    companion object {
        val EMPTY = CartSummaryState(
            subtotalPrice = "",
            totalPrice = "",
            discount = null,
            priorityDeliveryFeeState = null,
            deliveryFeeState = null,
            riderTip = null,
            recyclingDeposit = null,
            additionalFees = emptyList(),
            primeBannerState = null,
            isV2Enabled = false,
        )
    }
}
