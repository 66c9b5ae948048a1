/*
 * Holds four required prices (shipping, discount, subtotal and total) and two optional ones, rider
 * tip and recycling deposit, which default to null.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class PriceBreakdownDto(
    @Json(name = "shipping_price") val shippingPrice: PriceDto,
    @Json(name = "discount") val discount: PriceDto,
    @Json(name = "sub_total_price") val subtotalPrice: PriceDto,
    @Json(name = "total_price") val totalPrice: PriceDto,
    @Json(name = "rider_tip") val riderTip: PriceDto? = null,
    @Json(name = "recycling_deposit") val recyclingDeposit: PriceDto? = null,
)
