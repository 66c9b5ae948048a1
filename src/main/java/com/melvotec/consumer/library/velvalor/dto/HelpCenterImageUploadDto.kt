/*
 * Holds the id returned for an uploaded help center image.
 */
package com.melvotec.consumer.library.velvalor.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class HelpCenterImageUploadDto(
    @Json(name = "id") val id: String
)
