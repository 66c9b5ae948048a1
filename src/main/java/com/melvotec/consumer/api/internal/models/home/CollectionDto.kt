/*
 * Holds one collection's display data: a required id and headlineTitle, plus an optional slug,
 * thumbnail texts, colors, image URLs and a DtoList of SubCollectionDto children.
 */
package com.melvotec.consumer.api.internal.models.home

import app.json.adapter.DtoList
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Colors and URLs are kept as raw strings; nothing in this class parses or checks them.
 */
@JsonClass(generateAdapter = true)
class CollectionDto(
    @Json(name = "id")
    val id: String,
    @Json(name = "slug")
    val slug: String?,
    @Json(name = "thumbnailTitle")
    val thumbnailTitle: String?,
    @Json(name = "thumbnailTitleColor")
    val thumbnailTitleColor: String?,
    @Json(name = "thumbnailBackgroundColor")
    val thumbnailBackgroundColor: String?,
    @Json(name = "shortTitle")
    val shortTitle: String?,
    @Json(name = "headlineTitle")
    val headlineTitle: String,
    @Json(name = "description")
    val description: String?,
    @Json(name = "thumbnailImageUrl")
    val thumbnailImageUrl: String?,
    @Json(name = "heroImageUrl")
    val heroImageUrl: String?,
    @Json(name = "subCollections")
    val subCollections: DtoList<SubCollectionDto>?,
)
