/*
 * Declares the Moshi-mapped shape of a collection card: title, color and image strings, an
 * optional button, a list of preview products and an optional list of sub-collections. Slug, the
 * two colors, description, both image URLs, button and subCollections are nullable, and the rest
 * are non-null Kotlin types. The property button is bound to the JSON key buttonComponent, not to
 * its own name.
 */
package com.melvotec.consumer.api.internal.models.home

import com.melvotec.consumer.api.internal.models.home.swimlane.ButtonDto
import com.melvotec.consumer.util.moshicustomadapter.SkipBadItems
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CollectionCardDto(
    @Json(name = "layoutTrackingId")
    val layoutTrackingId: String,
    @Json(name = "id")
    val id: String,
    @Json(name = "slug")
    val slug: String?,
    @Json(name = "thumbnailTitle")
    val thumbnailTitle: String,
    @Json(name = "thumbnailTitleColor")
    val thumbnailTitleColor: String?,
    @Json(name = "thumbnailBackgroundColor")
    val thumbnailBackgroundColor: String?,
    @Json(name = "shortTitle")
    val shortTitle: String,
    @Json(name = "headlineTitle")
    val headlineTitle: String,
    @Json(name = "description")
    val description: String?,
    @Json(name = "heroImageUrl")
    val heroImageUrl: String?,
    @Json(name = "thumbnailImageUrl")
    val thumbnailImageUrl: String?,
    @Json(name = "buttonComponent")
    val button: ButtonDto?,
    @SkipBadItems
    @Json(name = "previewProducts")
    val previewProducts: List<CollectionProductDto>,
    @SkipBadItems
    @Json(name = "subCollections")
    val subCollections: List<SubCollectionDto>?
)
