/*
 * Carries only a non-null cart id, mapped to the JSON key cart_id.
 */
package com.melvotec.consumer.library.api.vouchers

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class VoucherRemoveRequestDto(
    @Json(name = "cart_id")
    val cartId: String
)
