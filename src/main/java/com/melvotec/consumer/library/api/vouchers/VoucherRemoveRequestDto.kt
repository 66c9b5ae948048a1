package com.melvotec.consumer.library.api.vouchers

import app.typeinfo.Json
import app.typeinfo.JsonClass

/**
 * This carries only the cart id, serialized as cart_id. No voucher code is sent.
 */
@JsonClass(generateAdapter = true)
class VoucherRemoveRequestDto(
    @Json(name = "cart_id")
    val cartId: String
)
