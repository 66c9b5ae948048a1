/*
 * Copies a prepare-cart response into VoucherDetails field by field. The order id, tracking value
 * and unavailable SKUs are taken only when their parent objects are present, and are null
 * otherwise.
 */
package app.cart.mapper

import app.cart3.VoucherDetails
import com.melvotec.consumer.api.cart.impl.dto.PrepareCartResponseDto

object PreparedCartMapper {

    internal fun toPreparedCart(
        dto: PrepareCartResponseDto
    ) = VoucherDetails(
        id = dto.status,
        name = dto.reason,
        description = dto.order?.orderId,
        imageUrl = dto.trackingData?.value,
        productSkus = dto.unavailableSkus?.map { it.sku }
    )
}
