/*
 * Carries a voucher code and a cart id, both non-null, mapped to the JSON keys voucher_code and
 * cart_id.
 */
package com.melvotec.consumer.library.api.vouchers

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class VoucherApplyRequestDto(
    @Json(name = "voucher_code")
    val voucherCode: String,

    @Json(name = "cart_id")
    val cartId: String
)
