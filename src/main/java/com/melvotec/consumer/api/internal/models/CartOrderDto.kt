/*
 * Holds a cart's order reference; both id and state are optional.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class CartOrderDto(
    @Json(name = "id") val id: String?,
    @Json(name = "state") val state: String?,
)
