/*
 * Summarizes an order with nine optional fields, each mapped from a snake_case JSON key. Every
 * property is nullable, so absent or null keys leave it null. Prices, values and dates are kept as
 * strings.
 */
package com.melvotec.consumer.library.velvalor.dto.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OrderInfoDto(
    @Json(name = "item_count") val itemCount: Int?,
    @Json(name = "item_count_description") val itemCountDescription: String?,
    @Json(name = "order_number") val orderNumber: String?,
    @Json(name = "thumbnails") val thumbnails: List<String>?,
    @Json(name = "total_price") val totalPrice: String?,
    @Json(name = "currency") val currency: String?,
    @Json(name = "order_value") val orderValue: String?,
    @Json(name = "voucher_code") val voucherCode: String?,
    @Json(name = "created_at") val createdAt: String?
)
