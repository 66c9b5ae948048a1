/*
 * When invoked, sets the voucher input state's code to cartId; an empty cartId leaves that code as
 * an empty string.
 */
package app.voucher2

class LoadCartLambda(private val cartId: String, private val viewModel: CheckoutVoucherViewModel) {
    suspend operator fun invoke() {
        if (cartId.isNotEmpty()) {
            viewModel.updateVoucherInputState { it.copy(code = cartId) }
        } else {
            viewModel.updateVoucherInputState { it.copy(code = "") }
        }
    }
}
