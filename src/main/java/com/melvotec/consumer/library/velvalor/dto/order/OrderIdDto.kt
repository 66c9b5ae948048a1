/*
 * Carries a single required order id from the JSON "id" key.
 */
package com.melvotec.consumer.library.velvalor.dto.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OrderIdDto(
    @Json(name = "id") val id: String
)
