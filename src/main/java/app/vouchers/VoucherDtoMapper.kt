/*
 * Copies a VoucherDto field by field into VoucherData, turning a null isOOS into false.
 */
package app.vouchers

import com.melvotec.consumer.library.api.vouchers.VoucherDto

internal fun VoucherDto.toVoucherData(): VoucherData = VoucherData(
    code = code,
    isApplicable = isApplicable,
    title = title,
    subtitle = subtitle,
    rejectionReason = rejectionReason,
    terms = terms,
    expiresAt = expiresAt,
    isOOS = isOOS ?: false
)
