/*
 * Immutable screen state that the view model replaces through copy. It starts loading, with no
 * order, no error and no bottom sheet, and toastMessage wraps a one-shot message.
 */
package app.fee

import app.compose.content.ConsumableEvent
import app.ordersummary.OrderSummaryFeeExplanationsState
import app.priratro.SduiState

data class SDUIViewState(
    val isLoading: Boolean = true,
    val isError: Boolean = false,
    val orderId: String? = null,
    val orderNumber: String? = null,
    val sduiState: SduiState = SduiState(),
    val feeExplanationsBottomSheetState: OrderSummaryFeeExplanationsState? = null,
    val bottomSheetState: LoadState = LoadState.NONE,
    val toastMessage: ConsumableEvent<String>? = null
)
