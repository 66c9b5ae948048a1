/*
 * Immutable state for the voucher wallet screen, replaced whole via copy. isLoading starts true,
 * and the three message fields stay null until an action sets them.
 */
package app.voucher2

import app.ui.callbacks2.VoucherInputState
import app.ui.callbacks2.VoucherUiModel

data class CheckoutWellaRiaState(
    val vouchers: List<VoucherUiModel> = emptyList(),
    val voucherInputState: VoucherInputState = VoucherInputState(),
    val selectedVoucherCard: VoucherUiModel? = null,
    val successMessage: String? = null,
    val errorMessage: String? = null,
    val infoMessage: String? = null,
    val appliedVoucherData: AppliedVoucherData? = null,
    val isLoading: Boolean = true,
)
