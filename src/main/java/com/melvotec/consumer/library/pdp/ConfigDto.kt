package com.melvotec.consumer.library.pdp

import app.typeinfo.Json
import app.typeinfo.JsonClass

/**
 * Only backgroundColor is mapped; any other config keys are ignored.
 */
@JsonClass(generateAdapter = true)
internal class ConfigDto(
    @Json(name = "backgroundColor") val backgroundColor: String?,
)
