/*
 * Binds a voucher to a select handler as a no-argument callback, which calls it only when enabled
 * is false.
 */
package app.ui.callbacks2

import app.voucher.ui.VoucherSelectHandler

class SkippableVoucherCallback(
    val enabled: Boolean,
    val callback: VoucherSelectHandler,
    val target: VoucherUiModel,
) : () -> Unit {
    override fun invoke() {
        if (enabled) return
        callback(target)
    }
}
