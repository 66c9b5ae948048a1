/*
 * Holds one benefit entry: a required key and label, plus an icon URL that may be null or absent.
 */
package com.melvotec.consumer.library.subscriptions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BenefitDto(
    @param:Json(name = "key") val key: String,
    @param:Json(name = "label") val label: String,
    @param:Json(name = "iconUrl") val iconUrl: String?,
)
