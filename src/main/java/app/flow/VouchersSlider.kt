package app.flow

import app.layout.ButtonStyleHost
import app.ui.callbacks2.VoucherUiModel

/** The deals listing's row of voucher cards. */
data class VouchersSlider(val vouchers: List<VoucherUiModel>) : ButtonStyleHost
