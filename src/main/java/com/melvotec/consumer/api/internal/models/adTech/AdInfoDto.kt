/*
 * Holds one ad's identifiers and optional sponsored label; the JSON key tracking_id fills
 * adGroupId, and only adId is required.
 */
package com.melvotec.consumer.api.internal.models.adTech

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AdInfoDto(
    @Json(name = "ad_id")
    val adId: String,
    @Json(name = "tracking_id")
    val adGroupId: String?,
    @Json(name = "sponsored_text")
    val sponsoredText: String?,
)
