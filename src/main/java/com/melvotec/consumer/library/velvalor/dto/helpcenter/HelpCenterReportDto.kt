/*
 * Holds a report entry: item id, sku, integer quantity, reason and a list of photo strings. All
 * five are required and non-null in the JSON.
 */
package com.melvotec.consumer.library.velvalor.dto.helpcenter

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class HelpCenterReportDto(
    @Json(name = "item_id")
    val itemId: String,

    @Json(name = "sku")
    val sku: String,

    @Json(name = "quantity")
    val quantity: Int,

    @Json(name = "reason")
    val reason: String,

    @Json(name = "photos")
    val photos: List<String>
)
