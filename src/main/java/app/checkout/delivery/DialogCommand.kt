package app.checkout.delivery

import app.cart.model2.AvailableQuantities

/**
 * Dialog commands for this screen.
 */
internal sealed interface DialogCommand {
    /** Show products that are unavailable */
    data class ShowProductsUnavailableDialog(
        val items: List<AvailableQuantities>,
    ) : DialogCommand

    /** Show the voucher wallet for a cart */
    data class ShowWellaRiaDialog(val cartId: String) : DialogCommand

    /** Show the cart summary info for a delivery fee info state */
    data class ShowCartSummaryInfoDialog(
        val deliveryFeeInfoState: DeliveryFeeInfoState,
    ) : DialogCommand

    /** Show wallet dialog */
    data object ShowWalletDialog : DialogCommand

    /** Dismiss wallet dialog */
    data object DismissWalletDialog : DialogCommand

    /** Show master card conditions */
    data object ShowMasterCardConditionsDialog : DialogCommand

    /** Dismiss master card payment dialog */
    data object DismissMasterCardPaymentDialog : DialogCommand

    /** Dismiss all payment dialogs */
    data object DismissAllPaymentDialogs : DialogCommand
}
