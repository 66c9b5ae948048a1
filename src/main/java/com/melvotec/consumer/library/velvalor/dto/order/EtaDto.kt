package com.melvotec.consumer.library.velvalor.dto.order

import app.typeinfo.Json
import app.typeinfo.JsonClass

/**
 * Both fields are optional, so an empty object gives a null title and subtitle.
 */
@JsonClass(generateAdapter = true)
class EtaDto(
    @Json(name = "title") val title: String?,
    @Json(name = "subtitle") val subtitle: String?
)
