package com.melvotec.consumer.library.orderagain

import app.typeinfo.Json
import app.typeinfo.JsonClass

/**
 * sections is required; an empty list is accepted.
 */
@JsonClass(generateAdapter = true)
internal class OrderAgainDto(
    @Json(name = "sections") val sections: List<DynamicOrderAgainSectionDto>,
)
