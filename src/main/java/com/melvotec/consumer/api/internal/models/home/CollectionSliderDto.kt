/*
 * Describes a collection slider: a required tracking id and a list of CollectionDto, plus an
 * optional title.
 */
package com.melvotec.consumer.api.internal.models.home

import app.json.adapter.DtoList
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CollectionSliderDto(
    @Json(name = "layoutTrackingId")
    val layoutTrackingId: String,
    @Json(name = "title")
    val title: String?,
    @Json(name = "collections")
    val collections: DtoList<CollectionDto>,
)
