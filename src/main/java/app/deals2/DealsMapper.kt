/*
 * Converts a deals DTO into DealsApiData. Each voucher's fields are copied into a VoucherData, and
 * collections pass through unchanged.
 */
package app.deals2

import app.vouchers.VoucherData
import com.melvotec.consumer.library.deals.DealsDto

object DealsMapper {
  fun map(dto: DealsDto): DealsApiData {
    // A null isOOS in the DTO becomes false, so every VoucherData gets a definite flag.
    val vouchers: List<VoucherData> = dto.vouchers.map { vouchers ->
      VoucherData(
        code = vouchers.code,
        isApplicable = vouchers.isApplicable,
        title = vouchers.title,
        subtitle = vouchers.subtitle,
        rejectionReason = vouchers.rejectionReason,
        terms = vouchers.terms,
        expiresAt = vouchers.expiresAt,
        isOOS = vouchers.isOOS ?: false,
      )
    }
    // The list is copied into a new ArrayList because DealsApiData declares that concrete type.
    return DealsApiData(
      vouchers = ArrayList(vouchers),
      collections = dto.collections,
    )
  }
}
