/*
 * Holds everything the order-detail screen renders: loading flag, order data, fees, cart summary,
 * which bottom sheet to show, cancellation status, and error and toast messages.
 */
package app.fee

import app.cart.summary.CartSummaryState
import app.compose.content.ConsumableEvent
import app.fees.DeliveryFee
import app.ui.cancellation.CancellationState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class ViewState(
    val isLoading: Boolean,
    val orderData: OrderData,
    val feeInfoList: ImmutableList<DeliveryFee>,
    val cartSummaryState: CartSummaryState,
    val bottomSheetState: LoadState,
    val cancellationState: CancellationState,
    val errorMessage: ConsumableEvent<String>?,
    val toastMessage: ConsumableEvent<String>?
) {
    companion object {
        /**
         * Starting state: loading, empty order and fees, no sheet, cancellation Dismissed so the
         * binder adds no cancelled banners, and no pending messages.
         */
        val DEFAULT: ViewState = ViewState(
            isLoading = true,
            orderData = OrderData.EMPTY,
            feeInfoList = persistentListOf(),
            cartSummaryState = CartSummaryState.EMPTY,
            bottomSheetState = LoadState.NONE,
            cancellationState = CancellationState.Dismissed,
            errorMessage = null,
            toastMessage = null
        )
    }
}
