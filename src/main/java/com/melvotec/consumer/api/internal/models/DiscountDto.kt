package com.melvotec.consumer.api.internal.models

import app.typeinfo.Json
import app.typeinfo.JsonClass

/**
 * Only maximum_discounted_quantity may be absent or null. The other two fields are required.
 */
@JsonClass(generateAdapter = true)
class DiscountDto(
    @Json(name = "percentage") val percentage: Int,
    @Json(name = "original_amount") val originalAmount: String,
    @Json(name = "maximum_discounted_quantity") val maxDiscountQuantity: Int?,
)
