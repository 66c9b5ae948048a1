/*
 * Reply with an optional free_products string list that is null when absent.
 */
package com.melvotec.consumer.library.api.vouchers

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class VoucherApplyResponseDto(
    @Json(name = "free_products")
    val freeProducts: List<String>? = null
)
