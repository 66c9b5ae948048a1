/*
 * Carries one tracked item's id, quantity and price. In JSON, price travels as item_price.
 */
package com.melvotec.consumer.util.facebooktracking

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class FacebookData(
    val id: String,
    val quantity: Long,
    @Json(name = "item_price")
    val price: Float
)
