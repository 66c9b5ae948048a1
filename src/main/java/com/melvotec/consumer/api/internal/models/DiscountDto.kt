/*
 * Holds a discount: a whole-number percentage, the original amount as a string, and an optional
 * limit on how many units get the discount.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DiscountDto(
    @Json(name = "percentage") val percentage: Int,
    @Json(name = "original_amount") val originalAmount: String,
    @Json(name = "maximum_discounted_quantity") val maxDiscountQuantity: Int?,
)
