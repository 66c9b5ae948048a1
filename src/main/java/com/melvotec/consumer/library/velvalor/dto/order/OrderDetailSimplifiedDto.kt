/*
 * Pairs an order wrapper with its list of reasons, read from the "order" and "reasons" keys, both
 * required.
 */
package com.melvotec.consumer.library.velvalor.dto.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OrderDetailSimplifiedDto(
    @Json(name = "order") val order: OrderDetailWrapperDto,
    @Json(name = "reasons") val reasons: List<ReasonsDto>,
)
