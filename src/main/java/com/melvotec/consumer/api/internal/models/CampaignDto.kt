/*
 * Holds a campaign id and label as non-null strings; as a data class, it compares by both values.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CampaignDto(
    @Json(name = "id")
    val id: String,
    @Json(name = "label")
    val label: String,
)
