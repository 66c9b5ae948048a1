package com.melvotec.consumer.library.api.vouchers

import app.typeinfo.JsonClass
import app.typeinfo.Json

/**
 * 'vouchers' is required and non-null; an empty array is accepted.
 */
@JsonClass(generateAdapter = true)
class VouchersDto(
    @Json(name = "vouchers")
    val vouchers: List<VoucherDto>,
)
