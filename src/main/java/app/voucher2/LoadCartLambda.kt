package app.voucher2

import app.input.VoucherInputState
import kotlinx.coroutines.CoroutineScope

/**
 * Empty and non-empty cart ids both update the input state; only a non-empty id is passed in.
 */
class LoadCartLambda(private val cartId: String, private val viewModel: CheckoutVoucherViewModel) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (cartId.isNotEmpty()) {
            viewModel.updateVoucherInputState(VoucherInputState(cartId, 1))
        } else {
            viewModel.updateVoucherInputState(IndexedItem<String>())
        }
    }
}
