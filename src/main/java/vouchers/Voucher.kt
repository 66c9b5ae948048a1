package vouchers

import app.voucher.VoucherErrorCode

/**
 * A voucher of the wallet and the deals screen, as VoucherMapper shows it: the backend's voucher
 * with, for a free-product (FDSKU) code, the product's image and name.
 */
data class Voucher(
    val code: String,
    val isActive: Boolean,
    val title: String,
    val subtitle: String,
    val termsUrl: String,
    val errorCode: VoucherErrorCode?,
    val expiresAt: String?,
    val showRejectionReasonAsSubtitle: Boolean,
    val productImageUrl: String?,
    val productName: String?,
)
