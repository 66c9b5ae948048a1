/*
 * Holds the out-of-stock payload: an optional list of product wrappers and an optional voucher
 * code, read from snake_case JSON keys.
 */
package com.melvotec.consumer.api.internal.models

import com.melvotec.consumer.library.velvalor.dto.order.ProductWrapperDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class OutOfStockDataDto(
    @Json(name = "products") val products: List<ProductWrapperDto>?,
    @Json(name = "voucher_code") val voucherCode: String?,
)
