package com.melvotec.consumer.library.navawareroute.models

import app.typeinfo.Json
import app.typeinfo.JsonClass

/**
 * Only adId is required; adGroupId and sponsoredText may be null or absent.
 */
@JsonClass(generateAdapter = true)
data class AdInfoTrackingDto(
    @Json(name = "adId") val adId: String,
    @Json(name = "adGroupId") val adGroupId: String?,
    @Json(name = "sponsoredText") val sponsoredText: String?
)
