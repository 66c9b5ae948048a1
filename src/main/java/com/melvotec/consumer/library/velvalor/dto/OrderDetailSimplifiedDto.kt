/*
 * Pairs one order's details with a list of reasons; both are required.
 */
package com.melvotec.consumer.library.velvalor.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OrderDetailSimplifiedDto(

    @Json(name = "order")
    val order: OrderDetailDto,

    @Json(name = "reasons")
    val reasons: List<ReasonsDto>,
)
