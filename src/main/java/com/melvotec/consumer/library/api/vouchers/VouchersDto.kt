/*
 * Holds the list of VoucherDto found under the JSON key vouchers.
 */
package com.melvotec.consumer.library.api.vouchers

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
class VouchersDto(
    @Json(name = "vouchers")
    val vouchers: List<VoucherDto>,
)
