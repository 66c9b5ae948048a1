/*
 * Holds a cart identifier, read from the required JSON key "id".
 */
package com.melvotec.consumer.api.cart.impl.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class SimplifiedCartDto(
    @Json(name = "id")
    val id: String,
)
