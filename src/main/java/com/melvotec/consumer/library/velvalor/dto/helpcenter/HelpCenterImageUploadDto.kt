/*
 * Holds one required string, read from the JSON key id.
 */
package com.melvotec.consumer.library.velvalor.dto.helpcenter

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class HelpCenterImageUploadDto(
    @Json(name = "id")
    val id: String
)
