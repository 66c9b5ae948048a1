/*
 * Holds an out-of-stock reply body whose one required field is read from the JSON key
 * out_of_stock.
 */
package com.melvotec.consumer.library.postorder.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class OutOfStockResponseDto(
    @Json(name = "out_of_stock") val outOfStockData: OutOfStockDataDto,
)
