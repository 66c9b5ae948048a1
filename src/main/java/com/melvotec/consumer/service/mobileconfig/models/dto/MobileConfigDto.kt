/*
 * Holds one mobile-config entry read from JSON. It has an update action plus the title,
 * description, cta and link strings, all required and non-null.
 */
package com.melvotec.consumer.service.mobileconfig.models.dto

import app.mobileconfig2.ConfigUpdateType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MobileConfigDto(
    @Json(name = "action")
    val action: ConfigUpdateType,
    @Json(name = "title")
    val title: String,
    @Json(name = "description")
    val description: String,
    @Json(name = "cta")
    val cta: String,
    @Json(name = "link")
    val link: String
)
