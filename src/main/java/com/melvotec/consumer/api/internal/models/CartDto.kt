/*
 * Holds a cart as received from the API. The identity, address, line item and price fields are
 * required and non-null, while rider tip, recycling deposit, voucher code, order and hub slug may
 * be null. The JSON key lines maps to simplifiedProductWrappers.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class CartDto(
    @Json(name = "email") val email: String,
    @Json(name = "id") val id: String,
    @Json(name = "shipping_address") val shippingAddress: AddressDto,
    @Json(name = "lines") val simplifiedProductWrappers: List<SimplifiedProductWrapperDto>,
    @Json(name = "shipping_price") val shippingPrice: PriceDto,
    @Json(name = "discount") val discount: PriceDto,
    @Json(name = "rider_tip") val riderTip: PriceDto?,
    @Json(name = "recycling_deposit") val recyclingDeposit: PriceDto?,
    @Json(name = "sub_total_price") val subtotalPrice: PriceDto,
    @Json(name = "total_price") val totalPrice: PriceDto,
    @Json(name = "voucher_code") val voucherCode: String?,
    @Json(name = "order") val order: CartOrderDto?,
    @Json(name = "hub_slug") val hubSlug: String?,
)
