/*
 * Models the cart the backend returns: its id, shipping address, lines, fees, subtotal and total
 * prices, and optional extras such as discount, tip, deposit, voucher, order, hub, promotions and
 * savings. Non-null properties must be present in JSON, while nullable ones may be missing or
 * null.
 */
package com.melvotec.consumer.api.cart.impl.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter = true, Moshi looks for a class named CartDtoJsonAdapter to convert this
 * type.
 */
@JsonClass(generateAdapter = true)
class CartDto(
    @Json(name = "id")
    val id: String,

    @Json(name = "shippingAddress")
    val shippingAddress: CartAddressV3Dto,

    @Json(name = "lines")
    val lines: List<CartLinesDto>,

    @Json(name = "fees")
    val fees: List<CartFeeDto>,

    @Json(name = "discount")
    val discount: CartPriceDto?,

    @Json(name = "riderTip")
    val riderTip: CartPriceDto?,

    @Json(name = "recyclingDeposit")
    val recyclingDeposit: CartPriceDto?,

    @Json(name = "subTotalPrice")
    val subTotalPrice: CartPriceDto,

    @Json(name = "totalPrice")
    val totalPrice: CartPriceDto,

    @Json(name = "voucherCode")
    val voucherCode: String?,

    @Json(name = "order")
    val order: CartOrderDto?,

    @Json(name = "hubSlug")
    val hubSlug: String?,

    @Json(name = "additionalInfo")
    val additionalInfo: List<CartAdditionalInfoDto>?,

    @Json(name = "state")
    val state: String?,

    @Json(name = "promotions")
    val promotions: CartPromotionsDto?,

    @Json(name = "discountedDeliveryFee")
    val discountedDeliveryFee: CartPriceDto?,

    @Json(name = "savings")
    val savings: Savings?,
)
