/*
 * Holds out-of-stock data: an optional product list and an optional voucher code, both allowed to
 * be null or absent.
 */
package com.melvotec.consumer.library.postorder.dto

import com.melvotec.consumer.api.internal.models.ProductWrapperDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OutOfStockDataDto(
    @Json(name = "products")
    val products: List<ProductWrapperDto>?,
    @Json(name = "voucher_code")
    val voucherCode: String?
)
