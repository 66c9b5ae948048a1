/*
 * Holds a required integer min and max plus an optional pdt; nothing here checks that min ≤ max.
 */
package com.melvotec.consumer.api.checkout.impl.dto.deliveryschedule

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DurationRangeDto(

    @Json(name = "min")
    val min: Int,

    @Json(name = "max")
    val max: Int,

    @Json(name = "pdt")
    val pdt: Int?,
)
