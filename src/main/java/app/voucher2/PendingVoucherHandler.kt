/*
 * Publishes a held applied voucher as a success event after resetting the state to a fresh
 * default; with none held it does nothing.
 */
package app.voucher2

class PendingVoucherHandler(private val viewModel: CheckoutVoucherViewModel) {
    suspend operator fun invoke() {
        val pendingVoucher = viewModel.state.value.appliedVoucherData ?: return
        viewModel.updateState { CheckoutWellaRiaState() }

        viewModel.messageFlow.value = VoucherEvent.OnVoucherAppliedSuccessfully(
            appliedVoucherData = pendingVoucher
        )
    }
}
