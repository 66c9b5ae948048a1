package com.melvotec.consumer.api.internal.models

import app.typeinfo.Json
import app.typeinfo.JsonClass

/**
 * amount is an Int here, unlike the String amount in BasePriceDto.
 */
@JsonClass(generateAdapter = true)
data class BaseUnitDto(
    @Json(name = "unit")
    val unit: String,
    @Json(name = "amount")
    val amount: Int
)
