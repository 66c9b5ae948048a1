/*
 * Moshi-parsed configuration: an enabled flag plus a list of fee entries.
 */
package com.melvotec.consumer.repository.norlenor.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class NorleNorConfigDto(
    @Json(name = "enabled")
    val enabled: Boolean,
    @Json(name = "fees")
    val fees: List<NorleNorDto>
)
