package com.melvotec.consumer.library.api.vouchers

import app.typeinfo.Json
import app.typeinfo.JsonClass

/**
 * free_products may be absent or null, and both cases leave freeProducts null.
 */
@JsonClass(generateAdapter = true)
class VoucherApplyResponseDto(
    @Json(name = "free_products")
    val freeProducts: List<String>? = null
)
