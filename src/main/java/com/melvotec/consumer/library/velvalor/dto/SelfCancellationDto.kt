/*
 * Holds an order number and a reason, both required strings, under the JSON keys order_number and
 * reason.
 */
package com.melvotec.consumer.library.velvalor.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SelfCancellationDto(
    @Json(name = "order_number")
    val orderNumber: String,

    @Json(name = "reason")
    val reason: String
)
