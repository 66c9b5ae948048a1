/*
 * Configuration with two required integers, displayAfterDays and maximumDisplayAmounts, read under
 * the same JSON key names.
 */
package com.melvotec.consumer.library.featureflags.flags.decodabledto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SoldaVikConfigDto(
    @Json(name = "displayAfterDays")
    val displayAfterDays: Int,
    @Json(name = "maximumDisplayAmounts")
    val maximumDisplayAmounts: Int,
)
