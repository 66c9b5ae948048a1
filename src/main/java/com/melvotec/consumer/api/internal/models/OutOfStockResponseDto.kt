/*
 * Wraps the out-of-stock payload found under the required out_of_stock key.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class OutOfStockResponseDto(
    @Json(name = "out_of_stock") val outOfStockData: OutOfStockDataDto,
)
