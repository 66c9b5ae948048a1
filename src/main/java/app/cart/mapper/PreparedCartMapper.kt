package app.cart.mapper

import app.cart3.VoucherDetails
import com.melvotec.consumer.api.cart.impl.dto.PrepareCartResponseDto

object PreparedCartMapper {

    /**
     * Nested objects may be absent. A missing order, tracking data or sku list leaves that field
     * null.
     */
    fun toPreparedCart(
        dto: PrepareCartResponseDto
    ) = VoucherDetails(
        orderId = dto.orderId,
        commentsToBackplate = dto.comment,
        selectedDeliveryDateTime = dto.order?.deliveryDateTime,
        voucherCode = dto.trackingData?.voucherCode,
        couriersPaymentAvailableMethods = dto.skus?.map { it.sku }
    )
}
