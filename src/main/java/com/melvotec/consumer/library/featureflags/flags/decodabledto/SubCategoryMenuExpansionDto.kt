/*
 * Maps the enabled key to isEnabled and reads an optional integer rowCount, which may be null.
 */
package com.melvotec.consumer.library.featureflags.flags.decodabledto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubCategoryMenuExpansionDto(
    @Json(name = "enabled") val isEnabled: Boolean,
    @Json(name = "rowCount") val rowCount: Int?
)
