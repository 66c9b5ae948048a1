/*
 * Screen events that OrderDetailsViewModel.onEvent dispatches on: entering, going back, retrying
 * and dismissing the bottom sheet.
 */
package app.fee

sealed interface OrderDetailsEvent {
    data class OnEnterScreen(val orderId: String): OrderDetailsEvent
    data object OnBackClicked: OrderDetailsEvent
    data object OnRetryClicked: OrderDetailsEvent
    data object OnDismissBottomSheet: OrderDetailsEvent
}
