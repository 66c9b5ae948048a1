/*
 * A unit name with an integer amount, both required when read from JSON.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BaseUnitDto(
    @Json(name = "unit")
    val unit: String,
    @Json(name = "amount")
    val amount: Int
)
