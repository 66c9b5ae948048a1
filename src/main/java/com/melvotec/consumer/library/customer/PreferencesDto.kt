package com.melvotec.consumer.library.customer

import app.typeinfo.Json
import app.typeinfo.JsonClass

/**
 * "version" is required, while "items" may be absent or null.
 */
@JsonClass(generateAdapter = true)
class PreferencesDto(
    @Json(name = "version") val version: Int,
    @Json(name = "items") val items: List<PreferencesItemDto>?
)
