/*
 * Moshi tracking payload for an ad: adId is required, while the group id and sponsored text may be
 * null.
 */
package com.melvotec.consumer.library.navawareroute.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdInfoTrackingDto(
    @Json(name = "adId") val adId: String,
    @Json(name = "adGroupId") val adGroupId: String?,
    @Json(name = "sponsoredText") val sponsoredText: String?
)
