package com.melvotec.consumer.library.pdp

import app.typeinfo.Json
import app.typeinfo.JsonClass

/**
 * text is required; parsing fails if it is absent or null.
 */
@JsonClass(generateAdapter = true)
internal class DiscountDto(
    @Json(name = "text") val text: String,
)
