/*
 * Binds a voucher to a click handler as a no-argument callback, which calls it only when enabled
 * is false.
 */
package app.ui.callbacks2

import app.voucher.ui.VoucherClickHandler

class SkippableVoucherAction(
    val enabled: Boolean,
    val action: VoucherClickHandler,
    val target: VoucherUiModel,
) : () -> Unit {
    override fun invoke() {
        if (enabled) return
        action(target)
    }
}
