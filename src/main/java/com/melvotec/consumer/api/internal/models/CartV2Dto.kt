/*
 * Holds the cart id, lines, and an optional voucher code and price breakdown; with no @Json names,
 * the JSON keys equal the property names.
 */
package com.melvotec.consumer.api.internal.models

import com.melvotec.consumer.api.cart.impl.dto.PriceBreakdownV2Dto
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CartV2Dto(
    val id: String,
    val lines: List<SimplifiedProductWrapperV2Dto>,
    val voucherCode: String?,
    val priceBreakdown: PriceBreakdownV2Dto?
)
