package com.melvotec.consumer.library.velvalor.dto.helpcenter

import app.typeinfo.Json
import app.typeinfo.JsonClass

/**
 * Parsing fails if id is absent or null.
 */
@JsonClass(generateAdapter = true)
class HelpCenterImageUploadDto(
    @Json(name = "id")
    val id: String
)
