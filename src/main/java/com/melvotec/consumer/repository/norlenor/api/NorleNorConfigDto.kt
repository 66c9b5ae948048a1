package com.melvotec.consumer.repository.norlenor.api

import app.typeinfo.Json
import app.typeinfo.JsonClass

/**
 * Both fields are required: a missing or null value fails parsing.
 */
@JsonClass(generateAdapter = true)
class NorleNorConfigDto(
    @Json(name = "enabled")
    val enabled: Boolean,
    @Json(name = "fees")
    val fees: List<NorleNorDto>
)
