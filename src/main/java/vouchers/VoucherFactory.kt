package vouchers

import app.voucher.VoucherErrorCode
import app.vouchers.VoucherData

/**
 * Builds the Voucher the screens show from the backend's voucher and, for a free-product code,
 * the product's thumbnail and title (both null when the code names no product).
 */
object VoucherFactory {

    fun create(voucher: VoucherData, thumbnail: String?, title: String?): Voucher =
        Voucher(
            code = voucher.code,
            isActive = voucher.isApplicable,
            title = voucher.title,
            subtitle = voucher.subtitle,
            termsUrl = voucher.terms,
            // The rejection reason is sent as the error code's name; an unknown one gives null.
            errorCode = VoucherErrorCode.fromCode(voucher.rejectionReason),
            expiresAt = voucher.expiresAt,
            // An out-of-stock free product is told by its rejection reason in place of the subtitle.
            showRejectionReasonAsSubtitle = voucher.isOOS,
            productImageUrl = thumbnail,
            productName = title,
        )
}
