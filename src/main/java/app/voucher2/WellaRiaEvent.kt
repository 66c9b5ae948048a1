/*
 * Lists the actions the voucher bottom sheet sends to CheckoutVoucherViewModel.handleAction. Data
 * classes carry a cart id, a typed voucher code, a selected VoucherUiModel, or a card with its
 * origin screen. Objects are signals without data.
 */
package app.voucher2

import app.checkout4.CheckoutFlowCallbacks
import app.ui.callbacks2.VoucherUiModel

sealed class WellaRiaEvent {
    /**
     * Sent from onViewCreated only when the KEY_REMOTE_CART argument is present.
     */
    data class Load(val remoteCartId: String) : WellaRiaEvent()
    object Refresh : WellaRiaEvent()
    object Close : WellaRiaEvent()
    object Dismiss : WellaRiaEvent()
    object Back : WellaRiaEvent()
    object Initialize : WellaRiaEvent()
    data class OnVoucherInputValueChanged(val voucherCode: String) : WellaRiaEvent()
    data class OnVoucherCardSelected(val voucherUiModel: VoucherUiModel) : WellaRiaEvent()
    data class OnVoucherInputApplied(val voucherCode: String) : WellaRiaEvent()
    data class OnVoucherCardApplied(val voucherUiModel: VoucherUiModel, val origin: CheckoutFlowCallbacks.VoucherScreen) : WellaRiaEvent()
}
