package com.melvotec.consumer.library.velvalor.dto

import app.typeinfo.Json
import app.typeinfo.JsonClass

/**
 * value is non-null but untyped; readers must check its runtime type.
 */
@JsonClass(generateAdapter = true)
class PropertyDto(
    @Json(name = "name")
    val name: String,
    @Json(name = "value")
    val value: Any
)
