/*
 * States of a delivery or rush-order row: CartSummaryMapper picks one and toFeeRow draws it with
 * plain, struck-through or highlighted values.
 */
package app.cart.summary

sealed interface FeeState {
    data object Free : FeeState
    data class Fee(
        val amountText: String
    ) : FeeState
    data class PrimeSaving(
        val amountText: String?
    ) : FeeState
    data class DiscountedFee(
        val originalAmountText: String?,
        val discountedAmountText: String?,
    ) : FeeState
    data class DiscountedFeeFree(
        val originalAmountText: String?,
    ) : FeeState
}
