package com.melvotec.consumer.api.cart.impl.dto

import app.typeinfo.Json
import app.typeinfo.JsonClass

/**
 * Only "id" is mapped. Any other keys in the payload are skipped when reading.
 */
@JsonClass(generateAdapter = true)
internal class SimplifiedCartDto(
    @Json(name = "id")
    val id: String,
)
